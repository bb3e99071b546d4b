package com.evnorex.bfc.brain;

import com.evnorex.bfc.id.ThoughtId;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * The thoughts a brain has loaded, by id.
 */
public class ThoughtCache {

    private Hashtable thoughts = new Hashtable();

    private Brain brain;

    public ThoughtCache() {
    }

    /** Sets the brain of this cache and of every thought in it. */
    public synchronized void setBrain(Brain brain) {
        this.brain = brain;
        Enumeration e = thoughts.elements();
        while (e.hasMoreElements()) {
            ((Thought) e.nextElement()).setBrain(brain);
        }
    }

    public synchronized void add(Thought thought) {
        if (thought != null && thought.getId() != null) {
            thoughts.put(thought.getId(), thought);
        }
    }

    public synchronized Thought get(ThoughtId id) {
        return id == null ? null : (Thought) thoughts.get(id);
    }

    public synchronized boolean contains(ThoughtId id) {
        return id != null && thoughts.containsKey(id);
    }

    public synchronized Thought remove(ThoughtId id) {
        return id == null ? null : (Thought) thoughts.remove(id);
    }

    public synchronized void clear() {
        thoughts.clear();
    }

    public synchronized int size() {
        return thoughts.size();
    }

    public synchronized Enumeration keys() {
        return thoughts.keys();
    }

    /** The cached thoughts. */
    public synchronized Vector getAll() {
        return new Vector(thoughts.values());
    }
}
