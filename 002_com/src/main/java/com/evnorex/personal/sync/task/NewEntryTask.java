/*
 * Specializes ChildTask for a parent node, always passing the class tag as the name and Integer 0
 * as the third argument.
 */
package com.evnorex.personal.sync.task;

import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.view.EncodedStrings;
import unnamed.StringDecryptor;

public final class NewEntryTask extends ChildTask {

    private static final String tag =
        EncodedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decrypt(
            ""));

    public NewEntryTask(Node2 parentId, DatabaseManager connStr) {
        super(tag, parentId, new Integer(0), connStr);
    }
}
