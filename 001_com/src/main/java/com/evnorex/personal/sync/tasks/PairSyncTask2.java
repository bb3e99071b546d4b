/*
 * Compares two string values that the session holds for a node under its current status. When they
 * differ, it writes otherValue with one update statement and value with another. Once succeeded is
 * set, execute defers to verifyAndApply instead. reportFailure, reportState and reportProgress
 * each publish the same two progress codes for the node and add it back to the index. onCommitted
 * schedules the node and also flushes the registry when the node is linked.
 */
package com.evnorex.personal.sync.tasks;

import com.evnorex.common.text.DbSession;
import com.evnorex.common.text.TextFormatter;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.view.LocalizedStrings;
import unnamed.StringDecryptor;

public final class PairSyncTask2 extends NodeSyncTask
{
    private static final String tag;
    
    @Override
    protected void reportFailure() {
        super.reportFailure();
        PairSyncTask2.session.getProgress().publish(this.node, 0, 2, 1);
        PairSyncTask2.session.getProgress().publish(this.node, 0, 2, 5);
        PairSyncTask2.index.add(this.node);
    }
    
    @Override
    public String toString() {
        return new StringBuilder(String.valueOf(this.description)).append(StringDecryptor.decryptXorString("")).append(this.node).append(StringDecryptor.decryptXorString("")).toString();
    }
    
    @Override
    public boolean execute() throws Exception {
        // After a successful run, a repeated execute goes through verifyAndApply rather than
        // comparing again.
        if (this.succeeded) {
            return this.verifyAndApply();
        }
        if (this.node != null) {
            final String value = PairSyncTask2.session.queryStringPair(TextFormatter.getCloseTag(), PairSyncTask2.session.getStatus(), this.node);
            final String otherValue = PairSyncTask2.session.queryStringPair(TextFormatter.fragmentText(), PairSyncTask2.session.getStatus(), this.node);
            // Two nulls count as equal; exactly one null counts as different.
            boolean equals = false;
            if (value == null && otherValue == null) {
                equals = true;
            }
            else if (value != null && otherValue != null && value.equals(otherValue)) {
                equals = true;
            }
            if (!equals) {
                this.refreshKey();
                // The second update runs only if the first changed at least one row, and true is
                // returned only when both did. Equal values or a null node return false with
                // nothing written.
                if (PairSyncTask2.session.update(TextFormatter.errorText6(), otherValue, PairSyncTask2.session.getStatus(), this.node) > 0 && PairSyncTask2.session.update(TextFormatter.rowText(), value, PairSyncTask2.session.getStatus(), this.node) > 0) {
                    this.refreshSignature();
                    this.reportState();
                    return true;
                }
            }
        }
        return false;
    }
    
    @Override
    protected void reportState() {
        super.reportState();
        PairSyncTask2.session.getProgress().publish(this.node, 0, 2, 1);
        PairSyncTask2.session.getProgress().publish(this.node, 0, 2, 5);
        PairSyncTask2.index.add(this.node);
    }
    
    @Override
    protected void reportProgress() {
        super.reportProgress();
        PairSyncTask2.session.getProgress().publish(this.node, 0, 2, 1);
        PairSyncTask2.session.getProgress().publish(this.node, 0, 2, 5);
        PairSyncTask2.index.add(this.node);
    }
    
    public PairSyncTask2(final Node2 node2, final DbSession dbSession) {
        super(PairSyncTask2.tag, node2, dbSession);
    }
    
    @Override
    protected void onCommitted() {
        TaskQueue.getRegistry().scheduleNode(this.node, false);
        // Only linked nodes trigger a flush; other nodes just stay scheduled.
        if (PairSyncTask2.itemStore.isLinked(this.node)) {
            TaskQueue.getRegistry().flush();
        }
    }
    
    static {
        tag = LocalizedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
    }
}
