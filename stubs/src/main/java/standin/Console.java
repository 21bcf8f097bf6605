// Stand-in for the Minecraft server, written for the DoFriends plug-ins: see README.md.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftArrow;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Entity;
import org.bukkit.event.Event;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.projectiles.ProjectileSource;

/**
 * The server's console: starts the server with the plug-in jars named on the command line, then
 * runs one line of standard input at a time until stop or the end of input. README.md lists the verbs.
 */
public class Console {
	private final Server server;

	public Console(Server server) {
		this.server = server;
	}

	public static void main(String[] args) throws Exception {
		PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
		Server server = new Server(new File("."), out);
		for (String jar : args) {
			server.load(new File(jar));
		}
		Console console = new Console(server);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while ((line = in.readLine()) != null && console.run(line)) {
		}
		server.stop();
	}

	/** Runs one console line; false for stop. A mistake in the line is printed, and the server goes on. */
	public boolean run(String line) {
		String[] words = line.trim().split(" +");
		try {
			switch (words[0]) {
			case "":
				break;
			case "stop":
				return false;
			case "join":
				server.join(words[1], Arrays.copyOfRange(words, 2, words.length));
				break;
			case "tick":
				server.tick(words.length > 1 ? Integer.parseInt(words[1]) : 1);
				break;
			case "move":
				CraftPlayer mover = server.player(words[1]);
				mover.teleport(new Location(words.length > 5 ? server.world(words[5]) : mover.getWorld(), Double.parseDouble(words[2]),
						Double.parseDouble(words[3]), Double.parseDouble(words[4])));
				break;
			case "sneak":
				server.player(words[1]).setSneaking(words[2].equals("on"));
				break;
			case "quit":
				server.quit(server.player(words[1]));
				break;
			case "hit":
				report(new EntityDamageByEntityEvent(server.player(words[1]), entity(words[2])));
				break;
			case "shoot":
				Entity target = entity(words[2]);
				ProjectileSource shooter = words[1].equals("dispenser") ? new ProjectileSource() {
				} : server.player(words[1]);
				report(new EntityDamageByEntityEvent(new CraftArrow(target.getLocation(), shooter), target));
				break;
			case "interact":
				// The player must be online, though the event carries only the entity.
				server.player(words[1]);
				report(new PlayerInteractAtEntityEvent(entity(words[2])));
				break;
			case "give":
				give(server.player(words[1]), line.trim().split(" +", 3)[2]);
				break;
			case "click":
				report(new InventoryClickEvent(server.player(words[1]), shown(server.player(words[1])).getItem(Integer.parseInt(words[2]))));
				break;
			case "entities":
				for (Entity entity : (words.length > 1 ? server.world(words[1]) : server.world).getEntities()) {
					server.out.println(entity);
				}
				break;
			case "inv":
				Inventory inventory = shown(server.player(words[1]));
				server.out.println(inventory.getTitle() + " (" + inventory.getSize() + " slots)");
				for (int slot = 0; slot < inventory.getSize(); slot++) {
					if (inventory.getItem(slot) != null) {
						server.out.println(slot + " " + inventory.getItem(slot));
					}
				}
				break;
			default:
				if (words.length > 1 && words[1].startsWith("/")) {
					server.player(words[0]).performCommand(line.trim().substring(words[0].length()).trim().substring(1));
				} else {
					server.dispatch(server.console, line);
				}
			}
		} catch (RuntimeException e) {
			server.out.println("error: " + e);
		}
		return true;
	}

	private Entity entity(String id) {
		for (Entity entity : server.entities()) {
			if (String.valueOf(entity.getEntityId()).equals(id)) {
				return entity;
			}
		}
		throw new IllegalArgumentException("no entity " + id);
	}

	/** The inventory a player has open, or the player's own when none is. */
	private static Inventory shown(CraftPlayer player) {
		return player.getOpenInventory() != null ? player.getOpenInventory() : player.getInventory();
	}

	/** A skull with that display name, into the first empty slot of the player's own inventory. */
	private void give(CraftPlayer player, String displayName) {
		ItemStack skull = new ItemStack(Material.SKULL_ITEM);
		ItemMeta meta = skull.getItemMeta();
		meta.setDisplayName(displayName);
		skull.setItemMeta(meta);
		player.getInventory().setItem(player.getInventory().firstEmpty(), skull);
	}

	private void report(Event event) {
		server.out.println(server.pluginManager.callEvent(event).isCancelled() ? "cancelled" : "not cancelled");
	}
}
