package com.evnorex.personal.data.store.tasks;

import com.evnorex.common.node.Node2;
import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.text.MessageBuilder;
import com.evnorex.personal.view.EncodedStrings;
import unnamed.StringDecryptor;

/**
 * Locks a thought; revert() unlocks it.
 */
public class LockTask extends StoreUpdateTask {

    private static final String LABEL = EncodedStrings.getInstance()
            .getStringWithoutMnemonic(StringDecryptor.decrypt(""));

    public LockTask(Node2 thought, DatabaseManager context) {
        super(LABEL, MessageBuilder.lockThoughtSql(), MessageBuilder.lockThoughtRevertSql(), thought,
                new Object[] {thought}, context);
    }
}
