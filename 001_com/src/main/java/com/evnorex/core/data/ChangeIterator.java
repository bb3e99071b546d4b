package com.evnorex.core.data;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.cache.links.Relation;

import java.util.Enumeration;

/**
 * Walks the thoughts and the links of a change set.
 */
public final class ChangeIterator {
    private final Enumeration thoughts;
    private final Enumeration relations;

    public ChangeIterator(Enumeration thoughts, Enumeration relations) {
        this.thoughts = thoughts;
        this.relations = relations;
    }

    public boolean hasNextThought() {
        return thoughts.hasMoreElements();
    }

    public Thought nextThought() {
        return (Thought) thoughts.nextElement();
    }

    public boolean hasNextRelation() {
        return relations.hasMoreElements();
    }

    public Relation nextRelation() {
        return (Relation) relations.nextElement();
    }
}
