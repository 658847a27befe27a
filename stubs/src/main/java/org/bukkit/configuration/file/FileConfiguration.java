// Stand-in: a loaded config.yml.
package org.bukkit.configuration.file;

import java.util.HashMap;

public class FileConfiguration extends HashMap<String, Object> {
	public String getString(String path, String def) {
		Object value = get(path);
		return value == null ? def : value.toString();
	}
}
