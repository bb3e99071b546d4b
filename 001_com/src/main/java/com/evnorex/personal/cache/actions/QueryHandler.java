package com.evnorex.personal.cache.actions;

import com.evnorex.personal.items.ReferenceItem;

/**
 * Interface for handling a ReferenceItem.
 */
public interface QueryHandler {

    /**
     * Handle the given reference item.
     *
     * @param target reference item to handle
     */
    public void handle(ReferenceItem target);

}
