package com.evnorex.personal.data.store.tasks;

import com.evnorex.common.node.Node2;
import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.text.MessageBuilder;
import com.evnorex.personal.view.EncodedStrings;
import unnamed.StringDecryptor;

/**
 * Marks a node as ignored; revert() clears the mark.
 */
public class IgnoreTask extends StoreUpdateTask {

    private static final String LABEL = EncodedStrings.getInstance()
            .getStringWithoutMnemonic(StringDecryptor.decrypt(""));

    public IgnoreTask(Node2 node, DatabaseManager context) {
        super(LABEL, MessageBuilder.ignoreNodeSql(), MessageBuilder.ignoreNodeRevertSql(), node,
                new Object[] {node}, context);
    }
}
