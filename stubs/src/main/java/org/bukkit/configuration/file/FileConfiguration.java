// Stand-in for the server API's config, handed on to the yamlconfiguration package
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;

/**
 * Has few of the real class's methods; each calls the wrapped YAML.
 */
public class FileConfiguration {
	private final YamlConfiguration yaml;
	
	public FileConfiguration(YamlConfiguration yaml) {
		this.yaml = yaml;
	}
	
	public FileConfigurationOptions options() {
		return new FileConfigurationOptions(yaml);
	}
	
	public Object get(String path) {
		return yaml.get(path);
	}
	
	public int getInt(String path) {
		return yaml.getInt(path);
	}
	
	public void set(String path, Object value) {
		yaml.set(path, value);
	}
	
	public void save(File file) throws IOException {
		yaml.save(file);
	}
}
