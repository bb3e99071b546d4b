package com.evnorex.personal.model.phoenix.undoredo;

import com.evnorex.database.schema.BrainDatabase;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.io.FileUtils;

/**
 * The trash folder of a brain, inside the brain's files folder. The delete commands move files
 * there, so that undo can put them back where they were.
 */
final class TrashManager {

    private static final String TRASH_FOLDER = "Trash";

    /** One manager per brain folder, so that each remembers where its trashed files came from. */
    private static final Map<File, TrashManager> managers = new HashMap<File, TrashManager>();

    private final File trashFolder;

    /** Trashed file -> the place it was moved from. */
    private final Map<File, File> origins = new HashMap<File, File>();

    private TrashManager(File trashFolder) {
        this.trashFolder = trashFolder;
    }

    /** The trash of the database's brain; null when there is no database or brain folder. */
    static synchronized TrashManager getInstance(BrainDatabase database) {
        if (database == null) {
            return null;
        }
        File brainFolder = database.getBrainFolder();
        if (brainFolder == null) {
            return null;
        }
        TrashManager manager = managers.get(brainFolder);
        if (manager == null) {
            manager = new TrashManager(new File(brainFolder, TRASH_FOLDER));
            managers.put(brainFolder, manager);
        }
        return manager;
    }

    /**
     * Moves the file into the trash under a name no other trashed file has, and returns where it
     * went; null when it could not be moved. A recycled file and one kept only as a backup
     * (recycle false) are both kept, so either can be restored.
     */
    synchronized File moveToTrash(File file, boolean recycle) {
        if ((file == null) || !file.exists()) {
            return null;
        }
        if (!trashFolder.isDirectory() && !trashFolder.mkdirs()) {
            return null;
        }
        File target = new File(trashFolder, file.getName());
        for (int n = 1; target.exists(); n++) {
            target = new File(trashFolder, n + "_" + file.getName());
        }
        if (!move(file, target)) {
            return null;
        }
        origins.put(target, file);
        return target;
    }

    /**
     * Moves a trashed file back where it came from and returns it there; null when the file is
     * unknown to this trash, its old place is taken, or the move fails.
     */
    synchronized File restoreFromTrash(File trashedFile) {
        if (trashedFile == null) {
            return null;
        }
        File origin = origins.get(trashedFile);
        if ((origin == null) || origin.exists() || !trashedFile.exists()) {
            return null;
        }
        File parent = origin.getParentFile();
        if ((parent != null) && !parent.isDirectory()) {
            parent.mkdirs();
        }
        if (!move(trashedFile, origin)) {
            return null;
        }
        origins.remove(trashedFile);
        return origin;
    }

    /** Moves a file or folder, also across drives; false when it could not be moved. */
    private static boolean move(File from, File to) {
        if (from.renameTo(to)) {
            return true;
        }
        try {
            if (from.isDirectory()) {
                FileUtils.moveDirectory(from, to);
            } else {
                FileUtils.moveFile(from, to);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
