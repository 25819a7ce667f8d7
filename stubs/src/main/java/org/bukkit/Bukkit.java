// Stand-in for the Bukkit API (no Minecraft server can be had here): the calls the plug-in makes.
package org.bukkit;

import org.bukkit.entity.Player;

public final class Bukkit {

	private static Server server;

	private Bukkit() {
	}

	public static Server getServer() {
		return server;
	}

	static void setServer(Server server) {
		Bukkit.server = server;
	}

	/** The online player with exactly this name, or null. */
	public static Player getPlayerExact(String name) {
		return server.getPlayerExact(name);
	}
}
