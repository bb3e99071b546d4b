package com.evnorex.core.util.platform;

/**
 * Tells whether the platform features (those that run only on the native desktop) are on.
 */
public final class PlatformCheck {

    private PlatformCheck() {
    }

    /** True on Windows, where the native desktop features run. */
    public static boolean isEnabled() {
        String os = System.getProperty("os.name");
        return os != null && os.startsWith("Windows");
    }
}
