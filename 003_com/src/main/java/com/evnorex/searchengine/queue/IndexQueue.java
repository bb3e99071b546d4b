package com.evnorex.searchengine.queue;

import com.evnorex.searchengine.index.Indexable;

/**
 * Takes Indexables that an IndexManager is asked to queue rather than index at once.
 */
public interface IndexQueue
{
    void add( Indexable indexable ) throws Exception;
}
