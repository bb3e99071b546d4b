package com.evnorex.bfc.id;

import java.util.Vector;

/**
 * An id made of named parts, each an id itself (for example the store and the primary key field
 * of a thought kept in a database table). Parts keep the order they were put in.
 */
public class CompositeId implements ThoughtId {

    private Vector keys = new Vector();

    private Vector parts = new Vector();

    public CompositeId() {
    }

    /** Puts the part under the name, replacing a part of the same name. */
    public synchronized void put(String key, ThoughtId part) {
        int index = keys.indexOf(key);
        if (index >= 0) {
            parts.setElementAt(part, index);
        } else {
            keys.addElement(key);
            parts.addElement(part);
        }
    }

    public void putElement(String key, ThoughtId part) {
        put(key, part);
    }

    public void setPart(String key, ThoughtId part) {
        put(key, part);
    }

    /** The part of that name, or null. */
    public synchronized ThoughtId get(String key) {
        int index = keys.indexOf(key);
        return index < 0 ? null : (ThoughtId) parts.elementAt(index);
    }

    public ThoughtId getPart(String key) {
        return get(key);
    }

    public ThoughtId getField(String key) {
        return get(key);
    }

    public ThoughtId getElement(String key) {
        return get(key);
    }

    public ThoughtId getComponent(String key) {
        return get(key);
    }

    /** The names of the parts, in order. */
    public synchronized Vector getKeys() {
        return (Vector) keys.clone();
    }

    /** A new composite id with a copy of each part. */
    public synchronized ThoughtId copy() {
        CompositeId copy = new CompositeId();
        for (int i = 0; i < keys.size(); i++) {
            ThoughtId part = (ThoughtId) parts.elementAt(i);
            copy.put((String) keys.elementAt(i), part == null ? null : part.copy());
        }
        return copy;
    }

    /** Compares a copy of this id's parts, so that two ids compared both ways at once do not wait on each other. */
    public boolean equals(Object o) {
        if (!(o instanceof CompositeId)) {
            return false;
        }
        CompositeId other = (CompositeId) o;
        Vector myKeys, myParts;
        synchronized (this) {
            myKeys = (Vector) keys.clone();
            myParts = (Vector) parts.clone();
        }
        if (other.getKeys().size() != myKeys.size()) {
            return false;
        }
        for (int i = 0; i < myKeys.size(); i++) {
            Object mine = myParts.elementAt(i);
            Object theirs = other.get((String) myKeys.elementAt(i));
            if (mine == null ? theirs != null : !mine.equals(theirs)) {
                return false;
            }
        }
        return true;
    }

    public synchronized int hashCode() {
        int hash = 0;
        for (int i = 0; i < keys.size(); i++) {
            Object part = parts.elementAt(i);
            hash += keys.elementAt(i).hashCode() ^ (part == null ? 0 : part.hashCode());
        }
        return hash;
    }

    /** The parts as name=value pairs, in order, separated by ';'. */
    public synchronized String toString() {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < keys.size(); i++) {
            if (i > 0) {
                sb.append(';');
            }
            sb.append(keys.elementAt(i)).append('=').append(parts.elementAt(i));
        }
        return sb.toString();
    }
}
