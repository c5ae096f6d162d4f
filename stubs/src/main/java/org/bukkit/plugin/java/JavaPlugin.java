// Stand-in for the server API's base class of a plug-in, with its config.yml
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public class JavaPlugin implements Plugin {
	private Server server;
	private File configFile;
	private FileConfiguration config;
	
	//Called by the server before onEnable
	public final void init(Server server, File dataFolder) {
		this.server = server;
		this.configFile = new File(dataFolder, "config.yml");
	}
	
	public Server getServer() {
		return server;
	}
	
	public FileConfiguration getConfig() {
		if(config == null) {
			reloadConfig();
		}
		return config;
	}
	
	//The jar's own config.yml gives the defaults
	public void reloadConfig() {
		YamlConfiguration yaml = YamlConfiguration.loadConfiguration(configFile);
		// A missing config.yml resource is not checked here; the server API's reloadConfig then
		// just sets no defaults.
		yaml.setDefaults(YamlConfiguration.loadConfiguration(new InputStreamReader(getResource(), StandardCharsets.UTF_8)));
		config = new FileConfiguration(yaml);
	}
	
	public void saveConfig() {
		try {
			getConfig().save(configFile);
		} catch(IOException e) {
			// Thrown as UncheckedIOException here, where the server API's saveConfig logs the
			// failure and goes on.
			throw new UncheckedIOException(e);
		}
	}
	
	public void saveDefaultConfig() {
		try {
			configFile.getParentFile().mkdirs();
			if(!configFile.exists()) {
				Files.copy(getResource(), configFile.toPath());
			}
		} catch(IOException e) {
			throw new UncheckedIOException(e);
		}
	}
	
	private InputStream getResource() {
		return getClass().getClassLoader().getResourceAsStream("config.yml");
	}
	
	public void onEnable() {
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		return false;
	}
}
