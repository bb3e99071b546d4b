package com.evnorex.personal.sync.task;

import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.node.Node2;

import java.io.File;

import unnamed.StringDecryptor;

/**
 * Copies a file into the place of an item (through a FileCopyTask) and
 * marks the item as changed; revert() takes both back.
 */
public class DirectoryTask extends SyncTask4 {

    private Node2 item;
    private FileCopyTask copyTask;
    private ItemCheckTask checkTask;
    private boolean reverted;

    protected DirectoryTask(String name, Node2 item, File source, File target, DatabaseManager context) {
        this(name, item, source, target, false, context);
    }

    protected DirectoryTask(String name, Node2 item, File source, File target, boolean overwrite,
                            DatabaseManager context) {
        super(name, context);
        this.item = item;
        copyTask = new FileCopyTask(name, source, target, overwrite, context);
        checkTask = null;
        reverted = false;
    }

    @Override
    public boolean execute2() throws Exception {
        boolean result = false;
        TaskManager.getPolicy().beginUpdate(item);
        if (reverted) {
            result = copyTask.execute2() && (checkTask == null || checkTask.execute2());
        } else if (copyTask.execute2()) {
            if (item != null) {
                checkTask = new ItemCheckTask(item, context);
                if (!checkTask.execute2()) {
                    checkTask = null;
                }
            }
            result = true;
        }
        if (result) {
            logDebug(new StringBuilder(StringDecryptor.decrypt("")).append(getName())
                    .append(StringDecryptor.decrypt("")).append(item).toString());
            TaskManager.getPolicy().updateItem(item, false);
        }
        TaskManager.getPolicy().endUpdate(item, false);
        return result;
    }

    @Override
    public boolean revert() throws Exception {
        boolean result = false;
        TaskManager.getPolicy().beginUpdate(item);
        if ((checkTask == null || checkTask.revert()) && copyTask.revert()) {
            TaskManager.getPolicy().updateItem(item, false);
            reverted = true;
            result = true;
        }
        TaskManager.getPolicy().endUpdate(item, false);
        return result;
    }
}
