package com.evnorex.personal.view.attachment;

import com.evnorex.personal.controller.App;
import com.evnorex.personal.os.OperatingSystem;
import com.evnorex.personal.view.MainFrame;

/**
 * The upgrade command: shows the editions, or opens the upgrade page in the browser.
 */
public final class UpgradeAction {

    private UpgradeAction() {
    }

    /** Shows the editions dialog, which offers the upgrade. */
    public static void showDialog(MainFrame mainFrame) {
        EditionsDialog.showDialog(mainFrame);
    }

    /** Opens the upgrade page in the browser. */
    public static void openUpgrade(MainFrame mainFrame) {
        try {
            OperatingSystem.getCurrent().browse(App.getUpgradeURL());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Opens the upgrade page, from the editions dialog. */
    public static void showUpgrade(MainFrame mainFrame) {
        openUpgrade(mainFrame);
    }
}
