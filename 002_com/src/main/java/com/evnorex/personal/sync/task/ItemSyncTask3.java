/*
 * Compares two strings stored for one node in the current scope and, when they differ, writes each
 * back through its own update statement as one undoable step. execute2 does the first run and
 * sends later runs to redo once finished is set. afterExecute, afterUndo and afterRedo each record
 * the same two changes for the node and invalidate it in cModel. updateSelection refreshes the
 * node through the policy.
 */
package com.evnorex.personal.sync.task;

import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.text.MessageBuilder;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.view.EncodedStrings;
import unnamed.StringDecryptor;

public final class ItemSyncTask3 extends SingleNodeTask {
    private static final String logTag = EncodedStrings.getInstance()
            .getStringWithoutMnemonic(StringDecryptor.decrypt(""));

    @Override
    public String toString() {
        return new StringBuilder(String.valueOf(label)).append(
                StringDecryptor.decrypt("")).append(node).append(
                StringDecryptor.decrypt("")).toString();
    }

    @Override
    protected void afterExecute() {
        super.afterExecute();
        // Two records that share their first three arguments and end in 1 and 5; the undo and redo
        // hooks below repeat this pair, so a run, an undo and a redo all report the same change.
        context.getChangeTracker()
                .record(node, 0, 2, 1);
        context.getChangeTracker()
                .record(node, 0, 2, 5);
        cModel.invalidate(node);
    }

    @Override
    protected void afterUndo() {
        super.afterUndo();
        context.getChangeTracker()
                .record(node, 0, 2, 1);
        context.getChangeTracker()
                .record(node, 0, 2, 5);
        cModel.invalidate(node);
    }

    @Override
    protected void updateSelection() {
        // The focus refresh runs only when this node is the focused one in pModel.
        TaskManager.getPolicy().updateNode(node, false);
        if (pModel.isFocused(node))
            TaskManager.getPolicy().refreshFocus();
    }

    @Override
    public boolean execute2() throws Exception {
        if (finished)
            return redo();
        else if (node != null) {
            boolean match = false;
            String curein = context.queryString(
                    MessageBuilder.getSegmentTwentySeven(),
                    Integer.valueOf(context.getScopeId()), node);
            String notein = context.queryString(
                    MessageBuilder.textPart25(),
                    Integer.valueOf(context.getScopeId()), node);
            // Null-safe comparison: both null counts as a match, exactly one null as a mismatch,
            // and otherwise equals decides, so "a" against null leads to the writes while "x"
            // against "x" returns false with nothing saved.
            if (curein == null && notein == null)
                match = true;
            else if (curein != null && notein != null)
                match = curein.equals(notein);
            if (!match) {
                // State is saved before writing so an undo can restore it; notein goes into the
                // first update and curein into the second, the second runs only if the first
                // changed a row, and both must change a row for true.
                saveState();
                if (context.executeUpdate(
                        MessageBuilder.textPart37(),
                        notein, Integer.valueOf(context.getScopeId()),
                        node) > 0
                        && context.executeUpdate(
                                MessageBuilder.updateFirstText(),
                                curein, Integer.valueOf(context.getScopeId()),
                                node) > 0) {
                    markChanged();
                    afterExecute();
                    return true;
                }
            }
        }
        return false;
    }

    public ItemSyncTask3(Node2 node, DatabaseManager context) {
        super(logTag, node, context);
    }

    @Override
    protected void afterRedo() {
        super.afterRedo();
        context.getChangeTracker()
                .record(node, 0, 2, 1);
        context.getChangeTracker()
                .record(node, 0, 2, 5);
        cModel.invalidate(node);
    }
}
