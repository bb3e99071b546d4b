/*
 * Holds one ItemStore for each name that AppController.getNames returns for the DbProvider, and
 * drives the selection of the JList passed to the constructor. The constructor fills the model at
 * once. reloadAndSelect rebuilds the entries and then selects the one with a matching name.
 * removeAt deletes an entry and selects whatever now sits at that index, clamped to the list.
 */
package com.evnorex.personal.view.filter;

import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JList;

import com.evnorex.common.text.DbProvider;

final class FileListModel extends DefaultListModel {

    private DbProvider store;

    private JList list;

    public FileListModel(DbProvider store, JList list) {
        this.list = list;
        this.store = store;
        reload();
    }

    /**
     * Selects the first entry whose getName equals the name and makes no selection call when none
     * matches; a null name clears the selection instead.
     */
    private void selectMatching(String name) {
        if (name != null) {
            for (int index = 0; index < getSize(); index++) {
                ItemStore item = (ItemStore) get(index);
                if (item.getName().equals(name)) {
                    selectIndex(index);
                    break;
                }
            }
        } else {
            selectIndex(-1);
        }
    }

    /**
     * After the removal the same index points at the next entry. selectIndex clamps it, so
     * removing the last of three entries (index 2) selects the new last one (index 1), and
     * emptying the list leaves nothing selected.
     */
    public void removeAt(int index) {
        remove(index);
        selectIndex(index);
    }

    private void reload() {
        // Clearing first keeps repeated reloads from duplicating entries; the entries follow the
        // order of the returned Vector.
        clear();
        Vector namesList = AppController.getNames(store);
        for (int index = 0; index < namesList.size(); index++) {
            String name = (String) namesList.get(index);
            ItemStore item = new ItemStore(store, name);
            addElement(item);
        }
    }

    // clamps the index to the list and selects it, or clears the selection for -1
    private void selectIndex(int index) {
        int minIndex = -1;
        int maxIndex = getSize() - 1;
        if (index < minIndex) {
            index = minIndex;
        } else if (index > maxIndex) {
            index = maxIndex;
        }
        // Example: with three entries, 7 becomes 2 and -5 becomes -1. setSelectedIndex is skipped
        // when that row is already selected, but the row is still scrolled into view.
        if (index != -1) {
            if (index != list.getSelectedIndex()) {
                list.setSelectedIndex(index);
            }
            list.ensureIndexIsVisible(index);
        } else {
            if (!list.isSelectionEmpty()) {
                list.clearSelection();
            }
            // On an empty model maxIndex is -1, so there is no row 0 to scroll to.
            if (maxIndex >= 0) {
                list.ensureIndexIsVisible(0);
            }
        }
    }

    public void reloadAndSelect(int index, String name) {
        // The reload runs first, so the name is looked up among the fresh entries.
        reload();
        selectMatching(name);
    }
}
