package com.evnorex.personal.data.brainfile.task;

import com.evnorex.common.node.Node2;
import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.text.MessageBuilder;
import com.evnorex.personal.sync.task.SyncTask4;
import com.evnorex.personal.view.EncodedStrings;
import unnamed.StringDecryptor;

/**
 * Gives the thought a folder entry (a shown name and its path); revert() takes it away again.
 */
public class AddFolderTask extends SyncTask4 {

    private static final String LABEL = EncodedStrings.getInstance()
            .getStringWithoutMnemonic(StringDecryptor.decrypt(""));

    private final Node2 key;
    private final String display;
    private final String path;

    public AddFolderTask(Node2 key, String display, String path, DatabaseManager context) {
        super(LABEL, context);
        this.key = key;
        this.display = display;
        this.path = path;
    }

    @Override
    public boolean execute2() throws Exception {
        return key != null && path != null
                && context.update(MessageBuilder.addFolderSql(), Integer.valueOf(retryCount), key, display, path) > 0;
    }

    @Override
    public boolean revert() throws Exception {
        return context.update(MessageBuilder.addFolderRevertSql(), Integer.valueOf(retryCount), key, path) > 0;
    }
}
