package com.evnorex.bfc.util;

import com.evnorex.bfc.brain.Thought;

/**
 * Walks the thoughts of a link selection.
 */
public interface ThoughtIterator {

    boolean hasNext();

    Thought next();
}
