// Stand-in of the Bukkit API (Minecraft server): the materials the plug-ins and their configs name.
package org.bukkit;

public enum Material {
	AIR, BARRIER, BOOK_AND_QUILL, DIAMOND, DIAMOND_BOOTS, ENDER_CHEST, EYE_OF_ENDER, FEATHER, INK_SACK,
	LEATHER, NAME_TAG, PAPER, SKULL_ITEM, STAINED_CLAY, WOOL;

	/** The material of that name, or null. */
	public static Material getMaterial(String name) {
		try {
			return valueOf(name);
		} catch (RuntimeException e) {
			return null;
		}
	}
}
