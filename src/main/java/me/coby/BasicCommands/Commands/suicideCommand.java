/*
 * Handles a player command that kills the sender by setting health to zero. It is gated by the
 * plugin.sui permission and a 15-second per-player cooldown stored in a map on the shared Main
 * instance. Players who also hold the no-cooldown permission skip the expiry check.
 */
package me.coby.BasicCommands.Commands;

import me.coby.BasicCommands.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class suicideCommand implements CommandExecutor
{
    private Main main;

    public suicideCommand(Main main) {
        this.main = main;
    }
    
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
    {
        // The player check that follows is a separate if, not an else, so console senders get this
        // message and then reach the final return false.
        if (!(sender instanceof Player)) {
            sender.sendMessage("You cannont execute this command unless you are a player!");
        } if(sender instanceof Player) {
        	Player p = (Player) sender;
        	// A missing base permission returns true here, unlike the debuff command, so Bukkit
        	// sends no usage text.
        	if (!p.hasPermission("plugin.sui")) {
    			p.sendMessage("" + ChatColor.RED + ChatColor.BOLD + "(!) "
						+ ChatColor.RED + "Permission Denied!");
    			return true;
    		}
        	// Checked after the base permission, so the no-cooldown permission alone does not
        	// grant the command.
        	if(p.hasPermission("plugin.sui.nocd")) {
        		// Stores now as the expiry, so no cooldown remains.
        		main.suicideCooldown.put(p, System.currentTimeMillis() + 0);
        		p.setHealth(0);
        		p.sendMessage("" + ChatColor.RED + ChatColor.BOLD + "(!) "
						+ ChatColor.RED + "You have just commited suicide! R.I.P");
        		return true;
        	} else if(main.suicideCooldown.containsKey(p) && main.suicideCooldown.get(p) > System.currentTimeMillis()) {
    			// Remaining seconds are truncated, so 14,200 ms left shows as 14.
    			long longRemaining = (main.suicideCooldown.get(p)
						- System.currentTimeMillis());
				int intRemaining = (int) (longRemaining / 1000);
				p.sendMessage("" + ChatColor.RED + ChatColor.BOLD + "(!) "
						+ ChatColor.RED + "You must wait " + intRemaining
						+ ChatColor.RED + " seconds" + ChatColor.RED
						+ " To execute this command!");
				return true;
    		} else if(p.hasPermission("plugin.sui") && !p.hasPermission("plugin.sui.nocd")) {
    			// Reached when the player has the base permission, lacks the no-cooldown one, and
    			// has no pending expiry.
    			p.setHealth(0);
        		p.sendMessage("" + ChatColor.RED + ChatColor.BOLD + "(!) "
						+ ChatColor.RED + "You have just commited suicide! R.I.P");
        		// The 15-second expiry is recorded only after health is already zero and the
        		// message is sent.
        		main.suicideCooldown.put(p, System.currentTimeMillis() + 15000);
        		return true;
    		}
    	}
        // Reached for console senders.
        return false;
    }
}
