package com.evnorex.personal.sync.task;

import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.text.MessageBuilder;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.view.EncodedStrings;
import unnamed.StringDecryptor;

/**
 * Gives a record a new title; revert() puts the previous title back.
 */
public class NamedRecordTask extends SyncTask4 {

    private static final String LABEL = EncodedStrings.getInstance()
            .getStringWithoutMnemonic(StringDecryptor.decrypt(""));

    private Node2 record;
    private String title;
    private String previous;
    private boolean done;

    public NamedRecordTask(Node2 record, String title, DatabaseManager context) {
        super(LABEL, context);
        this.record = record;
        this.title = (title != null ? TextLimits.truncate(title, TextLimits.TITLE_MAX) : null);
        previous = null;
        done = false;
    }

    /** Gives the item's record the item's name. */
    public NamedRecordTask(com.evnorex.model.Item item, DatabaseManager context) {
        this(item != null ? item.getKey() : null, item != null ? item.getName() : null, context);
    }

    @Override
    public boolean execute2() throws Exception {
        if (record == null || title == null) {
            return false;
        }
        if (!done) {
            previous = context.queryString(MessageBuilder.currentTitleSql(),
                    Integer.valueOf(retryCount), record);
        }
        boolean result = store(title);
        if (result) {
            done = true;
        }
        return result;
    }

    @Override
    public boolean revert() throws Exception {
        if (!done) {
            return false;
        }
        return store(previous);
    }

    private boolean store(String value) {
        boolean result = context.update(MessageBuilder.setTitleSql(), value,
                Integer.valueOf(retryCount), record) > 0;
        if (result) {
            logDebug(new StringBuilder(StringDecryptor.decrypt("")).append(getName())
                    .append(StringDecryptor.decrypt("")).append(value)
                    .append(StringDecryptor.decrypt("")).append(record).toString());
            TaskManager.getPolicy().updateItem(record, false);
        }
        return result;
    }
}
