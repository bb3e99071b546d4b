package com.evnorex.personal.data.store.tasks;

import com.evnorex.common.text.DbSession;
import com.evnorex.common.text.TextFormatter;
import unnamed.StringDecryptor;
import com.evnorex.personal.sync.tasks.SyncTask3;

/** Looks up the score stored for the token and its check counts. */
public final class ScoreTask extends SyncTask3 {
    private final Integer user;
    private final String token;
    private final Integer checkCount;
    private final Integer errorCode;
    private final Integer retryCount;

    public ScoreTask(Integer user, String token, Integer checkCount, Integer errorCode, Integer retryCount, DbSession db) {
        super(StringDecryptor.decryptXorString(""), db);
        this.user = user;
        this.token = token;
        this.checkCount = checkCount;
        this.errorCode = errorCode;
        this.retryCount = retryCount;
    }

    @Override
    public boolean execute() throws Exception {
        int value = db.queryInt(TextFormatter.scoreSql(), user, token, checkCount, errorCode, retryCount);
        score = value >= 0 ? new Integer(value) : null;
        return score != null;
    }

    private Integer score;

    /** The score found by execute; null when there is none. */
    public Integer getScore() {
        return score;
    }
}
