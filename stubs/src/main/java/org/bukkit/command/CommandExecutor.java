// Stand-in for the Bukkit API (no Minecraft server can be had here).
package org.bukkit.command;

public interface CommandExecutor {

	/** Runs a typed command; false makes the server send the command's usage text. */
	boolean onCommand(CommandSender sender, Command cmd, String label, String[] args);
}
