// Stand-in for the Minecraft server's API (Bukkit 1.8), written for the DoFriends plug-ins: see README.md.
package org.bukkit.entity;

import org.bukkit.projectiles.ProjectileSource;

public interface Projectile extends Entity {
	/** What fired it: a living entity, or a block such as a dispenser. */
	ProjectileSource getShooter();
}
