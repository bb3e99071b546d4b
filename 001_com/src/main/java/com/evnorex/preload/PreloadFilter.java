package com.evnorex.preload;

import com.evnorex.store.Database;
import com.evnorex.index.document.Document2;
import com.evnorex.config.format.DictionaryProvider;

/**
 * Source of entries and resources for a dictionary to preload.  A preload method will use this object to examine both the resources and the entries,
 * and uses the filter accordingly.
 *
 */

public abstract class PreloadFilter {	
	protected Database context;
	protected String key;
	
	protected String[] names;
	
	/**
	 * @return the names
	 */
	public String[] getNames() {
		return names;
	}
	
	/**
	 * @return the key
	 */
	public String getKey() {
		return key;
	}
	/**
	 * @return the context
	 */
	public Database getContext() {
		return context;
	}
	
	/**
	 * Constructs for given context and parameter, which is the name used to locate the document.
	 * @param context context for preloading, to which data is written
	 * @param name names/keywords whose documents/resources can be located
	 * @param key unique document key in the group
	 */
	public PreloadFilter(Database context, String[] name, String key) {
		this.context = context;
		this.names = name;
		this.key = key;		
	}

	
	/**
	 * Implementing method determines if a database should accept a keyword/resource pair (identified by entry name and resource).
	 * @param resource resource for preloading
	 * @return <code>true</code> if accepted
	 */
	public abstract boolean acceptsResource(DictionaryProvider resource);
	
	/**
	 * Implementing method determines if a database should accept a dictionary entry.
	 * @param entry dictionary entry
	 * @return <code>true</code> if accepted
	 */
	public abstract boolean acceptsEntry(Document2 entry);
}
