package com.evnorex.personal.sync.task;

import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.view.EncodedStrings;
import unnamed.StringDecryptor;

/**
 * Sets the colour of a stored item (see LevelTask); revert() puts the previous one back.
 */
public class ResourceTask extends LevelTask {

    private static final String LABEL = EncodedStrings.getInstance()
            .getStringWithoutMnemonic(StringDecryptor.decrypt(""));
    private static final String FIELD = StringDecryptor.decrypt("");

    public ResourceTask(Node2 item, Integer value, DatabaseManager context) {
        super(LABEL, FIELD, item, value, context);
    }
}
