// Stand-in for the Minecraft server's API (Bukkit 1.8), written for the DoFriends plug-ins: see README.md.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.enchantments.Enchantment;

/** An item's display name, lore and enchantments. */
public class ItemMeta implements Cloneable {
	private String displayName;
	private List<String> lore;
	private Map<Enchantment, Integer> enchants = new LinkedHashMap<Enchantment, Integer>();

	public void setDisplayName(String name) {
		displayName = name;
	}

	public String getDisplayName() {
		return displayName;
	}

	public boolean hasDisplayName() {
		return displayName != null;
	}

	public void setLore(List<String> lines) {
		lore = lines == null ? null : new ArrayList<String>(lines);
	}

	/**
	 * The last flag is ignored and true always comes back; Bukkit stores an out-of-range level
	 * only with that flag set, else returns false.
	 */
	public boolean addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
		enchants.put(enchantment, level);
		return true;
	}

	@Override
	public ItemMeta clone() {
		try {
			ItemMeta copy = (ItemMeta) super.clone();
			copy.lore = lore == null ? null : new ArrayList<String>(lore);
			copy.enchants = new LinkedHashMap<Enchantment, Integer>(enchants);
			return copy;
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}

	@Override
	public String toString() {
		return (displayName == null ? "" : " name=" + displayName) + (lore == null ? "" : " lore=" + lore)
				+ (enchants.isEmpty() ? "" : " enchants=" + enchants);
	}
}
