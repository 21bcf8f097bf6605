// Stand-in for the Minecraft server's API (Bukkit 1.8), written for the DoFriends plug-ins: see README.md.
package org.bukkit.command;

/** A command that a plug-in's plugin.yml names. */
public class Command {
}
