package com.evnorex.storage;

import com.evnorex.cache.CacheManager;
import com.evnorex.cache.SearchIndex;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;

import unnamed.StringDecryptor;

/**
 * Provides access to a repository of indexes.
 */
public final class Catalog {
    private CacheManager repository = null;

    /**
     * Returns the number of indexes in the repository.
     * 
     * <p>
     * No indication is given about the status of the indexes.
     * </p>
     *
     * @return may be zero.
     */
    public int getCount() {
        return repository != null ? repository.size() : 0;
    }

    /**
     * Deletes the marker file in the cache directory when {@code done} is true, otherwise creates it.
     * 
     * @param done
     */
    public void setMarker(boolean done) {
        final File file = new File(repository.getCacheDir(), StringDecryptor.decrypt(""));
        if (done) {
            file.delete();
        } else {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns true when there are indexes but no marker file in the cache directory.
     * 
     * @return true|false.
     */
    public boolean isPending() {
        /**
         * Since there are no indexes, nothing can be in a pending state.
         */
        if (getCount() == 0) {
            return false;
        }
        final File file = new File(repository.getCacheDir(), StringDecryptor.decrypt(""));
        if (file.exists()) {
            return false;
        } else {
            return true;
        }
    }

    public Store getEntry(String key) {
        SearchIndex page = null;
        if (repository != null) {
            page = repository.getPage(key);
            if (page != null) {
                return page.getQueryBuilder();
            }
        }
        return null;
    }

    public boolean hasKey(String key) {
        return repository != null ? repository.contains(key) : false;
    }

    /**
     * Creates a new instance backed by the specified CacheManager.
     */
    public Catalog(CacheManager repository) {
        this.repository = repository;
    }

    public Enumeration keys() {
        if (repository != null) {
            return repository.pageNames();
        }
        return null;
    }

    public File getDirectory() {
        return repository != null ? repository.getCacheDir() : null;
    }

}
