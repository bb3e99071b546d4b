package com.evnorex.personal.data.store.tasks;

import com.evnorex.common.node.Node2;
import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.text.MessageBuilder;
import com.evnorex.personal.view.EncodedStrings;
import unnamed.StringDecryptor;

/**
 * Marks a node as standing for a file; revert() undoes it.
 */
public class FileTask extends StoreUpdateTask {

    private static final String LABEL = EncodedStrings.getInstance()
            .getStringWithoutMnemonic(StringDecryptor.decrypt(""));

    public FileTask(Node2 node, DatabaseManager context) {
        super(LABEL, MessageBuilder.fileKindSql(), MessageBuilder.fileKindRevertSql(), node,
                new Object[] {node}, context);
    }
}
