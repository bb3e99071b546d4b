package com.evnorex.common.model;

import com.evnorex.common.node.Node2;
import com.evnorex.personal.support.ImportThread;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.UserPrincipalLookupService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Copies, moves, renames and removes the files kept for thoughts in the brain's folder, and drops the
 * cached file lists of the thoughts whose files it changed.
 */
public final class FileTransfer {
    private static final Logger LOG = LoggerFactory.getLogger(FileTransfer.class);

    private final ItemStore store;
    private final FileLocator locator;

    public FileTransfer(ItemStore store) {
        this.store = store;
        this.locator = new FileLocator(store);
    }

    private File folderOf(Node2 target) {
        String path = locator.getStoragePath(target);
        return path == null ? null : new File(path);
    }

    private File inFolder(Node2 target, String name) {
        File file = new File(name);
        File folder = folderOf(target);
        return file.isAbsolute() || folder == null ? file : new File(folder, name);
    }

    private static boolean copy(File from, File to) {
        if (from == null || to == null || !from.isFile()) {
            return false;
        }
        if (to.getParentFile() != null) {
            to.getParentFile().mkdirs();
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(from);
            out = new FileOutputStream(to);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            to.setLastModified(from.lastModified());
            return true;
        } catch (IOException ex) {
            LOG.error(from.getPath(), ex);
            return false;
        } finally {
            close(in);
            close(out);
        }
    }

    private static void close(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ex) {
                LOG.debug(ex.getMessage());
            }
        }
    }

    private static boolean move(File from, File to) {
        if (from == null || to == null || !from.exists()) {
            return false;
        }
        if (to.getParentFile() != null) {
            to.getParentFile().mkdirs();
        }
        if (from.renameTo(to)) {
            return true;
        }
        return copy(from, to) && from.delete();
    }

    private boolean done(Node2 target, boolean result) {
        if (target != null) {
            locator.clearCache(target);
        }
        return result;
    }

    public boolean copyEntry(Node2 target, String from, String to) {
        return done(target, copy(inFolder(target, from), inFolder(target, to)));
    }

    /** Renames the thought's file (from) to the new path (to). */
    public boolean exportFile(Node2 target, File from, File to) {
        return done(target, move(from, to));
    }

    public void refresh(Node2 target) {
        done(target, true);
    }

    /** Brings what is known of the files of the node up to date after a change. */
    public void update(Node2 target, boolean changed) {
        refresh(target);
    }

    public boolean moveEntry(Node2 target, String path, String newPath) {
        return done(target, move(inFolder(target, path), inFolder(target, newPath)));
    }

    public boolean renameEntry(Node2 target, String path, String newPath) {
        return moveEntry(target, path, newPath);
    }

    /** Puts the file of the new path in place of that of the path. */
    public boolean replaceEntry(Node2 target, String path, String newPath) {
        return done(target, copy(inFolder(target, newPath), inFolder(target, path)));
    }

    /** Attaches the web address (or path) as a link titled newPath to the thought (the callers' link import). */
    public void applyChange(Node2 target, String path, String oldPath, String newPath, boolean move) {
        new AttachmentWriter(store).writeNamed(target, path, null, newPath, false);
    }

    public boolean copyFile(Node2 target, File path, File newPath) {
        return done(target, copy(path, newPath));
    }

    public boolean importFile(Node2 target, File path, File newPath) {
        return done(target, copy(path, newPath));
    }

    /** Moves the file into the folder. */
    public static boolean transfer(File file, File folder) {
        return move(file, new File(folder, file.getName()));
    }

    public void moveFile(File path, File newPath) {
        move(path, newPath);
    }

    public boolean transferFile(Node2 target, File oldPath, File newPath, boolean move) {
        return done(target, move ? move(oldPath, newPath) : copy(oldPath, newPath));
    }

    public void deleteFile(int fileId) {
        File file = locator.getFileById(fileId);
        if (file != null && file.exists() && !file.delete()) {
            LOG.warn(file.getPath());
        }
    }

    /** Drops the cached file list of the thought (read again when next asked for); its files stay. */
    public void removeCopy(Node2 target) {
        done(target, true);
    }

    /** Attaches the file to the thought; copy only: a file already put in the thought's folder is only taken up. */
    public boolean exportFileTo(Node2 target, File file, String name, boolean copyOnly, boolean localOnly) {
        return new AttachmentWriter(store).writeFile(target, file, name, copyOnly, false);
    }

    public void setExpanded(Node2 target, boolean save) {
        done(target, true);
        if (save) {
            store.markDirty();
        }
    }

    /** Makes the user of that name the owner of the thought's local files. */
    public void setOwner(Node2 target, String user) {
        File[] files = locator.getLocalFiles(target);
        for (int i = 0; files != null && i < files.length; i++) {
            Path path = files[i].toPath();
            try {
                UserPrincipalLookupService users = path.getFileSystem().getUserPrincipalLookupService();
                Files.setOwner(path, users.lookupPrincipalByName(user));
            } catch (IOException ex) {
                LOG.warn(path.toString(), ex);
            } catch (UnsupportedOperationException ex) {
                LOG.warn(path.toString(), ex);
            }
        }
    }

    /** Sets the thought's local files writable (mode bit 1) or read only. */
    public void setMode(Node2 target, int mode) {
        File[] files = locator.getLocalFiles(target);
        for (int i = 0; files != null && i < files.length; i++) {
            files[i].setWritable((mode & 1) != 0);
        }
    }

    /** The ids of the brain's thoughts, telling the thread how many it has gone through. */
    public int[] mapIds(ImportThread thread) {
        int[] ids = store.loadIds();
        if (thread != null) {
            thread.updateProgress(ids == null ? 0 : ids.length);
        }
        return ids == null ? new int[0] : ids;
    }

    public int countIds(ImportThread thread) {
        return mapIds(thread).length;
    }
}
