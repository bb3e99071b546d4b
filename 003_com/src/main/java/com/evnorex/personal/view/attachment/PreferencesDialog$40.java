/*
 * Mouse handler that opens a file chooser for a .brain file, starting in the folder of the path
 * currently in the screen-saver field. On approval the chosen path is written both to that field
 * and to the user settings, keeping the two in step.
 */
package com.evnorex.personal.view.attachment;

import com.evnorex.personal.view.UiTextKeys;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

class PreferencesDialog$40 extends MouseAdapter {

    final PreferencesDialog dialog;

    PreferencesDialog$40(PreferencesDialog preferencesDialog) {
        super();
        dialog = preferencesDialog;
    }

    public void mousePressed(MouseEvent e) {
        JFileChooser brainPath = new JFileChooser();
        brainPath.setDialogType(0);
        brainPath.setFileSelectionMode(0);
        // For a bare file name or empty text, getParentFile returns null and the chooser falls
        // back to its default directory.
        brainPath.setCurrentDirectory(new File(dialog.screenSaverField.getText()).getParentFile());
        brainPath.setFileFilter(new FileFilter() {

            public String getDescription() {
                return UiTextKeys.getInstance().getLabel("ONLY_BRAIN_FILE_IS_ACCEPTED_TEXT");
            }

            public boolean accept(File file) {
                // Case-sensitive check: only names ending in lowercase ".brain" pass, and
                // directories are listed for navigation.
                return file.isDirectory() || file.getName().endsWith(".brain");
            }
        });
        // 0 is the approve result; cancelling changes neither the field nor the settings.
        if (brainPath.showDialog(dialog.mainWindow, PreferencesDialog.messages.getLabel("SELECT_BRAIN_TEXT")) == 0) {
            dialog.screenSaverField.setText(brainPath.getSelectedFile().toString());
            dialog.userSettings.screenSaverBrain = brainPath.getSelectedFile().toString();
        }
    }
}
