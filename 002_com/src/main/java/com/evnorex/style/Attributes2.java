/*
 * Stores and reads single named values on a DataStore. put wraps the value in a TypedValueImpl
 * inside a fresh DataRecord filed under the same name. Every typed getter goes through lookup,
 * which unwraps that two-level entry and casts the result to the requested type.
 */
package com.evnorex.style;

import com.evnorex.model.DataRecord;
import com.evnorex.model.DataStore;
import com.evnorex.model.NodeMap;
import com.evnorex.model.TypedValue;
import com.evnorex.model.TypedValueImpl;

import java.awt.Color;

public final class Attributes2 {

	public Integer getInteger(String name, DataStore source) throws ClassCastException {
		return (Integer)lookup(name, source);
	}
	
	/**
	 * Each call replaces the whole record under name with a new one that holds only this value;
	 * 2000 is the type code given to each wrapper this class creates.
	 */
	public void put(String name, Object value, DataStore source) {
		NodeMap attributes = new DataRecord();
		TypedValue wrapper = new TypedValueImpl(2000, value);
		attributes.put(name, wrapper);
		source.put(name, attributes);
	}
	
	public Boolean getBoolean(String name, DataStore source) throws ClassCastException {
		return (Boolean)lookup(name, source);
	}

	public Color getColor(String name, DataStore source) throws ClassCastException {
		return (Color)lookup(name, source);
	}	

	/**
	 * Returns null when either level is missing, so getters yield null rather than throwing; a
	 * ClassCastException arises only when a value of another type was stored under the name.
	 */
	private Object lookup(String name, DataStore source) {
		Object value = null;
		NodeMap attributes = source.get(name);
		if (attributes != null) {
			TypedValue wrapper = attributes.get(name);
			if (wrapper != null) {
				value = wrapper.getValue();
			}
		}
		return value;
	}
	
	public String getString(String name, DataStore source) throws ClassCastException {
		return (String)lookup(name, source);
	}
}
