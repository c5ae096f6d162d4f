// Stand-in for the server API's player
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player implements CommandSender {
	private final String name;
	private final Inventory inventory = new Inventory();
	//Kept by the server
	public final Set<String> permissions = new HashSet<>();
	public boolean playedBefore;
	
	public Player(String name) {
		this.name = name;
	}
	
	/**
	 * Always the offline-mode UUID of the name; a server in online mode gives the account's UUID.
	 */
	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}
	
	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}
	
	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}
	
	public Inventory getInventory() {
		return inventory;
	}
	
	public boolean hasPlayedBefore() {
		return playedBefore;
	}
}
