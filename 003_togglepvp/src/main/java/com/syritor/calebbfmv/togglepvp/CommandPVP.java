/*
 * Handles the tpvp command by flipping a world's PVP flag and reporting the new state to the
 * sender. Senders with the all-worlds permission may name a world as the single argument, or
 * toggle their own world with no arguments; senders with only the in-world permission toggle their
 * current world.
 */
package com.syritor.calebbfmv.togglepvp;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class CommandPVP extends JavaPlugin implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String CommandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("tpvp")) {
			// Players get their current world here; other senders get null.
			World sWorld = sender instanceof Player ? ((Player) sender).getWorld() : null;
			// The all-worlds permission is checked first, so a sender holding both takes this
			// branch.
			if(sender.hasPermission("PVPToggle.world.all")) { //Perms stuff
				if (args.length == 1) {
					World target = Bukkit.getServer().getWorld(args[0]);
					if (target != null) {
						if (target.getPVP()) {
							target.setPVP(false);
							// The message reads the flag back after setting it, so it prints false
							// here.
							sender.sendMessage(ChatColor.GREEN + "PVP is now "
									+ target.getPVP() + " in the world "
									+ target.getName());
						} else {
							target.setPVP(true);
							sender.sendMessage(ChatColor.GREEN + "PVP is now "
									+ target.getPVP() + " in the world "
									+ target.getName());
						}
					} else {
						sender.sendMessage(ChatColor.RED
								+ "[TogglePVP] Invalid world!");
					}
				} else if (args.length == 0 && sWorld != null) {
					if (sWorld.getPVP()) {
						sWorld.setPVP(false);
						sender.sendMessage(ChatColor.GREEN + "PVP is now "
								+ sWorld.getPVP() + " in the world "
								+ sWorld.getName());
					} else {
						sWorld.setPVP(true);
						sender.sendMessage(ChatColor.GREEN + "PVP is now "
								+ sWorld.getPVP() + " in the world "
								+ sWorld.getName());
					}
				}
			}
			else if(sender.hasPermission("PVPToggle.world.in")) { //Perms stuff ( no args , own world only )
				if(sWorld.getPVP()) {
					sWorld.setPVP(false);
					sender.sendMessage(ChatColor.GREEN + "PVP is now "
							+ sWorld.getPVP() + " in the world "
							+ sWorld.getName());
				} else {
					sWorld.setPVP(true);
					sender.sendMessage(ChatColor.GREEN + "PVP is now "
							+ sWorld.getPVP() + " in the world "
							+ sWorld.getName());
				}
			}
		}
		// Returning true in every case stops Bukkit from showing usage text.
		return true;
	}
}
