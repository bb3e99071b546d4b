package com.evnorex.bfc.util.record;

import com.evnorex.bfc.brain.Thought;

import java.util.Vector;

/**
 * A found thought and its parents.
 */
public class ThoughtWithParents implements ThoughtRecord {

    private Thought thought;
    private Vector parents;

    public ThoughtWithParents(Thought thought, Vector parents) {
        this.thought = thought;
        this.parents = parents != null ? parents : new Vector();
    }

    public Thought getThought() {
        return thought;
    }

    public Vector getParents() {
        return parents;
    }
}
