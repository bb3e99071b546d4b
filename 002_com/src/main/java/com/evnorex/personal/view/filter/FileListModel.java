/*
 * Shows the names that ItemStore lists for a SyncTarget as one FileLabelPanel row each, and keeps
 * the bound JList's selection inside the list's range after every change. The constructor loads
 * the rows at once. removeItem and reloadAndSelect change the rows and then move the selection
 * through selectIndex, which clamps the index and scrolls the list to it.
 */
package com.evnorex.personal.view.filter;

import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JList;

import com.evnorex.common.text.SyncTarget;

final class FileListModel extends DefaultListModel
{
    private JList list;
    private SyncTarget store;
    
    /**
     * Clamps index to -1..size-1 before using it: with 3 rows, 5 becomes 2 and -4 becomes -1. The
     * value -1 clears the selection and scrolls to the top when any rows remain. The selection is
     * set only when it differs, so picking the same row fires no selection change.
     */
    private void selectIndex(int index) {
        final int noSelection = -1;
        final int lastIndex = this.getSize() - 1;
        if (index < noSelection) {
            index = noSelection;
        }
        else if (index > lastIndex) {
            index = lastIndex;
        }
        if (index != noSelection) {
            if (index != this.list.getSelectedIndex()) {
                this.list.setSelectedIndex(index);
            }
            this.list.ensureIndexIsVisible(index);
        }
        else {
            if (!this.list.isSelectionEmpty()) {
                this.list.clearSelection();
            }
            if (lastIndex >= 0) {
                this.list.ensureIndexIsVisible(0);
            }
        }
    }
    
    public FileListModel(final SyncTarget store, final JList list) {
        this.list = list;
        this.store = store;
        this.reload();
    }
    
    /**
     * Keeps the same index after removal, so the following row takes the removed row's place.
     * Removing index 2 of 3 rows clamps to the new last row, index 1.
     */
    public void removeItem(final int index) {
        this.remove(index);
        this.selectIndex(index);
    }
    
    public void reloadAndSelect(final int index, final String name) {
        this.reload();
        this.selectByName(name);
    }
    
    /**
     * Clears the model before refilling it, so rows are not duplicated; the rows follow the order
     * of ItemStore.listNames.
     */
    private void reload() {
        this.clear();
        final Vector<String> names = ItemStore.listNames(this.store);
        for (int i = 0; i < names.size(); ++i) {
            final FileLabelPanel item = new FileLabelPanel(this.store, names.get(i));
            this.addElement(item);
        }
    }
    
    /**
     * Selects the first row whose label text equals name, and a null name clears the selection. If
     * no row matches, the selection is left as it was.
     */
    private void selectByName(final String name) {
        if (name != null) {
            for (int i = 0; i < this.getSize(); ++i) {
                final FileLabelPanel item = (FileLabelPanel)this.get(i);
                if (item.getText().equals(name)) {
                    this.selectIndex(i);
                    break;
                }
            }
        }
        else {
            this.selectIndex(-1);
        }
    }
}
