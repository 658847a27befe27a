// Stand-in for the Bukkit server.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.*;

import com.wasteofplastic.askyblock.*;
import com.wasteofplastic.askyblock.events.*;

import net.milkbowl.vault.permission.Permission;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {
	private static Bukkit server;
	private final List<String> plugins;
	private final Map<String, Object> description;
	private final Map<UUID, Player> players = new HashMap<>();
	private final Map<String, Command> commands = new HashMap<>();
	private final List<Listener> listeners = new ArrayList<>();

	public Bukkit(String... plugins) throws Exception {
		server = this;
		this.plugins = Arrays.asList(plugins);
		description = new Yaml().load(getClass().getResourceAsStream(
				"/plugin.yml"));
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
			commands.put((String) name, new Command());
		}
		((JavaPlugin) Class.forName((String) description.get("main"))
				.newInstance()).onEnable();
	}

	public static void main(String[] args) throws Exception {
		Bukkit server = new Bukkit(args);
		for (Scanner console = new Scanner(System.in); console.hasNextLine();) {
			server.run(console.nextLine());
		}
	}

	public void run(String line) throws Exception {
		List<String> words = new ArrayList<>(Arrays.asList(line.split(" ")));
		String first = words.remove(0);
		if (first.equals("join")) {
			players.put(id(words.get(0)), new Player(words.remove(0), words));
		} else if (first.equals("enter")) {
			List<UUID> members = new ArrayList<>();
			words.forEach(name -> members.add(id(name)));
			call(new IslandEnterEvent(members.remove(0), new Island(members)));
		} else if (first.equals("exit")) {
			call(new IslandExitEvent(id(words.get(0))));
		} else {
			CommandSender sender = getPlayer(first);
			if (sender != null) {
				first = words.remove(0);
			}
			if (!commands.getOrDefault(first, new Command()).execute(
					sender == null ? new CommandSender() : sender, first,
					words.toArray(new String[0]))) {
				System.out.println("Unknown command: " + line);
			}
		}
	}

	private void call(Object event) throws Exception {
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class)
						&& method.getParameterTypes()[0].isInstance(event)) {
					method.invoke(listener, event);
				}
			}
		}
	}

	private static UUID id(String name) {
		return UUID.nameUUIDFromBytes(name.getBytes());
	}

	public static Bukkit getServer() {
		return server;
	}

	public static Player getPlayer(UUID id) {
		return server.players.get(id);
	}

	/**
	 * Gives null for an unknown id, while Bukkit's getOfflinePlayer never returns null.
	 */
	public static Player getOfflinePlayer(UUID id) {
		return getPlayer(id);
	}

	public Player getPlayer(String name) {
		return players.get(id(name));
	}

	public String getPluginName() {
		return (String) description.get("name");
	}

	public Command getPluginCommand(String name) {
		return commands.get(name);
	}

	public Bukkit getPluginManager() {
		return this;
	}

	public Bukkit getServicesManager() {
		return this;
	}

	/**
	 * Returns the name string rather than a Plugin, and null when the name was not given to the
	 * constructor.
	 */
	public Object getPlugin(String name) {
		return plugins.contains(name) ? name : null;
	}

	/**
	 * Empty here, so the plugin stays enabled and keeps its listeners, where Bukkit would disable
	 * it.
	 */
	public void disablePlugin(JavaPlugin plugin) {
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	public RegisteredServiceProvider<Permission> getRegistration(
			Class<?> service) {
		return plugins.contains("Vault") ? new RegisteredServiceProvider<>(
				new Permission()) : null;
	}
}
