/*
 * A directed link between two nodes with a type byte, a rank, a kind and a table of named
 * attributes. The reverse type is derived from the type by reverseOf whenever the type is set, in
 * the three-argument constructor and in readExternal, so typeFor can report the direction from
 * either end. equals and matches also accept a link stored in the other orientation, and toString
 * sorts the two endpoint texts so both orientations print the same. Serialization writes the
 * fields in a fixed order that readExternal must read back in the same order.
 */
package com.evnorex.cache.links;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Enumeration;
import java.util.Hashtable;

public final class Relation implements Externalizable, Container2 {
    private int rank;
    private com.evnorex.common.node.Node2 from;
    public static final byte BLOCK_SIZE = 64;
    private int kind;
    public static final char[] EMPTY_CHARS = {};

    public static final byte TYPE_THREE = 3;
    /**
     * Attribute entries keyed by name; putChild merges into an existing entry rather than
     * replacing it.
     */
    private Hashtable attributes;
    public static final byte TYPE_NONE = 0;
    public static final byte TYPE_FORWARD = 1;
    private com.evnorex.common.node.Node2 to;
    public static final byte TYPE_BACKWARD = 2;


    public com.evnorex.common.node.Node2 getFrom() {
        return from;
    }

    /**
     * Only type is written; reverseType is rebuilt from it on reading.
     */
    public void writeExternal(ObjectOutput p0) throws IOException {
        p0.writeObject(from);
        p0.writeObject(to);
        p0.writeByte(type);
        p0.writeInt(rank);
        p0.writeInt(kind);
        p0.writeObject(attributes);
    }

    /**
     * Returns the reversed type when the given node is the to end, otherwise the stored type; a
     * node that is neither end also gets the stored type.
     */
    public byte typeFor(com.evnorex.common.node.Node2 parent) {
        if (getTo().equals(parent)) {
            return reverseType;
        } else {
            return type;
        }
    }

    public static final int RANK_ONE = 1;
    public static final int RANK_THREE = 3;
    public boolean equals(Object other)
    {
        if (!(other instanceof Relation))
            return false;
        Relation another = (Relation)other;
        // Same orientation: endpoints, type, rank and attributes must all be equal.
        boolean bsim  = from.equals(another.from) && to.equals(another.to) &&
                         type == another.type && (rank == another.rank) &&
                         attributes.equals(another.attributes);
        if (!bsim) {
            // Swapped orientation: the ends must be crossed, this type must equal the other link's
            // reverse type, the ranks must differ and the attributes must be equal. For example, a
            // forward link A to B with rank 1 equals a backward link B to A with rank 0.
            bsim = from.equals(another.to) && to.equals(another.from) &&
                             type == another.reverseType && (rank != another.rank) &&
                             attributes.equals(another.attributes);
        }
        if (!bsim)
        {
            return false;
        }
        return true;
    }
    public static final int RANK_TWO = 2;

    public String toString() {
        String fromDesk = from.toString();
        String toDesk = to.toString();
        StringBuilder sb = new StringBuilder(fromDesk.length() +
                                             toDesk.length() + 2);
        // Ordering the ends makes the text independent of direction: ends "b" and "a" give "a,b"
        // either way.
        int ival = fromDesk.compareTo(toDesk);
        if (ival < 0) {
            sb.append(fromDesk);
            sb.append(',');
            sb.append(toDesk);
        } else {
            sb.append(toDesk);
            sb.append(',');
            sb.append(fromDesk);
        }
        return sb.toString();
    }

    public Enumeration childKeys() {
        return attributes.keys();
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public static final byte TYPE_MUTUAL = 4;
    public Attribute removeChild(String name) {
        return (Attribute)attributes.remove(name);
    }
    private byte type = 0;
    private byte reverseType = 0;

    /**
     * The attribute table is created here, and reverseType is set from the type so the two agree
     * from the start.
     */
    public Relation(com.evnorex.common.node.Node2 desk1, com.evnorex.common.node.Node2 desk2,
                    byte type1) {
        attributes = new Hashtable();
        com.evnorex.common.node.Node2 desk11 = desk1;
        com.evnorex.common.node.Node2 desk21 = desk2;
        byte type11 = type1;
        from = desk11;
        to = desk21;
        type = type11;
        reverseType = reverseOf(type);

    }


    /**
     * Public no-argument constructor that Externalizable needs; from and to stay null until
     * readExternal fills them.
     */
    public Relation() {
        attributes = new Hashtable();
    }

    /**
     * On a duplicate name the stored attribute absorbs the new one through mergeFrom and stays in
     * the table.
     */
    public void putChild(String name, Attribute value) {
        if (attributes.containsKey(name)) {
            Attribute existing = (Attribute)attributes.get(name);
            existing.mergeFrom(value);
            value = existing;
            attributes.put(name, value);
        } else
            attributes.put(name, value);
    }

    /**
     * Same two orientation rules as equals, but the attributes are not compared.
     */
    public boolean matches(Relation other) {

        boolean bsim = from.equals(other.from) && to.equals(other.to) &&
                       (rank == other.rank) && type == other.type;
        if (!bsim) {
            bsim = from.equals(other.to) && to.equals(other.from) &&
                             rank != other.rank && type == other.reverseType;
        }
        if (!bsim)
        {
            return false;
        }
        return true;
    }

    public Attribute getChild(String name) {
        return (Attribute)attributes.get(name);
    }

    public int getRank() {
        return rank;
    }


    /**
     * Both ends are replaced when both equal the old node; the result tells whether anything
     * changed.
     */
    public boolean replaceEndpoint(com.evnorex.common.node.Node2 oldDesk, com.evnorex.common.node.Node2 newDesk) {
        boolean changed = false;
        if (from.equals(oldDesk)) {
            from = newDesk;
            changed = true;
        }
        if (to.equals(oldDesk)) {
            to = newDesk;
            changed = true;
        }
        return changed;
    }

    // Type as seen from the other end: forward and backward swap, three stays, anything else becomes none
    public static byte reverseOf(byte type) {
        byte type1 = TYPE_NONE;
        switch (type) {
        case TYPE_FORWARD:
            type1 = TYPE_BACKWARD;
            break;
        case TYPE_BACKWARD:
            type1 = TYPE_FORWARD;
            break;
        // There is no break here: control falls into the empty default, so the result stays
        // TYPE_THREE.
        case TYPE_THREE:
            type1 = TYPE_THREE;
        default:
        }
        return type1;
    }

    public com.evnorex.common.node.Node2 getTo() {
        return to;
    }

    /** The type of the link seen from its from end (TYPE_NONE, TYPE_FORWARD, ...). */
    public byte getDirection() {
        return type;
    }

    /**
     * Gives the same result as reverseOf.
     */
    public static byte reverse(byte type) {
        return reverseOf(type);
    }

    public void readExternal(ObjectInput p0) throws IOException,
        ClassNotFoundException {
        // Reads the fields in the order writeExternal wrote them: from, to, type, rank, kind,
        // attributes.
        from = (com.evnorex.common.node.Node2)p0.readObject();
        to = (com.evnorex.common.node.Node2)p0.readObject();
        type = p0.readByte();
        reverseType = reverseOf(type);
        rank = p0.readInt();
        kind = p0.readInt();
        attributes = (Hashtable)p0.readObject();
    }

    public int getKind() {
        return kind;
    }
}
