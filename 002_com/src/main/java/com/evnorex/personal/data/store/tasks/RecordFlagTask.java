package com.evnorex.personal.data.store.tasks;

import com.evnorex.common.node.Node2;
import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.text.MessageBuilder;
import com.evnorex.personal.view.EncodedStrings;
import unnamed.StringDecryptor;

/**
 * Sets the flag of the record to the given value; revert() stores it the other way.
 */
public class RecordFlagTask extends StoreUpdateTask {

    private static final String LABEL = EncodedStrings.getInstance()
            .getStringWithoutMnemonic(StringDecryptor.decrypt(""));

    public RecordFlagTask(Integer recordId, Boolean flag, DatabaseManager context) {
        super(LABEL, MessageBuilder.setRecordFlagSql(), MessageBuilder.setRecordFlagRevertSql(), null,
                new Object[] {flag, recordId}, context);
    }
}
