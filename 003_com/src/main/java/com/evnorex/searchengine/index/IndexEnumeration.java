package com.evnorex.searchengine.index;

import java.util.Enumeration;
import java.util.Vector;

/**
 * The Indexables an Index found, handed out in the order they were added.
 */
final class IndexEnumeration implements Enumeration
{
    private final Vector items = new Vector();
    private int next = 0;

    void add( Indexable indexable )
    {
        items.addElement( indexable );
    }

    public boolean hasMoreElements()
    {
        return next < items.size();
    }

    public Object nextElement()
    {
        if ( next >= items.size() )
        {
            throw new java.util.NoSuchElementException();
        }
        return items.elementAt( next++ );
    }
}
