package com.evnorex.personal.sync.task;

import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.text.MessageBuilder;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.view.EncodedStrings;
import unnamed.StringDecryptor;

/**
 * Gives a stored item its fixed (static) key; revert() puts the previous
 * key back.
 */
public class StaticKeyTask extends SyncTask4 {

    private static final String LABEL = EncodedStrings.getInstance()
            .getStringWithoutMnemonic(StringDecryptor.decrypt(""));
    private static final String FIELD = StringDecryptor.decrypt("");
    private static final String STATIC_KEY = StringDecryptor.decrypt("");

    private Node2 item;
    private String previous;
    private boolean done;

    public StaticKeyTask(Node2 item, DatabaseManager context) {
        super(LABEL, context);
        this.item = item;
        previous = null;
        done = false;
    }

    @Override
    public boolean execute2() throws Exception {
        if (item == null) {
            return false;
        }
        if (!done) {
            previous = context.queryString(MessageBuilder.fieldValueSql(FIELD),
                    Integer.valueOf(retryCount), item);
        }
        done = store(STATIC_KEY);
        return done;
    }

    @Override
    public boolean revert() throws Exception {
        if (!done) {
            return false;
        }
        if (store(previous)) {
            done = false;
            return true;
        }
        return false;
    }

    private boolean store(String value) {
        boolean result = context.update(MessageBuilder.setFieldSql(FIELD), value,
                Integer.valueOf(retryCount), item) > 0;
        if (result) {
            logDebug(new StringBuilder(StringDecryptor.decrypt("")).append(getName())
                    .append(StringDecryptor.decrypt("")).append(item)
                    .append(StringDecryptor.decrypt("")).append(value).toString());
        }
        return result;
    }
}
