// Stand-in for the server API's sender of a command
package org.bukkit.command;

public interface CommandSender {
	public void sendMessage(String message);
}
