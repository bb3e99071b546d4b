package com.evnorex.personal.sync.task;

import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.text.TextFormatter;

import unnamed.StringDecryptor;

/**
 * The step of an install that resets the counts kept for a file version (as CountCheckTask does for an upload):
 * execute2 keeps the previous counts and resets them, revert writes them back.
 */
final class CountDeltaTask extends SyncTask4 {
    private Integer version;
    private Integer countA;
    private Integer countB;
    private Integer ownerId;
    private boolean done;

    CountDeltaTask(Integer version, DatabaseManager context) {
        super(StringDecryptor.decrypt(""), context);
        this.version = version;
        ownerId = Integer.valueOf(retryCount);
        countA = null;
        countB = null;
        done = false;
    }

    @Override
    public boolean execute2() throws Exception {
        if (done) {
            return reset();
        }
        if (version == null || version.intValue() <= 0) {
            return false;
        }
        // keep the previous values so that they can be restored
        countA = Integer.valueOf(context.queryInt(TextFormatter.bodyText(), ownerId, version));
        countB = Integer.valueOf(context.queryInt(TextFormatter.hashText2(), ownerId, version));
        return reset();
    }

    private boolean reset() {
        if (context.executeUpdate(TextFormatter.resetText(), ownerId, version) > 0) {
            logDebug(new StringBuilder(StringDecryptor.decrypt("")).append(getName()).append(StringDecryptor.decrypt(""))
                    .append(version).append(StringDecryptor.decrypt("")).append(countB)
                    .append(StringDecryptor.decrypt("")).append(countA).append(StringDecryptor.decrypt("")).toString());
            return true;
        }
        return false;
    }

    @Override
    public boolean revert() throws Exception {
        boolean success = false;
        if (context.executeUpdate(TextFormatter.promptText(), version, countA, countB, ownerId) > 0) {
            logDebug(new StringBuilder(StringDecryptor.decrypt("")).append(getName()).append(StringDecryptor.decrypt(""))
                    .append(version).append(StringDecryptor.decrypt("")).append(countB)
                    .append(StringDecryptor.decrypt("")).append(countA).append(StringDecryptor.decrypt("")).toString());
            success = true;
        }
        if (success) {
            done = true;
        }
        return success;
    }
}
