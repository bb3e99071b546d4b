package com.evnorex.common.events;

import com.evnorex.common.node.Node2;

public interface CacheListener {
	/** @return the key under which this listener is registered */
	public String getKey();

	/**
	 * Called for each listener registered under the notified key.
	 */
	public void onResult(Node2 node, boolean cached);
}
