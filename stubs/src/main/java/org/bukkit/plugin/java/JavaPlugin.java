// Stand-in for the Minecraft server's API (Bukkit 1.8), written for the DoFriends plug-ins: see README.md.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

/** The class that a plug-in's plugin.yml names as its main one; the server creates it and calls onEnable. */
public abstract class JavaPlugin {
	private File dataFolder;
	private FileConfiguration config;

	/** Called by the server before onEnable. */
	public final void init(File folder) {
		dataFolder = folder;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	/** Runs one of the plug-in's commands for the sender. */
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

	public File getDataFolder() {
		return dataFolder;
	}

	/** Copies a resource of the plug-in's jar into the data folder, over an old copy only when replace is set. */
	public void saveResource(String path, boolean replace) {
		File out = new File(dataFolder, path);
		if (out.exists() && !replace) {
			return;
		}
		try (InputStream in = getClass().getClassLoader().getResourceAsStream(path)) {
			if (in == null) {
				throw new IllegalArgumentException("The plug-in holds no resource " + path);
			}
			out.getParentFile().mkdirs();
			Files.copy(in, out.toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** config.yml of the data folder, read on the first call. */
	public FileConfiguration getConfig() {
		if (config == null) {
			try {
				config = FileConfiguration.load(new File(dataFolder, "config.yml"));
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return config;
	}

	public void saveConfig() {
		try {
			getConfig().save(new File(dataFolder, "config.yml"));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
