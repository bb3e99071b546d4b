/*
 * Keeps one static, process-wide HashMap from int keys to Integer values. get returns null for an
 * absent key, and no access is synchronized.
 */
package com.evnorex.common.cache;

import java.util.HashMap;

public final class IntegerCache {
	
	private static HashMap<Integer,Integer> cache = new HashMap<Integer,Integer>();

	public static Integer get(int id) {
		return cache.get(id);
	}

	public static void clear() {
		cache.clear();
		
	}

	public static void put(int type, Integer count) {
		cache.put(type, count);
		
	}

	public static void remove(int type) {
		cache.remove(type);
		
	}

}
