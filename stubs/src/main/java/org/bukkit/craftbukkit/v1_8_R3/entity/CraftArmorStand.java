// Stand-in for the Minecraft server's CraftBukkit entities (v1_8_R3), written for the DoFriends plug-ins: see README.md.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.entity.ArmorStand;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.EulerAngle;

/**
 * Each setter only stores its value in a field, and toString prints those fields, whereas the real
 * CraftArmorStand passes each setting to the server's own entity and its toString gives just the
 * class name.
 */
public class CraftArmorStand extends CraftLivingEntity implements ArmorStand {
	private boolean gravity = true;
	private boolean small;
	private boolean basePlate = true;
	private boolean visible = true;
	private ItemStack helmet;
	private ItemStack chestplate;
	private ItemStack leggings;
	private ItemStack boots;
	private ItemStack itemInHand;
	private EulerAngle rightArmPose = new EulerAngle(Math.toRadians(-15), 0, Math.toRadians(10));

	public CraftArmorStand(Location location) {
		super(location, UUID.randomUUID(), 20);
	}

	@Override
	public void setGravity(boolean gravity) {
		this.gravity = gravity;
	}

	@Override
	public void setSmall(boolean small) {
		this.small = small;
	}

	@Override
	public void setBasePlate(boolean basePlate) {
		this.basePlate = basePlate;
	}

	@Override
	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	@Override
	public void setHelmet(ItemStack item) {
		helmet = item;
	}

	@Override
	public void setChestplate(ItemStack item) {
		chestplate = item;
	}

	@Override
	public void setLeggings(ItemStack item) {
		leggings = item;
	}

	@Override
	public void setBoots(ItemStack item) {
		boots = item;
	}

	@Override
	public void setItemInHand(ItemStack item) {
		itemInHand = item;
	}

	@Override
	public void setRightArmPose(EulerAngle pose) {
		rightArmPose = pose;
	}

	@Override
	public String toString() {
		return super.toString() + " small=" + small + " visible=" + visible + " gravity=" + gravity + " basePlate=" + basePlate
				+ slot("helmet", helmet) + slot("chestplate", chestplate) + slot("leggings", leggings) + slot("boots", boots)
				+ slot("hand", itemInHand) + " rightArmPose=" + rightArmPose;
	}

	private static String slot(String name, ItemStack item) {
		return item == null ? "" : " " + name + "=[" + item + "]";
	}
}
