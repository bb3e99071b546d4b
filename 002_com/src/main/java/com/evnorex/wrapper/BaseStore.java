/*
 * Wrapper around a KeyValueMap: each accessor forwards to the backend, or returns null, zero or
 * false when none is set.
 */
package com.evnorex.wrapper;

import com.evnorex.config.KeyValueMap;

import java.util.Enumeration;

class BaseStore {
    protected KeyValueMap backend = null;

    public BaseStore(KeyValueMap backend) {
        this.backend = backend;
    }

    public final void put(String key, String value) {
        if (backend != null) {
            try {
                backend.put(key, value);
            } catch (Exception e) {
                System.out.println(e.getMessage());
                e.printStackTrace();
            }
        }
    }

    public final int size() {
        return backend != null ? backend.size() : 0;
    }

    public final Enumeration keys() {
        return backend != null ? backend.keys() : null;
    }

    public final String get(String key) {
        return backend != null ? backend.get(key) : null;
    }

    public final boolean contains(String key) {
        return backend != null ? backend.containsKey(key) : false;
    }

}
