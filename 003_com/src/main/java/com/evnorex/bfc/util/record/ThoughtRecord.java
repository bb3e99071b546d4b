package com.evnorex.bfc.util.record;

import com.evnorex.bfc.brain.Thought;

import java.util.Vector;

/**
 * One thought a search found, with the thoughts it hangs under.
 */
public interface ThoughtRecord {

    Thought getThought();

    /** The parent thoughts (Thought objects). */
    Vector getParents();
}
