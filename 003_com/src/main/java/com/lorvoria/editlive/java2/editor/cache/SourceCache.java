package com.lorvoria.editlive.java2.editor.cache;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Caches HTML source strings by ID. Entries older than five minutes
 * are removed when a source is looked up.
 */
public class SourceCache
{
	/**
	 * Maps IDs to their cached source entries.
	 */
	final static Map sources = new HashMap();

	private static Log log = LogFactory.getLog( SourceCache.class);

	private SourceCache() {
		throw new UnsupportedOperationException("Cannot initialise this class, must be accessed statically");
	}

	/**
	 * Adds the HTML source for the given ID to the cache.
	 */
	public static synchronized void addSource(String id, String htmlSource)
	{
        log.debug("Adding cache for ID " + id);

		// Replaces any earlier entry for the id and restarts its five-minute age.
		sources.put(id, new SourceEntry(htmlSource));
	}

	/**
	 * Returns the cached source for the given ID, or null if there is none.
	 * Entries older than five minutes are removed from the cache.
	 */
	public static synchronized String getSource(String id)
	{
        //Check if anything is way too old
        SourceEntry currEntry = null;
        // Fetched before the sweep, so an entry that expires now is still returned this once.
        SourceEntry returnCache = (SourceEntry) sources.get(id);
        String currID = null;
        for (Iterator i = sources.keySet().iterator(); i.hasNext(); ) {
            currID = (String) i.next();
            currEntry = (SourceEntry) sources.get(currID);
            // 300000 ms is five minutes. Every lookup sweeps the whole map, not only this id.
            if ((currEntry != null) && (new Date().getTime() - currEntry.sourceDate.getTime() > 300000)) {
                // Expired object in memory, older than 5 mins.  Remove.
                log.debug("Removing expired source for ID " + currID);
                i.remove();
            }
        }
		if (returnCache != null)
		{
			log.debug("Getting cache for ID " + id);
			return returnCache.cachedSource;
		}
		log.debug("Could not find cache for ID " + id);
		return null;
	}

    /**
     * Includes expired entries that no lookup has swept yet.
     */
    public static synchronized long getCacheSize() {
        return sources.size();
    }

	protected static class SourceEntry {
		public String cachedSource;
		public Date sourceDate;

		public SourceEntry(String htmlSource) {
			cachedSource = htmlSource;
			sourceDate = new Date();
		}
	}
}
