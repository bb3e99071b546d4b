/*
 * Pairs an item, either a route or one of its segments, with a direction, and getRoute resolves
 * both cases to the route. Equality needs equal items and the very same direction instance.
 * toString caches its text on first use, so a later setValue does not change it.
 */
package net.a.a.tree.walk;

import net.i18n.Messages;
import net.a.a.c.Direction;
import net.a.a.c.Item;
import net.a.a.c.Route;
import net.a.a.c.Segment;
import unnamed.StringDecryptor;

/**
 * An entry holding a node and a direction.
 */
public class NodeEntry
    implements Walkable
{
    private Direction value;
    private Item node;
    private transient String cachedString = null;

    public void setValue(final Direction value)
    {
        this.value = value;
    }

    public boolean isSegment()
    {
        return node instanceof Segment;
    }

    public NodeEntry(final Item node, final Direction value)
    {
        this.node = node;
        this.value = value;
    }

    /**
     * Builds a new entry that shares the same item and direction, while copy and toImmutable
     * always throw UnsupportedOperationException.
     */
    public Object clone()
    {
        return new NodeEntry(getNode(), getValue());
    }

    public Segment getSegment()
    {
        return isSegment() ? (Segment) node : null;
    }

    public String toString()
    {
        if (cachedString == null)
        {
            cachedString = Messages.format(
                StringDecryptor.decryptXorString(""),
                new Object[] {getNode(), getValue()});
        }
        return cachedString;
    }

    public int hashCode()
    {
        return getNode().hashCode() ^ getValue().hashCode();
    }

    public NodeEntry(final Item node)
    {
        this(node, null);
    }

    public Object copy()
        throws UnsupportedOperationException
    {
        throw new UnsupportedOperationException();
    }

    public Object toImmutable()
        throws UnsupportedOperationException
    {
        return copy();
    }

    public boolean equals(final Object other)
    {
        if (other instanceof NodeEntry)
        {
            final NodeEntry e = (NodeEntry) other;
            return getNode().equals(e.getNode())
                && getValue() == e.getValue();
        }
        return false;
    }

    public Direction getValue()
    {
        return value;
    }

    /**
     * @return Returns the node.
     */
    public Item getNode()
    {
        return node;
    }

    /**
     * The node itself, or the parent route when the node is a segment.
     */
    public Route getRoute()
    {
        // Any item that is not a segment is cast to Route, so an item of another type makes this
        // throw ClassCastException.
        return isSegment() ? getSegment().getParent() : (Route) node;
    }
}
