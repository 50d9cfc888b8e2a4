/*
 * Toggles PVP in the world the command sender stands in when they run tpvp with the needed
 * permission, then reports the new state to them.
 */
package com.syritor.calebbfmv.togglepvp;

import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandPVP implements CommandExecutor {
	@Override
	public boolean onCommand (CommandSender sender, Command cmd, String CommandLabel, String[] args) {
		if(cmd.getName().equalsIgnoreCase("tpvp")) {
			if(sender.hasPermission("PVPToggle.true")) {
				World sWorld = ((Player) sender).getLocation().getWorld();
				// Flips the flag; the message reads it back after setting.
				if(sWorld.getPVP()) {
					sWorld.setPVP(false);
					sender.sendMessage(ChatColor.GREEN + "PVP is now " + sWorld.getPVP() + " in the world " + sWorld.getName());
				}
				else {
					sWorld.setPVP(true);
					sender.sendMessage(ChatColor.GREEN + "PVP is now " + sWorld.getPVP() + " in the world " + sWorld.getName());
				}
			}
			else {
				sender.sendMessage(ChatColor.YELLOW + "You don't have this permission!");
			}
		}
		else {
			sender.sendMessage("Unknow command");
		}
		// Returning true in every branch stops Bukkit from showing usage text.
		return true;
	}
}
