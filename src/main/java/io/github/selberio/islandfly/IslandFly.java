/*
 * Lets players fly while they are on ASkyBlock islands. On enable it requires ASkyBlock and a
 * Vault permission provider, copies the default config if absent, and registers itself as listener
 * and the fly command executor. Entering an island allows flight when any island member holds
 * islandfly.island through Vault, and leaving an island removes it; holders of islandfly.global
 * are skipped by both handlers. The /fly command toggles flight for the sender or a named player,
 * or reloads the config. All player-facing text comes from the config, with coloured fallbacks,
 * and '&' colour codes are translated.
 */
package io.github.selberio.islandfly;

import com.wasteofplastic.askyblock.Island;
import com.wasteofplastic.askyblock.events.IslandEnterEvent;
import com.wasteofplastic.askyblock.events.IslandExitEvent;

import java.io.File;
import java.util.UUID;

import net.milkbowl.vault.permission.Permission;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class IslandFly extends JavaPlugin implements Listener {

	/**
	 * Set by setupPermissions; listeners are registered only after that returns true, so the enter
	 * handler can use it without a null check.
	 */
	private static Permission perms = null;
	/**
	 * Fallback texts used when the matching config key is missing.
	 */
	private static String defaultTitle = ChatColor.RED + "[" + ChatColor.GOLD
			+ ChatColor.BOLD + "IslandFly" + ChatColor.RED + "]";
	private static String defaultOn = ChatColor.GREEN + "Activated";
	private static String defaultOff = ChatColor.DARK_RED + "Deactivated";
	private static String noPerms = ChatColor.DARK_BLUE + "You can't do that!!";
	private static String toggled = ChatColor.DARK_BLUE
			+ "Your fly has been toggled!";

	public void onEnable() {
		// Both dependency checks run before event and command registration, so a plugin that
		// disables itself here never has handlers attached.
		if (getServer().getPluginManager().getPlugin("ASkyBlock") == null) {
			getLogger()
					.info("What, did you expect people to find islands in the ocean and fly on them? - Install ASkyBlock");
			getServer().getPluginManager().disablePlugin(this);
			return;
		}
		if (!setupPermissions()) {
			getLogger().info("IslandFly shutting down - Install Vault!");
			getServer().getPluginManager().disablePlugin(this);
			return;
		}

		// Copying only when the file is absent keeps a server owner's edits; passing false also
		// stops saveResource from overwriting.
		if (!new File(getDataFolder(), "config.yml").exists()) {
			saveResource("config.yml", false);
		}

		getServer().getPluginManager().registerEvents(this, this);
		getCommand("fly").setExecutor(new CommandFly());
	}

	/**
	 * Returns true only when Vault is loaded and a Permission service is registered with a
	 * non-null provider.
	 */
	private boolean setupPermissions() {
		if (getServer().getPluginManager().getPlugin("Vault") == null) {
			return false;
		}
		RegisteredServiceProvider<net.milkbowl.vault.permission.Permission> rsp = getServer()
				.getServicesManager().getRegistration(
						net.milkbowl.vault.permission.Permission.class);
		if (rsp == null) {
			return false;
		}
		perms = rsp.getProvider();
		if (perms != null)
			return true;
		return false;
	}

	@EventHandler
	public void onIslandEnter(IslandEnterEvent event) {
		Island island = event.getIsland();
		Player player = Bukkit.getPlayer(event.getPlayer());

		// Global holders keep whatever flight state they already have.
		if (player.hasPermission("islandfly.global")) {
			return;
		}

		// A player who can already fly gets no second title, for example when moving between
		// islands.
		if (player.getAllowFlight()) {
			return;
		}

		boolean canFly = false;

		// Flight is granted if any member of the island holds the island permission
		for (UUID uuid : island.getMembers()) {
			// Members are looked up as offline players, so a member who is not online still grants
			// flight. The world argument is null.
			if (perms.playerHas(null, Bukkit.getOfflinePlayer(uuid),
					"islandfly.island")) {
				canFly = true;
				break;
			}
		}

		if (canFly) {
			player.setAllowFlight(true);
			player.sendTitle(getTitle(), getActivated());
		}
	}

	@EventHandler
	public void onIslandExit(IslandExitEvent event) {
		Player player = Bukkit.getPlayer(event.getPlayer());
		if (player.hasPermission("islandfly.global")) {
			return;
		}
		// Flight is removed whenever a player leaves an island, including flight turned on with
		// /fly.
		player.setAllowFlight(false);
		player.sendTitle(getTitle(), getDeactivated());
	}

	private String getTitle() {
		// The second getString argument is the fallback; a config value such as "&aOn" becomes
		// green "On".
		return ChatColor.translateAlternateColorCodes('&',
				getConfig().getString("title", defaultTitle));
	}

	private String getActivated() {
		return ChatColor.translateAlternateColorCodes('&',
				getConfig().getString("enabled", defaultOn));
	}

	private String getDeactivated() {
		return ChatColor.translateAlternateColorCodes('&',
				getConfig().getString("disabled", defaultOff));
	}

	private String noPerms() {
		return ChatColor.translateAlternateColorCodes('&',
				getConfig().getString("noPerms", noPerms));
	}

	private String getToggled() {
		return ChatColor.translateAlternateColorCodes('&',
				getConfig().getString("toggled", toggled));
	}

	private class CommandFly implements CommandExecutor {
		@Override
		public boolean onCommand(CommandSender sender, Command command,
				String label, String[] args) {
			// A console sender with no argument has no player to toggle.
			if (args.length == 0 && !(sender instanceof Player)) {
				sender.sendMessage("Seriously, can a " + sender.getName()
						+ " try to fly?");
				return true;
			}

			Player target = sender instanceof Player ? (Player) sender : null;

			if (args.length > 0) {
				String targetName = args[0];

				// Without islandfly.reload, "reload" falls through and is treated as a player
				// name.
				if (targetName.equalsIgnoreCase("reload")) {
					if (sender.hasPermission("islandfly.reload")) {
						reloadConfig();
						sender.sendMessage(ChatColor.GOLD
								+ "Config reloaded!");
						return true;
					}
				}

				if (!sender.hasPermission("islandfly.other")) {
					sender.sendMessage(noPerms());
					return true;
				}

				Player player = getServer().getPlayer(targetName);
				if (player == null) {
					sender.sendMessage("Woah there! \"" + targetName
							+ "\" isn't a player!");
					return true;
				}
				target = player;
			}

			// Toggling yourself needs islandfly.global; toggling someone else needs
			// islandfly.other, checked above.
			if (args.length == 0) {
				if (!target.hasPermission("islandfly.global")) {
					target.sendMessage(noPerms());
					return true;
				}
			}

			// Flips the current state, and the confirmation goes to the target, not the sender.
			target.setAllowFlight(!target.getAllowFlight());
			target.sendMessage(getToggled());
			return true;
		}
	}
}
