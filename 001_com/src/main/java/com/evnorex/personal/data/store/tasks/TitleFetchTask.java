package com.evnorex.personal.data.store.tasks;

import com.evnorex.common.text.DbSession;
import com.evnorex.common.text.TextFormatter;
import unnamed.StringDecryptor;
import com.evnorex.personal.sync.tasks.SyncTask3;

/** Looks up the stored title that goes with the given one. */
public final class TitleFetchTask extends SyncTask3 {
    private final Integer user;
    private final String title;

    public TitleFetchTask(Integer user, String title, DbSession db) {
        super(StringDecryptor.decryptXorString(""), db);
        this.user = user;
        this.title = title;
    }

    @Override
    public boolean execute() throws Exception {
        result = db.queryString(TextFormatter.titleFetchSql(), user, title);
        return result != null;
    }

    private String result;

    /** The title found by execute (null before, or when there is none). */
    public String getTitle() {
        return result;
    }
}
