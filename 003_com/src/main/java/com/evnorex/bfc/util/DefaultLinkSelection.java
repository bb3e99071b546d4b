package com.evnorex.bfc.util;

import com.evnorex.bfc.brain.Generation;
import com.evnorex.bfc.brain.Link;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.id.ThoughtId;

import java.util.Enumeration;
import java.util.Vector;

/**
 * A link selection held as two lists, the links and the thoughts (see ItemCollection). Built
 * from a generation, it holds the thoughts and links of all its levels.
 */
public class DefaultLinkSelection extends ItemCollection implements LinkSelection {

    public DefaultLinkSelection(Vector links, Vector thoughts) {
        super(links, thoughts);
    }

    public DefaultLinkSelection(Generation gen) {
        super(gen);
    }

    public ThoughtIterator iterator() {
        final ThoughtEnumerator e = enumerate();
        return new ThoughtIterator() {
            public boolean hasNext() {
                return e.hasMore();
            }

            public Thought next() {
                return e.next();
            }
        };
    }

    public LinkSelectionEnumeration elements() {
        final Enumeration thoughts = ((Vector) getThoughts().clone()).elements();
        final Enumeration links = ((Vector) getLinks().clone()).elements();
        return new LinkSelectionEnumeration() {
            public boolean hasMoreThoughts() {
                return thoughts.hasMoreElements();
            }

            public Thought nextThought() {
                return (Thought) thoughts.nextElement();
            }

            public boolean hasMoreLinks() {
                return links.hasMoreElements();
            }

            public Link nextLink() {
                return (Link) links.nextElement();
            }
        };
    }

    /** A thought already held (same object or same id) is not added twice. */
    public void addAll(LinkSelection other) {
        if (other == null) {
            return;
        }
        for (Enumeration e = other.getThoughts().elements(); e.hasMoreElements();) {
            Thought t = (Thought) e.nextElement();
            if (t != null && !contains(t.getId())) {
                getThoughts().addElement(t);
            }
        }
        for (Enumeration e = other.getLinks().elements(); e.hasMoreElements();) {
            Object l = e.nextElement();
            if (!getLinks().contains(l)) {
                getLinks().addElement(l);
            }
        }
    }

    /** Adds a thought that carries only the id, unless a thought with that id is held. */
    public void addThought(ThoughtId id) {
        if (id != null && !contains(id)) {
            getThoughts().addElement(new Thought(id));
        }
    }

    /**
     * Adds a link from the source to the destination; the destination is taken as the child of
     * the source, unless the two are linked already.
     */
    public void addLink(ThoughtId source, ThoughtId destination) {
        for (Enumeration e = getLinks().elements(); e.hasMoreElements();) {
            if (((Link) e.nextElement()).connects(source, destination)) {
                return;
            }
        }
        getLinks().addElement(new Link(source, destination, Link.CHILD));
    }

    private boolean contains(ThoughtId id) {
        for (Enumeration e = getThoughts().elements(); e.hasMoreElements();) {
            Thought t = (Thought) e.nextElement();
            if (t != null && id != null && id.equals(t.getId())) {
                return true;
            }
        }
        return false;
    }
}
