package com.evnorex.query.result;

import java.util.Enumeration;
import java.util.Vector;

/**
 * The result of a search: the hits of each index page (ConfigEntry) in the order added, and the
 * suggestions (details) made for the query; size() and get() count the suggestions. The title is
 * the query as rendered.
 */
public class Entry {

    private final String title;
    private final Vector groups = new Vector();
    private final Vector details = new Vector();

    public Entry(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return getTitle();
    }

    public synchronized void add(ConfigEntry group) {
        if (group != null) {
            groups.addElement(group);
        }
    }

    public void addGroup(ConfigEntry group) {
        add(group);
    }

    public synchronized void add(Suggestion suggestion) {
        if (suggestion != null) {
            details.addElement(suggestion);
        }
    }

    /** The hit groups, one per index page. */
    public synchronized Enumeration elements() {
        return new Vector(groups).elements();
    }

    public Enumeration getNodes() {
        return elements();
    }

    public Enumeration getGroups() {
        return elements();
    }

    public synchronized boolean hasAttribute(String name) {
        return getAttribute(name) != null;
    }

    public ConfigEntry getGroup(String name) {
        return getAttribute(name);
    }

    /** The hits of the named index page, or null. */
    public synchronized ConfigEntry getAttribute(String name) {
        for (int i = 0; i < groups.size(); i++) {
            ConfigEntry group = (ConfigEntry) groups.elementAt(i);
            if (name == null ? group.getName() == null : name.equals(group.getName())) {
                return group;
            }
        }
        return null;
    }

    public synchronized int getDetailCount() {
        return details.size();
    }

    public synchronized Suggestion getDetail(int index) {
        return (Suggestion) details.elementAt(index);
    }

    public int size() {
        return getDetailCount();
    }

    public Suggestion get(int index) {
        return getDetail(index);
    }

    /** The number of hits in all groups. */
    public synchronized int getItemCount() {
        int count = 0;
        for (int i = 0; i < groups.size(); i++) {
            count += ((ConfigEntry) groups.elementAt(i)).size();
        }
        return count;
    }

    public int getCount() {
        return getItemCount();
    }

    /** The number of matches in all groups, counting those past the hits kept. */
    public synchronized int getTotal() {
        int total = 0;
        for (int i = 0; i < groups.size(); i++) {
            total += ((ConfigEntry) groups.elementAt(i)).getTotal();
        }
        return total;
    }

    /** The hit at that position counting through all groups in order. */
    public synchronized Request getEntry(int index) {
        int rest = index;
        for (int i = 0; i < groups.size(); i++) {
            ConfigEntry group = (ConfigEntry) groups.elementAt(i);
            if (rest < group.size()) {
                return group.getEntry(rest);
            }
            rest -= group.size();
        }
        throw new ArrayIndexOutOfBoundsException(index);
    }
}
