package com.evnorex.personal.sync.task;

import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.text.MessageBuilder;
import com.evnorex.common.node.Node2;
import unnamed.StringDecryptor;

/**
 * Puts an item into a tab view (stores the row of the view and the item);
 * revert() takes the row away again.
 */
class TabItemTask extends SyncTask4 {

    private static final String LABEL = StringDecryptor.decrypt("");

    private Integer viewId;
    private Node2 item;
    private Integer rowId;

    public TabItemTask(Integer viewId, Node2 item, DatabaseManager context) {
        super(LABEL, context);
        this.viewId = viewId;
        this.item = item;
        rowId = null;
    }

    @Override
    public boolean execute2() throws Exception {
        if (viewId == null || item == null) {
            return false;
        }
        int id = context.queryInt(MessageBuilder.insertQuery(), Integer.valueOf(retryCount), viewId, item);
        if (id <= 0) {
            return false;
        }
        rowId = Integer.valueOf(id);
        logDebug(new StringBuilder(StringDecryptor.decrypt("")).append(getName())
                .append(StringDecryptor.decrypt("")).append(viewId)
                .append(StringDecryptor.decrypt("")).append(item).toString());
        return true;
    }

    @Override
    public boolean revert() throws Exception {
        if (rowId == null) {
            return false;
        }
        boolean result = context.update(MessageBuilder.deleteQuery(), Integer.valueOf(retryCount), rowId) > 0;
        if (result) {
            rowId = null;
        }
        return result;
    }
}
