package com.evnorex.personal.sync.task;

import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.view.EncodedStrings;
import unnamed.StringDecryptor;

/**
 * Puts a stored link in place (the other way round from DownloadTask, which
 * takes it away); revert() takes it away again.
 */
public class FileLinkTask extends DownloadTask {

    private static final String LABEL = EncodedStrings.getInstance()
            .getStringWithoutMnemonic(StringDecryptor.decrypt(""));

    public FileLinkTask(Node2 link, boolean notify, DatabaseManager context) {
        super(LABEL, link, notify, context);
    }

    @Override
    public boolean execute2() throws Exception {
        return super.revert();
    }

    @Override
    public boolean revert() throws Exception {
        return super.execute2();
    }
}
