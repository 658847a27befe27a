// Stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
	private FileConfiguration config;

	public void onEnable() {
	}

	public Bukkit getServer() {
		return Bukkit.getServer();
	}

	public Logger getLogger() {
		return Logger.getLogger(getServer().getPluginName());
	}

	public File getDataFolder() {
		return new File("plugins", getServer().getPluginName());
	}

	public Command getCommand(String name) {
		return getServer().getPluginCommand(name);
	}

	/**
	 * Ignores replace; an existing file makes Files.copy throw, where Bukkit skips or overwrites
	 * it.
	 */
	public void saveResource(String path, boolean replace) {
		getDataFolder().mkdirs();
		try {
			Files.copy(getClass().getResourceAsStream("/" + path), new File(
					getDataFolder(), path).toPath());
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	public void reloadConfig() {
		try (InputStream in = new FileInputStream(getDataFolder()
				+ "/config.yml")) {
			config = new Yaml().loadAs(in, FileConfiguration.class);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
}
