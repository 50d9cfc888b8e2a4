package org.bukkit.command;

import org.bukkit.permissions.Permission;

/** Stand-in. */
public interface CommandSender {
	String getName();

	void sendMessage(String message);

	boolean hasPermission(String node);

	/**
	 * Bukkit's CommandSender gets both hasPermission forms from Permissible, which it extends.
	 */
	default boolean hasPermission(Permission permission) {
		return hasPermission(permission.toString());
	}
}
