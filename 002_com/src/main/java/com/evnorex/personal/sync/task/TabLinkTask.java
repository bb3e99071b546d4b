package com.evnorex.personal.sync.task;

import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.text.MessageBuilder;
import com.evnorex.common.node.Node2;
import unnamed.StringDecryptor;

/**
 * Takes a record out of the tab views (clears its stored reference); revert()
 * puts the previous reference back.
 */
final class TabLinkTask extends SyncTask4 {

    private static final String FIELD = StringDecryptor.decrypt("");

    private Node2 record;
    private String previous;
    private boolean done;

    public TabLinkTask(Node2 record, DatabaseManager context) {
        super(StringDecryptor.decrypt(""), context);
        this.record = record;
        previous = null;
        done = false;
    }

    @Override
    public boolean execute2() throws Exception {
        if (record == null) {
            return false;
        }
        if (!done) {
            previous = context.queryString(MessageBuilder.fieldValueSql(FIELD),
                    Integer.valueOf(retryCount), record);
            if (previous == null) {
                return false;
            }
        }
        boolean result = context.update(MessageBuilder.setFieldSql(FIELD), null,
                Integer.valueOf(retryCount), record) > 0;
        if (result) {
            done = true;
            logDebug(new StringBuilder(StringDecryptor.decrypt("")).append(getName())
                    .append(StringDecryptor.decrypt("")).append(record).toString());
        }
        return result;
    }

    @Override
    public boolean revert() throws Exception {
        if (!done) {
            return false;
        }
        return context.update(MessageBuilder.setFieldSql(FIELD), previous,
                Integer.valueOf(retryCount), record) > 0;
    }
}
