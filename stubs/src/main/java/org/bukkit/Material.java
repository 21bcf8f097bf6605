// Stand-in for the Minecraft server's API (Bukkit 1.8), written for the DoFriends plug-ins: see README.md.
package org.bukkit;

public enum Material {
	SKULL_ITEM, LEATHER_CHESTPLATE, LEATHER_LEGGINGS, LEATHER_BOOTS, STONE_HOE, CHEST
}
