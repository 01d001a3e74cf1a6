// Stand-in of the Bukkit API (Minecraft server): the potion effects the plug-ins use.
package org.bukkit.potion;

public enum PotionEffectType {
	SPEED, JUMP, BLINDNESS, NIGHT_VISION
}
