// Stand-in for the Minecraft server's API (Bukkit 1.8), written for the DoFriends plug-ins: see README.md.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public interface Player extends LivingEntity, CommandSender {
	String getName();

	boolean isSneaking();

	void openInventory(Inventory inventory);

	void closeInventory();

	/** Runs a command line, without its slash, as this player. */
	boolean performCommand(String command);
}
