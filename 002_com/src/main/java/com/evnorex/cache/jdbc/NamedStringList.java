/*
 * Keeps a named, growable list of strings in insertion order: addItem refuses null and puts the
 * list's name at the end of the exception message, while itemAt returns null instead of throwing
 * when the index is at or past the end.
 */
package com.evnorex.cache.jdbc;

import unnamed.StringDecryptor;

import java.util.ArrayList;

public final class NamedStringList {
    private String name;
    private ArrayList items = new ArrayList();

    public boolean addItem(String item) {
        // A null item would make later itemAt casts and callers' output unreliable, so it is
        // rejected here before it reaches the list.
        if (item==null)
            throw new NullPointerException(StringDecryptor.decrypt("")+name);
        return items.add(item);
    }

    public String itemAt(int j) {
        if (isValidIndex(j) == false)
            return null;
        return (String) items.get(j);
    }

    public String getName() {
        return name;
    }

    public NamedStringList(String n) {
        setName(n);
    }

    public void setName(String n) {
       name = n;
    }

    private boolean isValidIndex(int j) {
        if (items == null || j >= items.size())
            return false;
        return true;
    }

    public int size() {
        if (isValidIndex(0) == false)
            return -1;
        return items.size();
    }

}
