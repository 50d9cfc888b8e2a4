package org.bukkit;

import java.util.regex.Pattern;

/** Stand-in: chat colours, printed as section-sign codes. */
public enum ChatColor {
	GOLD('6'), GREEN('a'), RED('c'), YELLOW('e'), ITALIC('o');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	public String toString() {
		return "\u00a7" + code;
	}

	/**
	 * Keeps the code letter's case, whereas Bukkit lowercases it; only five colours exist here.
	 */
	public static String translateAlternateColorCodes(char altColorChar, String text) {
		return text.replaceAll(Pattern.quote(String.valueOf(altColorChar)) + "(?=[0-9a-fk-orA-FK-OR])", "\u00a7");
	}
}
