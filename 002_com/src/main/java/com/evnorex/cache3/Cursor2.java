package com.evnorex.cache3;

import com.evnorex.model.Item;
import com.evnorex.model.Link2;

/**
 * Walks the thoughts, then the links, of a CacheRequest.
 */
public interface Cursor2
{
    boolean hasNext();

    Item next();

    boolean hasNextItem();

    Item nextItem();

    boolean hasNextLink();

    Link2 nextLink();
}
