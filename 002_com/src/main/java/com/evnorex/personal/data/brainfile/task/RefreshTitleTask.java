package com.evnorex.personal.data.brainfile.task;

import com.evnorex.common.node.Node2;
import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.text.MessageBuilder;
import com.evnorex.personal.sync.task.SyncTask4;
import com.evnorex.personal.view.EncodedStrings;
import unnamed.StringDecryptor;

/**
 * Stores the icon path as the thought's title icon.
 */
public class RefreshTitleTask extends SyncTask4 {

    private static final String LABEL = EncodedStrings.getInstance()
            .getStringWithoutMnemonic(StringDecryptor.decrypt(""));

    private final Node2 key;
    private final String iconPath;

    public RefreshTitleTask(Node2 key, String iconPath, DatabaseManager context) {
        super(LABEL, context);
        this.key = key;
        this.iconPath = iconPath;
    }

    @Override
    public boolean execute2() throws Exception {
        return key != null && context.update(MessageBuilder.refreshTitleSql(), Integer.valueOf(retryCount), key, iconPath) > 0;
    }

    @Override
    public boolean revert() throws Exception {
        return false;
    }
}
