package com.evnorex.cache.servlet2;

/**
 * Required by the {@link PeriodicWorker} for all of its needs.
 * @see PeriodicWorker
 */
public interface PoolJob {

    /**
     * Prototype for all methods make for use by a {@link PeriodicWorker} class.
     */
    public void maintain(Object data);

}
