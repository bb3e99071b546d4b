package com.evnorex.personal.sync.task;

import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.view.EncodedStrings;
import unnamed.StringDecryptor;

/**
 * Sets the parent of a stored item (0 for none, see LevelTask); revert() puts
 * the previous one back.
 */
public class ClearNodeParent extends LevelTask {

    private static final String LABEL = EncodedStrings.getInstance()
            .getStringWithoutMnemonic(StringDecryptor.decrypt(""));
    private static final String FIELD = StringDecryptor.decrypt("");

    public ClearNodeParent(Node2 item, int parent, DatabaseManager context) {
        super(LABEL, FIELD, item, Integer.valueOf(parent), context);
    }
}
