package com.evnorex.personal.data.store.tasks;

import com.evnorex.common.node.Node2;
import com.evnorex.common.text.DbSession;
import com.evnorex.common.text.TextFormatter;
import unnamed.StringDecryptor;
import com.evnorex.personal.sync.tasks.SyncTask3;

/** Links the record to the node. */
public final class RecordLinkTask extends SyncTask3 {
    private final Integer recordId;
    private final Node2 node;

    public RecordLinkTask(Integer recordId, Node2 node, DbSession db) {
        super(StringDecryptor.decryptXorString(""), db);
        this.recordId = recordId;
        this.node = node;
    }

    @Override
    public boolean execute() throws Exception {
        return node != null && db.executeUpdate(TextFormatter.recordLinkSql(), node, new Integer(userId), recordId) > 0;
    }
}
