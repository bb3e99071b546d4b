package com.evnorex.searchengine.util;

import java.util.Hashtable;

/**
 * A synchronized table of named entries (synonym maps by file, indexes by name, document fields
 * by name).
 */
public class SynonymCache extends Hashtable {

    public boolean hasKey(Object key) {
        return key != null && containsKey(key);
    }

    /** Empties the table. */
    public void initialize() {
        clear();
    }
}
