// Stand-in.
package com.wasteofplastic.askyblock.events;

import java.util.UUID;

import com.wasteofplastic.askyblock.Island;

public class IslandEnterEvent {
	private final UUID player;
	private final Island island;

	public IslandEnterEvent(UUID player, Island island) {
		this.player = player;
		this.island = island;
	}

	public UUID getPlayer() {
		return player;
	}

	public Island getIsland() {
		return island;
	}
}
