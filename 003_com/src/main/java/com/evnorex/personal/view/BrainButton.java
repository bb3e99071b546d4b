package com.evnorex.personal.view;

import java.io.File;

import javax.swing.JToggleButton;

/**
 * A toggle of the brain toolbar: stands for one brain file of the user's list and shows its name.
 */
public class BrainButton extends JToggleButton {

    private final File brainFile;

    public BrainButton(File brainFile) {
        super(nameOf(brainFile));
        this.brainFile = brainFile;
        setToolTipText(brainFile.getAbsolutePath());
    }

    /** The brain file the button opens. */
    public File getBrainFile() {
        return brainFile;
    }

    /** The file name without its extension. */
    private static String nameOf(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }
}
