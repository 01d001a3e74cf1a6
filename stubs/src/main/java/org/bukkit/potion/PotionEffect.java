// Stand-in of the Bukkit API (Minecraft server): a potion effect with duration (ticks) and amplifier.
package org.bukkit.potion;

public class PotionEffect {
	private final PotionEffectType type;
	private final int duration;
	private final int amplifier;

	public PotionEffect(PotionEffectType type, int duration, int amplifier, boolean ambient, boolean particles) {
		this.type = type;
		this.duration = duration;
		this.amplifier = amplifier;
	}

	public PotionEffectType getType() {
		return type;
	}

	public int getDuration() {
		return duration;
	}

	public int getAmplifier() {
		return amplifier;
	}

	@Override
	public String toString() {
		return type + " amplifier " + amplifier + " for " + duration + " ticks";
	}
}
