/*
 * Represents a link between two Node2 endpoints with a direction kind, a source and target slot
 * and a hashtable of NodeMap attributes. The reverse kind is derived from kind by reverseDirection
 * both in the constructor and in readExternal, so it always matches kind. matchesLink and equals
 * treat a link and its mirror, with endpoints swapped, kind reversed and a different target slot,
 * as the same link, equals additionally comparing attributes. put merges into an attribute map
 * already stored under a key, and toString orders the endpoints so a link prints the same from
 * either side.
 */
package com.evnorex.model;

import com.evnorex.common.node.Node2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Enumeration;
import java.util.Hashtable;

public final class Link2 implements Externalizable, DataStore
{
    public static final byte MAX_WEIGHT = 64;
    
    public static final byte NONE = 0;
    
    public static final byte DIRECTION_FORWARD = 1;
    
    public static final byte DIRECTION_BACKWARD = 2;
    
    /**
     * reverseDirection handles only forward, backward and both, so DIRECTION_NONE reverses to 0.
     */
    public static final byte DIRECTION_BOTH = 3;
    public static final byte DIRECTION_NONE = 4;
    
    /**
     * These level values select buckets in EdgeTable.bucketFor, with 0 as the root level.
     */
    public static final int LEVEL_ONE = 1;
    public static final int LEVEL_TWO = 2;
    public static final int LEVEL_THREE = 3;
    
    public static final char[] EMPTY_CHARS = {};
    
    private int sourceSlot;
    private int targetSlot;

    private Node2 source;
    private Node2 target;

    /**
     * Direction as seen from the target end, always equal to reverseDirection(kind).
     */
    private byte reverseKind;
    private byte kind = NONE;

    private Hashtable attributes = new Hashtable();
    
    public void setTargetSlot(int slot)
    {
        this.targetSlot = slot;
    }
    
    public int getTargetSlot()
    {
        return this.targetSlot;
    }
    
    public void setSourceSlot(int slot)
    {
        this.sourceSlot = slot;
    }
    
    public int getSourceSlot()
    {
        return this.sourceSlot;
    }
    
    /**
     * Returns reverseKind only when id is the target, and kind otherwise, even when id is neither
     * endpoint; a FORWARD link asked from its target gives BACKWARD.
     */
    public byte kindFor(Node2 id)
    {
        if (getTarget().equals(id))
        {
            return this.reverseKind;
        }
        return this.kind;
    }
    
    @Override
    public Enumeration keys()
    {
        return this.attributes.keys();
    }
    
    @Override
    public NodeMap get(String key)
    {
        return (NodeMap)this.attributes.get(key);
    }

    @Override
    public NodeMap remove(String key)
    {
        return (NodeMap)this.attributes.remove(key);
    }
    
    @Override
    public void put(String key, NodeMap value)
    {
        // On a duplicate key the stored map absorbs value through merge and remains the stored
        // object.
        if (this.attributes.containsKey(key))
        {
            NodeMap table = (NodeMap)this.attributes.get(key);
            table.merge(value);
            this.attributes.put(key, table);
        }
        else
        {
            this.attributes.put(key, value);
        }
    }
        
    /**
     * The first argument is the node to replace and the second is its replacement; each endpoint
     * equal to the first is replaced, so a link from a node to itself has both ends changed.
     * Returns true if either end changed.
     */
    public boolean replaceEndpoint(Node2 source, Node2 target)
    {
        boolean replaced = false;
        
        if (this.source.equals(source))
        {
            this.source = target;
            replaced = true;
        }
        
        if (this.target.equals(source))
        {
            this.target = target;
            replaced = true;
        }
        
        return replaced;
    }
    
