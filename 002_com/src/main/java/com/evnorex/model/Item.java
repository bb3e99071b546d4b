package com.evnorex.model;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.common.node.Node2;

import java.util.Hashtable;
import java.util.Set;
import java.util.Vector;

/**
 * A thought as the navigation controller keeps it: a Node2 key, a name, the maps of values stored
 * under it by name, and the time it was last used (for the item cache). Its relatives are read
 * from the links of its controller.
 */
public class Item extends Thought implements DataStore, com.evnorex.policy.HasAccessFlags {

    private NavigationController owner;

    private Hashtable records = new Hashtable();

    private String sortOrder = "";

    private Object payload;

    private com.evnorex.access.rules.AccessFlags flags;

    private long lastUsed = System.currentTimeMillis();

    public Item() {
    }

    public Item(Node2 key) {
        setKey(key);
    }

    public Item(Node2 key, String name) {
        setKey(key);
        setName(name);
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

    public void setOwner(NavigationController owner) {
        this.owner = owner;
    }

    public void setController(NavigationController owner) {
        this.owner = owner;
    }

    public void setNode(Node2 key) {
        setKey(key);
    }

    public void setLabel(String label) {
        setName(label);
    }

    public void setTitle(String title) {
        setName(title);
    }

    /** Takes the name of the item it was merged from. */
    public void setSourceName(String name) {
        setName(name);
    }

    /** The key of the item (its id is always a Node2). */
    public Node2 getId() {
        return getKey();
    }

    /** Whether this item stands for the given node. */
    public boolean contains(Node2 node) {
        return node != null && node.equals(getKey());
    }

    public Node2 getNodeId() {
        return getKey();
    }

    /** The node this item stands for when it was read as the far end of a link. */
    public Node2 getTarget() {
        return getKey();
    }

    /** The map of values stored under the given name, or null. */
    public NodeMap get(String name) {
        return (NodeMap) records.get(name);
    }

    public void put(String name, NodeMap map) {
        if (map == null) {
            records.remove(name);
        } else {
            records.put(name, map);
        }
    }

    public NodeMap remove(String name) {
        return (NodeMap) records.remove(name);
    }

    /** The names of the maps stored under this item. */
    public java.util.Enumeration keys() {
        return records.keys();
    }

    public NodeMap getMap(String name) {
        return get(name);
    }

    public NodeMap getNodeMap(String name) {
        return get(name);
    }

    public NodeMap getProperties(String name) {
        return get(name);
    }

    public NodeMap getAttributes(String name) {
        return get(name);
    }

    public void setMap(String name, NodeMap map) {
        put(name, map);
    }

    public void setAttribute(String name, NodeMap map) {
        put(name, map);
    }

    public void putRecord(String name, NodeMap map) {
        put(name, map);
    }

    /** The text shown for the item: its name. */
    public String getText() {
        return getName();
    }

    /** The value and style texts a graph store reads with the name from a row. */
    private String value;

    private String style;

    public void setValue(String value) {
        this.value = value;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    /** The item's texts in the order a store writes them: name, value, style. */
    public String getPrimaryText() {
        return getName();
    }

    public String getSecondaryText() {
        return value;
    }

    public String getTertiaryText() {
        return style;
    }

    /** The key of the item as a graph store built it (its map of values). */
    public Node2 getData() {
        return getKey();
    }

    /** @return the text the topic is numbered by among its siblings; empty when it has none. */
    public String getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder == null ? "" : sortOrder;
    }

    /** The access flags read for this item, or null while they are unknown. */
    public com.evnorex.access.rules.AccessFlags getFlags() {
        return flags;
    }

    public void setFlags(com.evnorex.access.rules.AccessFlags flags) {
        this.flags = flags;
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

    public long getLastAccessTime() {
        return lastUsed;
    }

    /** How the given key is linked to this item: 1 child, 2 parent, 3 jump, 0 not linked. */
    public byte relationTo(Node2 other) {
        return getRelation(other);
    }

    public byte relation(ThoughtId other) {
        return getRelation(other);
    }

    public byte getRelationTo(Node2 other) {
        return getRelation(other);
    }

    public byte getLinkFlag(Node2 other) {
        return getRelation(other);
    }

    /** Keys linked to this item by links of type 1 (children). */
    public Vector getFirstLevel() {
        return getRelatives(1);
    }

    /** Keys linked to this item by links of type 2 (parents). */
    public Vector getSecondLevel() {
        return getRelatives(2);
    }

    /** Keys linked to this item by links of type 3 (jumps). */
    public Vector getThirdLevel() {
        return getRelatives(3);
    }

    public Vector getFirstLinkGroup() {
        return getFirstLevel();
    }

    public Vector getSecondLinkGroup() {
        return getSecondLevel();
    }

    public Vector getThirdLinkGroup() {
        return getThirdLevel();
    }

    public Vector getGroup0() {
        return getFirstLevel();
    }

    public Vector getGroup1() {
        return getSecondLevel();
    }

    public Vector getGroup2() {
        return getThirdLevel();
    }

    public Vector getLinkedIds() {
        return getJumps();
    }

    public Vector getRelatives(int relation) {
        if (owner != null && getKey() != null) {
            Set keys = owner.getLinks(getKey(), relation);
            return keys == null ? new Vector() : new Vector(keys);
        }
        return super.getRelatives(relation);
    }
}
