/*
 * Handles /bless as a self-only command that reads no arguments. Holding either bless node passes
 * the gate. plugin.bless.nocd clears debuffs at once and stores the current time, which also ends
 * any running wait. Plain plugin.bless first checks the stored expiry in Main's blessCooldown.
 */
package me.coby.BasicCommands.Commands;

import me.coby.BasicCommands.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffectType;

/**
 * Executor for /bless. It removes SLOW_DIGGING and SLOW from the sender only. It uses the
 * blessCooldown map with a 60-second wait.
 */
public class blessCommand implements CommandExecutor {


	/**
	 * Gives access to the blessCooldown map.
	 */
	private Main main;

	public blessCommand (Main main) {
		this.main = main;
	}

	@SuppressWarnings("deprecation")
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player)){
			sender.sendMessage("You cannont execute this command unless you are a player!");
			return false;
		} else {
			Player p = (Player) sender;
			// Either node is enough to continue. Lacking both returns true, so no usage text
			// follows.
			if (!p.hasPermission("plugin.bless") && !p.hasPermission("plugin.bless.nocd")) {
				p.sendMessage("" + ChatColor.RED + ChatColor.BOLD + "(!) " + ChatColor.RED + "Permission Denied!");

				return true;
			} if(p.hasPermission("plugin.bless.nocd")) {
				// Zero added keeps the stored time at now, so the strictly-greater test below
				// fails on the next call.
				main.blessCooldown.put(p, System.currentTimeMillis() + 00000L);
				p.removePotionEffect(PotionEffectType.SLOW_DIGGING);
				p.removePotionEffect(PotionEffectType.SLOW);
				p.sendMessage("" + ChatColor.YELLOW + ChatColor.BOLD + "(!) " + ChatColor.YELLOW + "You Have Been Blessed!");

				return true; 
			} if (main.blessCooldown.containsKey(p) && (main.blessCooldown.get(p) > System.currentTimeMillis())) {
				long longRemaining = (main.blessCooldown.get(p) - System.currentTimeMillis());
				// Whole seconds, rounded down: 30,500 ms becomes 30.
				int intRemaining = (int) (longRemaining / 1000);

				p.sendMessage("" + ChatColor.RED + ChatColor.BOLD + "(!) " + ChatColor.RED + "You must wait " + intRemaining + ChatColor.RED + " seconds" + ChatColor.RED + " To execute this command");
				return true;

			}else if(p.hasPermission("plugin.bless") && !p.hasPermission("plugins.bless.nocd")){

				p.removePotionEffect(PotionEffectType.SLOW_DIGGING);
				p.removePotionEffect(PotionEffectType.SLOW);
				p.sendMessage("" + ChatColor.YELLOW + ChatColor.BOLD + "(!) " + ChatColor.YELLOW + "You Have Been Blessed!");
				// Written after the effects are removed, so the next call within 60 seconds is
				// refused.
				main.blessCooldown.put(p, System.currentTimeMillis() + 60000L);
				return true;
			}

		}
		return false;

	}
}
