// Stand-in for the Minecraft server's CraftBukkit entities (v1_8_R3), written for the DoFriends plug-ins: see README.md.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.entity.Projectile;
import org.bukkit.projectiles.ProjectileSource;

public class CraftArrow extends CraftEntity implements Projectile {
	private final ProjectileSource shooter;

	public CraftArrow(Location location, ProjectileSource shooter) {
		super(location, UUID.randomUUID());
		this.shooter = shooter;
	}

	@Override
	public ProjectileSource getShooter() {
		return shooter;
	}
}
