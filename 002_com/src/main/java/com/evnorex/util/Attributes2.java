/*
 * Stores non-null values under string keys in a Hashtable. The reading methods treat a null key as
 * absent, giving null or false rather than letting the table throw. put rejects a null key or a
 * null value with a NullPointerException and replaces any value already under the key.
 */
package com.evnorex.util;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

import unnamed.StringDecryptor;

final public class Attributes2 implements Serializable{
	private Hashtable<String, Object> hashtable;
	
	public Attributes2(){
		hashtable = new Hashtable<String, Object>();
	}
	
	public Enumeration<String> keys(){
		return hashtable.keys();
	}
	
	public Object remove(String key){
		if(key != null)
			return hashtable.remove(key);
		else
			return null;
	}

	public boolean contains(String key){
		if(key != null)
			return hashtable.containsKey(key);
		else
			return false;
	}

	public void clear(){
		hashtable.clear();
	}
	
	/**
	 * Only put is synchronized; the other methods rely on the Hashtable's own per-call locking.
	 */
	public synchronized void put(String key, Object value){
		if(key == null)
			throw new NullPointerException(StringDecryptor.decrypt(""));
		else 
		if(value == null)
			throw new NullPointerException(StringDecryptor.decrypt(""));
		else{
	   		hashtable.remove(key);
	   		hashtable.put(key, value);
		}
	}
	
	public Enumeration<Object> values(){
		return hashtable.elements();
	}
	
	public int size(){
		return hashtable.size();
	}
	
	public Object get(String key){
		if(key != null)
			return hashtable.get(key);
		else
			return null;
	}
}
