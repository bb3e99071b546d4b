package com.evnorex.personal.index;

import com.evnorex.personal.cache2.ExportTask;
import com.evnorex.personal.cache2.FileScanner;
import unnamed.StringDecryptor;

import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Most recently used cache of index entries that are checked and reindexed periodically.
 */
public final class RecentEntryCache {
    /**
     * the entries vector.
     */
    private Vector entries;

    /**
     * the cache's fixed capacity.
     */
    private int capacity = 128;

    static final Logger LOG = LoggerFactory.getLogger(RecentEntryCache.class);

    /**
     * how often we need to check ourselves.
     */
    private static final long CHECK_INTERVAL_MS = 30 * 1000;

    /**
     * is a check thread scheduled?
     */
    private boolean scheduled;

    /**
     * singleton instance.
     */
    private static RecentEntryCache instance = null;

    /**
     * default capacity.
     */
    private static final int DEFAULT_CAPACITY = 128;

    /**
     * is this feature enabled?
     */
    public static final boolean
            ENABLED = true;

    /**
     * do we have this entry in our cache?
     *
     * @param entry the entry
     * @return true, if we already have this entry.
     */
    public boolean isCached(IndexEntry entry) {
        if (entry != null)
            return entries.contains(entry);
        else
            return false;
    }

    /**
     * promotes an indexable entry to the top of our cache and adds it if its not there yet.
     *
     * @param entry the entry
     */
    public void promote(IndexEntry entry) {
        if (entry != null) {
            if (entries.contains(entry)) {
                entries.remove(entry);
            }
            else {
                if (entries.size() == capacity) {
                    entries.remove(entries.size() - 1);
                }
            }
            entries.add(0, entry);
            scheduleCheck();
        }
    }

    /**
     * schedule our task, if not scheduled yet.
     */
    private synchronized void scheduleCheck() {
        if (!scheduled) {
            scheduled = true;
            Thread thread = new Thread() {
                @Override
                public void run() {
                    while(ExportTask.isBusy()||FileScanner.isRunning()||refreshEntries()){
                        try{
                            Thread.sleep(CHECK_INTERVAL_MS);
                        }
                        catch(Exception ex){
                            LOG.error(StringDecryptor.decrypt(""),ex);
                        }
                    }
                }
            };
            thread.start();
        }
    }

    /**
     * public clears the index's cache
     */
    public void clear() {
        refreshEntries();
        entries=new Vector();
    }

    /**
     * refreshes the cache's entries
     *
     * @return true, if we need to schedule it next time.
     */
    private synchronized boolean refreshEntries() {
        int i;
        IndexEntry entry;
        scheduled = entries.size() > 0;
        if (scheduled) {
            for (i = 0; i < entries.size(); i++) {
                entry = (IndexEntry) entries.get(i);
                if (!entry.isIndexable()) {
                    entries.remove(i--);
                }
                else {
                    if (entry.reindex() && i > 0) {
                        entries.remove(i);
                        entries.add(0, entry);
                    }
                }
            }
        }
        return scheduled;
    }

    /**
     * private constructor.
     */
    private RecentEntryCache() {
        entries = new Vector();
        scheduled = false;
    }

    /**
     * removes this entry from our cache.
     *
     * @param entry the entry
     */
    public void remove(IndexEntry entry) {
        if (entry != null && entries.contains(entry)) entries.remove(entry);
    }

    /**
     * gets the singleton instance.
     *
     * @return the cache
     */
    public static synchronized RecentEntryCache getInstance() {
        if (instance == null)
            instance = new RecentEntryCache();
        return instance;
    }
}
