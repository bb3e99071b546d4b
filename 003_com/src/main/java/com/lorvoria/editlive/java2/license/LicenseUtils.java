package com.lorvoria.editlive.java2.license;

/**
 * Licence checks of the features that only the enterprise edition has.
 */
public class LicenseUtils {

    private LicenseUtils() {
    }

    /**
     * @return true when there is a licence and it, or a trial of it, includes the enterprise
     * edition; startTrial starts or continues the trial as the licence allows
     */
    public static boolean isLicensedForEnterpriseEdition(License license, boolean startTrial) {
        return license != null && license.includesEnterpriseEdition(startTrial);
    }
}
