/*
 * Maps int keys to int values in a Hashtable, storing each key as its decimal string and each
 * value as a boxed Integer.
 */
package com.evnorex.style;

import java.util.Hashtable;

public final class IntegerMap {

	private Hashtable values = null;
	
	public IntegerMap() {
		values = new Hashtable();
	}

	public void clear() {
		values.clear();
	}
	
	public void put(int key, int value) {
		values.put(Integer.toString(key), new Integer(value));
	}

	/**
	 * Missing keys read as 0, so a stored 0 and an absent key look alike, e.g. get(7) on an empty
	 * map returns 0.
	 */
	public int get(int key) {
		int value = 0;
		Integer wrapper = (Integer)values.get(Integer.toString(key));
		if (wrapper != null) {
			value = wrapper.intValue();
		}
		return value;
	}
	
	@Override
	public String toString() {
		return values.toString();
	}
}
