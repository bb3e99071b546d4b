package com.evnorex.core.cache.file;

import java.io.File;
import java.io.IOException;

/**
 * Stores, copies, moves, renames and deletes received files below their directory.
 */
public interface FileOperator {

    void storeFile(FileTarget ft, String subdir) throws IOException;

    void deleteFileIn(FileTarget ft, String subdir) throws IOException;

    void moveFileToSubdir(FileTarget ft, String subdir, String newName) throws IOException;

    void renameFile(FileTarget ft, File file, String newPath) throws IOException;

    void archiveFile(FileTarget ft, String archiveDirPath) throws IOException;

    void copyFileToSubdir(FileTarget ft, String subDirPath, String fileName) throws IOException;
}
