package org.bukkit.event.player;

import org.bukkit.entity.Player;

/** Stand-in. */
public class PlayerLoginEvent {
	public enum Result {
		ALLOWED, KICK_BANNED
	}

	private final Player player;
	/**
	 * Fixed here; Bukkit's event also has allow, disallow and setResult.
	 */
	private final Result result;
	private String kickMessage;

	public PlayerLoginEvent(Player player, Result result, String kickMessage) {
		this.player = player;
		this.result = result;
		this.kickMessage = kickMessage;
	}

	public Player getPlayer() {
		return player;
	}

	public Result getResult() {
		return result;
	}

	public String getKickMessage() {
		return kickMessage;
	}

	public void setKickMessage(String kickMessage) {
		this.kickMessage = kickMessage;
	}
}
