/*
 * Plugin entry class. When enabled, it binds each command name to an executor and holds the
 * per-player cooldown maps those executors read and write. Executors built with this plugin share
 * its maps, while the gm executors are built with no arguments.
 */
package me.coby.BasicCommands;

import java.util.HashMap;

import me.coby.BasicCommands.Commands.FeedCommand;
import me.coby.BasicCommands.Commands.HealCommand;
import me.coby.BasicCommands.Commands.blessCommand;
import me.coby.BasicCommands.Commands.gm3Command;
import me.coby.BasicCommands.Commands.gmCommand;
import me.coby.BasicCommands.Commands.gmaCommand;
import me.coby.BasicCommands.Commands.gmcCommand;
import me.coby.BasicCommands.Commands.gmsCommand;
import me.coby.BasicCommands.Commands.hasteCommand;
import me.coby.BasicCommands.Commands.nvCommand;
import me.coby.BasicCommands.Commands.removedebuffCommand;
import me.coby.BasicCommands.Commands.suicideCommand;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener{
	
	@Override
	public void onEnable() {
	
		// Registers this class as its own event listener, with the plugin as owner.
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
		System.out.println("BasicCommands] Enabled!");
		System.out.println("BasicCommands] Version 1.3.8 Is Made By Alex.#1234 On Discord!");
		
		// Each name must be declared in the plugin's plugin.yml, as getCommand returns null for
		// unknown names and setExecutor would then throw.
		getCommand("heal").setExecutor(new HealCommand(this));
		getCommand("feed").setExecutor(new FeedCommand(this));
		//GM
		getCommand("gmc").setExecutor(new gmcCommand());
		getCommand("gma").setExecutor(new gmaCommand());
		getCommand("gms").setExecutor(new gmsCommand());
		getCommand("gm3").setExecutor(new gm3Command());
		
		getCommand("bless").setExecutor(new blessCommand(this));
		
		getCommand("suicide").setExecutor(new suicideCommand(this));
			
		getCommand("haste").setExecutor(new hasteCommand(this));
		
		getCommand("nv").setExecutor(new nvCommand(this));
		getCommand("removedebuff").setExecutor(new removedebuffCommand(this));
	
		getCommand("gm").setExecutor(new gmCommand());
	}
	
	@Override
	public void onDisable() {
		System.out.println("[BasicCommands] Disabled!");
	}
	/**
	 * Each map stores, per player, the epoch-millisecond time at which that player's cooldown
	 * for the command it is named after ends.
	 */
	public HashMap<Player, Long> blessCooldown = new HashMap<>();
	/**
	 * Keyed by Player object. FeedCommand writes either now or now plus 60,000 ms here.
	 */
	public HashMap<Player, Long> feedCooldown = new HashMap<>();
	public HashMap<Player, Long> hasteCooldown = new HashMap<>();
	/**
	 * HealCommand's map, used the same way as feedCooldown.
	 */
	public HashMap<Player, Long> healCooldown = new HashMap<>();
	public HashMap<Player, Long> nvCooldown = new HashMap<>();
	public HashMap<Player, Long> suicideCooldown = new HashMap<>();
	public HashMap<Player, Long> removedebuffCooldown = new HashMap<>();

}
