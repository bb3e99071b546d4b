package com.evnorex.personal.data.store.tasks;

import com.evnorex.common.node.Node2;
import com.evnorex.common.text.DbSession;
import com.evnorex.common.text.TextFormatter;
import unnamed.StringDecryptor;
import com.evnorex.personal.sync.tasks.SyncTask3;

/** Adds the item (its ref) to the brain. */
public final class ItemAddTask extends SyncTask3 {
    private final Node2 item;

    public ItemAddTask(Node2 item, DbSession db) {
        super(StringDecryptor.decryptXorString(""), db);
        this.item = item;
    }

    @Override
    public boolean execute() throws Exception {
        return item != null && db.executeUpdate(TextFormatter.itemAddSql(), new Integer(userId), item) > 0;
    }
}
