/*
 * Exports the main window's key bindings to a CSV file chosen in a save dialog that starts in the
 * user's documents folder. The loop re-shows the same chooser until a file is written or the user
 * aborts, so refusing to overwrite lets them pick another name.
 */
package com.evnorex.personal.view.attachment;

import com.evnorex.personal.controller.App;

import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.AbstractAction;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

class PreferencesDialog$28 extends AbstractAction {

    final PreferencesDialog dialog;

    PreferencesDialog$28(PreferencesDialog preferencesDialog, String name) {
        super(name);
        dialog = preferencesDialog;
    }

    public void actionPerformed(ActionEvent e) {
        JFileChooser exportPath = new JFileChooser();
        exportPath.setDialogType(1);
        exportPath.setCurrentDirectory(new File(App.getDocumentsPath()));
        while (true) {
            if (exportPath.showDialog(dialog.mainWindow,
                    PreferencesDialog.messages.getLabel("EXPORT_ACCELERATORS")) != 0)
                break;
            File targetFile = null;
            targetFile = exportPath.getSelectedFile();
            // The check ignores case: "keys" becomes "keys.csv", while "Keys.CSV" is kept as it
            // is.
            if (!targetFile.getName().toLowerCase().endsWith(".csv")) {
                targetFile = new File(new StringBuffer().append(targetFile.getAbsolutePath()).append(
                        ".csv").toString());
            }
            // A file that does not yet exist is written without asking.
            if (!targetFile.exists()) {
                dialog.mainWindow.getKeyBindings().save(targetFile);
                break;
            }
            int option = JOptionPane.showConfirmDialog(dialog.mainWindow, PreferencesDialog.messages
                    .getLabel("ASK_WHETHER_TO_OVERWRITE_EXISTING_FILE"));
            // "No" asks for another file, "Cancel" or closing the dialog aborts
            if (option == JOptionPane.NO_OPTION)
                continue;
            if (option == JOptionPane.CANCEL_OPTION || option == JOptionPane.CLOSED_OPTION)
                break;
            // Only Yes reaches here, so the existing file is overwritten.
            dialog.mainWindow.getKeyBindings().save(targetFile);
            break;
        }
    }
}
