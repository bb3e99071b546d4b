package com.evnorex.personal.sync.task;

import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.text.MessageBuilder;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.view.EncodedStrings;
import unnamed.StringDecryptor;

/**
 * Sets the level of a stored item; revert() puts the previous level back.
 */
public class LevelTask extends SyncTask4 {

    private static final String LABEL = EncodedStrings.getInstance()
            .getStringWithoutMnemonic(StringDecryptor.decrypt(""));
    private static final String FIELD = StringDecryptor.decrypt("");

    private Node2 item;
    private Integer level;
    private Integer previous;
    private String field = FIELD;

    /**
     * A task that sets the given stored field of the item instead of its level.
     */
    protected LevelTask(String name, String field, Node2 item, Integer level, DatabaseManager context) {
        this(name, item, level, context);
        this.field = field;
    }

    protected LevelTask(String name, Node2 item, Integer level, DatabaseManager context) {
        super(name, context);
        this.item = item;
        this.level = level;
        previous = null;
    }

    public LevelTask(Node2 item, Integer level, DatabaseManager context) {
        this(LABEL, item, level, context);
    }

    /**
     * A task that sets the same level on the same item as the given task
     * is skipped.
     */
    public boolean shouldSkip(SyncTask4 task) {
        if (task == null || task.getClass() != getClass()) {
            return false;
        }
        LevelTask other = (LevelTask) task;
        return item != null && item.equals(other.item)
                && level != null && level.equals(other.level);
    }

    @Override
    public boolean dependsOn(SyncTask4 task) {
        return shouldSkip(task);
    }

    @Override
    public boolean execute2() throws Exception {
        if (item == null || level == null) {
            return false;
        }
        if (previous == null) {
            previous = Integer.valueOf(context.queryInt(MessageBuilder.fieldValueSql(field),
                    Integer.valueOf(retryCount), item));
        }
        return store(level);
    }

    @Override
    public boolean revert() throws Exception {
        if (item == null || previous == null) {
            return false;
        }
        return store(previous);
    }

    private boolean store(Integer value) {
        boolean result = context.update(MessageBuilder.setFieldSql(field), value,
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
