package com.evnorex.exec;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds the one file cache of the program, the checker it compares files with, and the file
 * extensions that are kept out of the cache.
 */
public final class CacheFactory implements com.evnorex.storage.files.FileStoreProvider {

    private static CacheFactory instance = null;

    private Checker checker;
    private FileCache fileCache = null;
    private final Map<String, Integer> registered = new HashMap<String, Integer>();

    private CacheFactory(Checker checker) {
        this.checker = checker;
    }

    /** The factory; made on first use when create is true, else null until then. */
    public static synchronized CacheFactory getInstance(boolean create) {
        if (instance == null && create) {
            instance = new CacheFactory(null);
        }
        return instance;
    }

    /** As getInstance(boolean); the checker given replaces the one the factory had. */
    public static synchronized CacheFactory getInstance(Checker checker, boolean create) {
        CacheFactory factory = getInstance(create);
        if (factory != null && checker != null) {
            factory.checker = checker;
        }
        return factory;
    }

    public static CacheFactory getCache(boolean create) {
        return getInstance(create);
    }

    public static CacheFactory get(boolean create) {
        return getInstance(create);
    }

    public Checker getChecker() {
        return checker;
    }

    /** The file cache read by loadFrom, or null before. */
    public FileCache getFileCache() {
        return fileCache;
    }

    public FileCache getFileStore() {
        return fileCache;
    }

    /** Reads the settings of the file cache from the given properties file. */
    public synchronized void loadFrom(File file) throws Exception {
        fileCache = new FileCache(this, file);
    }

    /** Keeps files with the extensions of the list, split at the given character, out of the cache. */
    public synchronized void register(String extensions, int delimiter) {
        String[] list = com.evnorex.util.StringSplitter.split(extensions, delimiter);
        for (int i = 0; list != null && i < list.length; i++) {
            registered.put(list[i].toLowerCase(), Integer.valueOf(delimiter));
        }
    }

    /** True when the file is missing, is no plain file, or has a registered extension. */
    public synchronized boolean isExcluded(File file) {
        if (file == null || !file.isFile()) {
            return true;
        }
        String name = file.getName().toLowerCase();
        int dot = name.lastIndexOf('.');
        String ext = dot >= 0 ? name.substring(dot + 1) : "";
        return registered.containsKey(ext) || registered.containsKey("." + ext);
    }
}
