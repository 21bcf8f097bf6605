// Stand-in for the Minecraft server's API (Bukkit 1.8), written for the DoFriends plug-ins: see README.md.
package org.bukkit.entity;

import org.bukkit.potion.PotionEffect;
import org.bukkit.projectiles.ProjectileSource;

public interface LivingEntity extends Entity, ProjectileSource {
	void setMaxHealth(double health);

	/** Refuses a value below 0 or above the current maximum health. */
	void setHealth(double health);

	void setNoDamageTicks(int ticks);

	boolean addPotionEffect(PotionEffect effect);
}
