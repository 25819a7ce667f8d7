// Stand-in for the Bukkit API (no Minecraft server can be had here): the effect types the plug-in uses.
package org.bukkit.potion;

public enum PotionEffectType {
	SLOW_DIGGING, SLOW, FAST_DIGGING, NIGHT_VISION, BLINDNESS, CONFUSION, HUNGER, POISON, WITHER, WEAKNESS
}
