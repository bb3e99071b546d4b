package com.evnorex.personal.windows;

import java.awt.Frame;
import java.awt.Window;

import javax.swing.JDialog;

/**
 * A floating window that shows a preview of one open document.
 */
public class PreviewWindow extends JDialog {
    private final Object document;

    public PreviewWindow(Frame owner, Object document) {
        super(owner);
        this.document = document;
    }

    /**
     * Closes every such window that shows the given document (when it is closed or replaced).
     */
    public static void closeFor(Object document) {
        for (Window window : Window.getWindows()) {
            if (window instanceof PreviewWindow && (((PreviewWindow) window).document == document
                    || (document != null && document.equals(((PreviewWindow) window).document)))) {
                window.dispose();
            }
        }
    }
}
