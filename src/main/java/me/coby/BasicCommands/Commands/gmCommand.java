/*
 * Handles a general game-mode command for players. One argument changes the sender's own mode, and
 * two arguments change a named online player's mode. Modes are accepted case-insensitively as a
 * letter or a digit: c or 1 is creative, s or 0 survival, a or 2 adventure, sp or 3 spectator. The
 * node gm.change gates every use, then each mode needs gm.change.<mode> for self or
 * gm.change.<mode>.other for another player. Returning true tells Bukkit the command was handled;
 * paths that reach the final false let Bukkit reply with the command's registered usage.
 */
package me.coby.BasicCommands.Commands;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class gmCommand implements CommandExecutor {
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Console and command-block senders get a notice and fall through to return false, since
        // only a Player has a game mode to change.
        if (!(sender instanceof Player)) {
            sender.sendMessage("You cannont execute this command unless you are a player!");
        } else {
            Player p = (Player) sender;
            // The base node is checked before any argument parsing, so a sender without it sees
            // Permission Denied even for malformed input.
            if (!p.hasPermission("gm.change")) {
                p.sendMessage("" + ChatColor.RED + ChatColor.BOLD + "(!) " + ChatColor.RED + "Permission Denied!");
                return true;
            }
            if (args.length == 0) {
                p.sendMessage(ChatColor.RED + "Invalid Usage! /gm <c,s,sp,a,0,1,2,3> <player>");
                return true;
            }
            if (args.length == 1) {
                // Inside this branch args.length is 1, so every length test is false and each
                // condition reduces to "argument is neither the letter nor the digit". The nesting
                // peels off creative, survival, adventure, then spectator, and the else of each
                // level is the matching mode. For example "S" makes this test true, fails the next
                // one, and lands in the survival else.
                if (!args[0].equalsIgnoreCase("c") && (!args[0].equalsIgnoreCase("1") || args.length != 1)) {
                    if (!args[0].equalsIgnoreCase("s") && (!args[0].equalsIgnoreCase("0") || args.length != 1)) {
                        if (!args[0].equalsIgnoreCase("a") && (!args[0].equalsIgnoreCase("2") || args.length != 1)) {
                            if (!args[0].equalsIgnoreCase("sp") && (!args[0].equalsIgnoreCase("3") || args.length != 1)) {
                                // An argument matching none of the eight spellings, such as "x" or
                                // "creative", ends here with the usage text.
                                p.sendMessage(ChatColor.RED + "Invalid Usage! /gm <c,s,sp,a,0,1,2,3> <player>");
                                return true;
                            }
                            // Each mode has its own node, so holding gm.change alone lets a player
                            // run the command but switch to no mode.
                            if (p.hasPermission("gm.change.spectator")) {
                                p.setGameMode(GameMode.SPECTATOR);
                                p.sendMessage("" + ChatColor.GREEN + ChatColor.BOLD + "(!) " + ChatColor.GREEN + "You are now in spectator mode!");
                                return true;
                            } else {
                                sender.sendMessage("" + ChatColor.RED + ChatColor.BOLD + "(!) " + ChatColor.RED + "Permission Denied!");
                                return true;
                            }
                        } else {
                            if (p.hasPermission("gm.change.adventure")) {
                                p.setGameMode(GameMode.ADVENTURE);
                                p.sendMessage("" + ChatColor.GREEN + ChatColor.BOLD + "(!) " + ChatColor.GREEN + "You are now in adventure mode!");
                                return true;
                            } else {
                                sender.sendMessage("" + ChatColor.RED + ChatColor.BOLD + "(!) " + ChatColor.RED + "Permission Denied!");
                                return true;
                            }
                        }
                    } else {
                        if (p.hasPermission("gm.change.survival")) {
                            p.setGameMode(GameMode.SURVIVAL);
                            p.sendMessage("" + ChatColor.GREEN + ChatColor.BOLD + "(!) " + ChatColor.GREEN + "You are now in survival mode!");
                            return true;
                        } else {
                            sender.sendMessage("" + ChatColor.RED + ChatColor.BOLD + "(!) " + ChatColor.RED + "Permission Denied!");
                            return true;
                        }
                    }
                } else {
                    if (p.hasPermission("gm.change.creative")) {
                        p.setGameMode(GameMode.CREATIVE);
                        p.sendMessage("" + ChatColor.GREEN + ChatColor.BOLD + "(!) " + ChatColor.GREEN + "You are now in creative mode!");
                        return true;
                    } else {
                        sender.sendMessage("" + ChatColor.RED + ChatColor.BOLD + "(!) " + ChatColor.RED + "Permission Denied!");
                        return true;
                    }
                }
            } else if (args.length == 2) {
                // Matches the full name of an online player and yields null for anyone offline or
                // for a partial name; the null case is handled inside each mode branch.
                Player target = Bukkit.getPlayerExact(args[1]);
                // The four mode checks are separate if statements, not an else-if chain. A branch
                // that doesn't return falls into the remaining checks, none of which match the
                // same argument, and reaches return false.
                if (args[0].equalsIgnoreCase("c") || args[0].equalsIgnoreCase("1")) {
                    if (target != null) {
                        if (p.hasPermission("gm.change.creative.other")) {
                            // The target is told who changed their mode using the sender's name,
                            // and both messages go out before the mode is applied.
                            target.sendMessage("" + ChatColor.GREEN + ChatColor.BOLD + "(!) " + ChatColor.GREEN + "You have been put into gamemode creative by " + p.getPlayer().getName());
                            sender.sendMessage("" + ChatColor.GREEN + ChatColor.BOLD + "(!) " + ChatColor.GREEN + "You have put " + target.getPlayer().getName() + " into gamemode creative");
                            target.setGameMode(GameMode.CREATIVE);
                            return true;
                        } else {
                            // This denial does not return, so the method ends with false after the
                            // remaining mode checks are skipped.
                            sender.sendMessage("" + ChatColor.RED + ChatColor.BOLD + "(!) " + ChatColor.RED + "Permissions Denied!");
                        }
                    } else {
                        sender.sendMessage(ChatColor.RED + "Players not found! /gm c <player>");
                    }
                }
                if (args[0].equalsIgnoreCase("s") || args[0].equalsIgnoreCase("0")) {
                    if (target != null) {
                        if (p.hasPermission("gm.change.survival.other")) {
                            target.sendMessage("" + ChatColor.GREEN + ChatColor.BOLD + "(!) " + ChatColor.GREEN + "You have been put into gamemode survival by " + p.getPlayer().getName());
                            sender.sendMessage("" + ChatColor.GREEN + ChatColor.BOLD + "(!) " + ChatColor.GREEN + "You have put " + target.getPlayer().getName() + " into gamemode survival");
                            target.setGameMode(GameMode.SURVIVAL);
                            return true;
                        } else {
                            sender.sendMessage("" + ChatColor.RED + ChatColor.BOLD + "(!) " + ChatColor.RED + "Permissions Denied!");
                        }
                    } else {
                        // This is the only not-found case that returns true; the creative,
                        // adventure and spectator not-found messages fall through to return false.
                        sender.sendMessage(ChatColor.RED + "Players not found! /gm s <player>");
                        return true;
                    }
                }
                if (args[0].equalsIgnoreCase("a") || args[0].equalsIgnoreCase("2")) {
                    if (target != null) {
                        if (p.hasPermission("gm.change.adventure.other")) {
                            target.sendMessage("" + ChatColor.GREEN + ChatColor.BOLD + "(!) " + ChatColor.GREEN + "You have been put into gamemode adventure by " + p.getPlayer().getName());
                            sender.sendMessage("" + ChatColor.GREEN + ChatColor.BOLD + "(!) " + ChatColor.GREEN + "You have put " + target.getPlayer().getName() + " into gamemode adventure");
                            target.setGameMode(GameMode.ADVENTURE);
                            return true;
                        } else {
                            sender.sendMessage("" + ChatColor.RED + ChatColor.BOLD + "(!) " + ChatColor.RED + "Permissions Denied!");
                        }
                    } else {
                        sender.sendMessage(ChatColor.RED + "Players not found! /gm a <player>");
                    }
                }
                if (args[0].equalsIgnoreCase("sp") || args[0].equalsIgnoreCase("3")) {
                    if (target != null) {
                        if (p.hasPermission("gm.change.spectator.other")) {
                            target.sendMessage("" + ChatColor.GREEN + ChatColor.BOLD + "(!) " + ChatColor.GREEN + "You have been put into gamemode spectator by " + p.getPlayer().getName());
                            sender.sendMessage("" + ChatColor.GREEN + ChatColor.BOLD + "(!) " + ChatColor.GREEN + "You have put " + target.getPlayer().getName() + " into gamemode spectator");
                            target.setGameMode(GameMode.SPECTATOR);
                            return true;
                        } else {
                            sender.sendMessage("" + ChatColor.RED + ChatColor.BOLD + "(!) " + ChatColor.RED + "Permissions Denied!");
                        }
                    } else {
                        sender.sendMessage(ChatColor.RED + "Players not found! /gm sp <player>");
                    }
                }
            }
        }
        // Reached by non-player senders, by two-argument calls denied or naming an unknown player
        // outside the survival branch, by an unrecognised mode with a target, and by three or more
        // arguments.
        return false;
    }
}
