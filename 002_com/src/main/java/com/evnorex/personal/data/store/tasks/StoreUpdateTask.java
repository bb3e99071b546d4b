package com.evnorex.personal.data.store.tasks;

import com.evnorex.common.node.Node2;
import com.evnorex.common.text.DatabaseManager;
import com.evnorex.personal.sync.task.SyncTask4;
import com.evnorex.personal.sync.task.TaskManager;
import unnamed.StringDecryptor;

/**
 * Base of the store tasks of this package: runs one stored statement with the
 * values given (after the run number) and, on revert(), its counterpart with
 * the same values; the node concerned, if any, is refreshed afterwards.
 */
abstract class StoreUpdateTask extends SyncTask4 {

    private final String applySql;
    private final String revertSql;
    private final Node2 item;
    private final Object[] values;
    private boolean done;

    protected StoreUpdateTask(String name, String applySql, String revertSql, Node2 item,
            Object[] values, DatabaseManager context) {
        super(name, context);
        this.applySql = applySql;
        this.revertSql = revertSql;
        this.item = item;
        this.values = values;
        done = false;
    }

    @Override
    public boolean execute2() throws Exception {
        for (int i = 0; i < values.length; i++) {
            if (values[i] == null) {
                return false;
            }
        }
        boolean result = store(applySql);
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
        boolean result = store(revertSql);
        if (result) {
            done = false;
        }
        return result;
    }

    private boolean store(String sql) {
        Object[] args = new Object[values.length + 1];
        args[0] = Integer.valueOf(retryCount);
        System.arraycopy(values, 0, args, 1, values.length);
        boolean result = context.update(sql, args) > 0;
        if (result) {
            logDebug(new StringBuilder(StringDecryptor.decrypt("")).append(getName())
                    .append(StringDecryptor.decrypt("")).append(java.util.Arrays.asList(values)).toString());
            if (item != null) {
                TaskManager.getPolicy().updateItem(item, false);
            }
        }
        return result;
    }
}
