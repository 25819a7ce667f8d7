/*
 * Handles a player command that strips eight harmful potion effects from the sender, gated by
 * permissions and a per-player cooldown. Each player's expiry time is read from and written to a
 * map on the shared Main instance, so the cooldown lasts across calls. A no-cooldown permission
 * skips the expiry check entirely.
 */
package me.coby.BasicCommands.Commands;

import me.coby.BasicCommands.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffectType;

public class removedebuffCommand implements CommandExecutor
{
    /**
     * Used only to reach the shared cooldown map; set once by the constructor.
     */
    private Main main;

    public removedebuffCommand(Main main) {
        this.main = main;
    }
    
    @SuppressWarnings("deprecation")
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
    {
        // Console and other non-player senders get a message and fall through to return false.
        if (!(sender instanceof Player)) {
            sender.sendMessage("You cannont execute this command unless you are a player!");
        } else {
            Player p = (Player) sender;
            // The no-cooldown permission is checked first, so it works even without
            // plugin.removedebuff and ignores any pending expiry.
            if (p.hasPermission("plugin.removedebuff.nocd")) {
            	// Stores the current time as the expiry, so any later check sees it as already
            	// passed.
            	main.removedebuffCooldown.put(p, System.currentTimeMillis() + 0);
            	p.removePotionEffect(PotionEffectType.SLOW_DIGGING);
        		p.removePotionEffect(PotionEffectType.SLOW);
        		p.removePotionEffect(PotionEffectType.BLINDNESS);
        		p.removePotionEffect(PotionEffectType.CONFUSION);
        		p.removePotionEffect(PotionEffectType.HUNGER);
        		p.removePotionEffect(PotionEffectType.POISON);
        		p.removePotionEffect(PotionEffectType.WITHER);
        		p.removePotionEffect(PotionEffectType.WEAKNESS);
        		p.sendMessage("" + ChatColor.YELLOW + ChatColor.BOLD + "(!) "
						+ ChatColor.YELLOW + "You Have Removed All Debuffs!");
        		return true;
            }
            // Players lacking the base permission get this message and then fall through to the
            // final return false.
            if(!(p.hasPermission("plugin.removedebuff"))) {
            	p.sendMessage("" + ChatColor.RED + ChatColor.BOLD + "(!) "
    					+ ChatColor.RED + "Permission Denied!");
            } else if(main.removedebuffCooldown.containsKey(p) && main.removedebuffCooldown.get(p) > System.currentTimeMillis()) {
				// Entries hold an absolute expiry in milliseconds, so the time left is expiry
				// minus now. For example, 59,500 ms left becomes 59 after integer division, so the
				// seconds shown round down.
				long longRemaining = (main.removedebuffCooldown.get(p)
						- System.currentTimeMillis());
				int intRemaining = (int) (longRemaining / 1000);
				p.sendMessage("" + ChatColor.RED + ChatColor.BOLD + "(!) "
						+ ChatColor.RED + "You must wait " + intRemaining
						+ ChatColor.RED + " seconds" + ChatColor.RED
						+ " To execute this command");
				return true;
            } else if(p.hasPermission("plugin.removedebuff")) {
            	p.removePotionEffect(PotionEffectType.SLOW_DIGGING);
        		p.removePotionEffect(PotionEffectType.SLOW);
        		p.removePotionEffect(PotionEffectType.BLINDNESS);
        		p.removePotionEffect(PotionEffectType.CONFUSION);
        		p.removePotionEffect(PotionEffectType.HUNGER);
        		p.removePotionEffect(PotionEffectType.POISON);
        		p.removePotionEffect(PotionEffectType.WITHER);
        		p.removePotionEffect(PotionEffectType.WEAKNESS);
        		p.sendMessage("" + ChatColor.YELLOW + ChatColor.BOLD + "(!) "
						+ ChatColor.YELLOW + "You Have Removed All Debuffs!");
        		// Starts a 60-second cooldown, recorded after the effects are removed.
        		main.removedebuffCooldown.put(p, System.currentTimeMillis() + 60000);
        		return true;
            }
        }
        // Reached for console senders and denied players. Returning false makes Bukkit also send
        // the command's usage text.
        return false;
    }
}
