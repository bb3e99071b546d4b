package com.evnorex.personal.accelerator.license;

import com.evnorex.personal.controller.App;

import javax.swing.JOptionPane;

/**
 * What the edition this installation runs as allows: the free edition (level 0) has no file
 * attachments; the core (1) and pro (2) editions have them.
 */
public final class LicenseState {

    private LicenseState() {
    }

    /** True when the licensed edition is core or pro. */
    public static boolean isCoreEnabled() {
        return EditionInfo.getEditionLevel() >= 1;
    }

    /** True when attachments are not limited: the licensed edition is core or pro. */
    public static boolean isUnlimited() {
        return isCoreEnabled();
    }

    /** Tells the user that the feature needs an upgraded edition. */
    public static void showUpgradeRequired(String message) {
        JOptionPane.showMessageDialog(App.getMainWindow(), message, null,
                JOptionPane.INFORMATION_MESSAGE);
    }
}
