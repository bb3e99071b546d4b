package com.evnorex.personal.data.store.tasks;

import com.evnorex.common.text.DbSession;
import com.evnorex.common.text.TextFormatter;
import unnamed.StringDecryptor;
import com.evnorex.personal.sync.tasks.SyncTask3;

/** Marks the item with the id as opened now. */
public final class ItemOpenTask extends SyncTask3 {
    private final Integer id;

    public ItemOpenTask(Integer id, DbSession db) {
        super(StringDecryptor.decryptXorString(""), db);
        this.id = id;
    }

    @Override
    public boolean execute() throws Exception {
        return id != null && db.executeUpdate(TextFormatter.itemOpenSql(), new java.sql.Timestamp(System.currentTimeMillis()), new Integer(userId), id) > 0;
    }
}
