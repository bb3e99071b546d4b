package com.evnorex.personal.support;

import java.io.File;

/**
 * Checks on attachment files before their size and dates are read.
 */
public final class FileChecks {

    private FileChecks() {
    }

    /** True when the file exists and can be read. */
    public static boolean isAccessible(File file) {
        try {
            return file != null && file.exists() && file.canRead();
        } catch (SecurityException e) {
            return false;
        }
    }
}
