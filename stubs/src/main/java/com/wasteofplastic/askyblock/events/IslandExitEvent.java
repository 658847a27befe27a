// Stand-in.
package com.wasteofplastic.askyblock.events;

import java.util.UUID;

public class IslandExitEvent {
	private final UUID player;

	public IslandExitEvent(UUID player) {
		this.player = player;
	}

	public UUID getPlayer() {
		return player;
	}
}
