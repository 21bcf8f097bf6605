// Stand-in for the Minecraft server's API (Bukkit 1.8), written for the DoFriends plug-ins: see README.md.
package org.bukkit.entity;

import java.util.List;
import java.util.UUID;

import org.bukkit.EntityEffect;
import org.bukkit.Location;
import org.bukkit.World;

public interface Entity {
	Location getLocation();

	/** Moves the entity there; false, and nothing moves, once it has been removed. */
	boolean teleport(Location location);

	void remove();

	void setCustomName(String name);

	void setCustomNameVisible(boolean visible);

	int getEntityId();

	UUID getUniqueId();

	void playEffect(EntityEffect effect);

	/** The other entities within x, y and z of this one, in a new list of the caller's own. */
	List<Entity> getNearbyEntities(double x, double y, double z);

	World getWorld();
}
