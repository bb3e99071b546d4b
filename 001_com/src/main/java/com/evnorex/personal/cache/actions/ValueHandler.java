package com.evnorex.personal.cache.actions;

import com.evnorex.personal.items.Separator;

/**
 * Interface for handling a Separator.
 */
public interface ValueHandler {

    /**
     * Handle the given separator.
     *
     * @param target separator to handle
     */
    public void handle(Separator target);

}
