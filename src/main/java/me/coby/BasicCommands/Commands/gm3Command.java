/*
 * Switches the sender, or with one argument an online player with that exact name, into spectator
 * mode. It keeps no state and needs no plugin reference. plugin.gm3 gates all use, and
 * plugin.gm3.other is also needed to target someone else.
 */
package me.coby.BasicCommands.Commands;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class gm3Command implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		// No return follows this message, but the next test is false for these senders, so they
		// reach the final return.
		if(!(sender instanceof Player)){
			sender.sendMessage("You cannont execute this command unless you are a player!");
		} 
			
			if(sender instanceof Player) {
			Player p = (Player) sender;
			// This sends the denial and returns, so every path below runs only for holders of
			// plugin.gm3.
			if (!p.hasPermission("plugin.gm3")) {
				p.sendMessage("" + ChatColor.RED + ChatColor.BOLD + "(!) " + ChatColor.RED + "Permission Denied!");
				return true;
			} 
			if (args.length == 0) {
				if(p.hasPermission("plugin.gm3")){
					p.setGameMode(GameMode.SPECTATOR);
					p.sendMessage("" + ChatColor.GREEN + ChatColor.BOLD + "(!) " + ChatColor.GREEN + "You are now in spectator mode!");
					return true;
				} 
			}  else if (args.length == 1) {
				// The lookup runs before the permission test, but its result is used only when
				// plugin.gm3.other holds.
				Player target = Bukkit.getPlayerExact(args[0]);
				if(p.hasPermission("plugin.gm3.other")) {
					if(target != null) {
						// Both players are told before the mode change is applied.
						target.sendMessage("" + ChatColor.GREEN + ChatColor.BOLD + "(!) " + ChatColor.GREEN + "You have been put into gamemode spectator by " + p.getPlayer().getName());
						sender.sendMessage("" + ChatColor.GREEN + ChatColor.BOLD + "(!) " + ChatColor.GREEN + "You have put " + target.getPlayer().getName() + " into gamemode spectator");
						target.setGameMode(GameMode.SPECTATOR);
						return true;
						
					}else {
						sender.sendMessage("" + ChatColor.RED + ChatColor.BOLD + "(!) " + ChatColor.RED + "Player not found! /gmsp <player>");
						return true;
					}
				} else {
					sender.sendMessage("" + ChatColor.RED + ChatColor.BOLD + "(!) " + ChatColor.RED + "Permission Denied!");
					return true;
				}
			}  else if (args.length >= 2) {
				sender.sendMessage("" + ChatColor.RED + ChatColor.BOLD + "(!)" + ChatColor.RED + "Incorrect usage! /gmsp <player>");
				return true;
			}
			}
		
		// Reached by non-player senders. Bukkit answers false by sending the command's usage text.
		return false;
	}

}
