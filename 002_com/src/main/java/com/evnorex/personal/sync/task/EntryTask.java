/*
 * Specializes InstallTask by fixing the task name to the class tag and the priority to
 * PRIORITY_NORMAL; the node and sort value pass through unchanged.
 */
package com.evnorex.personal.sync.task;

import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.view.EncodedStrings;
import unnamed.StringDecryptor;

final class EntryTask extends InstallTask {

    private static final String tag = EncodedStrings.getInstance().getStringWithoutMnemonic(
        StringDecryptor.decrypt(""));

    public EntryTask(Node2 recId, Integer sort, DatabaseManager connStr) {
        super(tag, recId, sort, PRIORITY_NORMAL, connStr);
    }
}
