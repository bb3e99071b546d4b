/*
 * Stands in for a route by forwarding accessors, equality, hashing and text to a target set later
 * with setTarget, so the target must be set before any forwarding call. The superclass is built
 * with code 0 and null segments, links, label and marks, and the overridden methods never read
 * those fields. Methods that are not overridden, such as getOwner, isClosed or getMarks, still
 * answer from the superclass.
 */
package net.a.a.c;

import net.i18n.MessageException;

/**
 * A route which forwards every call to a target route.
 */
public final class ProxyNode extends Route
{
    static final long VERSION_ID = -9020360688433081684L;
    private Route target;

    public boolean hasComponent(final String name)
    {
        return getTarget().hasComponent(name);
    }

    public Segment[] getSegments()
    {
        return getTarget().getSegments();
    }

    protected Route getTarget()
    {
        return target;
    }

    public String getLabel()
    {
        return getTarget().getLabel();
    }

    public String toString()
    {
        return getTarget().toString();
    }

    public String[] getComponentNames()
    {
        return getTarget().getComponentNames();
    }

    public void setTarget(final Route target)
    {
        this.target = target;
    }

    public Item[] getNodes()
        throws MessageException
    {
        return getTarget().getNodes();
    }

    public int hashCode()
    {
        return getTarget().hashCode();
    }

    public Segment getSegment(final int index)
    {
        return getTarget().getSegment(index);
    }

    /**
     * Two proxies are equal when their targets are equal, and any other route is compared against
     * the target directly, so a proxy equals the route it wraps.
     */
    public boolean equals(final Object other)
    {
        if (other instanceof ProxyNode)
        {
            return getTarget().equals(((ProxyNode) other).getTarget());
        }
        else if (other instanceof Route)
        {
            return getTarget().equals(other);
        }
        return false;
    }

    public Reference[] getLinksFor(final Direction direction)
    {
        return getTarget().getLinksFor(direction);
    }

    public Reference[] getLinks()
    {
        return getTarget().getLinks();
    }

    public Object getKey()
    {
        return getTarget().getKey();
    }

    public Item[] getNodesFor(final Direction direction)
        throws MessageException
    {
        return getTarget().getNodesFor(direction);
    }

    public long getCode()
    {
        return getTarget().getCode();
    }

    public ProxyNode(final Mode owner)
    {
        super(owner, 0L, null, null, null, null);
    }
}
