/*
 * Fills every Link2Task argument except the task name, node, datum name and context; the protected
 * constructor lets subclasses supply their own name, while the public one uses logTag.
 */
package com.evnorex.personal.sync.task;

import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.view.EncodedStrings;
import unnamed.StringDecryptor;

public class SimpleSyncTask extends Link2Task {

    protected SimpleSyncTask(String name, Node2 item, String datumName,
            DatabaseManager context) {
        super(name, item, false, null, null, datumName, null, null, null, null,
                null, false, context);
    }
    private static final String logTag = EncodedStrings.getInstance()
            .getStringWithoutMnemonic(StringDecryptor.decrypt(""));

    public SimpleSyncTask(Node2 item, String dataName, DatabaseManager context) {
        super(logTag, item, false, null, null, dataName, null, null, null, null, null, false,
                context);
    }
}
