package com.lorvoria.editlive.util;

/**
 * The Java version and operating system the editor runs on.
 */
public class VersionUtils {

    private static final String OS = System.getProperty("os.name", "").toLowerCase();

    public static boolean IS_MAC = OS.startsWith("mac");
    public static boolean IS_WINDOWS = OS.startsWith("windows");
    public static boolean IS_SOLARIS = OS.startsWith("sunos") || OS.startsWith("solaris");
    public static boolean IS_VISTA_OR_HIGHER = IS_WINDOWS && windowsVersion() >= 6.0;

    private VersionUtils() {
    }

    private static double windowsVersion() {
        try {
            String v = System.getProperty("os.version", "0");
            int dot = v.indexOf('.');
            int end = dot < 0 ? v.length() : Math.min(v.length(), dot + 2);
            return Double.parseDouble(v.substring(0, end));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** @return the major Java version: 4 for 1.4, 8 for 1.8, 17 for 17 */
    static int javaVersion() {
        String v = System.getProperty("java.specification.version", "1.4");
        if (v.startsWith("1.")) {
            v = v.substring(2);
        }
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            return 4;
        }
    }

    public static boolean isJava4() {
        return javaVersion() == 4;
    }

    public static boolean isJava5OrAbove() {
        return javaVersion() >= 5;
    }

    public static boolean isJava6OrAbove() {
        return javaVersion() >= 6;
    }
}
