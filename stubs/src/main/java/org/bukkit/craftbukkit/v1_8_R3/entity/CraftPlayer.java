// Stand-in for the Minecraft server's CraftBukkit entities (v1_8_R3), written for the DoFriends plug-ins: see README.md.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

import standin.Server;

/** A player who joined, with the permissions given at join and an inventory of its own. */
public class CraftPlayer extends CraftLivingEntity implements Player {
	private final Server server;
	private final String name;
	private final Set<String> permissions;
	private final Inventory inventory = new Inventory(36, "Inventory");
	private Inventory openInventory;
	private boolean sneaking;

	/** The id comes from the name, so a player who joins again is known by the same one. */
	public CraftPlayer(Server server, String name, Location location, String... permissions) {
		super(location, UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), 20);
		this.server = server;
		this.name = name;
		this.permissions = new HashSet<String>(Arrays.asList(permissions));
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public boolean isSneaking() {
		return sneaking;
	}

	public void setSneaking(boolean sneak) {
		sneaking = sneak;
	}

	public Inventory getInventory() {
		return inventory;
	}

	/** The inventory this player has open, or null when none is. */
	public Inventory getOpenInventory() {
		return openInventory;
	}

	@Override
	public void openInventory(Inventory opened) {
		openInventory = opened;
	}

	@Override
	public void closeInventory() {
		openInventory = null;
	}

	@Override
	public boolean performCommand(String command) {
		return server.dispatch(this, command);
	}

	@Override
	public void sendMessage(String message) {
		server.out.println("[" + name + "] " + message);
	}

	@Override
	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	@Override
	public String toString() {
		return super.toString() + " player=" + name + (sneaking ? " sneaking" : "");
	}
}
