/*
 * Binds a key to a SearchIndex and answers file-like checks by delegating: directory means an
 * indexed field, file a document, readable a stored field, writable any field. Without an index,
 * every check returns false.
 */
package com.evnorex.storage;

import com.evnorex.cache.SearchIndex;

public final class ResourceRef {
    private SearchIndex store = null;
    private String key = null;

    public boolean isDirectory() {
        return (store != null ? store.isFieldIndexed(key) : false);
    }

    public boolean isFile() {
        return (store != null ? store.hasDocument(key) : false);
    }

    public ResourceRef(SearchIndex store, String key) {
        this.store = store;
        this.key = key;
    }

    public boolean isReadable() {
        return (store != null ? store.isFieldStored(key) : false);
    }

    public boolean isWritable() {
        return (store != null ? store.hasField(key) : false);
    }

    public String getKey() {
        return key;
    }

}
