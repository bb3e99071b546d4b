/*
 * A fixed-capacity cache that silently drops the least recently used entry once it grows past its
 * capacity, guarding most calls with the cache's lock.
 */
package com.evnorex.common.util;

import java.util.LinkedHashMap;
import java.util.Map;

final public class LruCache<K,V> {
	
	private final class PrivateLRUMap extends LinkedHashMap<K,V> {

		private final int capacity;

		public PrivateLRUMap(final int capacity) {
			// super(capacity, 0.75f, true) will create a map that is sorted based on the order of access.
			super(capacity, 0.75f, true);
			this.capacity = capacity;
		}

		@Override
		protected boolean removeEldestEntry(final Map.Entry<K,V> eldest) {
			// Runs after each put; with capacity 2, putting a and b, reading a, then putting c
			// evicts b.
			if(size() > this.capacity) {
				return true;
			}
			return false;
		}

	}
	
	private final PrivateLRUMap map;

	public LruCache(final int capacity) {
		map = new PrivateLRUMap(capacity);
	}

	public synchronized void clear() {
		map.clear();
	}

	public boolean contains(K key) 
	{
		return map.containsKey(key);
	}

	/**
	 * A read reorders the access-ordered map, so it takes the lock just as writes do.
	 */
	public synchronized V get(final K key) {
		return map.get(key);
	}

	public synchronized V remove(final K key) {
		return map.remove(key);
	}
	

	public synchronized void put(final K key, final V value) {
		map.put(key, value);
	}
}
