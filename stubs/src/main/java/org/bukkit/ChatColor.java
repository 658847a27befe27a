// Stand-in.
package org.bukkit;

import java.util.regex.Pattern;

public enum ChatColor {
	RED('c'), GOLD('6'), BOLD('l'), GREEN('a'), DARK_RED('4'), DARK_BLUE('1');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	public String toString() {
		return "\u00a7" + code;
	}

	public static String translateAlternateColorCodes(char altColorChar,
			String textToTranslate) {
		return textToTranslate.replaceAll(Pattern.quote("" + altColorChar)
				+ "([0-9a-fk-orA-FK-OR])", "\u00a7$1");
	}
}
