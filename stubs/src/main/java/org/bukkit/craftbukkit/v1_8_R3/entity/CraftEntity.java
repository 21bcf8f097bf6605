// Stand-in for the Minecraft server's CraftBukkit entities (v1_8_R3), written for the DoFriends plug-ins: see README.md.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.UUID;

import org.bukkit.EntityEffect;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Entity;

/** An entity of the world, with the server's own entity behind it. */
public class CraftEntity implements Entity {
	private final net.minecraft.server.v1_8_R3.Entity handle = new net.minecraft.server.v1_8_R3.Entity();
	private final int id;
	private final UUID uniqueId;
	private Location location;
	private String customName;
	private boolean customNameVisible;
	private boolean removed;

	public CraftEntity(Location location, UUID uniqueId) {
		this.id = location.getWorld().nextEntityId();
		this.uniqueId = uniqueId;
		this.location = location.clone();
	}

	public net.minecraft.server.v1_8_R3.Entity getHandle() {
		return handle;
	}

	@Override
	public Location getLocation() {
		return location.clone();
	}

	@Override
	public boolean teleport(Location to) {
		if (removed) {
			return false;
		}
		if (to.getWorld() != location.getWorld()) {
			location.getWorld().remove(this);
			to.getWorld().add(this);
		}
		location = to.clone();
		return true;
	}

	@Override
	public void remove() {
		removed = true;
		location.getWorld().remove(this);
	}

	@Override
	public void setCustomName(String name) {
		customName = name;
	}

	@Override
	public void setCustomNameVisible(boolean visible) {
		customNameVisible = visible;
	}

	@Override
	public int getEntityId() {
		return id;
	}

	@Override
	public UUID getUniqueId() {
		return uniqueId;
	}

	/** Effects are only drawn by the players' game clients, which this stand-in has none of. */
	@Override
	public void playEffect(EntityEffect effect) {
	}

	@Override
	public World getWorld() {
		return location.getWorld();
	}

	/** The line that the console's entities verb prints: id, kind, place, name and state. */
	@Override
	public String toString() {
		return id + " " + getClass().getSimpleName().replaceFirst("^Craft", "") + " " + location
				+ (customName == null ? "" : " name=" + customName + (customNameVisible ? " (shown)" : " (hidden)"));
	}
}
