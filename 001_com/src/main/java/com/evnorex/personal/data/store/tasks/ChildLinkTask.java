package com.evnorex.personal.data.store.tasks;

import com.evnorex.common.node.Node2;
import com.evnorex.common.text.DbSession;
import com.evnorex.common.text.TextFormatter;
import unnamed.StringDecryptor;
import com.evnorex.personal.sync.tasks.SyncTask3;

/** Puts the record (its ref) under the parent. */
public final class ChildLinkTask extends SyncTask3 {
    private final Node2 record;
    private final Integer parentId;

    public ChildLinkTask(Node2 record, Integer parentId, DbSession db) {
        super(StringDecryptor.decryptXorString(""), db);
        this.record = record;
        this.parentId = parentId;
    }

    @Override
    public boolean execute() throws Exception {
        return record != null && db.executeUpdate(TextFormatter.childLinkSql(), parentId, new Integer(userId), record) > 0;
    }
}
