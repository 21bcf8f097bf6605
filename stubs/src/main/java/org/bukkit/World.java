// Stand-in for the Minecraft server's API (Bukkit 1.8), written for the DoFriends plug-ins: see README.md.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftAgeable;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftArmorStand;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftEntity;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Cow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Pig;
import org.bukkit.entity.Sheep;

/** A world of the stand-in server: its name and entities, each with an id that no other entity of the server has. */
public class World {
	private final String name;
	private final AtomicInteger lastId;
	private final List<Entity> entities = new ArrayList<Entity>();

	/** The worlds of one server share lastId. */
	public World(String name, AtomicInteger lastId) {
		this.name = name;
		this.lastId = lastId;
	}

	public String getName() {
		return name;
	}

	public int nextEntityId() {
		return lastId.incrementAndGet();
	}

	/** Makes an entity of the asked kind with a new id at that location. */
	public <T extends Entity> T spawn(Location location, Class<T> kind) {
		CraftEntity entity;
		if (kind == ArmorStand.class) {
			entity = new CraftArmorStand(location);
		} else if (kind == Pig.class) {
			entity = new CraftAgeable.CraftPig(location);
		} else if (kind == Cow.class) {
			entity = new CraftAgeable.CraftCow(location);
		} else if (kind == Sheep.class) {
			entity = new CraftAgeable.CraftSheep(location);
		} else {
			throw new IllegalArgumentException("This stand-in cannot spawn a " + kind.getSimpleName());
		}
		return kind.cast(add(entity));
	}

	public <T extends Entity> T add(T entity) {
		entities.add(entity);
		return entity;
	}

	public void remove(Entity entity) {
		entities.remove(entity);
	}

	public List<Entity> getEntities() {
		return new ArrayList<Entity>(entities);
	}
}
