package com.evnorex.personal.sync.tasks;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.common.node.Node2;
import com.evnorex.common.text.DbSession;
import com.evnorex.common.text.TextFormatter;
import unnamed.StringDecryptor;

/**
 * Takes a thought away from a record (a line entry): execute removes the link of the record to
 * the thought, revert links them again.
 */
public final class ItemTask extends SyncTask3 {
    private final Integer recordId;
    private final Node2 node;

    public ItemTask(Integer recordId, ThoughtId node, DbSession db) {
        super(StringDecryptor.decryptXorString(""), db);
        this.recordId = recordId;
        this.node = (Node2) node;
    }

    public ItemTask(Node2 node, Integer recordId, DbSession db) {
        this(recordId, node, db);
    }

    @Override
    public boolean execute() throws Exception {
        if (recordId == null || node == null
                || db.executeUpdate(TextFormatter.recordUnlinkSql(), node, Integer.valueOf(userId), recordId) <= 0) {
            return false;
        }
        TaskQueue.getRegistry().refresh(node, false);
        return true;
    }

    @Override
    public boolean revert() throws Exception {
        if (recordId == null || node == null
                || db.executeUpdate(TextFormatter.recordLinkSql(), node, Integer.valueOf(userId), recordId) <= 0) {
            return false;
        }
        TaskQueue.getRegistry().refresh(node, false);
        return true;
    }

    /** The verbs of the older tasks that keep it in a list: push takes it back (refresh carries it out). */
    @Override
    public boolean push() throws Exception {
        return revert();
    }
}
