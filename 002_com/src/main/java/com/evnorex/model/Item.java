package com.evnorex.model;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.common.node.Node2;

import java.util.Hashtable;
import java.util.Set;
import java.util.Vector;

/**
 * A thought as the navigation controller keeps it: a Node2 key, a name, the records stored under
 * it by name, and the time it was last used (for the item cache). Its relatives are read from the
 * links of its controller.
 */
public class Item extends Thought {

    private NavigationController owner;

    private Hashtable records = new Hashtable();

    private Object payload;

    private long lastUsed = System.currentTimeMillis();

    public Item() {
    }

    public Item(Node2 key) {
        setKey(key);
    }

    public Item(NavigationController owner, Node2 key, String name) {
        this.owner = owner;
        setKey(key);
        setName(name);
    }

    public NavigationController getOwner() {
        return owner;
    }

    public void attachTo(NavigationController owner) {
        this.owner = owner;
    }

    public Node2 getNodeId() {
        return getKey();
    }

    /** The record stored under the given name, or null. */
    public Object get(String name) {
        return records.get(name);
    }

    public void put(String name, Object record) {
        if (record == null) {
            records.remove(name);
        } else {
            records.put(name, record);
        }
    }

    public Object getPayload() {
        return payload;
    }

    public void setPayload(Object payload) {
        this.payload = payload;
    }

    /** Marks the item as used now. */
    public void touch() {
        lastUsed = System.currentTimeMillis();
    }

    public long getLastUsed() {
        return lastUsed;
    }

    /** How the given key is linked to this item: 1 child, 2 parent, 3 jump, 0 not linked. */
    public byte relationTo(Node2 other) {
        return getRelation(other);
    }

    public Vector getRelatives(int relation) {
        if (owner != null && getKey() != null) {
            Set keys = owner.getLinks(getKey(), relation);
            return keys == null ? new Vector() : new Vector(keys);
        }
        return super.getRelatives(relation);
    }
}
