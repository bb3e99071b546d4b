package com.evnorex.cache;

/**
 * Makes the objects that a pool keeps.
 */
public interface ObjectSource {

    /** Creates a new object for the pool. */
    Object getObject() throws Exception;

    /** The milliseconds the pool waits before it first fills. */
    long getDelay();
}
