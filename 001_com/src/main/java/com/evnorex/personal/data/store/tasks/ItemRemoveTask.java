package com.evnorex.personal.data.store.tasks;

import com.evnorex.common.node.Node2;
import com.evnorex.common.text.DbSession;
import com.evnorex.common.text.TextFormatter;
import unnamed.StringDecryptor;
import com.evnorex.personal.sync.tasks.SyncTask3;

/** Removes the item (its ref) of the user. */
public final class ItemRemoveTask extends SyncTask3 {
    private final Integer user;
    private final Node2 item;

    public ItemRemoveTask(Integer user, Node2 item, DbSession db) {
        super(StringDecryptor.decryptXorString(""), db);
        this.user = user;
        this.item = item;
    }

    @Override
    public boolean execute() throws Exception {
        return item != null && db.executeUpdate(TextFormatter.itemRemoveSql(), user, item) > 0;
    }
}
