/*
 * Callbacks EntryRegistry makes on each add, remove, change, or full reload.
 */
package com.evnorex.personal.view.entry.event;

public interface EntryListener {
    void onEntryAdded(EntryEvent args);

    void onEntryRemoved(EntryEvent args);

    void onListChanged();

    void onEntryChanged(EntryEvent args);
}
