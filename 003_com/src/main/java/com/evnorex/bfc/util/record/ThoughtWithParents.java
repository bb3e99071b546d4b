package com.evnorex.bfc.util.record;

import com.evnorex.bfc.brain.Thought;

import java.util.Vector;

/**
 * A found thought and its parents (not kept: nothing reads a record back).
 */
public class ThoughtWithParents implements ThoughtRecord {

    public ThoughtWithParents(Thought thought, Vector parents) {
    }
}
