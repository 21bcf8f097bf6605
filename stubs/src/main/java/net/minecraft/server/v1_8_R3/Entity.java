// Stand-in for the Minecraft server's own classes (v1_8_R3), written for the DoFriends plug-ins: see README.md.
package net.minecraft.server.v1_8_R3;

/** The server's own entity behind a CraftEntity. Of its saved state this stand-in keeps the NoAI flag. */
public class Entity {
	private boolean noAI;

	/** The tag attached to the entity; no entity of this stand-in carries one. */
	public NBTTagCompound getNBTTag() {
		return null;
	}

	/** Writes the entity's state into the tag. */
	public void c(NBTTagCompound tag) {
		tag.setInt("NoAI", noAI ? 1 : 0);
	}

	/** Reads the entity's state back from the tag: NoAI 1 turns the mob's own AI off. */
	public void f(NBTTagCompound tag) {
		noAI = tag.getInt("NoAI") != 0;
	}

	public boolean hasAI() {
		return !noAI;
	}
}
