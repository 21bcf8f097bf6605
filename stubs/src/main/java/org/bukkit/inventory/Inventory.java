// Stand-in for the Minecraft server's API (Bukkit 1.8), written for the DoFriends plug-ins: see README.md.
package org.bukkit.inventory;

/** A titled row of item slots, numbered from 0. */
public class Inventory {
	private final ItemStack[] items;
	private final String title;

	public Inventory(int size, String title) {
		this.items = new ItemStack[size];
		this.title = title;
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = item;
	}

	public ItemStack getItem(int slot) {
		return items[slot];
	}

	public int getSize() {
		return items.length;
	}

	public String getTitle() {
		return title;
	}

	/** The first empty slot, or -1 when every slot holds an item. */
	public int firstEmpty() {
		for (int slot = 0; slot < items.length; slot++) {
			if (items[slot] == null) {
				return slot;
			}
		}
		return -1;
	}
}
