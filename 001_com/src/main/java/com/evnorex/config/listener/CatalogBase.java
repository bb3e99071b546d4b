/*
 * Base view over a KeyValueMap whose reads, writes, key checks, size and key listing all tolerate
 * a null map. Subclasses cast backing to Group, Store or Leaf, so it must stay the type their
 * constructors passed in.
 */
package com.evnorex.config.listener;

import com.evnorex.config.KeyValueMap;

import java.util.Enumeration;

class CatalogBase {
	protected KeyValueMap backing;
	
	/**
	 * Failures from put are printed to standard output and swallowed, so callers get no signal
	 * that a value was not stored.
	 */
	public final void setValue(String key, String value) {
		if (backing != null) {
			try {
				backing.put(key, value);
			}
			catch (Exception e) {
				System.out.println(e.getMessage());
				e.printStackTrace();
			}
		}
	}
    
    public CatalogBase(KeyValueMap store) {
    	backing = store;
    }
    
    public final boolean hasKey(String name) {
    	if (backing != null) {
    		return backing.containsKey(name);
    	}
    	
    	return false;
    }
    
    public final String getValue(String name) {
    	if (backing != null) {
    		return backing.get(name);
    	}
    	
    	return null;
    }
    
    public final int getSize() {
    	if (backing != null) {
    		return backing.size();
    	}
    	
    	return 0;
    }
    
    public final Enumeration listKeys() {
    	if (backing != null) {
    		return backing.keys();
    	}
    	
    	return null;
    }
   
}
