package com.evnorex.storage;

import com.evnorex.cache.SearchIndex;

import java.io.File;
import java.util.Enumeration;
import java.util.Iterator;

/**
 * Provides access to an indexed collection of resources.
 */
public final class Store {
    private SearchIndex store = null;

    public Iterator fieldNames() {
        return store != null ? store.fieldNames() : null;
    }

    public File getRoot() {
        return store != null ? store.getDirectory() : null;
    }

    /**
     * Indicates whether the specified key is part of the index
     *
     * @return true|false
     */
    public boolean exists(String key) {
        boolean b = false;
        if (store != null) {
            b = store.hasField(key);
        }
        return b;
    }

    /**
     * Returns the count the index reports for the given fields and tags.
     * <p>
     * Zero when there is no index.
     */
    public int update(String[] fields, String[] tags) {
        int n = 0;
        if (store != null) {
            n = store.countByFields(fields, tags);
        }
        return n;
    }

    /**
     * Returns the number of fields in the index.
     * <p>
     * Zero when there is no index.
     */
    public int size() {
        int n = 0;
        if (store != null) {
            n = store.countFields();
        }
        return n;
    }

    /**
     * Returns query results.
     * <p>
     */
    public Enumeration query(String field, String value) {
        if (store != null) {
            return store.searchByField(field, value);
        } else {
            return null;
        }
    }

    public int getVersion() {
        return store != null ? store.size() : 0;
    }

    /**
     * Searches the index for the given terms.
     * <p>
     *
     * @param searchTerms
     * @return null when there is no index
     */
    public Enumeration search(String[] searchTerms, String[] options) {
        if (store != null) {
            return store.search(searchTerms, options);
        } else {
            return null;
        }
    }

    public ResourceRef getResource(String key) {
        return store != null ? store.getFieldHandle(key) : null;
    }

    public String getId() {
        return store != null ? store.getIndexName() : null;
    }

    /**
     * Creates a new instance containing the specified SearchIndex.
     */
    public Store(SearchIndex store) {
        this.store = store;
    }

}
