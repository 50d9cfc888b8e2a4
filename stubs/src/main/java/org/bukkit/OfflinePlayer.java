package org.bukkit;

import java.util.HashSet;
import java.util.Set;

/** Stand-in. */
public class OfflinePlayer {
	private final String name;
	protected boolean op, online;
	protected final Set<String> permissions = new HashSet<>();

	public OfflinePlayer(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/**
	 * Records the name in the stub server's ban set; Bukkit's OfflinePlayer is an interface, not a
	 * class.
	 */
	public void setBanned(boolean banned) {
		if (banned) Bukkit.server.banned.add(name);
		else Bukkit.server.banned.remove(name);
	}
}
