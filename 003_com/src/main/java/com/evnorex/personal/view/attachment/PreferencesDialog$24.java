/*
 * Gives the table keyboard focus each time the watched component is shown, so key presses reach
 * the table without a click first.
 */
package com.evnorex.personal.view.attachment;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JTable;

class PreferencesDialog$24 extends ComponentAdapter {

    final PreferencesDialog dialog;
    private final JTable table;

    PreferencesDialog$24(PreferencesDialog preferencesDialog, JTable table) {
        super();
        dialog = preferencesDialog;
        this.table = table;
    }

    public void componentShown(ComponentEvent e) {
        table.requestFocusInWindow();
    }
}
