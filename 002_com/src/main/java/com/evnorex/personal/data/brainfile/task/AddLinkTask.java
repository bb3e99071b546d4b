package com.evnorex.personal.data.brainfile.task;

import com.evnorex.common.node.Node2;
import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.text.MessageBuilder;
import com.evnorex.personal.sync.task.SyncTask4;
import com.evnorex.personal.view.EncodedStrings;
import unnamed.StringDecryptor;

/**
 * Gives the thought a link (a shown name and its address); revert() takes it away again.
 */
public class AddLinkTask extends SyncTask4 {

    private static final String LABEL = EncodedStrings.getInstance()
            .getStringWithoutMnemonic(StringDecryptor.decrypt(""));

    private final Node2 key;
    private final String display;
    private final String url;

    public AddLinkTask(Node2 key, String display, String url, DatabaseManager context) {
        super(LABEL, context);
        this.key = key;
        this.display = display;
        this.url = url;
    }

    @Override
    public boolean execute2() throws Exception {
        return key != null && url != null
                && context.update(MessageBuilder.addLinkSql(), Integer.valueOf(retryCount), key, display, url) > 0;
    }

    @Override
    public boolean revert() throws Exception {
        return context.update(MessageBuilder.addLinkRevertSql(), Integer.valueOf(retryCount), key, url) > 0;
    }
}
