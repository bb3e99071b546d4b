package com.evnorex.personal.data.store.tasks;

import com.evnorex.personal.view.entries.TabEntry;
import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.text.MessageBuilder;
import com.evnorex.personal.view.EncodedStrings;
import unnamed.StringDecryptor;

/**
 * Stores the tab entry (its id and line) for the brain; revert() takes it out again.
 */
public class SaveTabTask extends StoreUpdateTask {

    private static final String LABEL = EncodedStrings.getInstance()
            .getStringWithoutMnemonic(StringDecryptor.decrypt(""));

    public SaveTabTask(Integer brainId, TabEntry tab, DatabaseManager context) {
        super(LABEL, MessageBuilder.saveTabSql(), MessageBuilder.saveTabRevertSql(), null,
                new Object[] {brainId, new Integer(tab.getId()), tab.getRawLine()}, context);
    }
}
