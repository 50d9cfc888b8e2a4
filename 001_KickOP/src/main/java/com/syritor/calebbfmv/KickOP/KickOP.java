/*
 * Watches chat for configured request phrases and, for senders who are neither operators nor hold
 * KickOP.exempt, cancels the message, kicks or bans them depending on Ban.Enabled, and broadcasts
 * a notice. Names of players banned this way are kept in memory so the login handler can pick the
 * ban message shown to them. The KOunban command lifts a ban and drops the name from that list.
 * onEnable registers config defaults and the listener before any chat or login event is handled.
 */
package com.syritor.calebbfmv.KickOP;

import java.util.ArrayList;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * [KickOP] If a player asks for op in chat (gets auto banned if banned set to true, kicked otherwise)
 */
public class KickOP extends JavaPlugin implements Listener
{
	/**
	 * Checked by isAbleTo and by KOunban when the sender is a player.
	 */
	public Permission uban = new Permission("KickOP.unban");

	public boolean isAbleTo(Player p)
    	{
        	return p.hasPermission(uban);
    	}
	
	/**
	 * Only held in memory, so it is empty after a restart and returning players then get the
	 * generic ban text.
	 */
	ArrayList<String> KickOPBanned = new ArrayList<String>();

	ConsoleCommandSender console = Bukkit.getServer().getConsoleSender();

	public Logger log = Logger.getLogger("Minecraft");

	/**
	 * Filled in onEnable and used only as the default for Messages.Text.
	 */
	ArrayList<String> defaultMessages = new ArrayList<String>();

	@Override
	public void onEnable()
	{
		log.info("[KickOP] is now enabled! Thanks!");

		log.info("If you have any problems with me, send an email " +
                "to my creator at [maintainer@mail.example]");

		defaultMessages.add("can i be op");

		defaultMessages.add("let me be op");

		defaultMessages.add("i want op");

		defaultMessages.add("im from planet minecraft can i have op");

		defaultMessages.add("i made this plugin");

		FileConfiguration cfg = getConfig();

		// Defaults only apply to keys the file lacks; copyDefaults and saveConfig below write
		// those missing keys to disk so they can be edited.
		cfg.addDefault("Messages.Text", defaultMessages);

		cfg.addDefault("Messages.Kick", "&6You were kicked for asking for OP!");

		cfg.addDefault("Messages.Ban", "&6You were banned for asking for OP!");

		cfg.addDefault("Messages.Broadcasted.Kick", "%player &6has been kicked for asking for op! Learn from it!");

		cfg.addDefault("Messages.Broadcasted.Ban", "%player &6has been banned for asking for op! Learn from it!");

		cfg.addDefault("Ban.Enabled", true);

		cfg.addDefault("Ban.Reason", "KickOP deteced ban.");

		getServer().getPluginManager().registerEvents(this, this);

		getConfig().options().copyDefaults(true);

		saveConfig();

		// Reads the effective value, which is the saved file's setting or else the default true.
		if (cfg.getBoolean("Ban.Enabled"))
		{
			console.sendMessage(ChatColor.GREEN + "[KickOP] currently banning people");
		}

		else console.sendMessage(ChatColor.RED + "[KickOP] currently kicking people");

	}

	@Override
	public void onDisable()
	{
		log.info("[KickOP] is now disabled! Thanks!");

		log.info("If you had any problems with me, send an email to my creator at [maintainer@mail.example]");
	}

	@EventHandler
	public void onChat(AsyncPlayerChatEvent event)
	{
		Player p = event.getPlayer();

		// Each configured phrase is matched, in lower case, as a plain substring of the lower-cased
		// message, so a short phrase also fires inside longer words.
		for (String msg : getConfig().getStringList("Messages.Text"))
			if (event.getMessage().toLowerCase().contains(msg.toLowerCase())) if (!p.hasPermission("KickOP.exempt") && !p.isOp())
			{
				// Cancelling keeps the phrase from reaching other players.
				event.setCancelled(true);

				// The false fallback only matters if the key is absent, which the defaults copied
				// in onEnable normally prevent.
				if (!getConfig().getBoolean("Ban.Enabled", false))
				{
					// Chat events arrive off the main server thread, so the kick is handed to the
					// scheduler to run there.
					Bukkit.getScheduler().runTask(this, () -> p.kickPlayer(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages.Kick"))));

					String output = getConfig().getString("Messages.Broadcasted.Kick");

					// For a player named Steve, "%player &6has been kicked..." becomes "Steve
					// &6has been kicked..." before the & codes turn into colours.
					output = output.replace("%player", p.getName());

					Bukkit.getServer().broadcastMessage(ChatColor.translateAlternateColorCodes('&', output));
				}

				else
				{
					p.setBanned(true);

					Bukkit.getScheduler().runTask(this, () -> p.kickPlayer(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages.Ban"))));

					String output = getConfig().getString("Messages.Broadcasted.Ban");

					output = output.replace("%player", p.getName());

					Bukkit.getServer().broadcastMessage(ChatColor.translateAlternateColorCodes('&', output));

					// Recorded so the login handler can show the configured ban reason instead of
					// the generic text.
					KickOPBanned.add(p.getName());
				}

				// Stops at the first matching phrase so one message never punishes twice.
				break;
			}
	}

	/**
	 * HIGHEST runs after lower-priority listeners, so it sees the result they settled on.
	 */
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPlayerBanned(PlayerLoginEvent event)
	{
		Player p = event.getPlayer();

		String bm = ChatColor.YELLOW + getConfig().getString("Ban.Reason");
		
		System.out.println("The value of bm is: " + bm);

		// Only logins refused as banned get a new message; all others pass untouched.
		if (event.getResult() == PlayerLoginEvent.Result.KICK_BANNED)
		{
			if (getConfig().getString("Ban.Reason") != null)
			{
				// With Ban.Reason "KickOP deteced ban.", a listed player sees it after a red
				// "Banned: " prefix, in yellow.
				if (KickOPBanned.contains(p.getName()))
				{
					event.setKickMessage(ChatColor.RED + "Banned: " + bm);
				}
				
				else event.setKickMessage("Banned by an operator!");
			}

			else event.setKickMessage("KickOP detected ban!");

		}

	}

	@Override
	public boolean onCommand(final CommandSender sender, Command cmd, String label, String[] args)
	{
		// Other labels or argument counts fall through to return true, so no usage text is shown.
		if (label.equalsIgnoreCase("KOunban") && (args.length == 1))
		{
			if (sender instanceof Player)
			{
				if (sender.hasPermission(uban))
				{

					OfflinePlayer target = Bukkit.getOfflinePlayer(args[0]);

					if (target != null)
					{
					  target.setBanned(false); 
						
						sender.sendMessage("[KickOP] unbanned " + ChatColor.RED + target.getName());

						console.sendMessage(ChatColor.GOLD + sender.getName() + " unabnned " + target.getName());
						
						// Removing the name makes any later ban of this player show the generic
						// operator text.
						KickOPBanned.remove(target.getName());
					}

					else sender.sendMessage(ChatColor.ITALIC + "[KickOP Error] Please specify a player!");
				}

				else sender.sendMessage(ChatColor.ITALIC + "[KickOP Error] Insufficient permission node: " + uban);
			}
			
			else
			{
				// Non-player senders such as the console skip the permission check.
				OfflinePlayer target = Bukkit.getOfflinePlayer(args[0]);
				target.setBanned(false);
				KickOPBanned.remove(target.getName());
				console.sendMessage(ChatColor.GOLD + " unabnned " + target.getName());
				
			}
			
		}

		return true;
	}

}
