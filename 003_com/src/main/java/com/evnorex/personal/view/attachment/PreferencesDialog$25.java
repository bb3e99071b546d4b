/*
 * Action that clears every key binding of the main window, then repaints the given table so it
 * reflects the emptied bindings.
 */
package com.evnorex.personal.view.attachment;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JTable;

class PreferencesDialog$25 extends AbstractAction {

    final PreferencesDialog dialog;
    private final JTable table;

    PreferencesDialog$25(PreferencesDialog preferencesDialog, String name, JTable table) {
        super(name);
        dialog = preferencesDialog;
        this.table = table;
    }

    public void actionPerformed(ActionEvent e) {
        dialog.mainWindow.getKeyBindings().clear();
        table.repaint();
    }
}
