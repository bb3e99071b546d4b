package com.lorvoria.editlive.util.guiutils;

import java.awt.Component;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

/**
 * Asks the user for a file.
 */
public class FileChooser {

    private FileChooser() {
    }

    /**
     * @param mode "open" to choose an existing file, "save" to name one
     * @return the file chosen, or null when the user cancelled
     */
    public static File showFileChooser(Component parent, String title, FileFilter filter, String mode) {
        JFileChooser chooser = new JFileChooser();
        chooser.setDialogTitle(title);
        if (filter != null) {
            chooser.setFileFilter(filter);
        }
        int result = "save".equalsIgnoreCase(mode) ? chooser.showSaveDialog(parent) : chooser.showOpenDialog(parent);
        return result == JFileChooser.APPROVE_OPTION ? chooser.getSelectedFile() : null;
    }
}
