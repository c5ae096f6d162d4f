// Stand-in for the Minecraft server: loads the plug-in that plugin.yml names and plays console lines
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.bspfsystems.yamlconfiguration.configuration.ConfigurationSection;
import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerSwapHandItemsEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Bukkit's Server is an interface; here it is a class that enables only the one plug-in plugin.yml
 * names.
 */
public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Player> players = new HashMap<>();
	private final Set<String> labels = new HashSet<>();
	private final File folder;
	private final JavaPlugin plugin;
	
	//Enables the plug-in with plugins/<name>/ under the working folder
	public Server(File folder) throws Exception {
		this.folder = folder;
		YamlConfiguration description = YamlConfiguration.loadConfiguration(new InputStreamReader(Server.class.getClassLoader().getResourceAsStream("plugin.yml"), StandardCharsets.UTF_8));
		ConfigurationSection commands = description.getConfigurationSection("commands");
		for(String command : commands.getKeys(false)) {
			labels.add(command);
			labels.addAll(commands.getStringList(command + ".aliases"));
		}
		plugin = (JavaPlugin) Class.forName(description.getString("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, new File(folder, "plugins/" + description.getString("name")));
		plugin.onEnable();
	}
	
	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for(String line = in.readLine(); line != null; line = in.readLine()) {
			try {
				server.play(line);
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	public PluginManager getPluginManager() {
		return pluginManager;
	}
	
	//Plays one line: join, give, perm, swap or inv NAME, or a command typed by NAME or the console
	public void play(String line) throws Exception {
		String[] words = line.trim().split("\\s+");
		if(words[0].startsWith("/")) {
			command((ConsoleCommandSender) System.out::println, words);
		} else if(words[1].startsWith("/")) {
			command(players.get(words[0]), Arrays.copyOfRange(words, 1, words.length));
		} else if(words[0].equals("join")) {
			//hasPlayedBefore is false only at a name's first join ever
			Player p = players.computeIfAbsent(words[1], Player::new);
			File data = new File(folder, "playerdata/" + p.getUniqueId());
			p.playedBefore = data.exists();
			data.getParentFile().mkdirs();
			data.createNewFile();
			pluginManager.callEvent(new PlayerJoinEvent(p));
		} else {
			Player p = players.get(words[1]);
			Inventory inv = p.getInventory();
			switch(words[0]) {
			case "give" -> inv.setItem(Integer.parseInt(words[2]), new ItemStack(words[3]));
			case "perm" -> p.permissions.add(words[2]);
			case "swap" -> {
				//Unless cancelled, the held item (slot 0) and the off hand (slot 40) change places
				PlayerSwapHandItemsEvent event = new PlayerSwapHandItemsEvent(p);
				pluginManager.callEvent(event);
				if(!event.isCancelled()) {
					// The held item is always slot 0 here, while the server swaps the selected
					// hotbar slot, which may be any of 0 to 8.
					ItemStack held = inv.getItem(0);
					inv.setItem(0, inv.getItem(40));
					inv.setItem(40, held);
				}
			}
			case "inv" -> {
				//Top, middle and bottom rows, the hotbar, then the off hand
				for(int start : new int[] {9, 18, 27, 0, 40}) {
					String row = "";
					for(int slot = start; slot < Math.min(start + 9, 41); slot++) {
						row += " " + Objects.toString(inv.getItem(slot), "-");
					}
					System.out.println(row.trim());
				}
			}
			}
		}
	}
	
	private void command(CommandSender sender, String[] words) {
		String label = words[0].substring(1);
		if(labels.contains(label.toLowerCase())) {
			// Passes a new Command with no name or aliases, where the server passes the registered
			// command that the label matched.
			plugin.onCommand(sender, new Command(), label, Arrays.copyOfRange(words, 1, words.length));
		} else {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
		}
	}
}
