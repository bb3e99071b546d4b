package com.evnorex.storage.files;

import java.io.File;

/**
 * A folder of stored files found by name (the file cache).
 */
public interface FileStore {

    void setProperty(String key, String value) throws Exception;

    boolean hasFile(String name);

    /** The stored file of that name, or null. */
    File findFile(String name);
}
