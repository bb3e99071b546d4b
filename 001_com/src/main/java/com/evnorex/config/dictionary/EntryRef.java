/*
 * Binds a field name to a SearchIndex and answers questions about that name. hasEntry asks whether
 * the name is stored, isDirectory whether it is tokenized, isArchived whether it exists and
 * isValid whether it is indexed. Each returns false when no index is set.
 */
package com.evnorex.config.dictionary;

import com.evnorex.config.format.SearchIndex;

public final class EntryRef {
	private SearchIndex store;
	private String name;
	
	public boolean hasEntry() {
		if (store != null) {
			return store.hasStoredField(name);
		}
		
		return false;
	}
	
	public String getName() {
		return name;
	}
	
	public boolean isDirectory() {
		if (store != null) {
			return store.isTokenized(name);
		}
		
		return false;
	}
	
	public boolean isArchived() {
		if (store != null) {
			return store.hasFieldName(name);
		}
		
		return false;
	}
    
    public EntryRef(SearchIndex newStore, String newName) {
    	store = newStore;
    	name = newName;
    }
    
    public boolean isValid() {
    	if (store != null) {
    		return store.isIndexedField(name);
    	}
    	
    	return false;
    }
    
}
