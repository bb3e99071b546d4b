/*
 * Mirrors the entries of an EntryPanel's registry as ItemCell elements of a Swing list model, and
 * registers with the registry so later additions and removals follow. A removal also moves the
 * JList selection to a nearby row.
 */
package com.evnorex.personal.view.itemlist;

import com.evnorex.personal.view.entry.EntryRegistry;
import com.evnorex.personal.view.entry.event.EntryEvent;
import com.evnorex.personal.view.entry.event.EntryListener;
import com.evnorex.personal.view.entry.ui.EntryPanel;

import javax.swing.DefaultListModel;
import javax.swing.JList;

final class ItemListModel extends DefaultListModel implements EntryListener {

    private JList list;
    private EntryPanel store;

    public ItemListModel(JList list, EntryPanel store) {
        this.list = list;
        this.store = store;
        EntryRegistry registry = this.store.getRegistry();
        for (int i = 0; i < registry.getSize(); i++)
            addElement(new ItemCell(registry.getEntry(i)));

        registry.addListener(this);
    }

    /**
     * Clamps the index to the range -1 through size - 1. Example: removing index 4 from five
     * elements leaves four, so index 4 clamps to 3 and row 3 is selected; with no elements left
     * the index becomes -1 and the selection is cleared.
     */
    private void updateSelection(int index) {
        int minIndex = -1;
        int maxIndex = getSize() - 1;
        if (index < minIndex)
            index = minIndex;
        else if (index > maxIndex)
            index = maxIndex;
        if (index != -1) {
            if (index != list.getSelectedIndex())
                list.setSelectedIndex(index);
            list.ensureIndexIsVisible(index);
        } else {
            if (!list.isSelectionEmpty())
                list.clearSelection();
            if (maxIndex >= 0)
                list.ensureIndexIsVisible(0);
        }
        list.requestFocus();
    }

    public void onEntryChanged(EntryEvent e) {
    }

    /**
     * Only empties the model; entries are not reloaded from the registry here.
     */
    public void onListChanged() {
        clear();
    }

    public void onEntryAdded(EntryEvent e) {
        // Cells built here have no owning grid, like those from the constructor.
        add(e.getIndex(), new ItemCell(e.getEntry()));
    }

    public void onEntryRemoved(EntryEvent e) {
        remove(e.getIndex());
        updateSelection(e.getIndex());
    }

}
