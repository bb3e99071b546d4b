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

    /** Whether the location is a web address (it names a protocol, such as http://). */
    public static boolean isUrl(String location) {
        return location != null && location.indexOf("://") > 0;
    }

    /** Whether the path is a Mac bundle: a folder with an extension that shows as one file. */
    public static boolean isBundle(String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path.trim());
        return file.isDirectory() && file.getName().lastIndexOf('.') > 0;
    }

    /** The name a bundle shows under: its folder name without the extension. */
    public static String getBundleName(String name) {
        int dot = name == null ? -1 : name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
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
