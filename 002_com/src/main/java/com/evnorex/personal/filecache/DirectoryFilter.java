/*
 * Accepts only directories; on the Swing platform it also rejects any directory for which
 * FileDialogs.hasSubdirectory reports a subdirectory, so only leaf folders pass there.
 */
package com.evnorex.personal.filecache;

import com.evnorex.personal.filedialog.FileDialogs;

import java.io.File;
import java.io.FileFilter;

public final class DirectoryFilter implements FileFilter {

    @Override
    public boolean accept(File file) {
        if (FileDialogs.isSwingPlatform()) {
            if (!file.isDirectory()) {
                return false;
            }
            return !FileDialogs.hasSubdirectory(file);
        }

        return file.isDirectory();
    }

}
