package com.evnorex.bfc.brain;

import com.evnorex.bfc.id.ThoughtId;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * The links a brain has loaded, found by either of their thoughts, and per thought the relation
 * types (1 children, 2 parents, 3 jumps) whose links are known to be loaded.
 */
public class LinkManager {

    private Brain brain;

    private Brain updateTarget;

    /** Thought id to the Vector of the links on that thought. */
    private Hashtable linksById = new Hashtable();

    /** Thought id to an Integer of marked relation bits. */
    private Hashtable relations = new Hashtable();

    public LinkManager(Brain brain) {
        this.brain = brain;
    }

    public void setBrain(Brain brain) {
        this.brain = brain;
    }

    /** The brain that link updates go back to, or null for none (the brain sets it from its option 6). */
    public void setUpdateTarget(Brain target) {
        this.updateTarget = target;
    }

    public Brain getUpdateTarget() {
        return updateTarget;
    }

    private Vector linksOf(ThoughtId id, boolean create) {
        Vector links = (Vector) linksById.get(id);
        if (links == null && create) {
            links = new Vector();
            linksById.put(id, links);
        }
        return links;
    }

    /** Adds the link, replacing any link between the same two thoughts. */
    public synchronized void add(Link link) {
        if (link == null || link.getThoughtIdA() == null || link.getThoughtIdB() == null) {
            return;
        }
        remove(link.getThoughtIdA(), link.getThoughtIdB());
        linksOf(link.getThoughtIdA(), true).addElement(link);
        linksOf(link.getThoughtIdB(), true).addElement(link);
    }

    /** The link between the two thoughts, in either direction, or null. */
    public synchronized Link get(ThoughtId idA, ThoughtId idB) {
        Vector links = linksOf(idA, false);
        for (int i = 0; links != null && i < links.size(); i++) {
            Link link = (Link) links.elementAt(i);
            if (link.connects(idA, idB)) {
                return link;
            }
        }
        return null;
    }

    public synchronized void remove(ThoughtId idA, ThoughtId idB) {
        Link link = get(idA, idB);
        if (link == null) {
            return;
        }
        Vector links = linksOf(link.getThoughtIdA(), false);
        if (links != null) {
            links.removeElement(link);
        }
        links = linksOf(link.getThoughtIdB(), false);
        if (links != null) {
            links.removeElement(link);
        }
    }

    /** Removes every link of the thought and its relation marks. */
    public synchronized void removeAll(ThoughtId id) {
        Vector links = (Vector) linksById.remove(id);
        for (int i = 0; links != null && i < links.size(); i++) {
            Link link = (Link) links.elementAt(i);
            Vector others = linksOf(link.getOtherId(id), false);
            if (others != null) {
                others.removeElement(link);
            }
        }
        relations.remove(id);
    }

    public synchronized void clear() {
        linksById.clear();
        relations.clear();
    }

    /** Ids of the thoughts that are of the given relation (1, 2 or 3) to the given one. */
    public synchronized Vector getAdjacent(ThoughtId id, int type) {
        Vector ids = new Vector();
        Vector links = linksOf(id, false);
        for (int i = 0; links != null && i < links.size(); i++) {
            Link link = (Link) links.elementAt(i);
            if (link.getRelationFor(id) == type) {
                ids.addElement(link.getOtherId(id));
            }
        }
        return ids;
    }

    public synchronized boolean hasRelation(ThoughtId id, byte relType) {
        Integer bits = (Integer) relations.get(id);
        return bits != null && (bits.intValue() & (1 << relType)) != 0;
    }

    public synchronized void markRelation(ThoughtId id, byte relType) {
        Integer bits = (Integer) relations.get(id);
        int value = bits == null ? 0 : bits.intValue();
        relations.put(id, Integer.valueOf(value | (1 << relType)));
    }

    public synchronized void clearRelation(ThoughtId id, byte relType) {
        Integer bits = (Integer) relations.get(id);
        if (bits != null) {
            relations.put(id, Integer.valueOf(bits.intValue() & ~(1 << relType)));
        }
    }

    public synchronized Enumeration ids() {
        return linksById.keys();
    }
}
