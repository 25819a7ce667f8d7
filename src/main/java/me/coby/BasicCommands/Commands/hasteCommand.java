/*
 * Lets a player switch a long Haste effect on and off, tracking who has it on in a per-instance
 * list. Holders of plugin.haste.nocd take a first branch that toggles without any wait. Everyone
 * else passes through a permission message, then a cooldown test against the expiry stored in the
 * plugin's shared map. After each toggle that test blocks further use for five seconds.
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
 * Toggles Haste (FAST_DIGGING) on the sender. The per-player cooldown expiry, in epoch
 * milliseconds, is stored in main.hasteCooldown.
 */
public class hasteCommand implements CommandExecutor {
    /**
     * Plugin instance that owns the hasteCooldown map; entries written here outlive any single
     * command call.
     */
    private Main main;

    public hasteCommand(Main main) {
        this.main = main;
    }
    /**
     * Players whose last toggle turned haste on. The toggle reads this list rather than the
     * player's active effects, so if the effect ends another way, the next use still counts as a
     * disable.
     */
    ArrayList<Player> enabled = new ArrayList<>();
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage("You cannont execute this command unless you are a player!");
        }
        if (sender instanceof Player) {
            Player p = (Player) sender;
            // This branch is taken first even when plugin.haste is absent, and it returns before
            // any cooldown test.
            if (p.hasPermission("plugin.haste.nocd")) {
                // Storing the current time as the expiry leaves no future deadline, so the
                // cooldown test below won't block this player if the node is later removed.
                main.hasteCooldown.put(p, System.currentTimeMillis() + 0L);
                if (enabled.contains(p)) {
                    enabled.remove(p);
                    p.sendMessage("" + ChatColor.RED + ChatColor.BOLD + "(!) " + ChatColor.RED + "You have disabled your haste!");
                    p.removePotionEffect(PotionEffectType.FAST_DIGGING);
                } else {
                    main.hasteCooldown.put(p, System.currentTimeMillis() + 0L);
                    enabled.add(p);
                    p.sendMessage("" + ChatColor.GREEN + ChatColor.BOLD + "(!) " + ChatColor.GREEN + "You have enabled your haste!");
                    // The duration is in ticks: 100000 ticks at 20 per second is about 83 minutes.
                    // Amplifier 2 is Haste III.
                    p.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, 100000, 2));
            }
                return true;
        }
            // Here plugin.haste.nocd is already known absent, so this only tests plugin.haste; the
            // denial does not return and execution continues to the cooldown test.
            if (!p.hasPermission("plugin.haste") && !p.hasPermission("plugin.haste.nocd")) {
                p.sendMessage("" + ChatColor.RED + ChatColor.BOLD + "(!) " + ChatColor.RED + "Permission Denied!");
            }
            // Remaining time is truncated by integer division, e.g. an expiry 4300 ms ahead prints
            // 4, and the last second prints 0.
            if(main.hasteCooldown.containsKey(p) && main.hasteCooldown.get(p) > System.currentTimeMillis()){
                    long longRemaining = main.hasteCooldown.get(p) - System.currentTimeMillis();
                    int intRemaining = (int) (longRemaining/1000);
                    p.sendMessage("" + ChatColor.RED + ChatColor.BOLD + "(!) " + ChatColor.RED + "You must wait " + intRemaining + ChatColor.RED + " seconds" + ChatColor.RED + " To execute this command!");
                    return true;
            }else if (p.hasPermission("plugin.haste") && !p.hasPermission("plugin.haste.nocd")) {
                        if (enabled.contains(p)) {
                            enabled.remove(p);
                            p.sendMessage("" + ChatColor.RED + ChatColor.BOLD + "(!) " + ChatColor.RED + "You have disabled your haste!");
                            p.removePotionEffect(PotionEffectType.FAST_DIGGING);
                        } else {
                            enabled.add(p);
                            p.sendMessage("" + ChatColor.GREEN + ChatColor.BOLD + "(!) " + ChatColor.GREEN + "You have enabled your haste!");
                            p.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, 100000, 2));
                        }
                // The cooldown is set after either direction of the toggle, so enabling and
                // disabling each start a five-second wait.
                main.hasteCooldown.put(p, System.currentTimeMillis() + 5000L);
                return true;
            }
        }
        // Reached by console senders and by players lacking plugin.haste who have no unexpired
        // cooldown.
        return false;
    }
}
