package com.evnorex.personal.sync.task;

import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.view.EncodedStrings;
import unnamed.StringDecryptor;

import java.io.File;

/**
 * Attaches a file to an item where the file is (see FileTask2).
 */
public class FileTask extends FileTask2 {

    private static final String LABEL = EncodedStrings.getInstance()
            .getStringWithoutMnemonic(StringDecryptor.decrypt(""));

    public FileTask(Integer accountId, Node2 item, String itemName, File file, String comment,
                    DatabaseManager context) {
        this(accountId, item, itemName, file, comment, false, context);
    }

    public FileTask(Integer accountId, Node2 item, String itemName, File file, String comment,
                    boolean overwrite, DatabaseManager context) {
        super(LABEL, accountId, item, itemName, file, null, comment, MODE_FILE, overwrite, context);
    }
}
