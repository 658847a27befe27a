// Stand-in.
package com.wasteofplastic.askyblock;

import java.util.*;

public class Island {
	private final List<UUID> members;

	public Island(List<UUID> members) {
		this.members = members;
	}

	public List<UUID> getMembers() {
		return members;
	}
}
