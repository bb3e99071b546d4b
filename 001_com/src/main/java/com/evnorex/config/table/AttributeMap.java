/*
 * Keeps named attribute values in a Hashtable; set and remove reject a null key (set also a null
 * value) with a checked Exception, while has and get just answer false or null for a null key.
 */
package com.evnorex.config.table;

import java.util.Enumeration;
import java.util.Hashtable;

public final class AttributeMap {

	private Hashtable attributes;

	public AttributeMap() {
		this.attributes=new Hashtable();
	}

	public final Enumeration names() {
		return this.attributes.keys();
	}

	public final Enumeration values() {
		return this.attributes.elements();
	}

	public final int size() {
		return this.attributes.size();
	}

	public final boolean has(String key) {
		if ( key != null )
			return this.attributes.containsKey(key);
		return false;
	}

	public final Object get(String key) {
		if ( key != null && this.attributes.containsKey(key) )
			return this.attributes.get(key);
		return null;
	}

	/**
	 * Synchronized on this map, so concurrent set and remove calls run one at a time; any existing
	 * entry for the key is dropped before the new value is stored.
	 */
	public final synchronized void set(String key, Object value) throws Exception {
		if ( key == null ) throw new Exception(unnamed.x.d(""));
		if ( value == null ) throw new Exception(unnamed.x.d(""));
		if ( this.attributes.containsKey(key) ) this.attributes.remove(key);
		this.attributes.put(key,value);
	}

	public final synchronized void remove(String key) throws Exception {
		if ( key == null ) throw new Exception(unnamed.x.d(""));
		if ( this.attributes.containsKey(key) ) this.attributes.remove(key);
	}


}
