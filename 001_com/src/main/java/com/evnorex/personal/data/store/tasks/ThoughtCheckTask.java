package com.evnorex.personal.data.store.tasks;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.common.text.DbSession;
import com.evnorex.common.text.TextFormatter;
import unnamed.StringDecryptor;
import com.evnorex.personal.sync.tasks.SyncTask3;

/** Checks that the thought is stored for the user. */
public final class ThoughtCheckTask extends SyncTask3 {
    private final Integer user;
    private final Thought thought;

    public ThoughtCheckTask(Integer user, Thought thought, DbSession db) {
        super(StringDecryptor.decryptXorString(""), db);
        this.user = user;
        this.thought = thought;
    }

    @Override
    public boolean execute() throws Exception {
        return thought != null && db.queryInt(TextFormatter.thoughtCheckSql(), user, thought.getId()) > 0;
    }
}
