/*
 * Plugin entry point that logs enable and disable events and, on enable, binds the tpvp command to
 * the PVP toggle handler.
 */
package com.syritor.calebbfmv.togglepvp;

import java.util.logging.Logger;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	public Logger log = Logger.getLogger("SyriTor");
	public void onEnable() {
		log.info("[PVPToggle] v 2.0 is now enabled");
		getServer().getPluginCommand("tpvp").setExecutor(new CommandPVP());
	}
	public void onDisable() {
		log.info("[PVPToggle] v 2.0 is now disabled");
	}
}
