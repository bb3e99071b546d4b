package com.evnorex.personal.view.entry.event;

import com.evnorex.personal.view.entry.LineEntry;

public final class EntryEvent {
    private int index;
    private LineEntry entry;

    public EntryEvent(LineEntry entry, int index) {
        //
        // update local reference to value
        //
        this.entry = entry;
        this.index = index;
    }

    /**
     * Returns the index of the entry in the registry list
     *
     * @return the entry index
     */
    public int getIndex() {
        return this.index;
    }

    /**
     * Entry the event is about
     *
     * @return the entry
     */
    public LineEntry getEntry() {
        return this.entry;
    }
}
