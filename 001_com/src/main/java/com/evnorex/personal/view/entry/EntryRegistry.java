/*
 * Keeps one process-wide list of LineEntry objects in sorted order and passes each change on to
 * registered EntryListener objects. loadFrom fills the list from a DbProvider through
 * DocumentFacade. It tells listeners the list changed before it adds any item. addEntry,
 * removeEntry and notifyChanged each build an EntryEvent holding the entry and its index and hand
 * it to every listener. Lookups by text ignore case, while removal matches by LineEntry.equals,
 * which compares keys only. The DbProvider last passed to loadFrom is kept so that refresh can
 * reload from it.
 */
package com.evnorex.personal.view.entry;

import com.evnorex.common.text.DbProvider;
import com.evnorex.personal.backup.DocumentFacade;
import com.evnorex.personal.view.entry.event.EntryEvent;
import com.evnorex.personal.view.entry.event.EntryListener;
import com.evnorex.personal.view.sync.ItemNameComparator;

import java.awt.Color;
import java.util.Collections;
import java.util.Vector;

/**
 * Shared sorted list of LineEntry values; listeners are told of additions, removals and changes
 */
public final class EntryRegistry {
    //
    // private placeholder for single shared instance
    //
    private static EntryRegistry instance = null;
    //
    // collector of monitors for update events
    //
    private Vector listeners;
    /**
     * Set by loadFrom and read by refresh; it is null until the first load, so refresh does
     * nothing before then.
     */
    private DbProvider source;
    //
    // vector of loaded entries
    //
    private Vector entries = new Vector();

    /**
     * Vector.remove drops only the first occurrence, so a listener added twice still receives one
     * copy of each event.
     */
    public void removeListener(EntryListener listener) {
        this.listeners.remove(listener);
    }

    /**
     * Linear scan that returns the first entry whose text matches while ignoring case, or null;
     * containsEntry applies the same test but returns a boolean.
     */
    public LineEntry findEntry(String name) {
        int index;
        LineEntry entry;
        for (index = 0; index < this.entries.size(); index++) {
            if ((entry = (LineEntry) this.entries.get(index)).getText().equalsIgnoreCase(name)) {
                return entry;
            }
        }
        return null;
    }

    /**
     * Takes the entry out, if present, and inserts it again at its sorted place, so listeners
     * receive a removal, an addition and a change notice in that order; an entry not in the list
     * is simply added.
     */
    public void deleteEntry(LineEntry entry) {
        this.removeEntry(entry);
        this.addEntry(entry);
        this.notifyChanged(entry);
    }

    /**
     * Returns the shared instance, creating it on first use
     *
     * @return the shared EntryRegistry instance
     */
    public static synchronized EntryRegistry getInstance() {
        if (EntryRegistry.instance == null) {
            EntryRegistry.instance = new EntryRegistry();
        }
        return EntryRegistry.instance;
    }

    public void refresh() {
        if (this.source != null) {
            this.loadFrom(this.source);
        }
    }

    /**
     * Listeners hear onListChanged after the list is cleared but before any item is added, then
     * one onEntryAdded per item, each followed by a full re-sort.
     */
    public void loadFrom(DbProvider provider) {
        this.entries.clear();
        this.source = provider;
        int index;
        EntryListener listener;
        for (index = 0; index < this.listeners.size(); index++) {
            listener = (EntryListener) this.listeners.get(index);
            listener.onListChanged();
        }
        DocumentFacade document = DocumentFacade.enumerateLinks(source);
        Vector items = document.getSortedItems();
        for (index = 0; index < items.size(); index++) {
            this.addEntry((LineEntry) items.get(index));
        }
    }

    /**
     * Orders by upper-cased text, character by character, with a shorter prefix sorting first, and
     * identical texts give 0. Texts that are equal except for case never give 0: the loop finds no
     * difference, the lengths match, and the result is -1 in either order, as for "abc" against
     * "ABC".
     */
    private static int compareEntries(LineEntry a, LineEntry b) {
        if (a.getText().equals(b.getText())) {
            return 0;
        }
        char[] charsOne = a.getText().toUpperCase().toCharArray();
        char[] charsTwo = b.getText().toUpperCase().toCharArray();
        int size = charsOne.length < charsTwo.length ? charsOne.length : charsTwo.length;
        for (int index = 0; index < size; index++) {
            if (charsOne[index] != charsTwo[index]) {
                if (charsOne[index] > charsTwo[index]) {
                    return 1;
                } else {
                    return -1;
                }
            }
        }
        if (charsOne.length > charsTwo.length) {
            return 1;
        }
        return -1;
    }

