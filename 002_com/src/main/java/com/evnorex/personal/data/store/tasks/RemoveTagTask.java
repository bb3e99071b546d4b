package com.evnorex.personal.data.store.tasks;

import com.evnorex.common.node.Node2;
import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.text.MessageBuilder;
import com.evnorex.personal.view.EncodedStrings;
import unnamed.StringDecryptor;

/**
 * Takes a tag entry away (marks it removed); revert() brings it back.
 */
public class RemoveTagTask extends StoreUpdateTask {

    private static final String LABEL = EncodedStrings.getInstance()
            .getStringWithoutMnemonic(StringDecryptor.decrypt(""));

    public RemoveTagTask(Integer entryId, DatabaseManager context) {
        super(LABEL, MessageBuilder.removeTagSql(), MessageBuilder.removeTagRevertSql(), null,
                new Object[] {entryId}, context);
    }
}
