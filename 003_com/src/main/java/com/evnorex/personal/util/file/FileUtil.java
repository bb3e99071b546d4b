package com.evnorex.personal.util.file;

import java.io.File;

/**
 * Tells file locations of attachments from other ones (web addresses) and gives the name a file
 * shows under.
 */
public final class FileUtil {

    private FileUtil() {
    }

    /** Whether the location is a file or folder on this computer (not a web address) that exists. */
    public static boolean isFileReference(String location) {
        if (location == null || location.trim().length() == 0 || location.indexOf("://") > 0) {
            return false;
        }
        return new File(location.trim()).exists();
    }

    /** The last name of the path, as a file list shows it. */
    public static String getDisplayName(String path) {
        if (path == null) {
            return null;
        }
        String name = new File(path.trim()).getName();
        return name.length() == 0 ? path : name;
    }
}
