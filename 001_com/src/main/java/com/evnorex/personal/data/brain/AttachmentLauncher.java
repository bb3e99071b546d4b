package com.evnorex.personal.data.brain;

import com.evnorex.common.node.Node2;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.view.MainFrame;

import java.awt.Toolkit;
import java.io.File;
import java.io.IOException;

/**
 * Opens what is attached to an item: its files and its linked items.
 */
public final class AttachmentLauncher {

    private final MainFrame frame;

    public AttachmentLauncher(MainFrame frame) {
        this.frame = frame;
    }

    /** The item has nothing attached: there is nothing to open. */
    public void openEmpty(Node2 node) {
        Toolkit.getDefaultToolkit().beep();
    }

    /** Opens the folder that holds the attached file. */
    public void openAt(Node2 node, String path) throws IOException {
        File parent = new File(path).getParentFile();
        FileDialogs.getInstance().openFolder(parent != null ? parent.getPath() : path);
    }

    /** Opens the attached file with the program the system gives it. */
    public void openWith(Node2 node, String path) throws IOException {
        FileDialogs.getInstance().openDocument(path);
    }

    /** Opens the linked item of the given name. */
    public void addLinked(Node2 node, String label) {
        frame.openLink(label);
    }
}
