package com.evnorex.personal.sync.task;

import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.text.MessageBuilder;
import com.evnorex.personal.view.EncodedStrings;
import unnamed.StringDecryptor;

/**
 * Points a stored entry at another entry (0 detaches it); revert() puts
 * the previous reference back.
 */
public class SyncPairTask extends SyncTask4 {

    private static final String LABEL = EncodedStrings.getInstance()
            .getStringWithoutMnemonic(StringDecryptor.decrypt(""));
    private static final String FIELD = StringDecryptor.decrypt("");

    private Integer entry;
    private Integer target;
    private Integer previous;

    protected SyncPairTask(String name, Integer entry, Integer target, DatabaseManager context) {
        super(name, context);
        this.entry = entry;
        this.target = target;
        previous = null;
    }

    public SyncPairTask(Integer entry, Integer target, DatabaseManager context) {
        this(LABEL, entry, target, context);
    }

    @Override
    public boolean execute2() throws Exception {
        if (entry == null || entry.intValue() <= 0 || target == null) {
            return false;
        }
        if (previous == null) {
            previous = Integer.valueOf(context.queryInt(MessageBuilder.fieldValueSql(FIELD),
                    Integer.valueOf(retryCount), entry));
        }
        return store(target);
    }

    @Override
    public boolean revert() throws Exception {
        if (previous == null) {
            return false;
        }
        return store(previous);
    }

    private boolean store(Integer value) {
        boolean result = context.update(MessageBuilder.setFieldSql(FIELD), value,
                Integer.valueOf(retryCount), entry) > 0;
        if (result) {
            logDebug(new StringBuilder(StringDecryptor.decrypt("")).append(getName())
                    .append(StringDecryptor.decrypt("")).append(entry)
                    .append(StringDecryptor.decrypt("")).append(value).toString());
        }
        return result;
    }
}
