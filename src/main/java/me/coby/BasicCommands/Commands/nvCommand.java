/*
 * Lets a player toggle a long Night Vision effect on and off, recording who has it on in a
 * per-instance list. Holders of plugin.nv.nocd toggle freely in the first branch. Others need
 * plugin.nv, then pass a cooldown check against the expiry kept in the plugin's nvCooldown map.
 * Only turning the effect on starts a new five-second wait.
 */
package me.coby.BasicCommands.Commands;

import java.util.ArrayList;

import me.coby.BasicCommands.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Toggles Night Vision on the sender. The cooldown expiry, in epoch milliseconds, is kept in
 * main.nvCooldown, separate from the haste cooldown.
 */
public class nvCommand implements CommandExecutor {
    /**
     * Plugin instance owning nvCooldown; the map keeps expiries across calls and players.
     */
    private Main main;

    public nvCommand(Main main) {
        this.main = main;
    }
    /**
     * Players whose last toggle turned night vision on. The toggle trusts this list, not the
     * player's actual effects, so an effect that expired still counts as on.
     */
    ArrayList<Player> enabled = new ArrayList<>();
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage("You cannont execute this command unless you are a player!");
        } else {
            Player p = (Player) sender;

            // Checked before plugin.nv, so the no-cooldown node alone is enough to use the
            // command.
            if (p.hasPermission("plugin.nv.nocd")) {
                if (enabled.contains(p)) {
                    // Writing the current time as expiry clears any pending wait, so losing the
                    // nocd node later leaves no block from these calls.
                    main.nvCooldown.put(p, System.currentTimeMillis() + 0L);
                    enabled.remove(p);
                    p.sendMessage("" + ChatColor.RED + ChatColor.BOLD + "(!) " + ChatColor.RED + "You have disabled your night vision!");
                    p.removePotionEffect(PotionEffectType.NIGHT_VISION);
                    return true;
                } else {
                    main.nvCooldown.put(p, System.currentTimeMillis() + 0L);
                    enabled.add(p);
                    p.sendMessage("" + ChatColor.GREEN + ChatColor.BOLD + "(!) " + ChatColor.GREEN + "You have enabled your night vision!");
                    // 100000 ticks is about 83 minutes at 20 ticks per second; amplifier 0 is the
                    // first level.
                    p.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, 100000, 0));
                    return true;
                }
            } else if (!p.hasPermission("plugin.nv")) {
                p.sendMessage("" + ChatColor.RED + ChatColor.BOLD + "(!) " + ChatColor.RED + "Permission Denied!");
            }else if (main.nvCooldown.containsKey(p) && main.nvCooldown.get(p) > System.currentTimeMillis()) {
                    // Integer division truncates, e.g. 2600 ms left prints 2 seconds.
                    long longRemaining = main.nvCooldown.get(p) - System.currentTimeMillis();
                    int intRemaining = (int) (longRemaining / 1000);
                    p.sendMessage("" + ChatColor.RED + ChatColor.BOLD + "(!) " + ChatColor.RED + "You must wait " + intRemaining + ChatColor.RED + " seconds" + ChatColor.RED + " To execute this command!");
                    return true;
                } else if (p.hasPermission("plugin.nv") && !p.hasPermission("plugins.nv.nocd")) {
                        if (enabled.contains(p)) {
                            // Disabling returns without touching nvCooldown.
                            enabled.remove(p);
                            p.sendMessage("" + ChatColor.RED + ChatColor.BOLD + "(!) " + ChatColor.RED + "You have disabled your night vision!");
                            p.removePotionEffect(PotionEffectType.NIGHT_VISION);
                            return true;
                        } else {
                            enabled.add(p);
                            p.sendMessage("" + ChatColor.GREEN + ChatColor.BOLD + "(!) " + ChatColor.GREEN + "You have enabled your night vision!");
                            p.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, 100000, 0));
                            // The wait follows enabling only: after turning it on, a player must
                            // wait five seconds to turn it off, but after turning it off can turn
                            // it on again at once.
                            main.nvCooldown.put(p, System.currentTimeMillis() + 5000L);
                            return true;
                        }

                    }
                }
        // Reached by console senders, by players denied above, and by any player who matches none
        // of the branches.
        return false;
    }
}
