package com.evnorex.personal.sync.tasks;

import com.evnorex.common.text.DbSession;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.io.FileUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Keeps the files that tasks take away, in the cache folder of the session,
 * so that an undo can put them back in their place; reset() deletes the kept
 * files for good once they can no longer be put back.
 */
final class Checker {

    private static final Logger LOG = LoggerFactory.getLogger(Checker.class);
    private static final Map<DbSession, Checker> checkers = new HashMap<DbSession, Checker>();

    private final File folder;
    /** Each kept file and the place it was taken from. */
    private final Map<File, File> origins = new HashMap<File, File>();
    private int counter;

    private Checker(File folder) {
        this.folder = folder;
        counter = 0;
    }

    /**
     * Returns the checker of a session, created on first use (null without a
     * session or cache folder).
     */
    static synchronized Checker of(DbSession session) {
        Checker checker = find(session);
        if (checker == null && session != null && session.getCacheDir() != null) {
            checker = new Checker(session.getCacheDir());
            checkers.put(session, checker);
        }
        return checker;
    }

    /**
     * Returns the checker of a session if it has one.
     */
    static synchronized Checker find(DbSession session) {
        return session != null ? checkers.get(session) : null;
    }

    /**
     * Takes a file (or directory) away from its place and keeps it. With
     * useOld a file kept before from the same place is returned while the
     * file is no longer there.
     *
     * @return the kept file, or null if the file could not be taken
     */
    synchronized File resolve(File file, boolean useOld) {
        if (file == null) {
            return null;
        }
        file = file.getAbsoluteFile();
        if (!file.exists()) {
            if (useOld) {
                for (Iterator<Map.Entry<File, File>> it = origins.entrySet().iterator(); it.hasNext();) {
                    Map.Entry<File, File> entry = it.next();
                    if (entry.getValue().equals(file)) {
                        return entry.getKey();
                    }
                }
            }
            return null;
        }
        File kept = new File(folder, System.currentTimeMillis() + "_" + (++counter) + "_" + file.getName());
        try {
            if (file.isDirectory()) {
                FileUtils.moveDirectory(file, kept);
            } else {
                FileUtils.moveFile(file, kept);
            }
        } catch (Exception ex) {
            LOG.error(ex.getMessage(), ex);
            return null;
        }
        origins.put(kept, file);
        return kept;
    }

    /**
     * Puts a kept file back in its place.
     *
     * @return the restored file, or null if it could not be put back
     */
    synchronized File check(File kept) {
        File origin = (kept != null ? origins.get(kept) : null);
        if (origin == null || !kept.exists() || origin.exists()) {
            return null;
        }
        try {
            if (kept.isDirectory()) {
                FileUtils.moveDirectory(kept, origin);
            } else {
                FileUtils.moveFile(kept, origin);
            }
        } catch (Exception ex) {
            LOG.error(ex.getMessage(), ex);
            return null;
        }
        origins.remove(kept);
        return origin;
    }

    /**
     * Deletes the kept files for good.
     */
    synchronized void reset() {
        for (Iterator<File> it = origins.keySet().iterator(); it.hasNext();) {
            FileUtils.deleteQuietly(it.next());
        }
        origins.clear();
    }
}
