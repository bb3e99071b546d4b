/*
 * Builds a CacheEntry for each file the store relates to a key, skipping indices with no file, and
 * preload() hands them to CacheManager on a new thread. An entry is added only if the manager does
 * not hold it yet, it passes isValid(), and its store() call actually wrote a record.
 */
package com.evnorex.personal.cache3;

import com.evnorex.common.text.DbProvider;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.backup.DocumentFacade;

import java.io.File;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class Preloader
{
	static final Logger log = LoggerFactory.getLogger(
		Preloader.class);
	
	private Vector entries = new Vector();
	
	public Preloader(DbProvider context, Node2 key)
	{
		DocumentFacade store = DocumentFacade.enumerateLinks(
				context);
		
		int[] indices = store.getRelatedIds(key);
		
		for (int i = 0; i < indices.length; i++)
		{
			File file = store.getFile(indices[i]);
			
			if (file != null)
			{
				CacheEntry entry = new CacheEntry(context, key, 
						indices[i], file);
				
				entries.add(entry);
			}
		}
	}
	
	/**
	 * Start loading entries
	 */
	public void preload()
	{
		// The loop runs off the caller's thread, so the caller does not wait on the database work
		// inside each store().
		new Thread()
		{
			@Override
			public void run()
			{
				CacheManager manager = CacheManager.getInstance();
				
				for (int i = 0; i < entries.size(); i++)
				{
					CacheEntry entry = (CacheEntry)entries.get(i);
	
					if ((!manager.contains(entry)) && 
						(entry.isValid()))
					{
						if (entry.store())
						{
							manager.add(entry);
						}
					}
				}
			}
		}.start();
	}
}
