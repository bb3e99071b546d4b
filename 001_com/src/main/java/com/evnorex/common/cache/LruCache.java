/*
 * Fixed-capacity map that drops the least recently used entry, built on an access-ordered
 * LinkedHashMap behind synchronized methods.
 */
package com.evnorex.common.cache;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LruCache<K,V>
{
	private final PrivateLRUMap map;

	public LruCache(int maxEntries)
	{
		map = new PrivateLRUMap(maxEntries);
	}

	public synchronized void put(K key, V value)
	{
		map.put(key, value);
	}

	public synchronized V remove(K key)
	{
		return map.remove(key);
	}

	public synchronized V get(K key)
	{
		return map.get(key);
	}

	public synchronized void clear()
	{
		map.clear();
	}

	public boolean containsKey(K key)
	{
		return map.containsKey(key);
	}

	private final class PrivateLRUMap extends LinkedHashMap<K,V>
	{
		private final int maxSize;

		public PrivateLRUMap(int size)
		{
			super(size, 0.75f, true);
			this.maxSize = size;
		}

		protected boolean removeEldestEntry(Map.Entry<K,V> eldest)
		{
			// Checked after each insert; with maxEntries 2, putting a and b, reading a, then
			// putting c evicts b.
			return size() > maxSize;
		}
	}
}
