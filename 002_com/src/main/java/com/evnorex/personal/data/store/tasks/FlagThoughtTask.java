package com.evnorex.personal.data.store.tasks;

import com.evnorex.common.node.Node2;
import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.text.MessageBuilder;
import com.evnorex.personal.view.EncodedStrings;
import unnamed.StringDecryptor;

/**
 * Flags the thought (the favorite mark of the brain); revert() takes the flag off.
 */
public class FlagThoughtTask extends StoreUpdateTask {

    private static final String LABEL = EncodedStrings.getInstance()
            .getStringWithoutMnemonic(StringDecryptor.decrypt(""));

    public FlagThoughtTask(Integer brainId, Node2 thought, DatabaseManager context) {
        super(LABEL, MessageBuilder.flagThoughtSql(), MessageBuilder.flagThoughtRevertSql(), thought,
                new Object[] {brainId, thought}, context);
    }
}
