/*
 * Action that lets the user pick a CSV file and replaces the main window's key bindings with the
 * ones loaded from it, then repaints the table.
 */
package com.evnorex.personal.view.attachment;

import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.AbstractAction;
import javax.swing.JFileChooser;
import javax.swing.JTable;
import javax.swing.filechooser.FileFilter;

class PreferencesDialog$26 extends AbstractAction {

    final PreferencesDialog dialog;
    private final JTable table;

    PreferencesDialog$26(PreferencesDialog preferencesDialog, String name, JTable table) {
        super(name);
        dialog = preferencesDialog;
        this.table = table;
    }

    public void actionPerformed(ActionEvent e) {
        JFileChooser fileChooser = new JFileChooser();
        // Open-dialog type and files-only mode: folders can be browsed but not chosen.
        fileChooser.setDialogType(0);
        fileChooser.setFileSelectionMode(0);
        fileChooser.setFileFilter(new FileFilter() {

            public String getDescription() {
                return PreferencesDialog.messages.getLabel("ONLY_CSV_FILE_IS_ACCEPTED");
            }

            public boolean accept(File file) {
                // Case-sensitive, so "keys.CSV" is hidden, while folders stay listed for
                // navigation.
                return file.isDirectory() || file.getName().endsWith(".csv");
            }
        });
        // 0 is the approve result; cancelling or closing the chooser leaves the bindings as they
        // were.
        if (fileChooser.showDialog(dialog.mainWindow, PreferencesDialog.messages.getLabel("SELECT_TEXT")) == 0) {
            // Cleared first so earlier bindings do not remain beside the loaded set.
            dialog.mainWindow.getKeyBindings().clear();
            dialog.mainWindow.getKeyBindings().load(fileChooser.getSelectedFile(), false);
            table.repaint();
        }
    }
}
