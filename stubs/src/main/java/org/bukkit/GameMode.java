// Stand-in for the Bukkit API (no Minecraft server can be had here): the game modes the plug-in sets.
package org.bukkit;

public enum GameMode {
	CREATIVE, SURVIVAL, ADVENTURE, SPECTATOR
}
