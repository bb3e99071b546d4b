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
    public void openAt(Node2 node, String path) {
        File parent = new File(path).getParentFile();
        try {
            FileDialogs.getInstance().openFolder(parent != null ? parent.getPath() : path);
        } catch (IOException e) {
            openEmpty(node);
        }
    }

    /** Opens the attached file with the program the system gives it. */
    public void openWith(Node2 node, String path) {
        try {
            FileDialogs.getInstance().openDocument(path);
        } catch (IOException e) {
            openEmpty(node);
        }
    }

    /** Opens the linked item of the given name. */
    public void addLinked(Node2 node, String label) {
        frame.openLink(label);
    }
}
