package com.evnorex.personal.sync.task;

import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.text.MessageBuilder;
import com.evnorex.common.node.Node2;
import unnamed.StringDecryptor;

/**
 * A change of the two texts of one node. saveState() keeps both texts before
 * the change and markChanged() those after it; revert() writes the kept texts
 * back and redo() writes the changed ones again. The after... methods and
 * updateSelection() bring the views up to date.
 */
public abstract class SingleNodeTask extends SyncTask4 {

    protected String label;
    protected Node2 node;
    protected boolean finished;
    private String firstBefore;
    private String secondBefore;
    private String firstAfter;
    private String secondAfter;

    protected SingleNodeTask(String label, Node2 node, DatabaseManager context) {
        super(label, context);
        this.label = label;
        this.node = node;
        finished = false;
    }

    protected void saveState() {
        firstBefore = readFirst();
        secondBefore = readSecond();
    }

    protected void markChanged() {
        firstAfter = readFirst();
        secondAfter = readSecond();
        logDebug(new StringBuilder(StringDecryptor.decrypt("")).append(getName())
                .append(StringDecryptor.decrypt("")).append(node).toString());
    }

    @Override
    public boolean revert() throws Exception {
        if (node == null || finished) {
            return false;
        }
        if (write(firstBefore, secondBefore)) {
            finished = true;
            afterUndo();
            return true;
        }
        return false;
    }

    protected boolean redo() {
        if (write(firstAfter, secondAfter)) {
            finished = false;
            afterRedo();
            return true;
        }
        return false;
    }

    protected void afterExecute() {
        updateSelection();
    }

    protected void afterUndo() {
        updateSelection();
    }

    protected void afterRedo() {
        updateSelection();
    }

    protected void updateSelection() {
        TaskManager.getPolicy().updateNode(node, false);
    }

    private String readFirst() {
        return context.queryString(MessageBuilder.getSegmentTwentySeven(),
                Integer.valueOf(retryCount), node);
    }

    private String readSecond() {
        return context.queryString(MessageBuilder.textPart25(),
                Integer.valueOf(retryCount), node);
    }

    private boolean write(String first, String second) {
        return context.executeUpdate(MessageBuilder.textPart37(), first,
                Integer.valueOf(retryCount), node) > 0
                && context.executeUpdate(MessageBuilder.updateFirstText(), second,
                        Integer.valueOf(retryCount), node) > 0;
    }
}
