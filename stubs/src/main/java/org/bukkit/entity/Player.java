package org.bukkit.entity;

import org.bukkit.*;
import org.bukkit.command.CommandSender;

/** Stand-in: a player, who stands in "world"; an operator holds every permission. */
public class Player extends OfflinePlayer implements CommandSender {
	private final World world = Bukkit.getServer().getWorld("world");

	public Player(String name) {
		super(name);
	}

	public boolean isOp() {
		return op;
	}

	/**
	 * Bukkit does not grant an operator a node whose default is false.
	 */
	public boolean hasPermission(String node) {
		return op || permissions.contains(node);
	}

	public void sendMessage(String message) {
		System.out.println("[" + getName() + "] " + message);
	}

	public void kickPlayer(String message) {
		online = false;
		System.out.println(getName() + " was kicked: " + message);
	}

	public World getWorld() {
		return world;
	}

	public Location getLocation() {
		return new Location(world);
	}
}
