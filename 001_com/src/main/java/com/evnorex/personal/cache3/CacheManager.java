/*
 * Keeps a process-wide list of CacheEntry objects, newest first, capped at 128 by default, and
 * runs a background thread that refreshes them. add() puts an entry at the front, evicting the
 * last one when the list is full, and then starts the cleaner. The cleaner wakes every 30 seconds
 * and keeps looping while a backup or crawl job runs or entries remain. Through purgeInvalid() it
 * drops invalid entries and moves freshly stored ones to the front.
 */
package com.evnorex.personal.cache3;

import com.evnorex.personal.backup2.BackupJob;
import com.evnorex.personal.backup2.CrawlJob;

import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringCipher;

public final class CacheManager
{
	private Vector entries;
	
	private static final long CHECK_INTERVAL_MS = 30000;
	
	private boolean cleanerStarted;
	
	private int maxSize = DEFAULT_MAX_SIZE;
	
	static final Logger log = LoggerFactory.getLogger(
		CacheManager.class);
	
	public static final boolean ENABLED = true;
	
	private static CacheManager instance = null;
	
	private static final int DEFAULT_MAX_SIZE = 128;
	
	public void remove(CacheEntry entry)
	{
		if ((entry != null) && (entries.contains(entry)))
		{
			entries.remove(entry);
		}
	}
	
	public boolean contains(CacheEntry entry)
	{
		if (entry != null)
		{
			return entries.contains(entry);
		}
		return false;
	}
	
	public void reset()
	{
		purgeInvalid();
		
		entries = new Vector();
	}
	
	/**
	 * The cleanerStarted flag stops a second thread from starting. purgeInvalid() resets the flag
	 * to false once the list is empty, which ends the loop, so the next add() starts a new thread.
	 */
	private synchronized void startCleaner()
	{
		if (!cleanerStarted)
		{
			cleanerStarted = true;

			new Thread()
			{
				@Override
				public void run()
				{
					// Because of short-circuit evaluation, purgeInvalid() runs only on passes
					// where neither job is running.
					while ((BackupJob.isRunning()) || 
						(CrawlJob.isRunning()) ||
						(purgeInvalid()))
					{
						try
						{
							Thread.sleep(CHECK_INTERVAL_MS);
						}
						catch (Exception e)
						{
							log.error(StringCipher.decode("")
									, e);
						}
					}
				};
			}.start();
		}		
	}
	
	public synchronized static CacheManager getInstance()
	{
		if (instance == null)
		{
			instance = new CacheManager();
		}
		return instance;
	}
	
	public void add(CacheEntry entry)
	{
		if (entry != null)
		{
			if (entries.contains(entry))
			{
				entries.remove(entry);
			}
			else if (entries.size() == maxSize)
			{
				entries.remove(entries.size() - 1);
			}
			
			entries.add(0, entry);
			
			startCleaner();
		}
	}
	
	private synchronized boolean purgeInvalid()
	{
		cleanerStarted = (entries.size() > 0);
		
		if (cleanerStarted)
		{
			for (int i = 0; i < entries.size(); i++)
			{
				CacheEntry entry = (CacheEntry)entries.get(i);

				if (!entry.isValid())
				{
					// The index steps back so the element that shifts into slot i is not skipped.
					entries.remove(i--);
				}
				else if ((entry.store()) && (i > 0))
				{
					// move to front
					
					entries.remove(i);
					// After slot i is removed and the entry is inserted at 0, the entries before i
					// each shift up by one, so the loop's i++ lands on the next unchecked entry.
					entries.add(0, entry);
				}
			}
		}		
		return cleanerStarted;
	}
	
	private CacheManager()
	{
		entries = new Vector();
		
		cleanerStarted = false;
	}
}
