package com.evnorex.personal.brainfile;

import com.evnorex.common.node.Node2;
import com.evnorex.common.text.SyncTarget;

import java.util.HashMap;
import java.util.Map;

/**
 * The sort values of one brain's nodes, kept once read (NodePainter keeps one cache per brain and
 * sorts by them): field 0 is the name, 1 the creation date, 2 the last access and 3 the last
 * change.
 */
public class NodeCache {

    private final PersonalFacade facade;
    private final Map values = new HashMap();

    public NodeCache(SyncTarget model) {
        this.facade = new PersonalFacade(model);
    }

    /** The value of the given sort field for the node, or null when the brain has none. */
    public synchronized Comparable getCached(int field, Node2 node) {
        if (node == null) {
            return null;
        }
        String key = field + ":" + node;
        if (values.containsKey(key)) {
            return (Comparable) values.get(key);
        }
        Comparable value;
        switch (field) {
            case 0: {
                String name = facade.getNodeName(node);
                value = name == null ? null : name.toLowerCase();
                break;
            }
            case 1:
                value = facade.getCreated(node);
                break;
            case 2:
                value = facade.getAccessDate(node);
                break;
            case 3:
                value = facade.getModifiedDate(node);
                break;
            default:
                value = null;
                break;
        }
        values.put(key, value);
        return value;
    }

    /** Forgets the values of one node, so they are read again. */
    public synchronized void evict(Node2 node) {
        for (int field = 0; field <= 3; field++) {
            values.remove(field + ":" + node);
        }
    }

    public synchronized void clear() {
        values.clear();
    }
}
