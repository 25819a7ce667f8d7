/*
 * Handles /feed, which sets food to 20 for the sending player or, with one argument, for the
 * online player with exactly that name. Cooldowns live in Main's feedCooldown map as expiry times.
 * The nocd nodes store the current time, so the strictly-greater check passes at once and any
 * earlier wait is wiped. The normal path refuses until the stored time has passed, then stores now
 * plus 60 seconds. Non-players and players without feed.self are refused.
 */
package me.coby.BasicCommands.Commands;

import me.coby.BasicCommands.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class FeedCommand implements CommandExecutor {

	/**
	 * Held only to reach the feedCooldown map it shares with the plugin.
	 */
	private Main main;

	public FeedCommand (Main main) {
		this.main = main;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		// Only a Player has a food level to set, so every other sender is turned away with false.
		if(!(sender instanceof Player)){
			sender.sendMessage("You cannont execute this command unless you are a player!");
			return false;
		} else {
			Player p = (Player) sender;

		// Without feed.self nothing else runs, and after the message control drops to the final
		// return false.
		if (!p.hasPermission("feed.self")) {
			p.sendMessage("" + ChatColor.RED + ChatColor.BOLD + "(!) " + ChatColor.RED + "Permission Denied!");
		
		} else {
		if (p.hasPermission("feed.other.nocd")) {
			if (args.length == 1) {
				// Adding zero stores the present time, so the next normal use sees no pending
				// wait. This runs before the name lookup, so even an unknown name clears the
				// cooldown.
				main.feedCooldown.put(p, System.currentTimeMillis() + 00000L);
				Player target = Bukkit.getPlayerExact(args[0]);
				if (target == null) {
					sender.sendMessage(ChatColor.RED + "Player not found! /feed <Player>");
					return true;
				}

				
				// 20 is a full hunger bar.
				target.setFoodLevel(20);
	           
				p.sendMessage("" + ChatColor.GREEN + ChatColor.BOLD + "(!)" + ChatColor.GREEN + " You Have Successfully Fed " + target.getPlayer().getName());
				target.sendMessage("" + ChatColor.GREEN + ChatColor.BOLD + "(!) " + ChatColor.GREEN + "You Have Been Been Fed By " + p.getPlayer().getName());
				return true;
		          
		    }else if (args.length != 0) {
		    	sender.sendMessage(ChatColor.RED + "Invalid Usage! /feed or /feed <player>");
		    	return true;
		    } else if (p.hasPermission("feed.self.nocd")) {
		          	// Reached with no arguments and feed.self.nocd, so the sender feeds themself
		          	// with no wait. Lacking that node, a no-argument call drops to the cooldown
		          	// check below.
		          	main.feedCooldown.put(p, System.currentTimeMillis() + 00000L);
		        	p.setFoodLevel(20);
		        	p.sendMessage("" + ChatColor.GREEN + ChatColor.BOLD + "(!) " + ChatColor.GREEN + "You Have Been Fed!");
		        	
		        	return true;
		    }
		}if (main.feedCooldown.containsKey(p) && (main.feedCooldown.get(p) > System.currentTimeMillis())) {
			 long longRemaining = (main.feedCooldown.get(p) - System.currentTimeMillis());
		      // Whole seconds, truncated: 59,400 ms left gives 59, and anything under 1,000 ms
		      // shows 0.
		      int intRemaining = (int) (longRemaining / 1000);
		      
		      p.sendMessage("" + ChatColor.RED + ChatColor.BOLD + "(!) " + ChatColor.RED + "You must wait " + intRemaining + ChatColor.RED + " seconds" + ChatColor.RED + " To execute this command!");
		      return true;
			
		}else if (args.length == 1) {
			// Without feed.other, a one-argument call reaches the final return false.
			if(p.hasPermission("feed.other")) {
				Player target = Bukkit.getPlayerExact(args[0]);
				if (target == null) {
	    			p.sendMessage(ChatColor.RED + "Player not found! /feed <Player>");
	    			return true;
	    		}
	    		
	       
	    		target.setFoodLevel(20);

	    		p.sendMessage("" + ChatColor.GREEN + ChatColor.BOLD + "(!)" + ChatColor.GREEN + " You Have Successfully Fed " + target.getPlayer().getName());
	    		target.sendMessage("" + ChatColor.GREEN + ChatColor.BOLD + "(!) " + ChatColor.GREEN + "You Have Been Been Fed By " + p.getPlayer().getName());
	    		
	    		 // Set only after a successful feed, so a missed name costs no cooldown.
	    		 main.feedCooldown.put(p, System.currentTimeMillis() + 60000L);
	    		return true;
	    		
			}
			} else {
				
			if (args.length != 0) {
            	sender.sendMessage(ChatColor.RED + "Invalid Usage! /feed or /feed <player>");
            	return true;
       
            } 
            
           
            
            // feed.self always holds here, since its absence was handled above.
            if(p.hasPermission("feed.self")) { 
                p.setFoodLevel(20);
                p.sendMessage("" + ChatColor.GREEN + ChatColor.BOLD + "(!) " + ChatColor.GREEN + "You Have Been Fed!");
                
                main.feedCooldown.put(p, System.currentTimeMillis() + 60000L);
                return true;
            }
	
			}
		}
		}
		return false;
		

	}
	
	

}
