// Stand-in for the server API's config options
package org.bukkit.configuration.file;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;

/**
 * Offers copyDefaults alone of the real options.
 */
public class FileConfigurationOptions {
	private final YamlConfiguration yaml;
	
	FileConfigurationOptions(YamlConfiguration yaml) {
		this.yaml = yaml;
	}
	
	public FileConfigurationOptions copyDefaults(boolean value) {
		yaml.getOptions().setCopyDefaults(value);
		return this;
	}
}
