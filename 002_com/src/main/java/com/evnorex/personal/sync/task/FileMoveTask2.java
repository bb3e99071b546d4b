package com.evnorex.personal.sync.task;

import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.text.MessageBuilder;
import com.evnorex.personal.view.EncodedStrings;
import unnamed.StringDecryptor;

/**
 * Turns the favourite mark of a stored link over (set when it was clear,
 * cleared when it was set); revert() puts the previous mark back.
 */
public class FileMoveTask2 extends SyncTask4 {

    private static final String LABEL = EncodedStrings.getInstance()
            .getStringWithoutMnemonic(StringDecryptor.decrypt(""));
    private static final String FIELD = StringDecryptor.decrypt("");

    private Integer link;
    private Integer previous;

    public FileMoveTask2(Integer link, DatabaseManager context) {
        super(LABEL, context);
        this.link = link;
        previous = null;
    }

    @Override
    public boolean execute2() throws Exception {
        if (link == null || link.intValue() <= 0) {
            return false;
        }
        if (previous == null) {
            previous = Integer.valueOf(context.queryInt(MessageBuilder.fieldValueSql(FIELD),
                    Integer.valueOf(retryCount), link));
        }
        return store(Integer.valueOf(previous.intValue() == 0 ? 1 : 0));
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
                Integer.valueOf(retryCount), link) > 0;
        if (result) {
            logDebug(new StringBuilder(StringDecryptor.decrypt("")).append(getName())
                    .append(StringDecryptor.decrypt("")).append(link)
                    .append(StringDecryptor.decrypt("")).append(value).toString());
            TaskManager.getPolicy().refreshLinks();
        }
        return result;
    }
}
