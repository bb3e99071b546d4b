/*
 * Identifies a segment by its parent route and its index in that route: equals and hashCode use
 * only those two, and the owning mode is read through the parent. getLinks filters the parent's
 * references down to those whose node equals this segment, and toString builds its text once and
 * caches it.
 */
package net.a.a.c;

import java.util.ArrayList;
import java.util.List;

import net.i18n.Messages;
import unnamed.StringDecryptor;

/**
 * A named part of a route, at a given index.
 */
public class Segment
    extends Item
{
    private Route parent;
    private int index;
    private String name;
    static final long VERSION_ID = 8591237840924027785L;
    private transient String cachedString = null;

    /**
     * The position of this segment in its route.
     */
    public int getIndex()
    {
        return index;
    }

    public String toString()
    {
        if (cachedString == null)
        {
            cachedString = Messages.format(
                StringDecryptor.decryptXorString(""),
                new Object[] {getOwner(), getName(), getParent(),
                              new Integer(getIndex())});
        }
        return cachedString;
    }

    public Mode getOwner()
    {
        return parent.getOwner();
    }

    public Segment(final Route parent, final int index, final String name)
    {
        super();
        this.parent = parent;
        this.index = index;
        this.name = name;
    }

    /**
     * @see java.lang.Object#hashCode()
     */
    public int hashCode()
    {
        // XORs the parent's hash, which is the owner hash XOR the code, with the index, so it
        // agrees with equals, which compares parent and index.
        return getParent().hashCode() ^ getIndex();
    }

    /**
     * The references of the parent route which point at this segment.
     */
    public Reference[] getLinks()
    {
        final Reference[] allLinks = getParent().getLinks();
        // Sized for the case where every parent link points here; an empty parent list yields an
        // empty array.
        final List links = new ArrayList(allLinks.length);
        for (int i = 0; i < allLinks.length; i++)
        {
            final Reference l = allLinks[i];
            // Matching goes through this segment's equals, so a reference counts when its node is
            // a Segment with an equal parent and the same index.
            if (equals(l.getNode()))
            {
                links.add(l);
            }
        }
        return (Reference[]) links.toArray(new Reference[links.size()]);
    }

    /**
     * Get the parent route of the segment.
     */
    public Route getParent()
    {
        return parent;
    }

    /**
     * @see java.lang.Object#equals(java.lang.Object)
     */
    public boolean equals(final Object other)
    {
        return other instanceof Segment
            && ((Segment) other).getParent().equals(getParent())
            && ((Segment) other).getIndex() == getIndex();
    }

    public String getName()
    {
        return name;
    }
}
