package com.evnorex.config.listener;

import com.evnorex.config.document.ConfigFile;
import com.evnorex.config.document.Section;

import java.io.File;
import java.io.Serializable;
import java.util.Enumeration;

public final class PersistentCatalog extends CatalogBase implements Serializable {   
	public ItemCatalog getEntry(String name) {
		if (backing != null) {
			Section section = ((ConfigFile)backing).getSection(name);
			
			if (section != null) {
				return section.getListener();
			}
		}
		
		return null;
	}
	
	public Enumeration listNames() {
		if (backing != null) {
			return ((ConfigFile)backing).sectionNames();
		}
		
		return null;
	}
	
	public boolean isEntryPresent(String path) {
		if (backing != null) {
			return ((ConfigFile)backing).hasSection(path);
		}
		
		return false;
	}
	
    public PersistentCatalog(ConfigFile file) {
    	super(file);
    }
    
    public int getEntryCount() {
    	if (backing != null) {
    		return ((ConfigFile)backing).sectionCount();
    	}
    	
    	return 0;
    }
    
    public File getRootFile() {
    	if (backing != null) {
    		return ((ConfigFile)backing).getFile();
    	}
    	
    	return null;
    }
   
}
