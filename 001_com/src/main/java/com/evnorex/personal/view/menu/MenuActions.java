package com.evnorex.personal.view.menu;

import javax.swing.JMenuBar;
import javax.swing.SwingUtilities;

import com.evnorex.personal.view.MainFrame;

/**
 * Refreshes the main window's menu bar after the data behind its menus changed.
 */
public final class MenuActions {

    private MenuActions() {
    }

    public static void refreshMenus() {
        if (!SwingUtilities.isEventDispatchThread()) {
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    refreshMenus();
                }
            });
            return;
        }
        MainFrame frame = MainFrame.getInstance();
        if (frame == null) {
            return;
        }
        JMenuBar bar = frame.getJMenuBar();
        if (bar == null) {
            bar = frame.contentView;
        }
        if (bar != null) {
            bar.revalidate();
            bar.repaint();
        }
    }

    public static void rebuild() {
        refreshMenus();
    }

    /** Whether the commands that change the given thought apply: there is one and the window is not read-only. */
    public static boolean isEditable(com.evnorex.common.node.Node2 node) {
        MainFrame frame = MainFrame.getInstance();
        return node != null && (frame == null || !frame.isReadOnly());
    }
}
