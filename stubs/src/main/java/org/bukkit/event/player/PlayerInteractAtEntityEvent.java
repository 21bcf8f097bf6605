// Stand-in for the Minecraft server's API (Bukkit 1.8), written for the DoFriends plug-ins: see README.md.
package org.bukkit.event.player;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

/** A player interacts at an entity. */
public class PlayerInteractAtEntityEvent extends Event {
	private final Entity clicked;

	public PlayerInteractAtEntityEvent(Entity clicked) {
		this.clicked = clicked;
	}

	public Entity getRightClicked() {
		return clicked;
	}
}
