package org.bukkit.command;

/** Stand-in. */
public class ConsoleCommandSender implements CommandSender {
	public String getName() {
		return "CONSOLE";
	}

	public void sendMessage(String message) {
		System.out.println(message);
	}

	/**
	 * Grants every node to the console; Bukkit's ConsoleCommandSender is an interface, not a
	 * class.
	 */
	public boolean hasPermission(String node) {
		return true;
	}
}
