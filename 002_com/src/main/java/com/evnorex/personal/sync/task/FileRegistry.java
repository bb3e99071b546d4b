package com.evnorex.personal.sync.task;

import com.evnorex.common.text.DatabaseManager;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.io.FileUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Keeps the files that tasks take away, in the temporary folder of the
 * database, so that an undo can put them back in their place.
 */
final class FileRegistry {

    private static final Logger LOG = LoggerFactory.getLogger(FileRegistry.class);
    private static final Map<String, FileRegistry> registries = new HashMap<String, FileRegistry>();

    private final File folder;
    /** Each kept file and the place it was taken from. */
    private final Map<File, File> origins = new HashMap<File, File>();
    private int counter;

    private FileRegistry(File folder) {
        this.folder = folder;
        counter = 0;
    }

    /**
     * Returns the registry of a database (null without one).
     */
    public static synchronized FileRegistry getInstance(DatabaseManager context) {
        if (context == null || context.getTempPath() == null) {
            return null;
        }
        FileRegistry registry = registries.get(context.getPath());
        if (registry == null) {
            registry = new FileRegistry(new File(context.getTempPath()));
            registries.put(context.getPath(), registry);
        }
        return registry;
    }

    /**
     * Takes a file (or directory) away from its place and keeps it. With
     * useOldIfExists a file kept before from the same place is returned
     * while the file is no longer there.
     *
     * @return the kept file, or null if the file could not be taken
     */
    public synchronized File importFile(File file, boolean useOldIfExists) {
        if (file == null) {
            return null;
        }
        file = file.getAbsoluteFile();
        if (!file.exists()) {
            if (useOldIfExists) {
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
    public synchronized File removeFile(File kept) {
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
}
