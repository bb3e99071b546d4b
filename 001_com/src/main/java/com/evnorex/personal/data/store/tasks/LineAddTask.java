package com.evnorex.personal.data.store.tasks;

import com.evnorex.common.text.DbSession;
import com.evnorex.common.text.TextFormatter;
import com.evnorex.personal.view.entry.LineEntry;
import unnamed.StringDecryptor;
import com.evnorex.personal.sync.tasks.SyncTask3;

/** Adds the line entry for the user. */
public final class LineAddTask extends SyncTask3 {
    private final Integer user;
    private final LineEntry entry;

    public LineAddTask(Integer user, LineEntry entry, DbSession db) {
        super(StringDecryptor.decryptXorString(""), db);
        this.user = user;
        this.entry = entry;
    }

    @Override
    public boolean execute() throws Exception {
        return entry != null && db.executeUpdate(TextFormatter.lineAddSql(), user, new Integer(entry.getKey()), entry.getName(), entry.getText()) > 0;
    }
}
