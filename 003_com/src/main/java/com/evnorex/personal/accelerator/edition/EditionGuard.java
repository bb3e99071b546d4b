package com.evnorex.personal.accelerator.edition;

import com.evnorex.personal.accelerator.license.EditionInfo;
import com.evnorex.personal.controller.App;
import com.evnorex.personal.view.attachment.UpgradeAction;

/**
 * Keeps the features of an edition to installations licensed for it.
 */
public final class EditionGuard {

    private EditionGuard() {
    }

    /** True when the licensed edition is at least the given one. */
    public static boolean isEditionAllowed(int edition) {
        return EditionInfo.getEditionLevel() >= edition;
    }

    /** Offers the upgrade to the given edition. */
    public static void showUpgrade(int edition) {
        UpgradeAction.showUpgrade(App.getMainWindow());
    }
}
