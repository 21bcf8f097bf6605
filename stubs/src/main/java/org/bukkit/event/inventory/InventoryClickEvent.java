// Stand-in for the Minecraft server's API (Bukkit 1.8), written for the DoFriends plug-ins: see README.md.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {
	private final Player whoClicked;
	private final ItemStack currentItem;

	public InventoryClickEvent(Player whoClicked, ItemStack currentItem) {
		this.whoClicked = whoClicked;
		this.currentItem = currentItem;
	}

	public Player getWhoClicked() {
		return whoClicked;
	}

	/** The item in the clicked slot, or null for an empty one. */
	public ItemStack getCurrentItem() {
		return currentItem;
	}
}
