package net.a.a.c;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.BitSet;

import net.i18n.Messages;
import unnamed.StringDecryptor;

/**
 * A route made of named segments.
 */
public class Route
    extends Item
    implements Typed
{
    private long code;
    private Mode owner;
    private Reference[] links;
    private transient String cachedString = null;
    static final long VERSION_ID = 4038955719653496529L;
    private boolean closed;
    private Segment[] segments;
    private BitSet marks;
    private String label;

    public boolean hasComponent(final String name)
    {
        for (int i = 0; i < getSegmentCount(); i++)
        {
            if (getSegment(i).getName().equals(name))
            {
                return true;
            }
        }
        return false;
    }

    public boolean isClosed()
    {
        return closed;
    }

    /**
     * Create a new route.
     * @param owner The {@link Mode} of the route.
     * @param code The code of the route.
     * @param segments The {@link Segment}s of the route.
     * @param refs Refs for the route.
     * @param comment The label of the route.
     * @param marks The marks belonging to the route.
     * @param closed Whether the route is closed.
     */
    public Route(final Mode owner, final long code, final Segment[] segments,
        final Reference[] refs, final String comment, final BitSet marks,
        final boolean closed)
    {
        super();
        this.owner = owner;
        links = refs;
        this.code = code;
        this.segments = segments;
        this.label = comment;
        this.marks = marks;
        this.closed = closed;
    }

    /**
     * Get the Mode which this Route is from.
     */
    public Mode getOwner()
    {
        return owner;
    }

    /**
     * Check for equality with another Route.
     * @param other The other Object.
     * @return Returns true if the other object is a Route and if its code is
     * equal to this route's code and if it of the same owner.
     */
    public boolean equals(final Object other)
    {
        return other instanceof Route
            && ((Route) other).getOwner().equals(getOwner())
            && ((Route) other).getCode() == getCode();
    }

    /**
     * Get the kind of route we are. Always Kind.BETA.
     * @see net.a.a.c.Typed#getKind()
     */
    public Kind getKind()
    {
        return Kind.BETA;
    }

    /**
     * The code of the route.
     */
    public long getCode()
    {
        return code;
    }

    /**
     * The references of this route.
     */
    public Reference[] getLinks()
    {
        return links;
    }

    public String getLabel()
    {
        return label;
    }

    // Replaces the deserialized owner with the matching shared instance.
    private void readObject(final ObjectInputStream in)
        throws IOException, ClassNotFoundException
    {
        in.defaultReadObject();
        owner = Mode.forName(owner.getName());
    }

    public Segment getSegment(final int i)
    {
        return segments[i];
    }

    /**
     * @see java.lang.Object#hashCode()
     */
    public int hashCode()
    {
        return getOwner().hashCode() ^ (int) getCode();
    }

    public Route(final Mode owner, final long code, final Segment[] segments,
        final Reference[] refs, final String label, final BitSet marks)
    {
        this(owner, code, segments, refs, label, marks, false);
    }

    /**
     * The names of the symbols marking the route.
     */
    public String[] getComponentNames()
    {
        return Symbol.namesOf(marks);
    }

    /**
     * The indices of the marks.
     */
    public int[] getIndices()
    {
        return Symbol.indicesOf(marks);
    }

    /**
     * The marks set on the route.
     */
    public BitSet getMarks()
    {
        return marks;
    }

    /**
     * Routes have Long keys based on their codes.
     * @see net.a.a.c.Typed#getKey()
     */
    public Object getKey()
    {
        return new Long(getCode());
    }

    /**
     * @see java.lang.Object#toString()
     */
    public String toString()
    {
        if (cachedString == null)
        {
            final StringBuffer sb = new StringBuffer();
            for (int i = 0; i < getSegmentCount(); i++)
            {
                if (i > 0)
                {
                    sb.append(StringDecryptor.decryptXorString(""));
                }
                sb.append(getSegment(i).getName());
            }
            if (getLabel() != null)
            {
                sb.append(StringDecryptor.decryptXorString(""));
                sb.append(getLabel());
                sb.append(StringDecryptor.decryptXorString(""));
            }
            cachedString = Messages.format(
                StringDecryptor.decryptXorString(""),
                new Object[] {new Long(getCode()), getOwner(), sb.toString()});
        }
        return cachedString;
    }

    public Segment[] getSegments()
    {
        return segments;
    }

    public int getSegmentCount()
    {
        return getSegments().length;
    }
}
