package com.evnorex.personal.data.store.tasks;

import com.evnorex.common.node.Node2;
import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.text.MessageBuilder;
import com.evnorex.personal.view.EncodedStrings;
import unnamed.StringDecryptor;

/**
 * Stores an event of the kind with its detail for the node; revert() takes it out again.
 */
public class ScheduleTask extends StoreUpdateTask {

    private static final String LABEL = EncodedStrings.getInstance()
            .getStringWithoutMnemonic(StringDecryptor.decrypt(""));

    public ScheduleTask(Integer brainId, Node2 node, int kind, String detail, DatabaseManager context) {
        super(LABEL, MessageBuilder.scheduleSql(), MessageBuilder.scheduleRevertSql(), node,
                new Object[] {brainId, node, new Integer(kind), detail}, context);
    }
}
