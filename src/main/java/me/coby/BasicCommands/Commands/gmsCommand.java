/*
 * Switches a player to survival mode: the sender with no arguments, or a named online player with
 * one. plugin.gms is needed for any use, and plugin.gms.other in addition for targeting someone
 * else. Two or more arguments produce a usage message. Console senders get a notice and the method
 * returns false.
 */
package me.coby.BasicCommands.Commands;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class gmsCommand implements CommandExecutor {
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!(sender instanceof Player)) {
            // No return follows, so a console sender continues to the instanceof test below, skips
            // it and reaches return false.
            sender.sendMessage("You cannot execute this command unless you are a player!");
        }
        if (sender instanceof Player) {
            Player p = (Player) sender;
            if (!p.hasPermission("plugin.gms")) {
                p.sendMessage("" + ChatColor.RED + ChatColor.BOLD + "(!) " + ChatColor.RED + "Permission Denied!");
                return true;
            }
            if (args.length == 0) {
                if (p.hasPermission("plugin.gms")) {
                    p.setGameMode(GameMode.SURVIVAL);
                    p.sendMessage("" + ChatColor.GREEN + ChatColor.BOLD + "(!) " + ChatColor.GREEN + "You are now in survivor mode!");
                    return true;
                }
            } else if (args.length == 1) {
                // Lookup is by the exact online name; the permission check comes first, so the
                // not-found message only appears to senders holding plugin.gms.other.
                Player target = Bukkit.getPlayerExact(args[0]);
                if (p.hasPermission("plugin.gms.other")) {
                    if (target != null) {
                        target.sendMessage("" + ChatColor.GREEN + ChatColor.BOLD + "(!) " + ChatColor.GREEN + "You have been put into gamemode survival by " + p.getPlayer().getName());
                        sender.sendMessage("" + ChatColor.GREEN + ChatColor.BOLD + "(!) " + ChatColor.GREEN + "You have put " + target.getPlayer().getName() + " into gamemode survival");
                        target.setGameMode(GameMode.SURVIVAL);
                        return true;
                    } else {
                        sender.sendMessage("" + ChatColor.RED + ChatColor.BOLD + "(!) " + ChatColor.RED + "Player not found! /gms <player>");
                        return true;
                    }
                } else {
                    sender.sendMessage("" + ChatColor.RED + ChatColor.BOLD + "(!) " + ChatColor.RED + "Permission Denied!");
                    return true;
                }
            } else if (args.length >= 2) {
                // Extra arguments are rejected rather than ignored, so nobody's mode changes.
                sender.sendMessage("" + ChatColor.RED + ChatColor.BOLD + "(!)" + ChatColor.RED + "Incorrect usage! /gms <player>");
                return true;
            }
        }
        // Reached only by non-player senders, since every player path above returns true.
        return false;
    }
}
