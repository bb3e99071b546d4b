package com.evnorex.personal.archive2;

/**
 * Told when the queue of changed nodes has been worked off.
 */
public interface UsageTracker {
    void onFlushed();
}
