package com.evnorex.bfc.brain;

import com.evnorex.bfc.id.ThoughtId;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * A link between two thoughts. Its type says what the second thought (B) is to the first (A):
 * CHILD, PARENT or JUMP; seen from B the relation is the reverse one.
 */
public class Link implements PropertyHolder {

    public static final byte NA = 0;

    public static final byte CHILD = 1;

    public static final byte PARENT = 2;

    public static final byte JUMP = 3;

    private ThoughtId idA;

    private ThoughtId idB;

    private byte type;

    private Hashtable properties = new Hashtable();

    public Link(ThoughtId idA, ThoughtId idB, byte type) {
        this.idA = idA;
        this.idB = idB;
        this.type = type;
    }

    public ThoughtId getThoughtIdA() {
        return idA;
    }

    public ThoughtId getThoughtIdB() {
        return idB;
    }

    public ThoughtId getIdA() {
        return idA;
    }

    public ThoughtId getIdB() {
        return idB;
    }

    public ThoughtId getSourceId() {
        return idA;
    }

    public ThoughtId getTargetId() {
        return idB;
    }

    public ThoughtId getDestinationId() {
        return idB;
    }

    public ThoughtId getLeftId() {
        return idA;
    }

    public ThoughtId getRightId() {
        return idB;
    }

    public ThoughtId getSource() {
        return idA;
    }

    public ThoughtId getDestination() {
        return idB;
    }

    public byte getType() {
        return type;
    }

    public void setType(byte type) {
        this.type = type;
    }

    /** The reverse of a relation: child and parent swap, a jump stays a jump. */
    public static byte reverse(byte relation) {
        if (relation == CHILD) {
            return PARENT;
        }
        if (relation == PARENT) {
            return CHILD;
        }
        return relation;
    }

    /**
     * What the other end of this link is to the given thought: the link type seen from A, its
     * reverse seen from B, NA for a thought that is not on this link.
     */
    public byte getRelationFor(ThoughtId id) {
        if (id == null) {
            return NA;
        }
        if (id.equals(idA)) {
            return type;
        }
        if (id.equals(idB)) {
            return reverse(type);
        }
        return NA;
    }

    public byte relationTo(ThoughtId id) {
        return getRelationFor(id);
    }

    public byte getRelationType(ThoughtId id) {
        return getRelationFor(id);
    }

    public byte getRelateType(ThoughtId id) {
        return getRelationFor(id);
    }

    /** The thought at the other end from the given one, or null when it is not on this link. */
    public ThoughtId getOtherId(ThoughtId id) {
        if (id == null) {
            return null;
        }
        if (id.equals(idA)) {
            return idB;
        }
        if (id.equals(idB)) {
            return idA;
        }
        return null;
    }

    /** True for a link between the two thoughts, in either direction. */
    public boolean connects(ThoughtId first, ThoughtId second) {
        return first != null && second != null
                && ((first.equals(idA) && second.equals(idB)) || (first.equals(idB) && second.equals(idA)));
    }

    /** Points the link's end that has the old id at the new id (a thought got a new id). */
    public void replaceThoughtId(ThoughtId oldId, ThoughtId newId) {
        if (oldId == null) return;
        if (oldId.equals(idA)) idA = newId;
        if (oldId.equals(idB)) idB = newId;
    }

    public ThoughtProperty getProperty(String key) {
        return (ThoughtProperty) properties.get(key);
    }

    public void setProperty(String key, ThoughtProperty property) {
        if (property == null) {
            properties.remove(key);
        } else {
            properties.put(key, property);
        }
    }

    public Enumeration getPropertyNames() {
        return properties.keys();
    }

    public String toString() {
        return "Link(" + idA + ", " + idB + ", " + type + ")";
    }
}