    public boolean matchesLink(Link2 that)
    {
        // Attributes are not compared here. A direct match needs the same endpoints, target slot
        // and kind.
        boolean matches 
            = (this.source.equals(that.source) 
            && this.target.equals(that.target) 
            && this.targetSlot == that.targetSlot 
            && this.kind == that.kind);
        
        if (!matches)
        {
            // A mirror match needs swapped endpoints, different target slots, and this kind equal
            // to the other's reverse kind, so A to B FORWARD with target slot 1 matches B to A
            // BACKWARD with target slot 2. Source slots are never compared.
            matches = (this.source.equals(that.target)
                && this.target.equals(that.source) 
                && this.targetSlot != that.targetSlot
                && this.kind == that.reverseKind);
        }
        
        return matches;
    }
    
    @Override
    public void readExternal(ObjectInput in) 
        throws IOException, ClassNotFoundException
    {
        this.source = (Node2)in.readObject();
        this.target = (Node2)in.readObject();
        
        this.kind = in.readByte();
        // reverseKind is never written; it is rebuilt from kind on read.
        this.reverseKind = reverseDirection(this.kind);
        // Target slot comes before source slot, matching writeExternal.
        this.targetSlot = in.readInt();
        this.sourceSlot = in.readInt();
        
        this.attributes = (Hashtable)in.readObject();
    }
    
    /**
     * Externalizable needs this public no-argument constructor; the endpoints stay null until
     * readExternal fills them, and equals and toString need them set.
     */
    public Link2()
    {
        // Blank link
    }
    
    @Override
    public boolean equals(Object o)
    {
        boolean isEqual = false;
        if (o instanceof Link2)
        {
            boolean matchesAny = true;
            Link2 that = (Link2)o;
            Link2 link = this;
            
            // Same direct and mirror tests as matchesLink, each also requiring equal attribute
            // tables.
            boolean matches 
                = (link.source.equals(that.source) 
                && link.target.equals(that.target) 
                && link.kind == that.kind
                && link.targetSlot == that.targetSlot
                && link.attributes.equals(that.attributes));
            
            if (!matches)
            {
                matches = (link.source.equals(that.target)
                    && link.target.equals(that.source) 
                    && link.kind == that.reverseKind
                    && link.targetSlot != that.targetSlot
                    && link.attributes.equals(that.attributes));
            }
            
            matchesAny = (matches);
            
            isEqual = matchesAny;
        }
        return isEqual;
    }
    
    @Override
    public void writeExternal(ObjectOutput out) throws IOException
    {
        out.writeObject(this.source);
        out.writeObject(this.target);
        
        out.writeByte(this.kind);
        out.writeInt(this.targetSlot);
        out.writeInt(this.sourceSlot);
        
        out.writeObject(this.attributes);
    }
    
    public Node2 getSource()
    {
        return this.source;
    }
    
    public Node2 getTarget()
    {
        return this.target;
    }
    
    @Override
    public String toString()
    {
        String sourceText = this.source.toString();
        String targetText = this.target.toString();

        StringBuilder buffer = new StringBuilder
            (sourceText.length() + targetText.length() + 2);
        
        // The lexicographically smaller endpoint text goes first, so A to B and B to A both print
        // as A,B.
        if (sourceText.compareTo(targetText) < 0)
        {
            buffer.append(sourceText);
            buffer.append(',');
            buffer.append(targetText);
        }
        else
        {
            buffer.append(targetText);
            buffer.append(',');
            buffer.append(sourceText);
        }        
        return buffer.toString();
    }
    
    public Link2(Node2 source, Node2 target, byte kind)
    {
        this.source = source;
        this.target = target;
        this.kind = kind;
        
        this.reverseKind = reverseDirection(this.kind);
    }
    
    /**
     * Swaps forward and backward, keeps both, and maps every other value, including NONE and
     * DIRECTION_NONE, to 0.
     */
    public static byte reverseDirection(byte kind)
    {
        switch (kind)
        {
            case Link2.DIRECTION_FORWARD:
                return Link2.DIRECTION_BACKWARD;
            case Link2.DIRECTION_BACKWARD:
                return Link2.DIRECTION_FORWARD;
            case Link2.DIRECTION_BOTH:
                return Link2.DIRECTION_BOTH;
            default:
                return 0;
        }
    }
}
