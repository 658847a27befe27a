// Stand-in.
package org.bukkit.configuration.file;

import java.util.*;

public class FileConfiguration extends HashMap<String, Object> {
	/**
	 * Dotted paths are plain keys here, unlike Bukkit, which walks nested sections.
	 */
	public String getString(String path, String def) {
		return Objects.toString(get(path), def);
	}
}
