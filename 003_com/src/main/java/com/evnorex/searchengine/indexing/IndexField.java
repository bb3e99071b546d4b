package com.evnorex.searchengine.indexing;

import com.evnorex.searchengine.index.Index;

/**
 * A field name of an Index, with how the index holds it (indexed, tokenized, stored).
 */
public class IndexField
{
    private final Index index;
    private final String name;

    public IndexField( Index index, String name )
    {
        this.index = index;
        this.name = name;
    }

    public String getName()
    {
        return name;
    }

    public boolean isIndexed()
    {
        return index.isIndexed( name );
    }

    public boolean isTokenized()
    {
        return index.isTokenized( name );
    }

    public boolean isStored()
    {
        return index.isStored( name );
    }
}
