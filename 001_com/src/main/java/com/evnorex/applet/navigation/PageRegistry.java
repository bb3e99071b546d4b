/*
 * Keeps three string-keyed Hashtables of PageData that PageNavigator fills: primary for named
 * pages, secondary for context pages and tertiary for indexed pages, each keyed by URL-encoded
 * node text.
 */
package com.evnorex.applet.navigation;

import com.evnorex.applet.PageData;

import java.util.Hashtable;

public final class PageRegistry {
    private Hashtable primary;
    private Hashtable tertiary;
    private Hashtable secondary = new Hashtable();

    public PageData getSecondary(String key) {
        return (PageData)secondary.get(key);
    }

    public PageData getTertiary(String key) {
        return (PageData)tertiary.get(key);
    }
    
    public PageRegistry() {
        primary = new Hashtable();
        tertiary = new Hashtable();
    }

    public PageData getPrimary(String key) {
        return (PageData)primary.get(key);
    }

    public void putSecondary(String key, PageData data) {
        secondary.put(key, data);
    }
    
    /**
     * Hashtable rejects a null key or null data with NullPointerException. An existing key is
     * replaced, and reading a missing key gives null.
     */
    public void putPrimary(String key, PageData data) {
        primary.put(key, data);
    }

    public void putTertiary(String key, PageData data) {
        tertiary.put(key, data);
    }

}
