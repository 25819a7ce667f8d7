/*
 * Runs /heal for the sender or, with one argument, for the online player whose name matches
 * exactly. It follows the same expiry-time scheme as feeding, on its own map. A nocd use stores
 * the current time and so cancels any wait. The normal paths reject a player whose stored expiry
 * is still ahead, then write now plus 60 seconds after success. The cooldown-free self heal needs
 * both heal.other.nocd and heal.self.nocd, because its test sits inside the heal.other.nocd
 * branch.
 */
package me.coby.BasicCommands.Commands;

import me.coby.BasicCommands.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffectType;

/**
 * Executor for /heal. It sets health to the healed player's maximum and removes SLOW_DIGGING and SLOW, on
 * the sender or on a named online player. The cooldown is tracked in healCooldown.
 */
public class HealCommand implements CommandExecutor{

	private Main main;

	public HealCommand (Main main) {
		this.main = main;
	}

	/**
	 * Silences the warning for getMaxHealth, which Bukkit marks deprecated.
	 */
	@SuppressWarnings("deprecation")
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if(!(sender instanceof Player)){
			sender.sendMessage("You cannont execute this command unless you are a player!");
			return false;
		} else {
			Player p = (Player) sender;

			// Execution continues past this message, and the branches below check their own nodes
			// before acting.
			if (!p.hasPermission("heal.self") && !p.hasPermission("heal.other")) {
				p.sendMessage("" + ChatColor.RED + ChatColor.BOLD + "(!) " + ChatColor.RED + "Permission Denied!");
			} 
			if (p.hasPermission("heal.other.nocd")) {
				if (args.length == 1) {
					// The current time is written before the lookup, so the cooldown check below
					// passes at once even if the name is not found.
					main.healCooldown.put(p, System.currentTimeMillis() + 00000L);
					Player target = Bukkit.getPlayerExact(args[0]);
					if (target != null) {
						// Health is set to the target's own maximum, so a raised or lowered
						// maximum is used as is.
						target.getPlayer().setHealth(target.getPlayer().getMaxHealth());
						target.removePotionEffect(PotionEffectType.SLOW_DIGGING);
						target.removePotionEffect(PotionEffectType.SLOW);
						p.sendMessage("" + ChatColor.GREEN + ChatColor.BOLD + "(!)" + ChatColor.GREEN + " You Have Successfully Healed " + target.getPlayer().getName());
						target.sendMessage("" + ChatColor.GREEN + ChatColor.BOLD + "(!) " + ChatColor.GREEN + "You Have Been Been Healed By " + p.getPlayer().getName());
						return true;
					}
					sender.sendMessage(ChatColor.RED + "Player not found /heal <Player>");
					return true;


				} else if (args.length != 0) {
					sender.sendMessage(ChatColor.RED + "Invalid Usage! /heal or /heal <player>");
					return true;

				} else if (p.hasPermission("heal.self.nocd")) {
					// Reached only with no arguments. A holder of heal.other.nocd without
					// heal.self.nocd falls through to the normal path and its cooldown.
					main.healCooldown.put(p, System.currentTimeMillis() + 00000L);
					p.getPlayer().setHealth(p.getPlayer().getMaxHealth());
					p.removePotionEffect(PotionEffectType.SLOW_DIGGING);
					p.removePotionEffect(PotionEffectType.SLOW);
					p.getPlayer().setFoodLevel(p.getPlayer().getFoodLevel());
					p.sendMessage("" + ChatColor.GREEN + ChatColor.BOLD + "(!) " + ChatColor.GREEN + "You Have Been Healed!");
					return true;
				}
			}if (main.healCooldown.containsKey(p) && (main.healCooldown.get(p) > System.currentTimeMillis())) {
				long longRemaining = (main.healCooldown.get(p) - System.currentTimeMillis());
				// Truncated seconds: 12,999 ms left reports 12.
				int intRemaining = (int) (longRemaining / 1000);

				p.sendMessage("" + ChatColor.RED + ChatColor.BOLD + "(!) " + ChatColor.RED + "You must wait " + intRemaining + ChatColor.RED + " seconds" + ChatColor.RED + " To execute this command!");
				return true;

			}else if (args.length == 1) {
				// Without heal.other, a one-argument call ends at the final return false.
				if(p.hasPermission("heal.other")) {
					Player target = Bukkit.getPlayerExact(args[0]);
					if (target == null) {
						sender.sendMessage(ChatColor.RED + "Player not found /heal <player>");
						return true;
					}

					target.getPlayer().setHealth(target.getPlayer().getMaxHealth());
					target.removePotionEffect(PotionEffectType.SLOW_DIGGING);
					target.removePotionEffect(PotionEffectType.SLOW);
					p.sendMessage("" + ChatColor.GREEN + ChatColor.BOLD + "(!)" + ChatColor.GREEN + " You Have Successfully Healed " + target.getPlayer().getName());
					target.sendMessage("" + ChatColor.GREEN + ChatColor.BOLD + "(!) " + ChatColor.GREEN + "You Have Been Been Healed By " + p.getPlayer().getName());

					// The 60,000 ms wait starts only after a successful heal, so an unknown name
					// leaves the map untouched.
					main.healCooldown.put(p, System.currentTimeMillis() + 60000L);
					return true;
				}
			} else {

				if (args.length != 0) {
					sender.sendMessage(ChatColor.RED + "Invalid Usage! /heal or /heal <player>");
					return true;

				}

				// A player with only heal.other and no arguments skips this and ends at return
				// false.
				if(p.hasPermission("heal.self")) { 

					p.getPlayer().setHealth(p.getPlayer().getMaxHealth());
					p.removePotionEffect(PotionEffectType.SLOW_DIGGING);
					p.removePotionEffect(PotionEffectType.SLOW);
					p.getPlayer().setFoodLevel(p.getPlayer().getFoodLevel());
					p.sendMessage("" + ChatColor.GREEN + ChatColor.BOLD + "(!) " + ChatColor.GREEN + "You Have Been Healed!");

					main.healCooldown.put(p, System.currentTimeMillis() + 60000L);
					return true;
				}

			}
		}
		return false;

	}

}
