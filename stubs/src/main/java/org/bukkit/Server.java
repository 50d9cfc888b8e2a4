/*
 * Runs plugins without a real server: the constructor loads each class-path folder named in args,
 * reading plugin.yml for the main class, name and commands, then main feeds standard-input lines
 * to console until input ends, when stop calls every onDisable. Console lines are join, op, perm,
 * ban, "Name: text" chat or a command; this is a class with main, whereas Bukkit's Server is an
 * interface.
 */
package org.bukkit;

import java.io.*;
import java.net.*;
import java.util.*;
import java.util.logging.*;

import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.player.*;
import org.bukkit.event.player.PlayerLoginEvent.Result;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for a Minecraft server: loads plugins and runs console lines. */
public class Server {
	final Set<String> banned = new HashSet<>();
	private final Map<String, Player> players = new HashMap<>();
	private final Map<String, World> worlds = new HashMap<>();
	private final Map<String, Command> commands = new HashMap<>();
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final ConsoleCommandSender console = new ConsoleCommandSender();
	private final PluginManager pluginManager = new PluginManager();

	public Server(String... paths) throws Exception {
		Bukkit.server = this;
		for (String name : new String[] {"world", "world_nether", "world_the_end"})
			worlds.put(name, new World(name));
		LogManager.getLogManager().reset();
		Logger.getLogger("").addHandler(new Handler() {
			public void publish(LogRecord record) {
				System.out.println(record.getMessage());
			}

			public void flush() {
			}

			public void close() {
			}
		});
		for (String path : paths) load(new File(path));
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(args);
		Scanner in = new Scanner(System.in);
		while (server.console(in.hasNextLine() ? in.nextLine() : "stop"));
	}

	private void load(File path) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] {path.toURI().toURL()}, getClass().getClassLoader());
		Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).newInstance();
		File folder = new File(path.getAbsoluteFile().getParentFile(), (String) description.get("name"));
		plugin.setConfig(new FileConfiguration(new File(folder, "config.yml")));
		for (String name : ((Map<String, Object>) description.get("commands")).keySet())
			commands.put(name.toLowerCase(), new Command(name, plugin));
		plugins.add(plugin);
		plugin.onEnable();
	}

	public boolean console(String line) {
		String[] word = line.split(" ");
		try {
			if (line.equals("stop")) {
				for (JavaPlugin plugin : plugins) plugin.onDisable();
				return false;
			}
			if (word[0].endsWith(":")) chat(player(word[0].replace(":", "")), line.substring(word[0].length()).trim());
			else if (word[0].equals("join")) join(player(word[1]));
			else if (word[0].equals("op")) player(word[1]).op = true;
			else if (word[0].equals("perm")) player(word[1]).permissions.add(word[2]);
			else if (word[0].equals("ban")) banned.add(word[1]);
			else dispatch(console, line);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return true;
	}

	private void join(Player player) throws Exception {
		PlayerLoginEvent event = new PlayerLoginEvent(player,
				banned.contains(player.getName()) ? Result.KICK_BANNED : Result.ALLOWED, "You are banned from this server!");
		pluginManager.callEvent(event);
		player.online = event.getResult() == Result.ALLOWED;
		System.out.println(player.getName() + (player.online ? " joined the game" : " could not join: " + event.getKickMessage()));
	}

	private void chat(Player player, String text) throws Exception {
		if (!player.online) System.out.println(player.getName() + " is not online");
		else if (text.startsWith("/")) dispatch(player, text.substring(1));
		else {
			AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, text);
			pluginManager.callEvent(event);
			if (!event.isCancelled()) System.out.println("<" + player.getName() + "> " + text);
		}
	}

	private void dispatch(CommandSender sender, String text) {
		String[] word = text.split(" ");
		Command command = commands.get(word[0].toLowerCase());
		if (command == null) sender.sendMessage("Unknown command");
		else command.execute(sender, word[0], Arrays.copyOfRange(word, 1, word.length));
	}

	Player player(String name) {
		return players.computeIfAbsent(name, Player::new);
	}

	/** The scheduler's: runs the task now, on the console's thread. */
	public void runTask(JavaPlugin plugin, Runnable task) {
		// Bukkit's runTask instead queues the task for the next server tick.
		task.run();
	}

	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public void broadcastMessage(String message) {
		System.out.println(message);
	}

	public World getWorld(String name) {
		return worlds.get(name);
	}

	public Command getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}
}
