// Stand-in of the Bukkit API (Minecraft server): display name, lore and enchantments of an item.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.enchantments.Enchantment;

public class ItemMeta implements Cloneable {
	private String displayName;
	private List<String> lore;
	private Map<Enchantment, Integer> enchants = new LinkedHashMap<Enchantment, Integer>();

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String name) {
		displayName = name;
	}

	public boolean hasDisplayName() {
		return displayName != null;
	}

	public void setLore(List<String> lore) {
		this.lore = lore == null ? null : new ArrayList<String>(lore);
	}

	public boolean addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction) {
		// The level restriction flag is ignored and any level is stored, where Bukkit refuses
		// out-of-range levels unless told to ignore them.
		return enchants.put(ench, level) == null;
	}

	@Override
	public ItemMeta clone() {
		try {
			ItemMeta copy = (ItemMeta) super.clone();
			copy.enchants = new LinkedHashMap<Enchantment, Integer>(enchants);
			return copy;
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}

	@Override
	public String toString() {
		StringBuilder text = new StringBuilder();
		if (displayName != null) {
			text.append(" \"").append(displayName).append('"');
		}
		if (lore != null) {
			text.append(" lore").append(lore);
		}
		for (Map.Entry<Enchantment, Integer> e : enchants.entrySet()) {
			text.append(" enchanted ").append(e.getKey().getName()).append(' ').append(e.getValue());
		}
		return text.toString();
	}
}
