package com.evnorex.personal.data.store.tasks;

import com.evnorex.common.node.Node2;
import com.evnorex.common.text.DbSession;
import com.evnorex.common.text.TextFormatter;
import unnamed.StringDecryptor;
import com.evnorex.personal.sync.tasks.SyncTask3;

/** Marks the item (its ref) to be read again. */
public final class ItemRefreshTask extends SyncTask3 {
    private final Node2 item;

    public ItemRefreshTask(Node2 item, DbSession db) {
        super(StringDecryptor.decryptXorString(""), db);
        this.item = item;
    }

    @Override
    public boolean execute() throws Exception {
        return item != null && db.executeUpdate(TextFormatter.itemRefreshSql(), new Integer(userId), item) > 0;
    }
}
