package com.evnorex.searchengine.factory;

import com.evnorex.searchengine.index.IndexManager;

/**
 * Belongs to one IndexManager, which makes it when it starts and hands it out.
 */
public class IndexFactory
{
    private final IndexManager indexManager;

    public IndexFactory( IndexManager indexManager )
    {
        this.indexManager = indexManager;
    }

    public IndexManager getIndexManager()
    {
        return indexManager;
    }
}
