/*
 * Holds LinkTextPanel entries in insertion order, skipping any already present, and returns them
 * by index.
 */
package com.evnorex.personal.ui.text;

import java.util.Vector;

/** List of distinct LinkTextPanel entries. */
final class SegmentList {
    protected Vector segments = new Vector();

    public SegmentList() {
        super();
    }

    public int getSize() {
        return segments.size();
    }

    public void add(LinkTextPanel segment) {
        // The duplicate check uses equals and scans the whole vector, so each add costs time
        // linear in the list size.
        if (!segments.contains(segment)) {
            segments.add(segment);
        }
    }

    public LinkTextPanel getSegment(int index) {
        return (LinkTextPanel) segments.get(index);
    }
}
