// Stand-in for JIDE's licence registration of its commercial components (com.jidesoft.utils.Lm, not in jide-oss).
// The stand-in docking framework needs no licence; the registration is only kept.
package com.jidesoft.utils;

public class Lm {
    private static String company;
    private static String project;

    public static void verifyLicense(String companyName, String projectName, String licenseKey) {
        company = companyName;
        project = projectName;
    }
}
