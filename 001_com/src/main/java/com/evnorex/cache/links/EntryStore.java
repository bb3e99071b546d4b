package com.evnorex.cache.links;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.common.node.Node2;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * The pages (thoughts) a client session holds, by their Node2 key.
 */
public final class EntryStore {

    private Hashtable entries = new Hashtable();

    public EntryStore() {
    }

    /** Puts the page under its key, replacing a page of the same key. */
    public synchronized void addEntry(Thought page) {
        if (page != null && page.getKey() != null) {
            entries.put(page.getKey(), page);
        }
    }

    public void putThought(Thought page) {
        addEntry(page);
    }

    /** The page of the key, or null. */
    public synchronized Thought findEntry(Node2 key) {
        return key == null ? null : (Thought) entries.get(key);
    }

    public Thought getThought(Node2 key) {
        return findEntry(key);
    }

    public Thought get(Node2 key) {
        return findEntry(key);
    }

    public synchronized boolean containsNode(Node2 key) {
        return key != null && entries.containsKey(key);
    }

    public boolean containsKey(Node2 key) {
        return containsNode(key);
    }

    /** Drops the page of the key; the session calls this when the page is closed. */
    public synchronized void addNode(Node2 key) {
        if (key != null) {
            entries.remove(key);
        }
    }

    public synchronized Thought removeThought(Node2 key) {
        return key == null ? null : (Thought) entries.remove(key);
    }

    public synchronized void clear() {
        entries.clear();
    }

    public synchronized Enumeration keys() {
        return entries.keys();
    }

    /** The pages held. */
    public synchronized Vector getEntries() {
        return new Vector(entries.values());
    }

    /** Binds every page held to the session. */
    public synchronized void register(ClientSession session) {
        Enumeration e = entries.elements();
        while (e.hasMoreElements()) {
            ((Thought) e.nextElement()).setClient(session);
        }
    }

    /** The number of pages held, as text. */
    public synchronized String getSummary() {
        return String.valueOf(entries.size());
    }
}
