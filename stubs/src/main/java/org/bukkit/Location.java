// Stand-in for the Minecraft server's API (Bukkit 1.8), written for the DoFriends plug-ins: see README.md.
package org.bukkit;

/** A point in a world. add changes this location and returns it, so callers clone first. */
public class Location {
	private final World world;
	private double x;
	private double y;
	private double z;

	public Location(World world, double x, double y, double z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld() {
		return world;
	}

	@Override
	public Location clone() {
		return new Location(world, x, y, z);
	}

	public Location add(double dx, double dy, double dz) {
		x += dx;
		y += dy;
		z += dz;
		return this;
	}

	/** Only between two places of the same world; else IllegalArgumentException, as the server's own. */
	public double distanceSquared(Location other) {
		if (world != other.world) {
			throw new IllegalArgumentException("Cannot measure the distance between " + world.getName() + " and " + other.world.getName());
		}
		return (x - other.x) * (x - other.x) + (y - other.y) * (y - other.y) + (z - other.z) * (z - other.z);
	}

	@Override
	public String toString() {
		return number(x) + " " + number(y) + " " + number(z);
	}

	private static String number(double value) {
		return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
	}
}
