package com.evnorex.personal.sync.task;

import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.node.Node2;

/**
 * A task on a target node that reports its outcome through onSuccess(),
 * onFailure() and onCancel(). complete() marks the work as done, prepare()
 * makes the task ready to be taken back; revert() then reports a failure
 * of the work on the node.
 */
public abstract class TargetedTask extends SyncTask4 {

    protected Node2 node;
    private boolean completed;
    private boolean prepared;

    protected TargetedTask(String name, Node2 node, DatabaseManager context) {
        super(name, context);
        this.node = node;
        completed = false;
        prepared = false;
    }

    protected void complete() {
        completed = true;
        onSuccess();
    }

    protected void prepare() {
        prepared = completed;
    }

    @Override
    public boolean revert() throws Exception {
        if (!prepared) {
            return false;
        }
        prepared = false;
        completed = false;
        onFailure();
        return true;
    }

    protected void onSuccess() {
        TaskManager.getPolicy().updateItem(node, false);
    }

    protected void onFailure() {
        TaskManager.getPolicy().updateItem(node, false);
    }

    protected void onCancel() {
        TaskManager.getPolicy().refreshIfFound(node);
    }
}
