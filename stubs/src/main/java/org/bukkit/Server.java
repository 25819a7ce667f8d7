// Stand-in for a Minecraft server (none can be had here): it loads a plug-in as a server does and
// lets players, typed on standard input, use its commands. Start it with the plug-in jar's path:
//   java -jar stubs/target/bukkit-stubs-1.0-server.jar target/BasicCommands-1.3.8.jar
// Console lines: join NAME [PERMISSION...] | as NAME COMMAND [ARGS...] | console COMMAND [ARGS...]
//   | set NAME health|food VALUE | effect NAME TYPE [AMPLIFIER] | show NAME | stop
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.yaml.snakeyaml.Yaml;

public class Server {

	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Command> commands = new HashMap<>();
	private final Map<String, Player> players = new HashMap<>();
	private final CommandSender console = message -> System.out.println("CONSOLE: " + ChatColor.stripColor(message));
	private JavaPlugin plugin;

	public Server() {
		Bukkit.setServer(this);
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		server.load(new URLClassLoader(new URL[] { new File(args[0]).toURI().toURL() }, Server.class.getClassLoader()));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			server.handle(line);
		}
		server.stop();
	}

	/** Reads plugin.yml from the loader, declares its commands, creates its main class and enables it. */
	@SuppressWarnings("unchecked")
	public void load(ClassLoader loader) throws Exception {
		Map<String, Object> description;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		Map<String, Map<String, String>> declared = (Map<String, Map<String, String>>) description.get("commands");
		for (Map.Entry<String, Map<String, String>> command : declared.entrySet()) {
			commands.put(command.getKey(), new Command(command.getValue().get("usage")));
		}
		plugin = (JavaPlugin) Class.forName((String) description.get("main"), true, loader).getDeclaredConstructor().newInstance();
		plugin.onEnable();
	}

	public void stop() {
		plugin.onDisable();
	}

	/** Carries out one console line; a malformed one gets a one-line answer. */
	public void handle(String line) {
		String[] words = line.trim().split("\\s+");
		try {
			switch (words[0]) {
			case "join":
				players.put(words[1], new Player(words[1], Arrays.asList(words).subList(2, words.length)));
				break;
			case "as":
				dispatch(player(words[1]), Arrays.copyOfRange(words, 2, words.length));
				break;
			case "console":
				dispatch(console, Arrays.copyOfRange(words, 1, words.length));
				break;
			case "set":
				if (words[2].equals("health")) {
					player(words[1]).setHealth(Double.parseDouble(words[3]));
				} else if (words[2].equals("food")) {
					player(words[1]).setFoodLevel(Integer.parseInt(words[3]));
				} else {
					System.out.println("Unknown value: " + words[2]);
				}
				break;
			case "effect":
				int amplifier = words.length > 3 ? Integer.parseInt(words[3]) : 0;
				player(words[1]).addPotionEffect(new PotionEffect(PotionEffectType.valueOf(words[2]), 600, amplifier));
				break;
			case "show":
				System.out.println(player(words[1]));
				break;
			default:
				System.out.println("Unknown verb: " + words[0]);
			}
		} catch (RuntimeException e) {
			System.out.println("Could not run: " + line + " (" + e + ")");
		}
	}

	private Player player(String name) {
		Player player = players.get(name);
		if (player == null) {
			throw new IllegalArgumentException("unknown player " + name);
		}
		return player;
	}

	private void dispatch(CommandSender sender, String[] words) {
		Command command = commands.get(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command");
			return;
		}
		command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public Player getPlayerExact(String name) {
		return players.get(name);
	}

	public Command getCommand(String name) {
		return commands.get(name);
	}
}
