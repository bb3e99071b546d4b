package com.evnorex.bfc.store.content;

import com.evnorex.bfc.id.ThoughtId;

/**
 * A store of thought content that a ContentStoreRegistry keeps under its id.
 */
public interface ContentStore {

    /** The id under which the registry files this store. */
    ThoughtId getId();
}
