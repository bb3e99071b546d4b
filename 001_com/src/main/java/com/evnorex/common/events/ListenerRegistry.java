/*
 * Keeps CacheListeners in lists keyed by each listener's getKey and dispatches results to every
 * listener registered under a key. Keys with no listeners fall back to a single shared
 * NullListener, so notifying never finds an empty list.
 */
package com.evnorex.common.events;

import com.evnorex.common.node.Node2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/** registry of listeners grouped by their key */
public final class ListenerRegistry {

	static CacheListener defaultListener = new NullListener();
	/* key to listeners mapping */
	static HashMap listenersByKey = new HashMap();

	public static void unregister(CacheListener listener) {
		ArrayList listeners = (ArrayList) listenersByKey
				.get(listener.getKey());
		if (listeners != null && listeners.contains(listener)) {
			listeners.remove(listener);
			// Dropping an empty list makes later notifications for this key fall back to the
			// default listener.
			if (listeners.size() == 0) {
				listenersByKey.remove(listener.getKey());
			}
		}
	}

	public static void register(CacheListener listener) {
		ArrayList listeners = (ArrayList) listenersByKey.get(listener.getKey());
		if (listeners == null) {
			listeners = new ArrayList();
			listenersByKey.put(listener.getKey(), listeners);
		}
		// Duplicates are checked with equals, so each listener is registered once for its key.
		if (listeners.contains(listener)) {
			return;
		}
		listeners.add(listener);
	}

	@SuppressWarnings("rawtypes")
	private static Iterator listenersFor(String key) {
		ArrayList listeners = (ArrayList) listenersByKey.get(key);
		if (listeners == null) {
			// The fallback list is built fresh on each call and never stored, so the map holds
			// only real registrations.
			listeners = new ArrayList();
			// fall back to the default listener when none is registered
			listeners.add(defaultListener);
		}
		return listeners.iterator();
	}

	public static void notifyListeners(String key, Node2 node, boolean cached) {
		for (Iterator iter = listenersFor(key); iter.hasNext();) {
			CacheListener listener = (CacheListener) iter.next();
			listener.onResult(node, cached);
		}
	}

}
