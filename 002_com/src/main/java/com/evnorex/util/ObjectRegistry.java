/*
 * Maps string keys to objects in an untyped Hashtable. put and remove throw a checked Exception on
 * a null key, and put also throws one on a null value. get and contains answer a null key with
 * null or false. Removing an absent key does nothing.
 */
package com.evnorex.util;

import java.util.Enumeration;
import java.util.Hashtable;

import unnamed.StringDecryptor;

final public class ObjectRegistry{
	private Hashtable table;
	public ObjectRegistry(){
		table = new Hashtable();
	}
	
	public final synchronized void put(String key, Object value) throws Exception{
		if(key == null)
			throw new Exception(StringDecryptor.decrypt(""));
		else
		if(value == null)
			throw new Exception(StringDecryptor.decrypt(""));
		else{
			// An existing entry is removed before the new one is stored, so a duplicate key ends
			// with only the latest value.
			if(table.containsKey(key))
				table.remove(key);
						
			table.put(key, value);
		}
	}
	
	public final Enumeration keys(){
		return table.keys();
	}
	
	public final Object get(String key){
		// The containsKey check plus the null-key test make a missing or null key return null
		// without throwing.
		if((key != null) && (table.containsKey(key) == true))
			return table.get(key);
		else
			return null;
	}

	public final int size(){
		return table.size();
	}

	public final Enumeration values(){
		return table.elements();
	}

	public final synchronized void remove(String key) throws Exception{
		if(key == null)
			throw new Exception(StringDecryptor.decrypt(""));
		else{
			if(table.containsKey(key) == true)
				table.remove(key);
		}
	}
	
    public final boolean contains(String key){
	    if(key != null)
		    return table.containsKey(key);
		else
			return false;
	}
}
