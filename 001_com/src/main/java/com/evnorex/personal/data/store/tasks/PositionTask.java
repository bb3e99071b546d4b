package com.evnorex.personal.data.store.tasks;

import com.evnorex.common.text.DbSession;
import com.evnorex.common.text.TextFormatter;
import unnamed.StringDecryptor;
import com.evnorex.personal.sync.tasks.SyncTask3;

/** Stores the position of the record with the id. */
public final class PositionTask extends SyncTask3 {
    private final Integer id;

    public PositionTask(Integer id, DbSession db) {
        super(StringDecryptor.decryptXorString(""), db);
        this.id = id;
    }

    @Override
    public boolean execute() throws Exception {
        return db.executeUpdate(TextFormatter.positionSql(), new Integer(userId), id) > 0;
    }
}
