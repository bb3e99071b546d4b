package com.evnorex.config.listener;

import com.evnorex.config.document.PropertyMap;

import java.util.Enumeration;

class CatalogBase {
	protected PropertyMap backing;
	
	public final void setValue(String key, String value) {
		if (backing != null) {
			try {
				backing.putEntry(key, value);
			}
			catch (Exception e) {
				System.out.println(e.getMessage());
				e.printStackTrace();
			}
		}
	}
    
    public CatalogBase(PropertyMap store) {
    	backing = store;
    }
    
    public final boolean hasKey(String name) {
    	if (backing != null) {
    		return backing.hasEntry(name);
    	}
    	
    	return false;
    }
    
    public final String getValue(String name) {
    	if (backing != null) {
    		return backing.getEntry(name);
    	}
    	
    	return null;
    }
    
    public final int getSize() {
    	if (backing != null) {
    		return backing.entryCount();
    	}
    	
    	return 0;
    }
    
    public final Enumeration listKeys() {
    	if (backing != null) {
    		return backing.entryNames();
    	}
    	
    	return null;
    }
   
}
