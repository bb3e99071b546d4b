package com.evnorex.personal.sync.tasks;

import com.evnorex.common.node.Node2;
import com.evnorex.common.text.DbSession;
import com.evnorex.common.text.TextFormatter;

import unnamed.StringDecryptor;

/**
 * Sets the storage folder of an item; revert() puts the previous folder
 * back. With refresh the views show the change.
 */
final class CopyTask extends SyncTask3 {

    private Node2 item;
    private String path;
    private String previous;
    private boolean refresh;
    private boolean done;

    public CopyTask(Node2 item, String path, boolean refresh, DbSession session) {
        super(StringDecryptor.decryptXorString(""), session);
        this.item = item;
        this.path = path;
        this.refresh = refresh;
        previous = null;
        done = false;
    }

    @Override
    public boolean execute() throws Exception {
        if (item == null || db == null) {
            return false;
        }
        if (!done) {
            previous = db.queryStringPair(TextFormatter.storageFolderSql(), Integer.valueOf(ownerId), item);
        }
        boolean result = store(path);
        if (result) {
            done = true;
        }
        return result;
    }

    @Override
    public boolean revert() throws Exception {
        if (!done) {
            return false;
        }
        return store(previous);
    }

    private boolean store(String value) {
        boolean result = db.update(TextFormatter.labelText4(), value, Integer.valueOf(ownerId), item) > 0;
        if (result) {
            log(new StringBuilder(StringDecryptor.decryptXorString("")).append(getName())
                    .append(StringDecryptor.decryptXorString("")).append(value)
                    .append(StringDecryptor.decryptXorString("")).append(item).toString());
            if (refresh) {
                TaskQueue.getRegistry().refresh(item, false);
            }
        }
        return result;
    }
}
