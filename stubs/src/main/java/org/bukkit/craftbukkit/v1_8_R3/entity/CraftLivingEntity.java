// Stand-in for the Minecraft server's CraftBukkit entities (v1_8_R3), written for the DoFriends plug-ins: see README.md.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.entity.LivingEntity;
import org.bukkit.potion.PotionEffect;

public class CraftLivingEntity extends CraftEntity implements LivingEntity {
	private final List<PotionEffect> effects = new ArrayList<PotionEffect>();
	private double maxHealth;
	private double health;
	private int noDamageTicks;

	public CraftLivingEntity(Location location, UUID uniqueId, double maxHealth) {
		super(location, uniqueId);
		this.maxHealth = maxHealth;
		this.health = maxHealth;
	}

	/** A lower maximum lowers the health with it. */
	@Override
	public void setMaxHealth(double health) {
		if (health <= 0) {
			throw new IllegalArgumentException("Max health must be greater than 0");
		}
		maxHealth = health;
		this.health = Math.min(this.health, health);
	}

	@Override
	public void setHealth(double health) {
		if (health < 0 || health > maxHealth) {
			throw new IllegalArgumentException("Health must be between 0 and " + maxHealth + ", not " + health);
		}
		this.health = health;
	}

	@Override
	public void setNoDamageTicks(int ticks) {
		noDamageTicks = ticks;
	}

	/**
	 * Each effect is kept, even beside one of the same type, and true comes back; Bukkit, unless
	 * forced, refuses such a duplicate and returns false.
	 */
	@Override
	public boolean addPotionEffect(PotionEffect effect) {
		return effects.add(effect);
	}

	@Override
	public String toString() {
		return super.toString() + " health=" + health + "/" + maxHealth
				+ (noDamageTicks == 0 ? "" : " noDamageTicks=" + noDamageTicks) + (effects.isEmpty() ? "" : " effects=" + effects);
	}
}
