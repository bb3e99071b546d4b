package com.evnorex.personal.view.entries.events;

/**
 * Interface to be implemented for classes that
 * receive notification of key events of changes
 * within the entry registry.
 */
public interface EntryListener {

    public abstract void onEntryInserted(EntryChange change);

    public abstract void onReloaded();

    public abstract void onEntryChanged(EntryChange change);

    public abstract void onEntryRemoved(EntryChange change);
}
