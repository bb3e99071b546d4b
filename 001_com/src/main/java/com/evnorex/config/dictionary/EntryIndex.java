/*
 * A thin layer over one SearchIndex: every method forwards to it and returns null, 0 or false when
 * no index is set. The method names differ from the calls they forward to, so check the target
 * call. getEntryTotal gives the field count and getDepth the document count. hasEntry and
 * iterateEntries work on field names, and getEntryRef opens an indexed file by name.
 */
package com.evnorex.config.dictionary;

import com.evnorex.config.format.SearchIndex;

import java.io.File;
import java.util.Enumeration;
import java.util.Iterator;

public final class EntryIndex {
    private SearchIndex index;
    
    public Enumeration findEntries(String key, String value) {
    	if (index != null) {
    		return index.searchByField(key, value);
    	}
    	
    	return null;
    }
    
    public File getRoot() {
    	if (index != null) {
    		return index.getIndexDir();
    	}
    	
    	return null;
    }
    
    /**
     * The fields and queries arrays go to searchDocuments as given; countMatches takes the same
     * pair and returns only the number of hits.
     */
    public Enumeration searchEntries(String[] fields, String[] queries) {
    	if (index != null) {
    		return index.searchDocuments(fields, queries);
    	}
    	
    	return null;
    }
    
    public int getEntryTotal() {
    	if (index != null) {
    		return index.getFieldCount();
    	}
    	
    	return 0;
    }
    
    public EntryRef getEntryRef(String name) {
    	if (index != null) {
    		return index.openIndexedFile(name);
    	}
    	
    	return null;
    }
    
    public int getDepth() {
    	if (index != null) {
    		return index.numDocs();
    	}
    	
    	return 0;
    }
    
    public int countMatches(String[] fields, String[] queries) {
    	if (index != null) {
    		return index.countMatches(fields, queries);
    	}
    	
    	return 0;
    }
    
    public boolean hasEntry(String name) {
    	if (index != null) {
    		return index.hasFieldName(name);
    	}
    	
    	return false;
    }
    
    public String getName() {
    	if (index != null) {
    		return index.getName();
    	}
    	
    	return null;
    }
    
    public EntryIndex(SearchIndex store) {
    	index = store;
    }
    
    public Iterator iterateEntries() {
    	if (index != null) {
    		return index.getFieldNames();
    	}
    	
    	return null;
    }
   
}
