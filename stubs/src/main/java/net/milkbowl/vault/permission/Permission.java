// Stand-in for Vault.
package net.milkbowl.vault.permission;

import org.bukkit.entity.Player;

public class Permission {
	/**
	 * The world argument is ignored here, unlike Vault, which checks the permission in that world.
	 */
	public boolean playerHas(String world, Player player, String permission) {
		return player != null && player.hasPermission(permission);
	}
}
