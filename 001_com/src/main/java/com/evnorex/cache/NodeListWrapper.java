package com.evnorex.cache;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.cache.links.ThoughtLinkGroups;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Command2 that holds a list of links and a list of thoughts; built either from the two lists or
 * from the groups (other, parents, children, siblings) a query returned.
 */
public final class NodeListWrapper implements Command2 {

    private final Vector links;
    private final Vector thoughts;

    public NodeListWrapper(Vector links, Vector thoughts) {
        this.links = links != null ? links : new Vector();
        this.thoughts = thoughts != null ? thoughts : new Vector();
    }

    public NodeListWrapper(ThoughtLinkGroups groups) {
        this.links = new Vector();
        this.thoughts = new Vector();
        if (groups == null) {
            return;
        }
        for (int group = 0; group <= 3; group++) {
            for (Enumeration e = groups.thoughts(group); e.hasMoreElements();) {
                Object node = e.nextElement();
                if (node != null && !thoughts.contains(node)) {
                    thoughts.addElement(node);
                }
            }
        }
    }

    public Vector getLinks() {
        return links;
    }

    public Vector getThoughts() {
        return thoughts;
    }

    @Override
    public EventCursor getCursor() {
        final Enumeration e = thoughts.elements();
        return new EventCursor() {
            @Override
            public boolean hasNext() {
                return e.hasMoreElements();
            }

            @Override
            public Thought next() {
                return (Thought) e.nextElement();
            }
        };
    }
}
