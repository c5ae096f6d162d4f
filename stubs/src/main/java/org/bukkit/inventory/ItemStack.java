// Stand-in for the server API's item, known by its kind alone
package org.bukkit.inventory;

public class ItemStack {
	private final String kind;
	
	public ItemStack(String kind) {
		this.kind = kind;
	}
	
	public String toString() {
		return kind;
	}
}
