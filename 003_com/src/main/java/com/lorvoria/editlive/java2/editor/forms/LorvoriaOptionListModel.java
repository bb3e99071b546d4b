package com.lorvoria.editlive.java2.editor.forms;

import javax.swing.DefaultListModel;
import javax.swing.DefaultListSelectionModel;
import javax.swing.ListSelectionModel;

/**
 * The options of a SELECT shown as a list, with the options chosen in the document.
 */
public class LorvoriaOptionListModel extends DefaultListModel {

    private final DefaultListSelectionModel selection = new DefaultListSelectionModel();

    public LorvoriaOptionListModel() {
        selection.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
    }

    public void addSelectionInterval(int index0, int index1) {
        selection.addSelectionInterval(index0, index1);
    }

    /** @return the options chosen */
    public ListSelectionModel getSelectionModel() {
        return selection;
    }
}
