package com.evnorex.core.links;

import com.evnorex.cache.links.Attribute;
import com.evnorex.cache.links.Container2;
import com.evnorex.common.node.NodeSet;

/**
 * The thought of one row that a servlet-era store read: its id is the row's node set, its values
 * are held as named attributes (one per catalog section or column list). It is also the link the
 * access rules check (its data is the row's node set).
 */
public class Thought extends Link implements Container2 {

    public Thought(NodeSet row) {
        super(row);
    }

    /** The node set of the row (the relation row) this thought stands for; null where it has none. */
    public NodeSet getRelation() {
        return getData() instanceof NodeSet ? (NodeSet) getData() : null;
    }

    /** Puts the named attribute (the values of one section or column list of the row). */
    public void put(String name, Attribute value) {
        setAttribute(name, value);
    }

    @Override
    public Attribute getChild(String name) {
        return getAttribute(name);
    }

    @Override
    public void putChild(String name, Attribute value) {
        setAttribute(name, value);
    }

    @Override
    public Attribute removeChild(String name) {
        Attribute old = getAttribute(name);
        setAttribute(name, null);
        return old;
    }
}
