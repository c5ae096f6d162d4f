// Stand-in for the server API's player inventory: slots 0-35, and 40 the off hand
package org.bukkit.inventory;

public class Inventory {
	private final ItemStack[] slots = new ItemStack[41];
	
	public ItemStack getItem(int slot) {
		return slots[slot];
	}
	
	public void setItem(int slot, ItemStack item) {
		slots[slot] = item;
	}
}
