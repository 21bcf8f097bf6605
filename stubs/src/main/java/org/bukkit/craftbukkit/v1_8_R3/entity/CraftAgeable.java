// Stand-in for the Minecraft server's CraftBukkit entities (v1_8_R3), written for the DoFriends plug-ins: see README.md.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.entity.Ageable;
import org.bukkit.entity.Cow;
import org.bukkit.entity.Pig;
import org.bukkit.entity.Sheep;

/** A farm animal: a mob that can be a baby, with AI of its own unless its NoAI flag is set. */
public class CraftAgeable extends CraftLivingEntity implements Ageable {
	private boolean baby;

	public CraftAgeable(Location location, double maxHealth) {
		super(location, UUID.randomUUID(), maxHealth);
	}

	@Override
	public void setBaby() {
		baby = true;
	}

	@Override
	public String toString() {
		return super.toString() + " baby=" + baby + " AI=" + (getHandle().hasAI() ? "on" : "off");
	}

	public static class CraftPig extends CraftAgeable implements Pig {
		public CraftPig(Location location) {
			super(location, 10);
		}
	}

	public static class CraftCow extends CraftAgeable implements Cow {
		public CraftCow(Location location) {
			super(location, 10);
		}
	}

	public static class CraftSheep extends CraftAgeable implements Sheep {
		public CraftSheep(Location location) {
			super(location, 8);
		}
	}
}
