package com.evnorex.common.events;

import com.evnorex.common.node.Node2;

/** listener that ignores every notification; used when no listener is registered for a key */
public final class NullListener implements CacheListener {

	@Override
	public void onResult(Node2 node, boolean cached) {
	}

	@Override
	public String getKey() {
		return null;
	}
}
