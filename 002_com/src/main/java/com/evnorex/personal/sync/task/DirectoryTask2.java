/*
 * Deletes the directory that a folder node resolves to when that directory is empty or already
 * absent, and recreates it on revert. The first execute2 resolves the folder through the file
 * index and stores the File. Once that succeeds, the created flag makes later execute2 calls, such
 * as a redo after revert, only repeat the empty-directory delete on the stored File. revert works
 * on that stored File, so it needs an earlier execute2 that set it.
 */
package com.evnorex.personal.sync.task;

import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.node.Node2;
import unnamed.StringDecryptor;

import java.io.File;
import org.apache.commons.io.FileUtils;

final class DirectoryTask2 extends SyncTask4 {

    private static final String TITLE = StringDecryptor.decrypt("");

    private Node2 folder;
    /**
     * True once the first execute2 has deleted the directory or found it absent; revert does not
     * reset it.
     */
    private boolean created;
    private File directory;

    public DirectoryTask2(Node2 folder, DatabaseManager context) {

        super(StringDecryptor.decrypt(""), context);
        this.folder = folder;
        directory = null;
        created = false;
    }

    @Override
    public boolean execute2() throws Exception {

        if (created) {
            return removeEmptyDir();
        }
        boolean result = false;
        String targetPath = null;
        // A null folder or an unresolved path leaves the method returning false with nothing
        // deleted.
        if (folder != null) {
            targetPath = model.resolvePath(folder);
            if (targetPath != null) {
                directory = new File(targetPath);
                if (deleteIfEmpty()) {
                    logDebug(new StringBuilder(
                                        StringDecryptor.decrypt("")).
                                    append(getName()).append(StringDecryptor.decrypt("")).
                                    append(directory).toString());
                    created = true;
                }
            }
        }
        result = created;
        return result;
    }

    private boolean removeEmptyDir() throws Exception {

        boolean result = false;
        if (deleteIfEmpty()) {
            logDebug(new StringBuilder(
                                StringDecryptor.decrypt("")).
                    append(getName()).append(StringDecryptor.decrypt("")).
                    append(directory).toString());
            result = true;
        }
        return result;
    }

    @Override
    public boolean revert() throws Exception {

        boolean result = false;
        if (ensureDirectory()) {
            logDebug(new StringBuilder(
                                StringDecryptor.decrypt("")).
                        append(getName()).append(StringDecryptor.decrypt("")).
                        append(directory).toString());
            result = true;
        }
        return result;
    }

    private boolean ensureDirectory() {

        boolean result = false;
        // Short-circuits: any existing path counts as success and nothing is created; otherwise
        // mkdirs also creates missing parent directories.
        result = (directory.exists() || directory.mkdirs());
        return result;
    }

    /**
     * Returns true when nothing exists at the path, or when it is a directory with no entries,
     * which is then removed with FileUtils.deleteDirectory; a non-empty directory, a plain file,
     * or a null listing returns false and deletes nothing.
     */
    private boolean deleteIfEmpty() throws Exception {

        boolean result = false;
        if (!directory.exists()) {
            result = true;
        }
        else 
            if (directory.isDirectory()) {
            File[] files = directory.listFiles();
            if (files != null) {
                if (files.length == 0) {
                    FileUtils.deleteDirectory(directory);
                    result = true;
                }
            }
        }
        return result;
    }
}
