/*
 * Drives the plugin through the stub server with text command lines, then reads a player's flight
 * flag. Each test starts from a deleted config and a fresh server with ASkyBlock and Vault, where
 * owner, guest and admin join with their permissions.
 */
package io.github.selberio.islandfly;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.junit.*;

public class IslandFlyTest {
	private final File config = new File("plugins/IslandFly/config.yml");
	private Bukkit server;

	@Before
	public void start() throws Exception {
		config.delete();
		server = new Bukkit("ASkyBlock", "Vault");
		server.run("join owner islandfly.island");
		server.run("join guest");
		server.run("join admin islandfly.global islandfly.other");
	}

	private boolean flies(String name, String... lines) throws Exception {
		for (String line : lines)
			server.run(line);
		return server.getPlayer(name).getAllowFlight();
	}

	@Test
	public void needsASkyBlockAndVault() throws Exception {
		assertTrue(flies("admin", "admin fly"));
		config.delete();
		// Without Vault, neither flight nor a config file is expected; the new server has no
		// players, so admin joins again.
		server = new Bukkit("ASkyBlock");
		assertFalse(flies("admin", "join admin islandfly.global", "admin fly")
				|| config.exists());
	}

	@Test
	public void islandGivesFlightUntilLeft() throws Exception {
		// In an enter line the first name is the entering player and the rest are the island's
		// members; guest should fly only when owner is among them.
		assertFalse(flies("guest", "enter guest guest"));
		assertTrue(flies("guest", "enter guest guest owner"));
		assertFalse(flies("guest", "exit guest"));
		assertTrue(flies("admin", "admin fly", "exit admin"));
	}

	@Test
	public void flyNeedsPermission() throws Exception {
		assertFalse(flies("guest", "guest fly")
				|| flies("owner", "guest fly owner"));
		assertTrue(flies("guest", "admin fly guest"));
	}

	@Test
	public void reloadRereadsConfig() throws Exception {
		server.run("admin fly");
		Files.write(config.toPath(), "toggled: '&aDone'".getBytes());
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		flies("admin", "fly reload", "admin fly");
		config.delete();
		assertTrue(out.toString("UTF-8").contains("\u00a7aDone"));
	}
}
