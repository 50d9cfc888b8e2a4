package org.bukkit.permissions;

/** Stand-in. */
public class Permission {
	/**
	 * Only a name here; Bukkit's Permission also has a default and children.
	 */
	private final String name;

	public Permission(String name) {
		this.name = name;
	}

	public String toString() {
		return name;
	}
}
