package com.evnorex.personal.view.entries;

import com.evnorex.common.text.SyncTarget;
import com.evnorex.personal.brainfile.PersonalFacade;
import com.evnorex.personal.view.entries.events.EntryChange;
import com.evnorex.personal.view.entries.events.EntryListener;
import com.evnorex.personal.view.sync.NameComparator;

import java.awt.Color;
import java.util.Collections;
import java.util.Vector;

/**
 * Contains the cache of defined tab entries.  Provides
 * basic listener support to notify listeners of modifications to
 * the entries.
 */
public final class EntryRegistry {

    private static EntryRegistry instance = null;

    private SyncTarget store = null;
    private Vector entries;
    private Vector listeners;

    public int size() {


        return entries.size();
    }


    /**
     * Returns the first entry matching the specified name;
     * comparison is case insensitive.
     */
    public TabEntry findByName(String name) {

        for (int x = 0; x < entries.size(); x ++) {

            if (((TabEntry)(entries.get(x))).getName().equalsIgnoreCase(name)) {

                return ((TabEntry)(entries.get(x)));
            }
        }

        return null;
    }

    /**
     * Returns the colors of all entries that have one.
     */
    public Color[] toColorArray() {

        Vector temp = new Vector();
        TabEntry entry;

        for (int x = 0; x < size(); x ++) {

            entry = getEntryAt(x);

            if (entry.getColor() != null) {

                temp.add(new Color(entry.getColor().intValue()));
            }
        }

        Color[] out = new Color[temp.size()];
        System.arraycopy(temp.toArray(), 0, out, 0, out.length);

        return out;
    }

    /**
     * Compares the entry names case insensitively; returns 0 only
     * for exactly equal names.
     */
    private static int compareNames(TabEntry e1, TabEntry e2) {

        int length;

        if (e1.getName().equals(e2.getName())) {

            return 0;
        }

        char[] chars1 = e1.getName().toUpperCase().toCharArray();
        char[] chars2 = e2.getName().toUpperCase().toCharArray();

        length = chars1.length < chars2.length ? chars1.length : chars2.length;

        for (int x = 0; x < length; x ++) {

            if (chars1[x] != chars2[x]) {

                if (chars1[x] > chars2[x]) {

                    return 1;

                } else {

                    return -1;
                }
            }
        }

        if (chars1.length > chars2.length) {

            return 1;

        } else {

            return -1;
        }
    }

    /**
     * Finds the index within <b>entries</b> that can be used to
     * sort the entry by name.
     */
    private static int insertionIndex(TabEntry entry, Vector entries) {

        int length = entries.size() - 1;
        int out = length + 1;

        for (int x = length; x >= 0; x --, out --) {

            if (compareNames((TabEntry)(entries.get(x)), entry) == -1) {

                break;
            }
        }

        return out;
    }

    public void load(SyncTarget target) {

        entries.clear();
        store = target;

        for (int x = 0; x < listeners.size(); x ++) {

            ((EntryListener)(listeners.get(x))).onReloaded();
        }

        Vector items = PersonalFacade.of(store).getPages();

        for (int x = 0; x < items.size(); x ++) {

            addEntry((TabEntry)(items.get(x)));
        }
    }

    public void removeListener(EntryListener listener) {

        listeners.remove(listener);
    }

    private EntryRegistry() {

        entries = new Vector();
        listeners = new Vector();
    }

    /**
     * Returns the entry at <code>index</code>, or null if
     * <code>index</code> is out of range.
     */
    public TabEntry getEntryAt(int index) {

        if (index > -1 && index < entries.size()) {

            return (TabEntry)(entries.get(index));

        } else {

            return null;
        }
    }

    /**
     * Reloads the entries from the last loaded store, if any.
     */
    public void refresh() {

        if (store != null) {

            load(store);
        }
    }

    public void addListener(EntryListener listener) {

listeners.add(listener);
    }

    /**
     * Removes <code>entry</code> from the registry, adds it
     * again and notifies listeners of the change.
     */
    public void remove(TabEntry entry) {

        removeEntry(entry);
        addEntry(entry);
        notifyChanged(entry);
    }

    public void addEntry(TabEntry entry) {

        int idx = insertionIndex(entry, entries);
        EntryChange change = new EntryChange(entry, idx);

        entries.add(idx, entry);
Collections.sort(entries, NameComparator.getInstance());

        for (int x = 0; x < listeners.size(); x++) {

            ((EntryListener)(listeners.get(x))).onEntryChanged(change);
        }
    }

    /**
     * Notifies listeners about the specified entry object, with an
     * index==-1 if entry==null, else the index of entry within the
     * local registry.
     */
    public void notifyChanged(TabEntry entry) {

        int idx = entry != null ? entries.indexOf(entry) : -1;
        EntryChange change = new EntryChange(entry, idx);

        for (int x = 0; x < listeners.size(); x++) {

            ((EntryListener)(listeners.get(x))).onEntryRemoved(change);
        }
    }

    public void removeEntry(TabEntry entry) {

        int idx = entries.indexOf(entry);

        if (idx != -1) {

            EntryChange change = new EntryChange(entry, idx);

            entries.remove(idx);

Collections.sort(entries, NameComparator.getInstance());

            for (int x = listeners.size() - 1; x >= 0; x--) {

                ((EntryListener)(listeners.get(x))).onEntryInserted(change);
            }
        }
    }

    /** Removes the entry of the given id, if loaded. */
    public void removeConnection(int id) {
        for (int x = 0; x < entries.size(); x++) {
            TabEntry entry = (TabEntry) entries.get(x);
            if (entry.getId() == id) {
                removeEntry(entry);
                return;
            }
        }
    }

    public static synchronized EntryRegistry getInstance() {

        if (instance == null) {

            instance = new EntryRegistry();
        }

        return instance;
    }

    /**
     * Tells whether an entry has the specified name; comparison
     * is case insensitive.
     */
    public boolean containsName(String name) {

        for (int x = 0; x < entries.size(); x ++) {

            if (((TabEntry)(entries.get(x))).getName().equalsIgnoreCase(name)) {

                return true;
            }
        }

        return false;
    }
}
