/*
 * Copy variant of FileTask2 that fixes the task title, passes null as the sixth constructor
 * argument and always selects MODE_COPY. Callers supply only the account, item, name, source file
 * and target string. The second constructor adds an overwrite flag and passes it through
 * unchanged.
 */
package com.evnorex.personal.sync.task;

import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.view.EncodedStrings;
import unnamed.StringDecryptor;

import java.io.File;

public final class FileSyncTask2 extends FileTask2 {

    private static final String TITLE = EncodedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decrypt(""));

    public FileSyncTask2(Integer accountId, Node2 item, 
                        String itemName, File source, String target, DatabaseManager context) {

        super(TITLE, accountId, item, itemName, source, null, target, MODE_COPY, context);
    }

    public FileSyncTask2(Integer accountId, Node2 item, 
                        String itemName, File source, String target, boolean overwrite, DatabaseManager context) {

        super(TITLE, accountId, item, itemName, source, null, target, MODE_COPY, overwrite, context);
    }
}
