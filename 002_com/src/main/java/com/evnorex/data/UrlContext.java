/*
 * A BaseContext variant that reports itself read-only, returns null from lookup and throws from
 * createNode. The URL it is given is only stored in its own field, and all data still lives in the
 * inherited in-memory table and index.
 */
package com.evnorex.data;

import com.evnorex.model.DataNode;
import unnamed.StringDecryptor;

import java.net.URL;

public final class UrlContext extends BaseContext {
    private URL url = null;

    @Override
    public boolean isReadOnly() {
        return true;
    }

    public int getVersion() {
        return 1;
    }

    /**
     * The inherited getInitialContext calls this method, so it also returns null, and counter is
     * never seeded.
     */
    @Override
    public DataNode lookup(String text) throws Exception {
        return null;
    }

    @Override
    public String toString() {
        return new StringBuilder(StringDecryptor.decrypt("")).append(super.toString()).append(StringDecryptor.decrypt("")).toString();
    }

    public DataNode createNode(String text) throws Exception {
        throw new Exception(StringDecryptor.decrypt(""));
    }

    public UrlContext(URL url) {
        this.url = url;
    }
}
