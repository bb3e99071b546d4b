package com.evnorex.personal.data.store.tasks;

import com.evnorex.common.node.Node2;
import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.text.MessageBuilder;
import com.evnorex.personal.view.EncodedStrings;
import unnamed.StringDecryptor;

/**
 * Moves the children of one parent to another; revert() moves them back.
 */
public class MoveNodeTask extends StoreUpdateTask {

    private static final String LABEL = EncodedStrings.getInstance()
            .getStringWithoutMnemonic(StringDecryptor.decrypt(""));

    public MoveNodeTask(Node2 fromParent, Integer toParent, DatabaseManager context) {
        super(LABEL, MessageBuilder.moveChildrenSql(), MessageBuilder.moveChildrenRevertSql(), fromParent,
                new Object[] {fromParent, toParent}, context);
    }
}
