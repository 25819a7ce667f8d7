/*
 * Switches a player to creative mode: the sender with no arguments, or a named online player with
 * one. plugin.gmc is needed for any use and plugin.gmc.other in addition for targeting another
 * player. Two or more arguments get a usage message. Non-player senders are turned away and the
 * method returns false.
 */
package me.coby.BasicCommands.Commands;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class gmcCommand implements CommandExecutor {
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // A console sender passes both of these tests and receives two messages before the method
        // returns false.
        if (!(sender instanceof Player)) {
            sender.sendMessage("You cannont execute this command unless you are a player!");
        }
        if (!(sender instanceof Player)) {
            sender.sendMessage("Only players can execute this command!");
        } else {
            Player p = (Player) sender;
            // The base node is required before arguments are read, so someone holding only
            // plugin.gmc.other cannot target others.
            if (!p.hasPermission("plugin.gmc")) {
                p.sendMessage("" + ChatColor.RED + ChatColor.BOLD + "(!) " + ChatColor.RED + "Permission Denied!");
                return true;
            }
            if (args.length == 0) {
                if (p.hasPermission("plugin.gmc")) {
                    p.setGameMode(GameMode.CREATIVE);
                    p.sendMessage("" + ChatColor.GREEN + ChatColor.BOLD + "(!) " + ChatColor.GREEN + "You are now in creative mode!");
                    return true;
                } else {
                    sender.sendMessage("" + ChatColor.RED + ChatColor.BOLD + "(!) " + ChatColor.RED + "Permission Denied!");
                    return true;
                }
            } else if (args.length == 1) {
                // The permission is checked before the null test, so a sender lacking
                // plugin.gmc.other sees Permission Denied even for an unknown name.
                Player target = Bukkit.getPlayerExact(args[0]);
                if (p.hasPermission("plugin.gmc.other")) {
                    if (target != null) {
                        target.sendMessage("" + ChatColor.GREEN + ChatColor.BOLD + "(!) " + ChatColor.GREEN + "You have been put into gamemode creative by " + p.getPlayer().getName());
                        sender.sendMessage("" + ChatColor.GREEN + ChatColor.BOLD + "(!) " + ChatColor.GREEN + "You have put " + target.getPlayer().getName() + " into gamemode creative");
                        target.setGameMode(GameMode.CREATIVE);
                        return true;
                    } else {
                        sender.sendMessage("" + ChatColor.RED + ChatColor.BOLD + "(!) " + ChatColor.RED + "Player not found! /gmc <player>");
                        return true;
                    }
                } else {
                    sender.sendMessage("" + ChatColor.RED + ChatColor.BOLD + "(!) " + ChatColor.RED + "Permission Denied!");
                    return true;
                }
            } else if (args.length >= 2) {
                // Extra arguments are rejected rather than ignored, so nobody's mode changes.
                sender.sendMessage("" + ChatColor.RED + ChatColor.BOLD + "(!)" + ChatColor.RED + "Incorrect usage! /gmc <player>");
                return true;
            }
        }
        // Reached only by non-player senders; each player path above returns true.
        return false;
    }
}
