package com.evnorex.personal.platform;

import com.evnorex.personal.os.ExecHelper;
import com.evnorex.personal.os.OperatingSystem;

import java.awt.Desktop;

/**
 * The operating system as the notes editor and the file views name it: the
 * same questions as OperatingSystem, and the browser that opens links.
 */
public class BrowserLauncher extends OperatingSystem {

    /** Ends the drive part of a Windows path ("C:"). */
    public static final String DRIVE_SEPARATOR = ":";

    private static boolean browserActive;

    protected BrowserLauncher() {
    }

    public static String getEnv(String name) {
        return getEnvironmentVariable(name);
    }

    public static ExecHelper getShell() {
        return getInstance();
    }

    public static ExecHelper getHelper() {
        return getInstance();
    }

    public static ExecHelper getDefaultBrowser() {
        return getInstance();
    }

    /** True where the desktop can open files and links. */
    public static boolean isEnabled() {
        return Desktop.isDesktopSupported();
    }

    /** The extended window styles (idle and foreground tracking) are the Windows shell's. */
    public static boolean isExtendedStyleSupported() {
        return isWindows();
    }

    /** Clicking the notes panel hands the focus to its edit pane. */
    public static boolean needsFocusFix() {
        return true;
    }

    /** Whether the program's window is in front (set by the Windows shell watcher). */
    public static void setBrowserActive(boolean active) {
        browserActive = active;
    }
}
