package org.bukkit.command;

/** Stand-in: a command from plugin.yml, run by its plugin or the executor set. */
public class Command {
	private final String name;
	private CommandExecutor executor;

	public Command(String name, CommandExecutor executor) {
		this.name = name;
		this.executor = executor;
	}

	public String getName() {
		return name;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public boolean execute(CommandSender sender, String label, String[] args) {
		// A false result sends nothing here; Bukkit sends the usage text when one is set.
		return executor.onCommand(sender, this, label, args);
	}
}
