package com.evnorex.loader;

import com.evnorex.cache.CacheManager;
import com.evnorex.cache.PageEntry;
import com.evnorex.cache.SearchIndex;
import com.evnorex.config.Store;
import com.evnorex.scheduling.factory.ScheduleFactory;

import java.io.File;
import java.util.Enumeration;
import java.util.Hashtable;

import org.apache.lucene.index.IndexReader;
import org.apache.lucene.index.Term;
import org.apache.lucene.store.FSDirectory;

/**
 * One search application: the settings read from its XML configuration file and the content
 * indexes (CacheManager) kept under them. Each loader registers itself under the name of its
 * configuration file (without extension), where find and lookupApp look it up.
 */
public final class ApplicationLoader {

    private static final Hashtable apps = new Hashtable();

    private final String name;
    private final Store settings;
    private final CacheManager cacheManager;
    private final String logPath;
    private ScheduleFactory dispatcher = null;

    /**
     * Reads the configuration file, opens the indexes and registers the loader.
     * @param configPath the XML configuration file
     * @param initialize passed to the cache manager: create the indexes it lacks
     * @param enabled passed to the cache manager: indexes start enabled
     * @param logPath the log file of the program
     */
    public ApplicationLoader(String configPath, boolean initialize, boolean enabled, String logPath)
            throws Exception {
        File file = new File(configPath);
        this.settings = new Store(file);
        this.cacheManager = new CacheManager(settings, initialize, enabled);
        this.logPath = logPath;
        String fileName = file.getName();
        int dot = fileName.lastIndexOf('.');
        this.name = dot > 0 ? fileName.substring(0, dot) : fileName;
        apps.put(name, this);
    }

    /** The loader registered under that name, or null. */
    public static ApplicationLoader find(String name) {
        if (name == null) {
            return null;
        }
        return (ApplicationLoader) apps.get(name);
    }

    public static ApplicationLoader lookupApp(String name) {
        return find(name);
    }

    /** The names of the registered loaders. */
    public static Enumeration getAppNames() {
        return apps.keys();
    }

    public String getName() {
        return name;
    }

    public String getLogPath() {
        return logPath;
    }

    public Store getSettings() {
        return settings;
    }

    public CacheManager getCacheManager() {
        return cacheManager;
    }

    /** Adds the entry to its index (see CacheManager.addEntry). */
    public void attach(PageEntry entry, boolean eval, boolean modify) throws Exception {
        cacheManager.addEntry(entry, eval, modify);
    }

    /**
     * Removes from the named index the documents whose field key holds value.
     * @return the number of documents removed, 0 when the index does not exist
     */
    public synchronized int store(String word, String key, String value) throws Exception {
        SearchIndex page = cacheManager.getPage(word);
        if (page == null || key == null || value == null) {
            return 0;
        }
        page.closeWriter();
        IndexReader reader = IndexReader.open(FSDirectory.open(page.getDirectory()), false);
        try {
            return reader.deleteDocuments(new Term(key, value));
        } finally {
            reader.close();
        }
    }

    /** Removes every document of the named index (nothing when the index does not exist). */
    public synchronized void clearKey(String word) throws Exception {
        SearchIndex page = cacheManager.getPage(word);
        if (page == null) {
            return;
        }
        page.closeWriter();
        IndexReader reader = IndexReader.open(FSDirectory.open(page.getDirectory()), false);
        try {
            for (int i = 0; i < reader.maxDoc(); i++) {
                if (!reader.isDeleted(i)) {
                    reader.deleteDocument(i);
                }
            }
        } finally {
            reader.close();
        }
    }

    /** Drops the named index from this loader's cache manager (see CacheManager.removePage). */
    public void deleteEntry(String word) throws Exception {
        cacheManager.removePage(word);
    }

    /** The entry of the named index whose field key holds value, or null. */
    public PageEntry openSession(String word, String key, String value) {
        return cacheManager.getEntry(word, key, value);
    }

    /** The factory of spell suggesters working on this loader's settings and indexes. */
    public synchronized ScheduleFactory getDispatcher() throws Exception {
        if (dispatcher == null) {
            dispatcher = new ScheduleFactory(settings, cacheManager);
        }
        return dispatcher;
    }
}
