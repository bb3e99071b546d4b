package com.evnorex.bfc.util;

import com.evnorex.bfc.brain.Generation;
import com.evnorex.bfc.brain.Thought;

import java.util.Enumeration;
import java.util.Vector;

/**
 * A result collection held as two lists: the links and the thoughts. Built from a generation, it
 * holds the thoughts and links of all its levels.
 */
public class ItemCollection implements ResultCollection {

    private final Vector links;
    private final Vector thoughts;

    public ItemCollection(Vector links, Vector thoughts) {
        this.links = links != null ? links : new Vector();
        this.thoughts = thoughts != null ? thoughts : new Vector();
    }

    public ItemCollection(Generation gen) {
        this(new Vector(), new Vector());
        if (gen != null) {
            for (int level = 0; level < Generation.LEVELS; level++) {
                for (Enumeration e = gen.getThoughts(level); e.hasMoreElements();) {
                    Object t = e.nextElement();
                    if (!thoughts.contains(t)) {
                        thoughts.addElement(t);
                    }
                }
                for (Enumeration e = gen.getLinks(level); e.hasMoreElements();) {
                    links.addElement(e.nextElement());
                }
            }
        }
    }

    public Vector getThoughts() {
        return thoughts;
    }

    public Vector getLinks() {
        return links;
    }

    public ThoughtEnumerator enumerate() {
        final Enumeration e = ((Vector) thoughts.clone()).elements();
        return new ThoughtEnumerator() {
            public boolean hasMore() {
                return e.hasMoreElements();
            }

            public Thought next() {
                return (Thought) e.nextElement();
            }
        };
    }
}
