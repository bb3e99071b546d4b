package com.evnorex.personal.data.brainfile.task;

import com.evnorex.common.node.Node2;
import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.text.MessageBuilder;
import com.evnorex.personal.sync.task.SyncTask4;
import com.evnorex.personal.view.EncodedStrings;
import unnamed.StringDecryptor;

/**
 * Removes the file entries of the thought; they cannot be put back.
 */
public class DeleteFilesTask extends SyncTask4 {

    private static final String LABEL = EncodedStrings.getInstance()
            .getStringWithoutMnemonic(StringDecryptor.decrypt(""));

    private final Node2 key;

    public DeleteFilesTask(Node2 key, DatabaseManager context) {
        super(LABEL, context);
        this.key = key;
    }

    @Override
    public boolean execute2() throws Exception {
        return key != null && context.update(MessageBuilder.deleteFilesSql(), Integer.valueOf(retryCount), key) > 0;
    }

    @Override
    public boolean revert() throws Exception {
        return false;
    }
}
