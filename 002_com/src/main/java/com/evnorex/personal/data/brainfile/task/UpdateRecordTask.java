package com.evnorex.personal.data.brainfile.task;

import com.evnorex.common.node.Node2;
import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.text.MessageBuilder;
import com.evnorex.personal.sync.task.SyncTask4;
import com.evnorex.personal.view.EncodedStrings;
import unnamed.StringDecryptor;

/**
 * Points the thought at the stored record with the id.
 */
public class UpdateRecordTask extends SyncTask4 {

    private static final String LABEL = EncodedStrings.getInstance()
            .getStringWithoutMnemonic(StringDecryptor.decrypt(""));

    private final Node2 key;
    private final Integer id;

    public UpdateRecordTask(Node2 key, Integer id, DatabaseManager context) {
        super(LABEL, context);
        this.key = key;
        this.id = id;
    }

    @Override
    public boolean execute2() throws Exception {
        return key != null && id != null
                && context.update(MessageBuilder.updateRecordSql(), Integer.valueOf(retryCount), key, id) > 0;
    }

    @Override
    public boolean revert() throws Exception {
        return false;
    }
}
