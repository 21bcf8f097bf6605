// Stand-in for the Minecraft server's API (Bukkit 1.8), written for the DoFriends plug-ins: see README.md.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;
import org.bukkit.util.EulerAngle;

public interface ArmorStand extends LivingEntity {
	void setGravity(boolean gravity);

	void setSmall(boolean small);

	void setBasePlate(boolean basePlate);

	void setVisible(boolean visible);

	void setHelmet(ItemStack item);

	void setChestplate(ItemStack item);

	void setLeggings(ItemStack item);

	void setBoots(ItemStack item);

	void setItemInHand(ItemStack item);

	void setRightArmPose(EulerAngle pose);
}
