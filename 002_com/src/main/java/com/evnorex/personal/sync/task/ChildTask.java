package com.evnorex.personal.sync.task;

import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.view.EncodedStrings;
import unnamed.StringDecryptor;

/**
 * Sets the level of an item that is no numbered entry (see LevelTask).
 */
public class ChildTask extends LevelTask {

    private static final String LABEL = EncodedStrings.getInstance()
            .getStringWithoutMnemonic(StringDecryptor.decrypt(""));

    protected ChildTask(String name, Node2 item, Integer level, DatabaseManager context) {
        super(name, item, level, context);
    }

    public ChildTask(Node2 item, Integer level, DatabaseManager context) {
        this(LABEL, item, level, context);
    }
}
