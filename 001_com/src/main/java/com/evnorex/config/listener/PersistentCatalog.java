/*
 * Views a Store: getEntry wraps a named Group in a new ItemCatalog, which in turn yields TitleView
 * objects for its leaves. Every method returns null, 0 or false when backing is null.
 */
package com.evnorex.config.listener;

import com.evnorex.config.Group;
import com.evnorex.config.Store;

import java.io.File;
import java.io.Serializable;
import java.util.Enumeration;

public final class PersistentCatalog extends CatalogBase implements Serializable {   
	public ItemCatalog getEntry(String name) {
		if (backing != null) {
			Group section = ((Store)backing).getEntry(name);
			
			if (section != null) {
				return new ItemCatalog(section);
			}
		}
		
		return null;
	}
	
	public Enumeration listNames() {
		if (backing != null) {
			return ((Store)backing).entries();
		}
		
		return null;
	}
	
	public boolean isEntryPresent(String path) {
		if (backing != null) {
			return ((Store)backing).hasEntry(path);
		}
		
		return false;
	}
	
    public PersistentCatalog(Store file) {
    	super(file);
    }
    
    public int getEntryCount() {
    	if (backing != null) {
    		return ((Store)backing).entryCount();
    	}
    	
    	return 0;
    }
    
    /**
     * Returns the file that the Store reports through getFile.
     */
    public File getRootFile() {
    	if (backing != null) {
    		return ((Store)backing).getFile();
    	}
    	
    	return null;
    }
   
}
