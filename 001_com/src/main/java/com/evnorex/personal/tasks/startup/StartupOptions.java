package com.evnorex.personal.tasks.startup;

/**
 * Options given to the program at start.
 */
public final class StartupOptions {

    private StartupOptions() {
    }

    /** True when the program was started without the opening dialogs (-Dstartup.quiet=true). */
    public static boolean isQuiet() {
        return Boolean.getBoolean("startup.quiet");
    }
}
