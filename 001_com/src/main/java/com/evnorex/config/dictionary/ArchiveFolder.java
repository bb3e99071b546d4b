/*
 * Presents a DictionaryManager as a folder of named entries and manages a marker file with a fixed
 * name in the dictionary directory. Lookups return null, 0 or false when no manager is set.
 */
package com.evnorex.config.dictionary;

import com.evnorex.config.format.SearchIndex;
import com.evnorex.config.format.DictionaryManager;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;

import unnamed.StringDecryptor;

public final class ArchiveFolder {
	private DictionaryManager root;
	
	public int getEntryCount() {
		if (root != null) {
			return root.getDictionaryCount();
		}
		
		return 0;
	}
	
	/**
	 * Returns false when there are no entries or when the marker file exists, and true only when
	 * entries exist and the file is absent. So after setMarker(true) deletes the file, this
	 * returns true if there are entries.
	 */
	public boolean isMarkerAbsent() {
        if (getEntryCount() == 0) {
        	return false;
        }
        
        File lockDir = new File(root.getDictionaryDirectory(), StringDecryptor.decryptXorString(""));
        if (lockDir.exists()) {
        	return false;
        }
        
        return true;
	}
    
    public ArchiveFolder(DictionaryManager newRoot) {
    	root = newRoot;
    }
    
    public Enumeration listEntries() {
    	if (root != null) {
    		return root.getDictionaryNames();
    	}
    	
    	return null;
    }
    
    /**
     * Returns the dictionary's helper index, or null when no manager is set or the name is
     * unknown.
     */
    public EntryIndex getEntry(String name) {
    	if (root != null) {
    		SearchIndex store = root.getDictionary(name);
    		
    		if (store != null) {
    			return store.getHelper();
    		}
    	}
    	
    	return null;
    }
    
    public File getRootDir() {
    	if (root != null) {
    		return root.getDictionaryDirectory();
    	}
    	
    	return null;
    }
    
    /**
     * Requires a non-null manager. true deletes the marker file and false creates it; a creation
     * error is printed rather than thrown, and creating a file that already exists does nothing.
     */
    public void setMarker(boolean active) {
        File lockDir = new File(root.getDictionaryDirectory(), StringDecryptor.decryptXorString(""));
    	if (active) {
    		lockDir.delete();
    	}
    	else {
    		try {
				lockDir.createNewFile();
			} 
    		catch (IOException e) {
				e.printStackTrace();
			}
    	}
    }
    
    public boolean containsEntry(String name) {
    	if (root != null) {
    		return root.containsDictionary(name);
    	}
    	
    	return false;
    }
   
}
