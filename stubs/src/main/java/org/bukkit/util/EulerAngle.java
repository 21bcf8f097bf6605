// Stand-in for the Minecraft server's API (Bukkit 1.8), written for the DoFriends plug-ins: see README.md.
package org.bukkit.util;

import java.util.Locale;

/** A pose as three angles in radians. */
public class EulerAngle {
	public static final EulerAngle ZERO = new EulerAngle(0, 0, 0);

	private final double x;
	private final double y;
	private final double z;

	public EulerAngle(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	@Override
	public String toString() {
		return String.format(Locale.ROOT, "%.3f,%.3f,%.3f", x, y, z);
	}
}
