package com.evnorex.personal.sync.task;

import com.evnorex.common.text.DatabaseManager;
import com.evnorex.core.ids.Node;
import com.evnorex.personal.view.EncodedStrings;
import unnamed.StringDecryptor;

final class EntryTask extends InstallTask {

    private static final String tag = EncodedStrings.getInstance().getStringWithoutMnemonic(
        StringDecryptor.decrypt(""));

    public EntryTask(Node recId, Integer sort, DatabaseManager connStr) {
        super(tag, recId, sort, PRIORITY_NORMAL, connStr);
    }
}
