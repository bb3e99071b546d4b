package com.evnorex.personal.cache.actions;

import com.evnorex.personal.items.Placeholder;

/**
 * Interface for handling a Placeholder.
 */
public interface EventHandler {

    /**
     * Handle the given placeholder.
     *
     * @param target placeholder to handle
     */
    public void handle(Placeholder target);

}
