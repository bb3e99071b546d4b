/*
 * Carries one tab entry and its index from EntryRegistry to each EntryListener callback; the index
 * stays -1 unless given, and notifyChanged passes -1 for a null entry.
 */
package com.evnorex.personal.view.entries.events;

import com.evnorex.personal.view.entries.TabEntry;

/**
 * Tab entry change detail object passed to
 * EntryListener events.
 */
public final class EntryChange {

    private TabEntry entry = null;
    private int index = -1;

    public TabEntry getEntry() {

        return entry;
    }

    public EntryChange(TabEntry entry, int index) {

        this.entry = entry;
        this.index = index;
    }

    public int getIndex() {

        return index;
    }
}
