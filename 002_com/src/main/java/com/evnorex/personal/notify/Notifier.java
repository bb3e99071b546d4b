package com.evnorex.personal.notify;

import com.evnorex.common.node.Node2;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.view.MainFrame;

/**
 * Tells the main window that a thought's properties were changed in a dialog, so that it shows the thought again.
 */
public final class Notifier {

    private Notifier() {
    }

    /** Shows the thought again in the main window after a dialog changed it. */
    public static void refreshDialog(Node2 node) {
        MainFrame window = Launcher.getMainWindow();
        if (window != null && node != null) {
            window.refreshNode(node);
        }
    }
}
