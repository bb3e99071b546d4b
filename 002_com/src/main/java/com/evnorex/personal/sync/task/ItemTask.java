package com.evnorex.personal.sync.task;

import com.evnorex.common.model.ValueHelper;
import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.text.MessageBuilder;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.view.EncodedStrings;
import unnamed.StringDecryptor;

/**
 * Takes an item away (from its folder or record, when one is given) by
 * setting its stored state; revert() puts the saved state back and
 * execute2() after a revert applies the change again.
 */
public class ItemTask extends SyncTask4 {

    private static final String LABEL = EncodedStrings.getInstance()
            .getStringWithoutMnemonic(StringDecryptor.decrypt(""));
    private static final String FIELD = StringDecryptor.decrypt("");
    private static final Integer REMOVED = Integer.valueOf(1);

    protected Node2 item;
    protected Node2 container;
    protected boolean undone;
    private Integer savedState;
    private Integer appliedState;

    protected ItemTask(String name, Node2 item, DatabaseManager context) {
        super(name, context);
        this.item = item;
        container = null;
        undone = false;
        savedState = null;
        appliedState = null;
    }

    public ItemTask(Node2 item, DatabaseManager context) {
        this(LABEL, item, context);
    }

    public ItemTask(Node2 folder, Integer childId, DatabaseManager context) {
        this(LABEL, childId != null ? ValueHelper.createIntegerValue(childId.intValue()) : null, context);
        container = folder;
    }

    public ItemTask(Integer recordId, Node2 item, DatabaseManager context) {
        this(LABEL, item, context);
        container = recordId != null ? ValueHelper.createIntegerValue(recordId.intValue()) : null;
    }

    @Override
    public boolean execute2() throws Exception {
        if (undone) {
            return reapply();
        }
        if (item == null) {
            return false;
        }
        saveState();
        if (store(REMOVED)) {
            appliedState = REMOVED;
            markChanged();
            notifyChanged();
            return true;
        }
        return false;
    }

    @Override
    public boolean revert() throws Exception {
        if (item == null || savedState == null) {
            return false;
        }
        if (store(savedState)) {
            undone = true;
            cancelItem();
            return true;
        }
        return false;
    }

    /**
     * Applies the change again after a revert.
     */
    protected boolean reapply() {
        Integer state = appliedState;
        if (state == null) {
            state = Integer.valueOf(context.queryInt(MessageBuilder.fieldValueSql(FIELD),
                    Integer.valueOf(retryCount), item));
        }
        if (store(state)) {
            undone = false;
            markChanged();
            notifyChanged();
            return true;
        }
        return false;
    }

    /**
     * Keeps the stored state of the item, to be put back on revert.
     */
    protected void saveState() {
        savedState = Integer.valueOf(context.queryInt(MessageBuilder.fieldValueSql(FIELD),
                Integer.valueOf(retryCount), item));
    }

    protected void markChanged() {
        logDebug(new StringBuilder(StringDecryptor.decrypt("")).append(getName())
                .append(StringDecryptor.decrypt("")).append(item).toString());
        TaskManager.getPolicy().updateItem(item, false);
    }

    protected void notifyChanged() {
        TaskManager.getPolicy().refreshIfFound(container != null ? container : item);
    }

    /**
     * Brings the views up to date after a revert.
     */
    protected void cancelItem() {
        TaskManager.getPolicy().refreshIfFound(item);
    }

    private boolean store(Integer state) {
        return context.update(MessageBuilder.setFieldSql(FIELD), state,
                Integer.valueOf(retryCount), item) > 0;
    }
}
