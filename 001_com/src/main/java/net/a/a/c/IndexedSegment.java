/*
 * Extends a segment with a BitSet of marks, and turns the set bits into index arrays and names
 * through Symbol. toString formats the owner, name, parent route, index and the joined mark names
 * once, then caches the text, so later changes to the marks set do not show in it.
 */
package net.a.a.c;

import java.util.BitSet;

import net.i18n.Messages;
import unnamed.StringDecryptor;

/**
 * A {@link Segment} with a set of marks.
 */
public  class IndexedSegment
    extends Segment
{
    private BitSet marks;
    static final long VERSION_ID = 1639186403690898842L;
    /**
     * Transient, so it is null again after deserialization and the text is rebuilt on the next
     * toString call.
     */
    private transient String cachedString = null;

    public BitSet getMarks()
    {
        return marks;
    }

    public String toString()
    {
        if (cachedString == null)
        {
            cachedString = Messages.format(StringDecryptor.decryptXorString(""),
                                     new Object[] {getOwner(), getName(), getParent(),
                                                   new Integer(getIndex()),
                                                   joinMarkNames()});
        }
        return cachedString;
    }

    /**
     * Get the indices of the marks on the segment.
     */
    public int[] getIndices()
    {
        return Symbol.indicesOf(marks);
    }

    private String joinMarkNames()
    {
        final String[] names = getMarkNames();
        final StringBuffer sb = new StringBuffer();
        // A separator goes only between names, so three names give two separators, and an empty
        // mark set gives an empty string.
        for (int i = 0; i < names.length; i++)
        {
            sb.append(names[i]);
            if (i != names.length - 1)
            {
                sb.append(StringDecryptor.decryptXorString(""));
            }
        }
        return sb.toString();
    }

    public IndexedSegment(final Route parent, final int index,
        final String name, final BitSet marks)
    {
        super(parent, index, name);
        this.marks = marks;
    }

    /**
     * Get the names of the marks on this segment.
     */
    public String[] getMarkNames()
    {
        return Symbol.namesOf(getMarks());
    }
}
