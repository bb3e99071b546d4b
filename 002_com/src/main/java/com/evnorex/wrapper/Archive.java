/*
 * Typed view over a config Store: the inherited backend is cast to Store for entry lookup,
 * listing, counting and its file. Each method returns null, false or zero when no backend is set.
 * getEntry turns a config Group into an IndexedStore through the group's handler.
 */
package com.evnorex.wrapper;

import com.evnorex.config.Group;
import com.evnorex.config.Store;

import java.io.File;
import java.io.Serializable;
import java.util.Enumeration;

public final class Archive extends BaseStore implements Serializable {

    public boolean hasEntry(String key) {
        boolean b = false;
        if (backend != null) {
            // The constructor takes a Store, so this cast matches what was passed in.
            b = ((Store)backend).hasEntry(key);
        }
        return b;
    }

    public Enumeration listEntries() {
        Enumeration e = null;
        if (backend != null) {
            e = ((Store)backend).entries();
        }
        return e;
    }

    public IndexedStore getEntry(String key) {
        IndexedStore store = null;
        if (backend != null) {
            Group store2 = ((Store)backend).getEntry(key);
            if (store2 != null) {
                store = store2.getHandler();
            }
        }
        return store;
    }

    public int getSize() {
        int i = 0;
        if (backend != null) {
            i = ((Store)backend).entryCount();
        }
        return i;
    }

    public Archive(Store backend) {
        super(backend);
    }

    public File getFile() {
        return backend != null ? ((Store)backend).getFile() : null;
    }

}
