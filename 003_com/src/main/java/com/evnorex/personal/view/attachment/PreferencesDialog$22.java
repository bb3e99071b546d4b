/*
 * JTable subclass bound to a preferences dialog and a message label, hooking the table's own
 * selection callback so a stale message disappears when the user picks another row.
 */
package com.evnorex.personal.view.attachment;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.table.TableModel;

/**
 * Table that clears the message label whenever the selection changes.
 */
class PreferencesDialog$22 extends JTable {

    final PreferencesDialog dialog;
    private final JLabel messageLabel;

    PreferencesDialog$22(PreferencesDialog preferencesDialog, TableModel model, JLabel label) {
        super(model);
        dialog = preferencesDialog;
        messageLabel = label;
    }

    public void valueChanged(ListSelectionEvent e) {
        // The superclass call keeps the normal selection handling and repainting before the label
        // is cleared.
        super.valueChanged(e);
        messageLabel.setText("");
    }
}
