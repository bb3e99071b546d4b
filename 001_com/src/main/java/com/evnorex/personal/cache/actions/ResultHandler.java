package com.evnorex.personal.cache.actions;

import com.evnorex.personal.items.Label2;

/**
 * Interface for handling a Label2.
 */
public interface ResultHandler {

    /**
     * Handle the given label.
     *
     * @param target label to handle
     */
    public void handle(Label2 target);

}