    public LineEntry getEntry(int index) {
        if ((index > -1) && (index < this.entries.size())) {
            return (LineEntry) this.entries.get(index);
        }
        return null;
    }

    public int getSize() {
        return this.entries.size();
    }

    /**
     * Walks back from the end and stops at the first entry that sorts before the new one, so the
     * new entry goes right after it. For A, C, E and a new D: E gives 1, so the result drops to 2;
     * C gives -1 and the walk stops, giving 2. Entries with equal text give 0, so the new one
     * lands before them.
     */
    private static int findInsertIndex(LineEntry entry, Vector sortedEntries) {
        LineEntry compare;
        int index;
        int result = sortedEntries.size();
        for (index = result - 1; index >= 0; index--) {
            compare = (LineEntry) sortedEntries.get(index);
            if (EntryRegistry.compareEntries(compare, entry) == -1) {
                //
                // compare entry before passed value so no new index shift
                //
                break;
            } else {
                //
                // reduce last item assigned index
                //
                result--;
            }
        }
        return result;
    }

    public boolean containsEntry(String name) {
        int index;
        for (index = 0; index < this.entries.size(); index++) {
            if (((LineEntry) this.entries.get(index)).getText().equalsIgnoreCase(name)) {
                return true;
            }
        }
        return false;
    }

    public void addListener(EntryListener listener) {
        this.listeners.add(listener);
    }

    /**
     * Returns one Color per entry that has a rank, in list order with duplicates kept; the rank is
     * read as a packed RGB value, and Color(int) makes it opaque.
     */
    public Color[] getColors() {
        Vector result = new Vector();
        LineEntry entry;
        for (int index = 0; index < this.getSize(); index++) {
            if ((entry = this.getEntry(index)).getRank() != null) {
                result.add(new Color(entry.getRank().intValue()));
            }
        }
        Color[] array = new Color[result.size()];
        System.arraycopy(result.toArray(), 0, array, 0, array.length);
        return array;
    }

    /**
     * The notice index is the position from findInsertIndex, taken before the list is re-sorted
     * with ItemNameComparator, and listeners are called in registration order.
     */
    public void addEntry(LineEntry entry) {
        int index = EntryRegistry.findInsertIndex(entry, this.entries);
        EntryEvent notice = new EntryEvent(entry, index);
        this.entries.add(index, entry);
        Collections.sort(this.entries, ItemNameComparator.getInstance());
        int count;
        EntryListener listener;
        for (count = 0; count < this.listeners.size(); count++) {
            listener = (EntryListener) this.listeners.get(count);
            listener.onEntryAdded(notice);
        }
    }

    private EntryRegistry() {
        //
        // initialize listener vector
        //
        this.listeners = new Vector();
        //
        // no source document yet
        //
        this.source = null;
    }

    /**
     * indexOf relies on LineEntry.equals, so any entry with the same key is removed; an unknown
     * key returns without notifying anyone. Listeners are called from the last registered to the
     * first.
     */
    public void removeEntry(LineEntry entry) {
        int index = this.entries.indexOf(entry);
        if (index == -1) {
            return;
        }
        EntryEvent notice = new EntryEvent(entry, index);
        this.entries.remove(index);
        Collections.sort(this.entries, ItemNameComparator.getInstance());
        int count;
        EntryListener listener;
        for (count = (this.listeners.size() - 1); count >= 0; count--) {
            listener = (EntryListener) this.listeners.get(count);
            listener.onEntryRemoved(notice);
        }
    }

    /** Removes the entry of the given key, if loaded. */
    public void removeConnection(int key) {
        for (int index = 0; index < this.entries.size(); index++) {
            LineEntry entry = (LineEntry) this.entries.get(index);
            if (entry.getKey() == key) {
                this.removeEntry(entry);
                return;
            }
        }
    }

    /**
     * A null entry, or one not in the list, is reported with index -1.
     */
    public void notifyChanged(LineEntry entry) {
        //
        // compute index only for non-null entry
        //
        int index = -1;
        if (entry != null) {
            index = this.entries.indexOf(entry);
        }
        EntryEvent notice = new EntryEvent(entry, index);
        EntryListener listener;
        for (int index2 = 0; index2 < this.listeners.size(); index2++) {
            listener = (EntryListener) this.listeners.get(index2);
            listener.onEntryChanged(notice);
        }
    }
}
