package com.evnorex.searchengine.indexing;

import com.evnorex.searchengine.index.Index;

/**
 * Listens on behalf of one Index; it knows the index it belongs to.
 */
public class IndexListener
{
    private final Index index;

    public IndexListener( Index index )
    {
        this.index = index;
    }

    public Index getIndex()
    {
        return index;
    }
}
