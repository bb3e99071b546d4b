package com.evnorex.model;

import com.evnorex.common.node.Node2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The links a navigation controller (or a context) knows, found by either of their nodes, and per
 * node the link types (1, 2, 3) whose links are marked as loaded.
 */
public final class LinkIndex implements Serializable {

    private static final long serialVersionUID = 1L;

    private transient NavigationController controller;

    /** Node to the links on that node. */
    private HashMap<Node2, ArrayList<Link2>> links = new HashMap<Node2, ArrayList<Link2>>();

    /** Node to its marked link types, as bits. */
    private HashMap<Node2, Integer> marks = new HashMap<Node2, Integer>();

    public LinkIndex(NavigationController controller) {
        this.controller = controller;
    }

    public void attachTo(NavigationController controller) {
        this.controller = controller;
    }

    /** The controller the index works for; null detaches it. */
    public void setController(NavigationController controller) {
        this.controller = controller;
    }

    public NavigationController getController() {
        return controller;
    }

    private ArrayList<Link2> linksOn(Node2 node, boolean create) {
        ArrayList<Link2> list = links.get(node);
        if (list == null && create) {
            list = new ArrayList<Link2>();
            links.put(node, list);
        }
        return list;
    }

    /** Makes the node known to the index, with no links yet. */
    public synchronized void indexNode(Node2 node) {
        if (node != null) {
            linksOn(node, true);
        }
    }

    /** Adds the link, replacing a link between the same two nodes. */
    public synchronized void addLink(Link2 link) {
        if (link == null || link.getSource() == null || link.getTarget() == null) {
            return;
        }
        removeLink(link.getSource(), link.getTarget());
        linksOn(link.getSource(), true).add(link);
        linksOn(link.getTarget(), true).add(link);
    }

    public void add(Link2 link) {
        addLink(link);
    }

    /** The link between the two nodes, in either direction, or null. */
    public synchronized Link2 findLink(Node2 first, Node2 second) {
        ArrayList<Link2> list = linksOn(first, false);
        for (int i = 0; list != null && i < list.size(); i++) {
            Link2 link = list.get(i);
            if ((link.getSource().equals(first) && link.getTarget().equals(second))
                    || (link.getSource().equals(second) && link.getTarget().equals(first))) {
                return link;
            }
        }
        return null;
    }

    public synchronized boolean removeLink(Node2 first, Node2 second) {
        Link2 link = findLink(first, second);
        if (link == null) {
            return false;
        }
        ArrayList<Link2> list = linksOn(link.getSource(), false);
        if (list != null) {
            list.remove(link);
        }
        list = linksOn(link.getTarget(), false);
        if (list != null) {
            list.remove(link);
        }
        return true;
    }

    /** Removes the link between the two nodes (the pair is unbound). */
    public void bindPair(Node2 first, Node2 second) {
        removeLink(first, second);
    }

    /** The nodes linked to the given one by links of that type, as seen from it. */
    public synchronized Set<Node2> linksOf(Node2 node, int type) {
        Set<Node2> result = new LinkedHashSet<Node2>();
        ArrayList<Link2> list = linksOn(node, false);
        for (int i = 0; list != null && i < list.size(); i++) {
            Link2 link = list.get(i);
            if (link.kindFor(node) == type) {
                result.add(link.getSource().equals(node) ? link.getTarget() : link.getSource());
            }
        }
        return result;
    }

    public Set<Node2> getTargets(Node2 node, int type) {
        return linksOf(node, type);
    }

    public Set<Node2> getLinked(Node2 node, int type) {
        return linksOf(node, type);
    }

    /** Marks the links of that type of the node as loaded. */
    public synchronized void mark(Node2 node, byte type) {
        Integer bits = marks.get(node);
        marks.put(node, Integer.valueOf((bits == null ? 0 : bits.intValue()) | (1 << type)));
    }

    public synchronized void unmark(Node2 node, byte type) {
        Integer bits = marks.get(node);
        if (bits != null) {
            marks.put(node, Integer.valueOf(bits.intValue() & ~(1 << type)));
        }
    }

    public synchronized boolean hasLink(Node2 node, byte type) {
        Integer bits = marks.get(node);
        return bits != null && (bits.intValue() & (1 << type)) != 0;
    }

    /** Removes every link of the node and its marks. */
    public synchronized void removeNode(Node2 node) {
        ArrayList<Link2> list = links.remove(node);
        if (list != null) {
            Iterator<Link2> it = new HashSet<Link2>(list).iterator();
            while (it.hasNext()) {
                Link2 link = it.next();
                Node2 other = link.getSource().equals(node) ? link.getTarget() : link.getSource();
                ArrayList<Link2> others = linksOn(other, false);
                if (others != null) {
                    others.remove(link);
                }
            }
        }
        marks.remove(node);
    }

    public synchronized void clear() {
        links.clear();
        marks.clear();
    }
}
