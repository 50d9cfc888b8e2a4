package org.bukkit;

/** Stand-in. */
public class World {
	private final String name;
	/**
	 * Bukkit's World is an interface; here a class holds just a name and this flag.
	 */
	private boolean pvp = true;

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public boolean getPVP() {
		return pvp;
	}

	public void setPVP(boolean pvp) {
		this.pvp = pvp;
	}
}
