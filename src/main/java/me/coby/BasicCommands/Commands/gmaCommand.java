/*
 * Switches a player to adventure mode: the sender with no arguments, or a named online player with
 * one. plugin.gma is required for any use and plugin.gma.other in addition for targeting someone
 * else. Two or more arguments get a usage message, and console senders are told only players may
 * use it.
 */
package me.coby.BasicCommands.Commands;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class gmaCommand implements CommandExecutor {
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // There is no return here; the following instanceof test is what keeps non-players away
        // from the cast.
        if (!(sender instanceof Player)) {
            sender.sendMessage("You cannont execute this command unless you are a player!");
        }
        if (sender instanceof Player) {
            Player p = (Player) sender;
            if (!p.hasPermission("plugin.gma")) {
                p.sendMessage("" + ChatColor.RED + ChatColor.BOLD + "(!) " + ChatColor.RED + "Permission Denied!");
                return true;
            }
            if (args.length == 0) {
                if (p.hasPermission("plugin.gma")) {
                    p.setGameMode(GameMode.ADVENTURE);
                    p.sendMessage("" + ChatColor.GREEN + ChatColor.BOLD + "(!) " + ChatColor.GREEN + "You are now in adventure mode!");
                    return true;
                }
            } else if (args.length == 1) {
                // The lookup runs first, but its result is used only once plugin.gma.other is
                // confirmed, so a sender without that node gets Permission Denied whether or not
                // the name exists.
                Player target = Bukkit.getPlayerExact(args[0]);
                if (p.hasPermission("plugin.gma.other")) {
                    if (target != null) {
                        target.sendMessage("" + ChatColor.GREEN + ChatColor.BOLD + "(!) " + ChatColor.GREEN + "You have been put into gamemode adventure by " + p.getPlayer().getName());
                        sender.sendMessage("" + ChatColor.GREEN + ChatColor.BOLD + "(!) " + ChatColor.GREEN + "You have put " + target.getPlayer().getName() + " into gamemode aventure");
                        target.setGameMode(GameMode.ADVENTURE);
                        return true;
                    } else {
                        sender.sendMessage("" + ChatColor.RED + ChatColor.BOLD + "(!) " + ChatColor.RED + "Player not found! /gma <player>");
                        return true;
                    }
                } else {
                    sender.sendMessage("" + ChatColor.RED + ChatColor.BOLD + "(!) " + ChatColor.RED + "Permission Denied!");
                    return true;
                }
            } else if (args.length >= 2) {
                // Any extra argument, e.g. "/gma Steve now", stops here without changing anyone's
                // mode.
                sender.sendMessage("" + ChatColor.RED + ChatColor.BOLD + "(!)" + ChatColor.RED + "Incorrect usage! /gma <player>");
                return true;
            }
        }
        // Reached only by non-player senders, since every player path above returns true.
        return false;
    }
}
