package com.evnorex.storage.files;

import com.evnorex.exec.CacheFactory;

/**
 * Gives the program's file store (the file cache of CacheFactory).
 */
public interface FileStoreProvider {

    /** The file store, or null before its settings were read. */
    FileStore getFileStore();

    /** The provider; made on first use when create is true. */
    static FileStoreProvider getInstance(boolean create) {
        return CacheFactory.getInstance(create);
    }
}
