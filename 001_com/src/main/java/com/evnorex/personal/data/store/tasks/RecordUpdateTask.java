package com.evnorex.personal.data.store.tasks;

import com.evnorex.common.text.DbSession;
import com.evnorex.common.text.TextFormatter;
import unnamed.StringDecryptor;
import com.evnorex.personal.sync.tasks.SyncTask3;

/** Updates the name, parent and flag of the record. */
public final class RecordUpdateTask extends SyncTask3 {
    private final Integer recordId;
    private final String name;
    private final Integer parentId;
    private final Boolean flag;

    public RecordUpdateTask(Integer recordId, String name, Integer parentId, Boolean flag, DbSession db) {
        super(StringDecryptor.decryptXorString(""), db);
        this.recordId = recordId;
        this.name = name;
        this.parentId = parentId;
        this.flag = flag;
    }

    @Override
    public boolean execute() throws Exception {
        return db.executeUpdate(TextFormatter.recordUpdateSql(), name, parentId, flag, new Integer(userId), recordId) > 0;
    }
}
