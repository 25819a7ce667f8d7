// Stand-in for the Bukkit API (no Minecraft server can be had here): whoever types a command.
package org.bukkit.command;

public interface CommandSender {

	void sendMessage(String message);
}
