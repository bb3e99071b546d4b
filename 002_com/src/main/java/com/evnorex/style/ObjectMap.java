/*
 * Maps int keys to Node2 values in a Hashtable, keyed by the decimal string of the int, e.g. key
 * 42 is held under "42".
 */
package com.evnorex.style;

import com.evnorex.common.node.Node2;

import java.util.Hashtable;

public final class ObjectMap {

	private Hashtable map = null;
	
	public ObjectMap() {
		map = new Hashtable();
	}

	/**
	 * A null value is ignored and leaves any earlier entry for the key in place.
	 */
	public void put(int key, Node2 value) {
		if (value != null) {
			map.put(Integer.toString(key), value);
		}
	}

	/**
	 * Returns null for a key never stored.
	 */
	public Node2 get(int key) {
		return (Node2)map.get(Integer.toString(key));
	}

	public void clear() {
		map.clear();
	}
	
	@Override
	public String toString() {
		return map.toString();
	}
}
