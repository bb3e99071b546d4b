package com.evnorex.personal.data.store.tasks;

import com.evnorex.common.node.Node2;
import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.text.MessageBuilder;
import com.evnorex.personal.view.EncodedStrings;
import unnamed.StringDecryptor;

/**
 * Marks the thought read in the brain; revert() marks it unread again.
 */
public class ReadMarkTask extends StoreUpdateTask {

    private static final String LABEL = EncodedStrings.getInstance()
            .getStringWithoutMnemonic(StringDecryptor.decrypt(""));

    public ReadMarkTask(Integer brainId, Node2 thought, DatabaseManager context) {
        super(LABEL, MessageBuilder.markReadSql(), MessageBuilder.markReadRevertSql(), thought,
                new Object[] {brainId, thought}, context);
    }
}
