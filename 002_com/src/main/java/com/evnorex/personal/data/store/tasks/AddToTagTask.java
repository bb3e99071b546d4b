package com.evnorex.personal.data.store.tasks;

import com.evnorex.common.node.Node2;
import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.text.MessageBuilder;
import com.evnorex.personal.view.EncodedStrings;
import unnamed.StringDecryptor;

/**
 * Puts a node under a tag entry; revert() takes it out again.
 */
public class AddToTagTask extends StoreUpdateTask {

    private static final String LABEL = EncodedStrings.getInstance()
            .getStringWithoutMnemonic(StringDecryptor.decrypt(""));

    public AddToTagTask(Integer tagId, Node2 node, DatabaseManager context) {
        super(LABEL, MessageBuilder.addToTagSql(), MessageBuilder.addToTagRevertSql(), node,
                new Object[] {tagId, node}, context);
    }
}
