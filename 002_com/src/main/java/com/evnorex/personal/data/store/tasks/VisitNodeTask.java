package com.evnorex.personal.data.store.tasks;

import com.evnorex.common.node.Node2;
import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.text.MessageBuilder;
import com.evnorex.personal.view.EncodedStrings;
import unnamed.StringDecryptor;

/**
 * Marks the thought visited; revert() takes the visit back.
 */
public class VisitNodeTask extends StoreUpdateTask {

    private static final String LABEL = EncodedStrings.getInstance()
            .getStringWithoutMnemonic(StringDecryptor.decrypt(""));

    public VisitNodeTask(Node2 thought, DatabaseManager context) {
        super(LABEL, MessageBuilder.markVisitedSql(), MessageBuilder.markVisitedRevertSql(), thought,
                new Object[] {thought}, context);
    }
}
