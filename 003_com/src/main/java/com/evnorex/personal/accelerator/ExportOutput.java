package com.evnorex.personal.accelerator;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;

/**
 * Where the outline and text exports of the thoughts go: the system clipboard, as plain text.
 */
public class ExportOutput {

    private ExportOutput() {
    }

    /** Puts the exported text on the clipboard. Without a clipboard (headless) nothing happens. */
    public static void write(String output) {
        if (output == null) {
            return;
        }
        try {
            StringSelection selection = new StringSelection(output);
            Toolkit.getDefaultToolkit().getSystemClipboard().setContents(selection, selection);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Whether the clipboard holds text that can be pasted back as thoughts. */
    public static boolean isAvailable() {
        try {
            Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
            return clipboard.isDataFlavorAvailable(DataFlavor.stringFlavor);
        } catch (Exception e) {
            return false;
        }
    }
}
