package com.evnorex.personal.data.store.tasks;

import com.evnorex.common.node.Node2;
import com.evnorex.common.text.DbSession;
import com.evnorex.common.text.TextFormatter;
import unnamed.StringDecryptor;
import com.evnorex.personal.sync.tasks.SyncTask3;

/** Saves the text of the node (added to, or in place of, the stored text) and reads back the id of its record. */
public final class TextSaveTask extends SyncTask3 {
    private final Node2 node;
    private final String text;
    private final boolean add;
    private final boolean userSource;

    public TextSaveTask(Node2 node, String text, boolean add, boolean userSource, DbSession db) {
        super(StringDecryptor.decryptXorString(""), db);
        this.node = node;
        this.text = text;
        this.add = add;
        this.userSource = userSource;
    }

    @Override
    public boolean execute() throws Exception {
        if (node == null || db.executeUpdate(add ? TextFormatter.textAddSql() : TextFormatter.textSaveSql(), text, new Integer(userId), node) <= 0) {
            return false;
        }
        int id = db.queryInt(TextFormatter.textRecordSql(), new Integer(userId), node);
        recordId = id > 0 ? new Integer(id) : null;
        return true;
    }

    private Integer recordId;

    /** The id of the record the text was saved in (after execute). */
    public Integer getRecordId() {
        return recordId;
    }
}
