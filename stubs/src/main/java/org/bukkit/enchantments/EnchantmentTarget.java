// Stand-in of the Bukkit API (Minecraft server): the kinds of item an enchantment may go on.
package org.bukkit.enchantments;

public enum EnchantmentTarget {
	ALL
}
