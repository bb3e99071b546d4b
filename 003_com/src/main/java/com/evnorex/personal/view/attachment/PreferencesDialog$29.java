/*
 * Action that resets the main window's key bindings to the defaults in accelerators.default.csv
 * under the resource path, then repaints the table.
 */
package com.evnorex.personal.view.attachment;

import com.evnorex.personal.controller.App;
import com.evnorex.personal.os.OperatingSystem;

import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.AbstractAction;
import javax.swing.JTable;

class PreferencesDialog$29 extends AbstractAction {

    final PreferencesDialog dialog;
    private final JTable table;

    PreferencesDialog$29(PreferencesDialog preferencesDialog, String name, JTable table) {
        super(name);
        dialog = preferencesDialog;
        this.table = table;
    }

    public void actionPerformed(ActionEvent e) {
        // Clearing first keeps user-made bindings from surviving alongside the defaults.
        dialog.mainWindow.getKeyBindings().clear();
        dialog.mainWindow.getKeyBindings().load(
                new File(new StringBuffer().append(App.getResPath())
                        .append(OperatingSystem.pathSeparator).append("accelerators.default.csv").toString()), false);
        table.repaint();
    }
}
