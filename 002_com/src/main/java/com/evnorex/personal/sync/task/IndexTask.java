package com.evnorex.personal.sync.task;

import com.evnorex.common.model.ValueHelper;
import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.text.MessageBuilder;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.view.EncodedStrings;
import unnamed.StringDecryptor;

/**
 * Sets the folder path of an item; revert() puts the previous path back.
 * With refresh the views show the new path.
 */
public class IndexTask extends SyncTask4 {

    private static final String LABEL = EncodedStrings.getInstance()
            .getStringWithoutMnemonic(StringDecryptor.decrypt(""));

    private Node2 item;
    private String path;
    private String previous;
    private boolean refresh;
    private boolean done;

    public IndexTask(Node2 item, String path, boolean refresh, DatabaseManager context) {
        super(LABEL, context);
        this.item = item;
        this.path = path;
        this.refresh = refresh;
        previous = null;
        done = false;
    }

    public IndexTask(Node2 item, String path, DatabaseManager context) {
        this(item, path, true, context);
    }

    @Override
    public boolean execute2() throws Exception {
        if (item == null) {
            return false;
        }
        if (!done) {
            previous = context.queryString(MessageBuilder.selectFolderPathSql(),
                    Integer.valueOf(retryCount), item);
        }
        boolean result = store(path);
        if (result) {
            done = true;
        }
        return result;
    }

    @Override
    public boolean revert() throws Exception {
        if (!done) {
            return false;
        }
        return store(previous);
    }

    private boolean store(String value) {
        String sql = ValueHelper.isNotIntegerRef(item) ? MessageBuilder.updateCloudFolderNameSql()
                : MessageBuilder.updateFolderNameSql();
        boolean result = context.update(sql, value, Integer.valueOf(retryCount), item) > 0;
        if (result) {
            logDebug(new StringBuilder(StringDecryptor.decrypt("")).append(getName())
                    .append(StringDecryptor.decrypt("")).append(value)
                    .append(StringDecryptor.decrypt("")).append(item).toString());
            if (refresh) {
                TaskManager.getPolicy().refreshPath();
            }
        }
        return result;
    }
}
