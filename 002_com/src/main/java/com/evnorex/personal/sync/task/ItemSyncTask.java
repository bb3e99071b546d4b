package com.evnorex.personal.sync.task;

import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.text.MessageBuilder;
import unnamed.StringDecryptor;

/**
 * Points a stored entry at another entry (see SyncPairTask) and gives it the
 * type of that entry (id and ordinal); revert() puts the previous reference
 * and type back.
 */
public class ItemSyncTask extends SyncPairTask {

    private static final String TYPE_FIELD = StringDecryptor.decrypt("");
    private static final String ORDINAL_FIELD = StringDecryptor.decrypt("");

    private Integer entry;
    private Integer type;
    private Integer ordinal;
    private Integer previousType;
    private Integer previousOrdinal;

    protected ItemSyncTask(String name, Integer entry, Integer target, Integer type, int ordinal,
            DatabaseManager context) {
        super(name, entry, target, context);
        this.entry = entry;
        this.type = type;
        this.ordinal = Integer.valueOf(ordinal);
        previousType = null;
        previousOrdinal = null;
    }

    @Override
    public boolean execute2() throws Exception {
        if (!super.execute2()) {
            return false;
        }
        if (previousOrdinal == null) {
            previousType = Integer.valueOf(context.queryInt(MessageBuilder.fieldValueSql(TYPE_FIELD),
                    Integer.valueOf(retryCount), entry));
            previousOrdinal = Integer.valueOf(context.queryInt(MessageBuilder.fieldValueSql(ORDINAL_FIELD),
                    Integer.valueOf(retryCount), entry));
        }
        return storeType(type, ordinal);
    }

    @Override
    public boolean revert() throws Exception {
        if (previousOrdinal == null) {
            return false;
        }
        return storeType(previousType, previousOrdinal) && super.revert();
    }

    private boolean storeType(Integer typeValue, Integer ordinalValue) {
        boolean result = true;
        if (typeValue != null) {
            result = context.update(MessageBuilder.setFieldSql(TYPE_FIELD), typeValue,
                    Integer.valueOf(retryCount), entry) > 0;
        }
        return result && context.update(MessageBuilder.setFieldSql(ORDINAL_FIELD), ordinalValue,
                Integer.valueOf(retryCount), entry) > 0;
    }
}
