/*
 * A string-keyed table of Attribute2 values that also keeps a summary text, built by appending
 * each stored value's toString on every put and never shortened by remove or overwrite. mergeFrom
 * copies another attribute's entries into this one, first renaming the source's entries whose keys
 * clash with this map's.
 */
package com.evnorex.cache.links;

import unnamed.StringDecryptor;

import java.util.Enumeration;
import java.util.Hashtable;

public final class TagMap implements Attribute {
    private Hashtable entries = new Hashtable();
    private String summary = new String();


    public void mergeFrom(Attribute source) {
        String key = null;
        Attribute2 value = null;
        Enumeration enum2 = keys();
        while (enum2.hasMoreElements()) {
            key = (String) enum2.nextElement();
            // One reserved key is skipped; for any other key both maps share, the source entry
            // moves to the key plus its value's hashCode, so "x" with a value whose hash is 42
            // becomes "x42" and no longer overwrites this map's "x".
            if (!(key.equals(StringDecryptor.decryptXorString(""))) && (value = source.get(key)) != null)
            {
                source.remove(key);
                source.put(key + value.hashCode(), value);
            }
        }
        // Read from this map before any copying; without such an entry a fixed default string is
        // used.
        Attribute2 title = get(StringDecryptor.decryptXorString(""));
        String titleStr = null;
        if (title == null) {
            titleStr = StringDecryptor.decryptXorString("");
        } else {
            titleStr = (String) title.getValue();
        }

        enum2 = source.keys();
        while (enum2.hasMoreElements()) {
            key = (String) enum2.nextElement();
            if (!(key.equals(StringDecryptor.decryptXorString(""))))
            {
                // Every copied key also stores a kind-12 TaggedValue holding the title text, so
                // that entry is rewritten once per copied key.
                put(StringDecryptor.decryptXorString(""),
                    new TaggedValue(12, titleStr));
                value = source.get(key);
                put(key, value);
            }
        }

    }

    public Attribute2 remove(String key) {
        return (Attribute2)entries.remove(key);
    }

    public String toString() {
        return summary;
    }

    public Enumeration keys() {
        return entries.keys();
    }

    public Attribute2 get(String key) {
        return (Attribute2)entries.get(key);
    }

    /**
     * A null value fails with a NullPointerException before the table is touched.
     */
    public void put(String key, Attribute2 value) {
        summary = new StringBuilder().append(summary).append(value.toString()).toString();
        entries.put(key, value);
    }
}
