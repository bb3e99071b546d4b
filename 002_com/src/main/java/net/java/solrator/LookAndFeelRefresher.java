package net.java.solrator;

import java.awt.Window;

import javax.swing.SwingUtilities;

/**
 * Brings the open windows up to date after the look and feel defaults have changed.
 */
public final class LookAndFeelRefresher {

    private LookAndFeelRefresher() {
    }

    public static void refresh() {
        Window[] windows = Window.getWindows();
        for (int i = 0; i < windows.length; i++) {
            SwingUtilities.updateComponentTreeUI(windows[i]);
        }
    }
}
