package com.evnorex.personal.view.filter;

import java.io.File;

import com.evnorex.common.text.DbProvider;
import com.evnorex.personal.backup.ProjectSession;

import unnamed.StringDecryptor;

/**
 * Where the saved selections of a brain stand: one file a selection, named by
 * the selection's path, in a folder of the brain's directory.
 */
final class AppController {

    private static final String FOLDER = StringDecryptor.decryptXorString("");

    private static final String SUFFIX = StringDecryptor.decryptXorString("");

    private AppController() {
    }

    /** The path (the file name without the suffix) of a selection file; null for none. */
    public static String getPath(File file) {
        if (file == null) {
            return null;
        }
        String name = file.getName();
        if (SUFFIX.length() > 0 && name.endsWith(SUFFIX)) {
            name = name.substring(0, name.length() - SUFFIX.length());
        }
        return name;
    }

    /** The file of the selection with the path in the brain's directory; null while no brain is open. */
    public static File getFile(DbProvider store, String path) {
        if (store == null || path == null) {
            return null;
        }
        ProjectSession session = store.getInitState();
        String dir = session == null ? null : session.getProjectDir();
        if (dir == null) {
            return null;
        }
        return new File(dir + File.separator + FOLDER, path + SUFFIX);
    }
}
