// Stand-in for the server API's console
package org.bukkit.command;

public interface ConsoleCommandSender extends CommandSender {
}
