package com.lorvoria.editlive.java2.editor.wordimport;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Shows folders and Word documents (.doc, .docx, .rtf) in the file chooser.
 */
class WordDocFilter extends FileFilter {

    public boolean accept(File f) {
        if (f.isDirectory()) {
            return true;
        }
        String name = f.getName().toLowerCase();
        return name.endsWith(".doc") || name.endsWith(".docx") || name.endsWith(".rtf");
    }

    public String getDescription() {
        return "Word documents (*.doc, *.docx, *.rtf)";
    }
}
