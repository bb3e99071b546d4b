package com.evnorex.personal.data.store.tasks;

import com.evnorex.common.node.Node2;
import com.evnorex.common.text.DbSession;
import com.evnorex.common.text.TextFormatter;
import unnamed.StringDecryptor;
import com.evnorex.personal.sync.tasks.SyncTask3;

/** Marks the thought as opened now. */
public final class ThoughtOpenTask extends SyncTask3 {
    private final Node2 node;

    public ThoughtOpenTask(Node2 node, DbSession db) {
        super(StringDecryptor.decryptXorString(""), db);
        this.node = node;
    }

    @Override
    public boolean execute() throws Exception {
        return node != null && db.executeUpdate(TextFormatter.thoughtOpenSql(), new java.sql.Timestamp(System.currentTimeMillis()), new Integer(userId), node) > 0;
    }
}
