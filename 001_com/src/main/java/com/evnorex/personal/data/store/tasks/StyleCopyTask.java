package com.evnorex.personal.data.store.tasks;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.common.text.DbSession;
import com.evnorex.common.text.TextFormatter;
import com.evnorex.personal.view.entry.LineEntry;
import unnamed.StringDecryptor;
import com.evnorex.personal.sync.tasks.SyncTask3;

/** Gives the thoughts the style of the entry. */
public final class StyleCopyTask extends SyncTask3 {
    private final LineEntry entry;
    private final Thought[] thoughts;

    public StyleCopyTask(LineEntry entry, Thought[] thoughts, DbSession db) {
        super(StringDecryptor.decryptXorString(""), db);
        this.entry = entry;
        this.thoughts = thoughts;
    }

    @Override
    public boolean execute() throws Exception {
        boolean done = false;
        for (int i = 0; thoughts != null && i < thoughts.length; ++i) {
            done |= db.executeUpdate(TextFormatter.styleCopySql(), new Integer(entry.getKey()), new Integer(userId), thoughts[i].getId()) > 0;
        }
        return done;
    }
}
