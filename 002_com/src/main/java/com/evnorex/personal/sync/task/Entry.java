package com.evnorex.personal.sync.task;

import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.text.MessageBuilder;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.view.EncodedStrings;
import unnamed.StringDecryptor;

import java.util.Date;

/**
 * Stamps the stored entry of a node with the time of the sync; revert()
 * puts the previous time back.
 */
public class Entry extends SyncTask4 {

    private static final String LABEL = EncodedStrings.getInstance()
            .getStringWithoutMnemonic(StringDecryptor.decrypt(""));
    private static final String FIELD = StringDecryptor.decrypt("");

    private Node2 node;
    private Date previous;
    private boolean stamped;

    public Entry(Node2 node, DatabaseManager context) {
        super(LABEL, context);
        this.node = node;
        previous = null;
        stamped = false;
    }

    @Override
    public boolean execute2() throws Exception {
        if (node == null) {
            return false;
        }
        if (!stamped) {
            previous = context.queryDate(MessageBuilder.fieldValueSql(FIELD),
                    Integer.valueOf(retryCount), node);
        }
        stamped = store(new Date());
        return stamped;
    }

    @Override
    public boolean revert() throws Exception {
        if (!stamped || previous == null) {
            return false;
        }
        stamped = !store(previous);
        return !stamped;
    }

    private boolean store(Date value) {
        boolean result = context.update(MessageBuilder.setFieldSql(FIELD), value,
                Integer.valueOf(retryCount), node) > 0;
        if (result) {
            logDebug(new StringBuilder(StringDecryptor.decrypt("")).append(getName())
                    .append(StringDecryptor.decrypt("")).append(node)
                    .append(StringDecryptor.decrypt("")).append(value).toString());
        }
        return result;
    }
}
