/*
 * Lets each player choose what the swap-hands key does, from plain hand swapping to swapping or
 * rotating the four nine-slot rows of their inventory. The chosen mode is an integer in the plugin
 * config under "database." plus the player's UUID. It is written with the default-mode value on a
 * first join and changed by the command. The swap event reads it back to choose a rearrangement.
 * Handlers reload the config before use and save it after writing, so the file on disk is the
 * state they share.
 */
package com.ZaltaRex.HS;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.craftbukkit.libs.jline.internal.Log;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerSwapHandItemsEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
	
	
	//On plugin enable
	public void onEnable() {
		// Registers this class as its own listener so onJoin and onSwap receive events.
		getServer().getPluginManager().registerEvents(this, this);
		// Merges keys from the bundled default config into the loaded one, so a default-mode key
		// is present even when the file on disk lacks it.
		getConfig().options().copyDefaults(true);
		saveDefaultConfig();
		saveConfig();
	}
	
	
	//Configuration joinEvent
	@SuppressWarnings("unused")
	@EventHandler
	public void onJoin(final PlayerJoinEvent e) {
		// Returning players keep whatever mode is stored; only a first join writes an entry, so
		// players who joined before the plugin was installed have none.
		if(e.getPlayer().hasPlayedBefore() == true) {
			return;
		} else {
		reloadConfig();
			// Stores the number default-mode holds at this moment, so later edits to default-mode
			// do not reach players who already have an entry.
			getConfig().set("database." + e.getPlayer().getUniqueId(), getConfig().getInt("default-mode"));
		saveConfig();
		}
	}

	
	
	//Command configuration
	@SuppressWarnings("unused")
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// The console gets null here; the instanceof test below runs before p is dereferenced.
		Player p = sender instanceof Player ? (Player) sender : null;
		// Matches on the typed label, so each accepted spelling must be listed here; a sender with
		// any other label gets no response.
		if(label.equalsIgnoreCase("barswap") || label.equalsIgnoreCase("bs") || label.equalsIgnoreCase("hotbar")) {
			// A player holding swapbar.cmd.disable gets no reply at all, since neither branch
			// below matches them.
			if(sender instanceof Player && !p.hasPermission("swapbar.cmd.disable")) {
				if(args.length == 0) {
					p.sendMessage("§9§l - BarSwap §6§lby ExampleDev -\n"
							+ "§c§l To change mode add the id number after the '" + label + "'\n"
							+ "§b [-1] Normal:§c Removes the hotbar swap feature.\n"
							+ "§b [0] Default:§c Change back to the server's default mode! (changed via config)\n"
							+ "§b [1] Bottom:§c Swaps your hotbar with the bottom bar of your inv.\n"
							+ "§b [2] Middle:§c Same as above just with the middle bar.\n"
							+ "§b [3] Top:§c Same as above just with the top bar.\n"
							+ "§b [4] Scroll:§c Scrolls down within your inv' bars.\n"
							+ "§b [5] Reverse Scroll:§c Scrolls upwards within your inv' bars.\n"
							+ "§6 Want more information? Check BarSwap on Spigot!");
				} else if (args.length == 1) {
					// Reloads first so that the save below does not overwrite edits made to the
					// file since the last load.
					reloadConfig();
					// Compares exact strings, so input such as "01" or "+1" falls to the help text
					// in the default branch.
					switch(args[0]) {
					case "-1":
						getConfig().set("database." + p.getUniqueId(), -1);
						p.sendMessage("§cYou've changed your SwapBar mode to: §lNormal. \n§cType /hotbar for a list of all the modes.");
						break;
					case "0":
						// As at join, this copies the current default value rather than storing 0,
						// so the entry does not follow later changes to default-mode.
						getConfig().set("database." + p.getUniqueId(), getConfig().getInt("default-mode"));
						p.sendMessage("§cYou've changed your SwapBar mode to: §lDefault. "
								+ "\n§cType /hotbar for a list of all the modes.");
						break;	
					case "1":
						getConfig().set("database." + p.getUniqueId(), 1);
						p.sendMessage("§cYou've changed your SwapBar mode to: §lBottom. "
								+ "\n§cType /hotbar for a list of all the modes.");
						break;
					case "2":
						getConfig().set("database." + p.getUniqueId(), 2);
						p.sendMessage("§cYou've changed your SwapBar mode to: §lMiddle. "
								+ "\n§cType /hotbar for a list of all the modes.");
						break;
					case "3":
						getConfig().set("database." + p.getUniqueId(), 3);
						p.sendMessage("§cYou've changed your SwapBar mode to: §lTop. "
								+ "\n§cType /hotbar for a list of all the modes.");
						break;
					case "4":
						getConfig().set("database." + p.getUniqueId(), 4);
						p.sendMessage("§cYou've changed your SwapBar mode to: §lScroll. "
								+ "\n§cType /hotbar for a list of all the modes.");
						break;
					case "5":
						getConfig().set("database." + p.getUniqueId(), 5);
						p.sendMessage("§cYou've changed your SwapBar mode to: §lReverse Scroll. "
								+ "\n§cType /hotbar for a list of all the modes.");
						break;
					default:
						p.sendMessage("§9§l - BarSwap §6§lby ExampleDev -\n"
								+ "§c§l To change mode add the id number after the '" + label + "'\n"
								+ "§b [-1] Normal:§c Removes the hotbar swap feature.\n"
								+ "§b [0] Default:§c Change back to the server's default mode! (changed via config)\n"
								+ "§b [1] Bottom:§c Swaps your hotbar with the bottom bar of your inv.\n"
								+ "§b [2] Middle:§c Same as above just with the middle bar.\n"
								+ "§b [3] Top:§c Same as above just with the top bar.\n"
								+ "§b [4] Scroll:§c Scrolls down within your inv' bars.\n"
								+ "§b [5] Reverse Scroll:§c Scrolls upwards within your inv' bars.\n"
								+ "§6 Want more information? Check BarSwap on Spigot!\n"
								+ "§6 You've typed a wrong mode id! Please read this again!");
					}
					// Also runs after an unknown id, which leaves the entry unchanged.
					saveConfig();
				}
			} else if (sender instanceof ConsoleCommandSender) {
				Log.error("Cannot use this command in the console!");
			}
		}
		// Returns true on every path, so Bukkit never prints the command's usage message.
		return true;
	}

	
	
	//Swaps inventory bars instead of hand items, depending on the player's mode
	@SuppressWarnings("unused")
	@EventHandler
	public void onSwap(PlayerSwapHandItemsEvent e) {
		// Only a bar swap cancels the event; otherwise the key swaps hands as usual.
		if(e.getPlayer().hasPermission("swapbar.*.disable")) {
			return;
		} else {
			reloadConfig();
			Player p = e.getPlayer();
			Inventory inv = p.getInventory();
			// All four rows are read before any slot is written, so the swap methods never read a
			// slot they have already overwritten. Slots 0–8 are the hotbar, then 9–17, 18–26 and
			// 27–35 are the top, middle and bottom rows.
			ItemStack[] hotbar = {inv.getItem(0), inv.getItem(1), inv.getItem(2), inv.getItem(3), inv.getItem(4), inv.getItem(5), inv.getItem(6), inv.getItem(7), inv.getItem(8)};
			ItemStack[] topbar = {inv.getItem(9), inv.getItem(10), inv.getItem(11), inv.getItem(12), inv.getItem(13), inv.getItem(14), inv.getItem(15), inv.getItem(16), inv.getItem(17)};
			ItemStack[] midbar = {inv.getItem(18), inv.getItem(19), inv.getItem(20), inv.getItem(21), inv.getItem(22), inv.getItem(23), inv.getItem(24), inv.getItem(25), inv.getItem(26)};
			ItemStack[] bottombar = {inv.getItem(27), inv.getItem(28), inv.getItem(29), inv.getItem(30), inv.getItem(31), inv.getItem(32), inv.getItem(33), inv.getItem(34), inv.getItem(35)};
			// With no stored entry, nothing is cancelled and the normal hand swap happens.
			if(getConfig().get("database." + p.getUniqueId()) != null) {
				int mode = getConfig().getInt("database." + p.getUniqueId());
					// These checks are independent and at most one can match; a stored 0 or any
					// value outside 1–5 leaves the event uncancelled.
					if(mode == -1 && !p.hasPermission("swapbar.normal.disable")) {
						e.setCancelled(false);
					}
					if(mode == 1 && !p.hasPermission("swapbar.bottom.disable")) {
							// Cancelling stops the main-hand and off-hand items from also trading
							// places.
							e.setCancelled(true);
							swapBottom(inv, hotbar, bottombar);
					}
					if(mode == 2 && !p.hasPermission("swapbar.middle.disable")) {
							e.setCancelled(true);
							swapMid(inv, hotbar, midbar);
					}
					if(mode == 3 && !p.hasPermission("swapbar.top.disable")) {
							e.setCancelled(true);
							swapTop(inv, hotbar, topbar);
					}
					if(mode == 4 && !p.hasPermission("swapbar.scroll.disable")) {
							e.setCancelled(true);
							swapScroll(inv, hotbar, topbar, midbar, bottombar);
					}
					if(mode == 5 && !p.hasPermission("swapbar.rscroll.disable")) {
							e.setCancelled(true);
							swapRScroll(inv, hotbar, topbar, midbar, bottombar);
					}
			}
		}
	}

	
	
	//Bar positions
	//Bottom
	public void swapBottom(Inventory inv, ItemStack[] hotbar, ItemStack[] bottombar) {
		// Exchanges the hotbar with the bottom row slot by slot; for example, slot 0 takes slot
		// 27's stack and slot 27 takes the old slot 0 stack.
		for(int i = 0; i < 9; i++) {
			inv.setItem(i, bottombar[i]);
			inv.setItem(i + 27, hotbar[i]);
		}
	}
	
	//Middle
	public void swapMid(Inventory inv, ItemStack[] hotbar, ItemStack[] midbar) {
		for(int i = 0; i < 9; i++) {
			inv.setItem(i, midbar[i]);
			inv.setItem(i + 18, hotbar[i]);
		}
	}
	
	//Top
	public void swapTop(Inventory inv, ItemStack[] hotbar, ItemStack[] topbar) {
		for(int i = 0; i < 9; i++) {
			inv.setItem(i, topbar[i]);
			inv.setItem(i + 9, hotbar[i]);
		}
	}
	
	//Scroll
	public void swapScroll(Inventory inv, ItemStack[] hotbar, ItemStack[] topbar, ItemStack[] midbar, ItemStack[] bottombar) {
		// Every row moves down one and the bottom row wraps up to the hotbar: slot 0 goes to 9, 9
		// to 18, 18 to 27 and 27 to 0.
		for(int i = 0; i < 9; i++) {
			inv.setItem(i, bottombar[i]);
			inv.setItem(i + 9, hotbar[i]);
			inv.setItem(i + 18, topbar[i]);
			inv.setItem(i + 27, midbar[i]);
		}
	}
	
	//RScroll
	public void swapRScroll(Inventory inv, ItemStack[] hotbar, ItemStack[] topbar, ItemStack[] midbar, ItemStack[] bottombar) {
		// The inverse of swapScroll: every row moves up one and the hotbar wraps to the bottom, so
		// one scroll followed by one reverse scroll restores the layout.
		for(int i = 0; i < 9; i++) {
			inv.setItem(i, topbar[i]);
			inv.setItem(i + 9, midbar[i]);
			inv.setItem(i + 18, bottombar[i]);
			inv.setItem(i + 27, hotbar[i]);
		}
	}
}
