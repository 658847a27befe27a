// Stand-in.
package org.bukkit;

public enum ChatColor {
	RED, GOLD, BOLD, GREEN, DARK_RED, DARK_BLUE;

	public String toString() {
		return "\u00a7" + "c6la41".charAt(ordinal());
	}

	/**
	 * Keeps the code letter's case, unlike Bukkit, which lowercases it.
	 */
	public static String translateAlternateColorCodes(char altColorChar,
			String textToTranslate) {
		return textToTranslate.replaceAll("\\Q" + altColorChar
				+ "\\E([0-9a-fk-orA-FK-OR])", "\u00a7$1");
	}
}
