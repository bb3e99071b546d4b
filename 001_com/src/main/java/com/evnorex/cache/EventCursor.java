package com.evnorex.cache;

import com.evnorex.bfc.brain.Thought;

/** Walks the thoughts of a Command2 once, in order. */
public interface EventCursor {

    boolean hasNext();

    Thought next();
}
