package com.evnorex.personal.sync.task;

import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.view.EncodedStrings;
import unnamed.StringDecryptor;

/**
 * Takes a numbered entry away (archives it, see ItemTask); revert() brings
 * it back.
 */
public class ArchiveNodeTask extends ItemTask {

    private static final String LABEL = EncodedStrings.getInstance()
            .getStringWithoutMnemonic(StringDecryptor.decrypt(""));

    public ArchiveNodeTask(Node2 node, DatabaseManager context) {
        super(LABEL, node, context);
    }
}
