package com.evnorex.personal.files;

import java.io.File;

/**
 * Folders that are not taken in as thoughts: hidden folders and those whose names start with a
 * dot (settings and version-control folders).
 */
public final class FolderFilter {

    private FolderFilter() {
    }

    public static boolean isIgnored(File folder) {
        if (folder == null) {
            return true;
        }
        return folder.isHidden() || folder.getName().startsWith(".");
    }
}
