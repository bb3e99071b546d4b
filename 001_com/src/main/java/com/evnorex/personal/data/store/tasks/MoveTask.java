package com.evnorex.personal.data.store.tasks;

import com.evnorex.common.text.DbSession;
import com.evnorex.common.text.TextFormatter;
import unnamed.StringDecryptor;
import com.evnorex.personal.sync.tasks.SyncTask3;

/** Moves the record with the id by (or to) the given place. */
public final class MoveTask extends SyncTask3 {
    private final Integer id;
    private final Integer place;

    public MoveTask(Integer id, Integer place, DbSession db) {
        super(StringDecryptor.decryptXorString(""), db);
        this.id = id;
        this.place = place;
    }

    @Override
    public boolean execute() throws Exception {
        return db.executeUpdate(TextFormatter.moveSql(), place, new Integer(userId), id) > 0;
    }
}
