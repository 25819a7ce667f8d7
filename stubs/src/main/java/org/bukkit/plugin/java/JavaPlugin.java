// Stand-in for the Bukkit API (no Minecraft server can be had here): the base of a plug-in's main class.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;

public abstract class JavaPlugin {

	public void onEnable() {
	}

	public void onDisable() {
	}

	/** The command that the plug-in's description declares under this name, or null. */
	public Command getCommand(String name) {
		return Bukkit.getServer().getCommand(name);
	}
}
