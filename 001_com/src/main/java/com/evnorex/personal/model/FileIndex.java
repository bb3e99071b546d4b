package com.evnorex.personal.model;

import com.evnorex.personal.clipboard.Launcher;

import java.io.File;

/**
 * Where the word index file lies.
 */
public final class FileIndex {

    private FileIndex() {
    }

    /** The full path of an index file: a relative name lies in the program's data folder. */
    public static String pathFor(String indexPath) {
        if (indexPath == null || indexPath.length() == 0)
            return Launcher.getDataDirPath();
        File file = new File(indexPath);
        if (file.isAbsolute())
            return file.getPath();
        return new File(Launcher.getDataDirPath(), indexPath).getPath();
    }
}
