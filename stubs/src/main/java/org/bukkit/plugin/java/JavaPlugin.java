package org.bukkit.plugin.java;

import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;

/** Stand-in. */
public abstract class JavaPlugin implements CommandExecutor {
	private FileConfiguration config;

	/**
	 * Not in Bukkit, whose getConfig loads config.yml itself.
	 */
	public void setConfig(FileConfiguration config) {
		this.config = config;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		return false;
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	public FileConfiguration getConfig() {
		return config;
	}

	public void saveConfig() {
		config.save();
	}
}
