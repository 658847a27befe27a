// Stand-in.
package org.bukkit.entity;

import java.util.List;

import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
	private final String name;
	private final List<String> permissions;
	private boolean allowFlight;

	public Player(String name, List<String> permissions) {
		this.name = name;
		this.permissions = permissions;
	}

	public String getName() {
		return name;
	}

	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public boolean getAllowFlight() {
		return allowFlight;
	}

	public void setAllowFlight(boolean flight) {
		allowFlight = flight;
	}

	/**
	 * Sends title and subtitle as one chat line, not a title.
	 */
	public void sendTitle(String title, String subtitle) {
		sendMessage(title + " " + subtitle);
	}
}
