/*
 * A Hashtable subclass with typed getters that cast the stored value and setters that ignore null.
 * Hashtable rejects null values, so those null checks keep put from throwing NullPointerException.
 * A getter returns null for an absent key and throws ClassCastException if a value of another type
 * is stored under it. copy builds a new map through the same setters, so lists are shared rather
 * than cloned, and only entries reachable through the setters it calls are carried over.
 */
package com.evnorex.c.a.c.transfer;

import java.util.Hashtable;
import java.util.List;

public final class ConfigMap extends Hashtable {

    /**
     * The accessors below do not read these constants; each calls unnamed.z.c itself, so editing a
     * constant leaves the accessors' keys unchanged.
     */
    public static final String NAME_KEY = unnamed.z.c("");
    public static final String ITEMS_KEY = unnamed.z.c("");
    public static final String ORDER_ID_KEY = unnamed.z.c("");
    public static final String TAGS_KEY = unnamed.z.c("");
    public static final String OPTIONS_KEY = unnamed.z.c("");
    public static final String LABEL_KEY = unnamed.z.c("");
    public static final String FLAG_KEY = unnamed.z.c("");
    public static final String TITLE_KEY = unnamed.z.c("");
    public static final String ENTRIES_KEY = unnamed.z.c("");
    public static final String DISPLAY_NAME_KEY = unnamed.z.c("");
    public static final String STATUS_KEY = unnamed.z.c("");
    public static final String CHILDREN_KEY = unnamed.z.c("");

    public ConfigMap() {
    }

    

    private boolean initialized = false;

    /**
     * The cast requires a Boolean under that key; an absent key returns null, not false.
     */
    public Boolean getFlag() {
        return (Boolean) super.get(unnamed.z.c(""));
    }

    public List getItems() {
        return (List) super.get(unnamed.z.c(""));
    }

    public String getName() {
        return (String) super.get(unnamed.z.c(""));
    }

    public List getTags() {
        return (List) super.get(unnamed.z.c(""));
    }

    public String getTitle() {
        return (String) super.get(unnamed.z.c(""));
    }

    public List getEntries() {
        return (List) super.get(unnamed.z.c(""));
    }

    /**
     * A null argument leaves any existing value in place instead of clearing it.
     */
    public void setName(String name) {
        if (name != null)
            super.put(unnamed.z.c(""), name);
    }

    public void setFlag(Boolean isClose) {
        if (isClose != null)
            super.put(unnamed.z.c(""), isClose);
    }

    /**
     * Example: for a source holding only a name "a", the copy holds name "a" and nothing else,
     * because each setter skips the null the other getters return.
     */
    public ConfigMap copy() {
        final ConfigMap configMap = new ConfigMap();
        configMap.setName(this.getName());
        configMap.setLabel(this.getLabel());
        configMap.setTitle(this.getTitle());
        configMap.setTags(this.getTags());
        configMap.setOptions(this.getEntries());
        configMap.setItems(this.getItems());
        configMap.setFlag(this.getFlag());
        return configMap;
    }

    public void setTitle(String title) {
        if (title != null)
            super.put(unnamed.z.c(""), title);
    }

    public void setTags(List tags) {
        if (tags != null)
            super.put(unnamed.z.c(""), tags);
    }

    public List getOptions() {
        return (List) super.get(unnamed.z.c(""));
    }


    public void setEntries(List tags) {
        if (tags != null)
            super.put(unnamed.z.c(""), tags);
    }

    public void setOptions(List options) {
        if (options != null) {
            super.put(unnamed.z.c(""), options);
        }
    }

    public String getLabel() {
        return (String) super.get(unnamed.z.c(""));
    }

    public void setItems(List items) {
        if (items != null)
            super.put(unnamed.z.c(""), items);
    }

    public void setLabel(String label) {
        if (label != null)
            super.put(unnamed.z.c(""), label);
    }
}
