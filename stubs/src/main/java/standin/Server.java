// Stand-in for the Minecraft server, written for the DoFriends plug-ins: see README.md.
package standin;

import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

/**
 * A small in-memory server: the worlds, the players online, the loaded plug-ins with their
 * commands, events and tasks. What players and the console do reaches it through {@link Console}.
 */
public class Server {
	private final AtomicInteger lastEntityId = new AtomicInteger();
	/** The worlds a new server makes; players join the first, {@link #world}. */
	private final List<World> worlds = Arrays.asList(new World("world", lastEntityId), new World("world_nether", lastEntityId));
	public final World world = worlds.get(0);
	public final PluginManager pluginManager;
	public final BukkitScheduler scheduler;
	public final PrintStream out;
	/** The console's messages print as they are; it may run every command. */
	public final CommandSender console = new CommandSender() {
		@Override
		public void sendMessage(String message) {
			out.println(message);
		}

		@Override
		public boolean hasPermission(String permission) {
			return true;
		}
	};
	private final File root;
	private final Map<String, CraftPlayer> online = new LinkedHashMap<String, CraftPlayer>();
	private final Map<String, JavaPlugin> commands = new HashMap<String, JavaPlugin>();
	private final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();

	/** A server whose plug-ins keep their data under root/plugins, printing to out. */
	public Server(File root, PrintStream out) {
		this.root = root;
		this.out = out;
		this.pluginManager = new PluginManager(out);
		this.scheduler = new BukkitScheduler(out);
		Bukkit.setServer(this);
	}

	/**
	 * Loads a plug-in from its jar or its classes folder: reads plugin.yml, creates the main class,
	 * gives it the data folder plugins/name, registers its commands and enables it.
	 */
	public JavaPlugin load(File file) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { file.toURI().toURL() }, Server.class.getClassLoader());
		URL description = loader.findResource("plugin.yml");
		if (description == null) {
			throw new IllegalArgumentException(file + " holds no plugin.yml");
		}
		Map<String, Object> yml;
		try (InputStream in = description.openStream()) {
			yml = new Yaml().load(in);
		}
		JavaPlugin plugin = loader.loadClass((String) yml.get("main")).asSubclass(JavaPlugin.class).newInstance();
		plugin.init(new File(root, "plugins/" + yml.get("name")));
		@SuppressWarnings("unchecked")
		Map<String, Object> named = (Map<String, Object>) yml.get("commands");
		if (named != null) {
			for (String command : named.keySet()) {
				commands.put(command.toLowerCase(), plugin);
			}
		}
		plugins.add(plugin);
		out.println("Loaded " + yml.get("name") + " from " + file);
		plugin.onEnable();
		return plugin;
	}

	/** The player joins at 0 64 0 with those permissions. */
	public CraftPlayer join(String name, String... permissions) {
		if (online.containsKey(name)) {
			throw new IllegalArgumentException(name + " is online already");
		}
		CraftPlayer player = world.add(new CraftPlayer(this, name, new Location(world, 0, 64, 0), permissions));
		online.put(name, player);
		return player;
	}

	public CraftPlayer player(String name) {
		CraftPlayer player = online.get(name);
		if (player == null) {
			throw new IllegalArgumentException(name + " is not online");
		}
		return player;
	}

	public World world(String name) {
		for (World world : worlds) {
			if (world.getName().equals(name)) {
				return world;
			}
		}
		throw new IllegalArgumentException("no world " + name);
	}

	/** Every entity of every world. */
	public List<Entity> entities() {
		List<Entity> entities = new ArrayList<Entity>();
		for (World world : worlds) {
			entities.addAll(world.getEntities());
		}
		return entities;
	}

	/** The online player with that id, or null. */
	public Player getPlayer(UUID id) {
		for (CraftPlayer player : online.values()) {
			if (player.getUniqueId().equals(id)) {
				return player;
			}
		}
		return null;
	}

	/** The quit event, then the player is offline and out of the world. */
	public void quit(CraftPlayer player) {
		pluginManager.callEvent(new PlayerQuitEvent(player));
		online.remove(player.getName());
		player.getWorld().remove(player);
	}

	/**
	 * Runs a command line, without its slash, as the sender; false when no plug-in has that command. When the plug-in
	 * answers false, the sender gets the command's usage, which is /name as no plugin.yml here gives one.
	 */
	public boolean dispatch(CommandSender sender, String line) {
		String[] words = line.trim().split(" +");
		JavaPlugin plugin = commands.get(words[0].toLowerCase());
		if (plugin == null) {
			sender.sendMessage("Unknown command: " + words[0]);
			return false;
		}
		if (!plugin.onCommand(sender, new Command(), words[0], Arrays.copyOfRange(words, 1, words.length))) {
			sender.sendMessage("/" + words[0].toLowerCase());
		}
		return true;
	}

	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			scheduler.tick();
		}
	}

	public void stop() {
		for (JavaPlugin plugin : plugins) {
			plugin.onDisable();
		}
	}
}
