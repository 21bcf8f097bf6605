// Stand-in for the Minecraft server's API (Bukkit 1.8), written for the DoFriends plug-ins: see README.md.
package org.bukkit;

public enum EntityEffect {
	WOLF_HEARTS, VILLAGER_HAPPY
}
