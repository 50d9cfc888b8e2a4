package org.bukkit;

/** Stand-in. */
public final class Bukkit {
	static Server server;

	public static Server getServer() {
		return server;
	}

	/**
	 * Returns the Server itself, not a BukkitScheduler as in Bukkit; the stub Server carries
	 * runTask.
	 */
	public static Server getScheduler() {
		return server;
	}

	public static OfflinePlayer getOfflinePlayer(String name) {
		return server.player(name);
	}
}
