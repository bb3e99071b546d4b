package com.evnorex.bfc.util;

import com.evnorex.bfc.brain.Thought;

/**
 * Walks the thoughts of a result collection.
 */
public interface ThoughtEnumerator {

    boolean hasMore();

    Thought next();
}
