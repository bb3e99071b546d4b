package com.evnorex.personal.data.store.tasks;

import com.evnorex.model.Item;
import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.text.MessageBuilder;
import com.evnorex.personal.view.EncodedStrings;
import unnamed.StringDecryptor;

/**
 * Stores the item (its node and text) for the brain; revert() takes it out again.
 */
public class SaveItemTask extends StoreUpdateTask {

    private static final String LABEL = EncodedStrings.getInstance()
            .getStringWithoutMnemonic(StringDecryptor.decrypt(""));

    public SaveItemTask(Integer brainId, Item item, DatabaseManager context) {
        super(LABEL, MessageBuilder.saveItemSql(), MessageBuilder.saveItemRevertSql(), item.getId(),
                new Object[] {brainId, item.getId(), item.getText()}, context);
    }
}
