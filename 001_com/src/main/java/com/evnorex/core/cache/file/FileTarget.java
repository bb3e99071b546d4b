package com.evnorex.core.cache.file;

import java.io.File;

/**
 * A file that was received or is to be handled: the file itself, its original name,
 * its content type and the directory it is kept in.
 */
public final class FileTarget {

    private final File file;
    private final String fileName;
    private final String contentType;
    private final File directory;

    public FileTarget(File file, String fileName, String contentType, File directory) {
        this.file = file;
        this.fileName = fileName;
        this.contentType = contentType;
        this.directory = directory;
    }

    public File getFile() {
        return file;
    }

    public String getFileName() {
        return fileName;
    }

    public String getContentType() {
        return contentType;
    }

    public File getDirectory() {
        return directory;
    }
}
