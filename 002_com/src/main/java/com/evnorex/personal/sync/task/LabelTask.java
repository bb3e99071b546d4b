package com.evnorex.personal.sync.task;

import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.text.MessageBuilder;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.view.EncodedStrings;
import unnamed.StringDecryptor;

/**
 * Sets the label of a stored item (null clears it); revert() puts the
 * previous label back.
 */
public class LabelTask extends SyncTask4 {

    private static final String LABEL = EncodedStrings.getInstance()
            .getStringWithoutMnemonic(StringDecryptor.decrypt(""));

    private Node2 item;
    private String label;
    private String previous;
    private boolean done;

    protected LabelTask(String name, Node2 item, String label, DatabaseManager context) {
        super(name, context);
        this.item = item;
        this.label = (label != null ? TextLimits.truncate(label.trim(), TextLimits.LABEL_MAX) : null);
        previous = null;
        done = false;
    }

    public LabelTask(Node2 item, String label, DatabaseManager context) {
        this(LABEL, item, label, context);
    }

    @Override
    public boolean execute2() throws Exception {
        if (item == null) {
            return false;
        }
        if (!done) {
            previous = context.queryString(MessageBuilder.getLabelSql(),
                    Integer.valueOf(retryCount), item);
        }
        boolean result = store(label);
        if (result) {
            done = true;
        }
        return result;
    }

    @Override
    public boolean revert() throws Exception {
        if (item == null || !done) {
            return false;
        }
        return store(previous);
    }

    private boolean store(String value) {
        boolean result = context.update(MessageBuilder.setLabelSql(), value,
                Integer.valueOf(retryCount), item) > 0;
        if (result) {
            logDebug(new StringBuilder(StringDecryptor.decrypt("")).append(getName())
                    .append(StringDecryptor.decrypt("")).append(value)
                    .append(StringDecryptor.decrypt("")).append(item).toString());
            TaskManager.getPolicy().updateItem(item, false);
        }
        return result;
    }
}
