package com.evnorex.personal.accelerator.license;

import com.evnorex.personal.license.LicenseManager;

/**
 * The edition this installation runs as, read from the licence manager: level 0 without a valid licence.
 */
public final class EditionInfo {

    private EditionInfo() {
    }

    public static int getEditionLevel() {
        return LicenseManager.getLicenseLevel();
    }

    public static int getEdition() {
        return getEditionLevel();
    }

    public static String getEditionName(int level) {
        return LicenseManager.getLicenseName(level, false);
    }

    public static boolean hasLicense() {
        return LicenseManager.isLicensed();
    }

    /** The registered key, or null when none is registered. */
    public static String getSerialNumber() {
        return LicenseManager.getSerial();
    }

    /** The name the licence is issued to, or null. */
    public static String getRegisteredOwner() {
        return LicenseManager.getLicensee();
    }
}
