// Stand-in for the server API's plug-in
package org.bukkit.plugin;

public interface Plugin {
}
