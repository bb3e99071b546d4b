/*
 * Keeps one ZoneConfiguration per Node2 key, indexed by the key's toString value. Each
 * configuration holds an IntegerMap and an ObjectMap addressed by the same int coordinate. putInt
 * and putItem create a configuration on first use. getInt, getItem, clearZone and resetZone only
 * act on an existing one, falling back to 0, null or doing nothing. Two keys with equal toString
 * text share one configuration.
 */
package com.evnorex.style;

import com.evnorex.common.node.Node2;
import unnamed.StringDecryptor;

import java.util.Hashtable;

public final class ZoneMap {

	private Hashtable zones = null;

	public ZoneMap() {
		zones = new Hashtable();
	}

	public void clearZone(Node2 key) {
		if (key == null) {
			return;
		}
		ZoneConfiguration config = (ZoneConfiguration)zones.get(key.toString());
		if (config != null) {
			config.clear();
		}
	}
	
	/**
	 * Both key and value must be non-null, otherwise nothing is created, e.g. putItem(k, 3, null)
	 * leaves no zone for k.
	 */
	public void putItem(Node2 key, int coordinate, Node2 value) {
		if (key != null && value != null) {
			ZoneConfiguration config = (ZoneConfiguration)zones.get(key.toString());
			if (config == null) {
				config = new ZoneConfiguration();
			}
			config.putItem(coordinate, value);
			// Storing back matters only for a newly made configuration; for an existing one it
			// re-puts the same object.
			zones.put(key.toString(), config);
		}
	}

	/**
	 * For example, getInt(k, 5) returns 0 when k has no zone or coordinate 5 was never set in it.
	 */
	public int getInt(Node2 key, int coordinate) {
		int value = 0;
		if (key != null) {
			ZoneConfiguration config = (ZoneConfiguration)zones.get(key.toString());
			if (config != null) {
				value = config.getInt(coordinate);
			}
		}
		return value;
	}
	
	@Override
	public String toString() {
		return zones.toString();
	}

	public Node2 getItem(Node2 key, int coordinate) {
		Node2 value = null;
		if (key != null) {
			ZoneConfiguration config = (ZoneConfiguration)zones.get(key.toString());
			if (config != null) {
				value = config.getItem(coordinate);
			}
		}
		return value;
	}
	
	public void putInt(Node2 key, int coordinate, int value) {
		if (key == null) {
			return;
		}
		ZoneConfiguration config = (ZoneConfiguration)zones.get(key.toString());
		if (config == null) {
			config = new ZoneConfiguration();
		}
		config.putInt(coordinate, value);
		zones.put(key.toString(), config);
	}

	/**
	 * Clears only the Node2 items and keeps the ints, whereas clearZone empties both.
	 */
	public void resetZone(Node2 key) {
		if (key == null) {
			return;
		}
		ZoneConfiguration config = (ZoneConfiguration)zones.get(key.toString());
		if (config != null) {
			config.clearItems();
		}
	}


	/**
	 * Holds the int and Node2 values of one zone; being private, it is reached only through the
	 * ZoneMap methods above.
	 */
	private final class ZoneConfiguration {
		private ObjectMap items = null;
		private IntegerMap ints = null;
		
		private ZoneConfiguration() {
			super();
			ints = new IntegerMap();
			items = new ObjectMap();
		}
		
		public void putInt(int coordinate, int value) {
			ints.put(coordinate, value);
		}
		
		public int getInt(int coordinate) {
			return ints.get(coordinate);
		}

		public Node2 getItem(int coordinate) {
			return items.get(coordinate);
		}

		public void clearItems() {
			items.clear();
		}
		
		@Override
		public String toString() {
			// Builds the ints' text and then the items' text, each preceded by a string from
			// StringDecryptor.decrypt.
			StringBuilder buffer = new StringBuilder(StringDecryptor.decrypt("")); //$NON-NLS-1$
			buffer.append(ints.toString());
			buffer.append(StringDecryptor.decrypt("")); //$NON-NLS-1$
			buffer.append(items.toString());
			return buffer.toString();
		}
		
		public void putItem(int coordinate, Node2 value) {
			if (value != null) {
				items.put(coordinate, value);
			}
		}

		public void clear() {
			ints.clear();
			items.clear();
		}
	}
}
