package com.evnorex.personal.data.store.tasks;

import com.evnorex.common.text.DbSession;
import com.evnorex.common.text.TextFormatter;
import unnamed.StringDecryptor;
import com.evnorex.personal.sync.tasks.SyncTask3;

/** Renames the record. */
public final class RecordRenameTask extends SyncTask3 {
    private final Integer recordId;
    private final String name;

    public RecordRenameTask(Integer recordId, String name, DbSession db) {
        super(StringDecryptor.decryptXorString(""), db);
        this.recordId = recordId;
        this.name = name;
    }

    @Override
    public boolean execute() throws Exception {
        return name != null && db.executeUpdate(TextFormatter.recordRenameSql(), name, new Integer(userId), recordId) > 0;
    }
}
