// Stand-in for the Minecraft server's API (Bukkit 1.8), written for the DoFriends plug-ins: see README.md.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.EntityEffect;
import org.bukkit.Location;
import org.bukkit.World;

public interface Entity {
	Location getLocation();

	/** Moves the entity there, into that place's world when it is another; false, and nothing moves, once it has been removed. */
	boolean teleport(Location location);

	void remove();

	void setCustomName(String name);

	void setCustomNameVisible(boolean visible);

	int getEntityId();

	UUID getUniqueId();

	void playEffect(EntityEffect effect);

	World getWorld();
}
