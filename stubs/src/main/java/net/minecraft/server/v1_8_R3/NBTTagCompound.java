// Stand-in for the Minecraft server's own classes (v1_8_R3), written for the DoFriends plug-ins: see README.md.
package net.minecraft.server.v1_8_R3;

import java.util.HashMap;
import java.util.Map;

/** Named values of an entity's saved state; of the value kinds this stand-in holds whole numbers. */
public class NBTTagCompound {
	private final Map<String, Integer> ints = new HashMap<String, Integer>();

	public void setInt(String key, int value) {
		ints.put(key, value);
	}

	/** The value under the key, or 0 where there is none. */
	public int getInt(String key) {
		Integer value = ints.get(key);
		return value == null ? 0 : value;
	}
}
