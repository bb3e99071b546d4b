package com.evnorex.personal.data.store.tasks;

import com.evnorex.common.node.Node2;
import com.evnorex.common.text.DbSession;
import com.evnorex.common.text.TextFormatter;
import unnamed.StringDecryptor;
import com.evnorex.personal.sync.tasks.SyncTask3;

/** Removes the link (its ref) from the brain. */
public final class LinkRemoveTask extends SyncTask3 {
    private final Node2 link;

    public LinkRemoveTask(Node2 link, DbSession db) {
        super(StringDecryptor.decryptXorString(""), db);
        this.link = link;
    }

    @Override
    public boolean execute() throws Exception {
        return link != null && db.executeUpdate(TextFormatter.linkRemoveSql(), new Integer(userId), link) > 0;
    }
}
