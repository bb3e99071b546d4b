package com.evnorex.personal.data.store.tasks;

import com.evnorex.common.node.Node2;
import com.evnorex.common.text.DbSession;
import com.evnorex.common.text.TextFormatter;
import unnamed.StringDecryptor;
import com.evnorex.personal.sync.tasks.SyncTask3;

/** Stores the position (key) of the item. */
public final class ItemPositionTask extends SyncTask3 {
    private final Node2 item;
    private final Integer key;

    public ItemPositionTask(Node2 item, Integer key, DbSession db) {
        super(StringDecryptor.decryptXorString(""), db);
        this.item = item;
        this.key = key;
    }

    @Override
    public boolean execute() throws Exception {
        return item != null && db.executeUpdate(TextFormatter.itemPositionSql(), key, new Integer(userId), item) > 0;
    }
}
