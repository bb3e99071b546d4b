/*
 * Wraps a serializable generic Hashtable of named objects; put is synchronized and throws
 * NullPointerException for a null name or value, while get, remove and containsKey return null or
 * false for a null name rather than passing it to the table.
 */
package com.evnorex.config.table;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

// map of Strings to Objects; null keys are tolerated on lookup and removal
public final class ObjectMap implements Serializable {

	/**
	 * Hashtable itself rejects null keys and values, which is why every access path screens null
	 * first.
	 */
	private Hashtable<String,Object> entries;

	public ObjectMap() {
		this.entries = new Hashtable<String,Object>();
	}

	public boolean containsKey(String name) {
		return ( name != null && this.entries.containsKey(name)); // encapsulate null
	}

	public int size() {
		return this.entries.size();
	}

	public void clear() {
		this.entries.clear();
	}

	public Enumeration<String> keys() {
		return this.entries.keys();
	}

	public Enumeration<Object> values() {
		return this.entries.elements();
	}

	public Object remove(String name) {
		if (name == null) return null; // encapsulate null
		return this.entries.remove(name);
	}

	public synchronized void put(String name, Object value) {
		if (name==null) throw new NullPointerException(unnamed.x.d(""));
		if (value==null) throw new NullPointerException(unnamed.x.d(""));
		this.entries.remove(name); // always remove first
		this.entries.put(name,value);
	}

	public Object get(String name) {
		return ( name != null ) ? this.entries.get(name) : null; // encapsulate null
	}

}
