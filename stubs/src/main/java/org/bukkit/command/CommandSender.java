// Stand-in: the console.
package org.bukkit.command;

public class CommandSender {
	public String getName() {
		return "CONSOLE";
	}

	/**
	 * Grants every permission; Bukkit's console still checks them.
	 */
	public boolean hasPermission(String permission) {
		return true;
	}

	public void sendMessage(String message) {
		System.out.println(getName() + ": " + message);
	}
}
