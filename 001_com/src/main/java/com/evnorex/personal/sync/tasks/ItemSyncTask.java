/*
 * Writes a set of attribute changes to an item and its counterpart as one TimedTask step through
 * session.update calls. execute resolves the counterpart from the store, orders the pair so the
 * smaller positive id is node, and reads that node's record. It then issues a pair of updates for
 * each attribute given. refreshKey runs before the updates, and refreshSignature, onCommitted and
 * reportState run after them. When succeeded is already true, execute goes to verifyAndApply
 * instead. Each report hook adds both ends to pendingIds and posts a progress update for node.
 */
package com.evnorex.personal.sync.tasks;

import com.evnorex.common.text.DbSession;
import com.evnorex.common.text.TextFormatter;
import com.evnorex.common.model.ValueUtil;
import com.evnorex.cache.links.Relation;
import com.evnorex.personal.view.LocalizedStrings;
import unnamed.StringDecryptor;

import java.util.HashSet;

/**
 * Applies changed attributes to an item and to its paired item.
 */
public class ItemSyncTask
        extends TimedTask
{
    private static final String logTag;
    boolean overwriteFlag;
    com.evnorex.common.node.Node2 primaryItem;
    com.evnorex.common.node.Node2 otherItem;
    com.evnorex.common.node.Node2 parentItem;
    com.evnorex.common.node.Node2 secondaryItem;
    String nameTag;
    /**
     * Each boxed attribute is optional, and null leaves that attribute unwritten.
     */
    Integer revision;
    Integer rootId;
    Integer version;
    Integer permissions;
    Integer lockState;
    com.evnorex.personal.backup.RecordInfo metadata;
    /**
     * hasAttribute is derived in execute, and copyStateTo ORs it into another task.
     */
    boolean hasAttribute;
    boolean hidden;

    /**
     * Note the parameter order: permissions comes before version here and in the protected
     * constructor.
     */
    public ItemSyncTask(com.evnorex.common.node.Node2 primaryItem, boolean overwriteFlag, com.evnorex.common.node.Node2 parentItem, com.evnorex.common.node.Node2 secondaryItem, String nameTag, Integer revision, Integer rootId, Integer permissions, Integer version, Integer lockState, boolean hidden, DbSession session)
    {
        this(logTag, primaryItem, overwriteFlag, parentItem, secondaryItem, nameTag, revision, rootId, permissions, version, lockState, hidden, session);
    }

    protected ItemSyncTask(String name, com.evnorex.common.node.Node2 primaryItem, boolean overwriteFlag, com.evnorex.common.node.Node2 parentItem, com.evnorex.common.node.Node2 secondaryItem, String nameTag, Integer revision, Integer rootId, Integer permissions, Integer version, Integer lockState, boolean hidden, DbSession session)
    {
        super(name, primaryItem, session);
        this.primaryItem = primaryItem;
        this.overwriteFlag = overwriteFlag;
        this.parentItem = parentItem;
        this.secondaryItem = secondaryItem;
        this.nameTag = nameTag;
        this.revision = revision;
        this.rootId = rootId;
        this.permissions = permissions;
        this.version = version;
        this.lockState = lockState;
        this.hidden = hidden;
    }

    @Override
    public boolean execute()
            throws Exception
    {
        boolean success = false;
        if (succeeded)
            return verifyAndApply();
        if (node != null)
        {
            // The counterpart is whatever the store resolves from node's integer id.
            otherItem = ValueUtil.nodeOf(store.resolve(ValueUtil.intOrDefault(node)));
            // 始终以较小的一端作为主节点
            if (ValueUtil.intOrDefault(otherItem) > 0 && ValueUtil.intOrDefault(otherItem) < ValueUtil.intOrDefault(node))
            {
                // The swap happens only when the counterpart id is positive and smaller. For
                // example, node 12 with counterpart 7 becomes node 7 and otherItem 12, while a
                // counterpart of 0 leaves the order unchanged.
                com.evnorex.common.node.Node2 keyItem = node;
                node = otherItem;
                otherItem = keyItem;
            }
            // The record is read for node after any swap, so metadata belongs to the smaller end.
            metadata = store.getRecord(ValueUtil.intOrDefault(node));
            // && binds before ||, so a non-null rootId makes this true whatever overwriteFlag and
            // the record's duration are.
            hasAttribute = overwriteFlag && (metadata.duration == 1 || metadata.duration == 2) || rootId != null;
            if (overwriteFlag)
            {
                ((HashSet)pendingIds).add(ValueUtil.createNull(metadata.index));
                ((HashSet)pendingIds).add(ValueUtil.createNull(metadata.maxRows));
                ((HashSet)pendingIds).add(parentItem);
                ((HashSet)pendingIds).add(secondaryItem);
            }
            refreshKey();
            if (overwriteFlag)
            {
                // parentItem and secondaryItem are written to the two ends in swapped order. The
                // record's index, maxRows and both items then each get an endText update. Every
                // update carries the current session status.
                session.update(TextFormatter.arrowText(), parentItem, secondaryItem, Integer.valueOf(session.getStatus()), node);
                session.update(TextFormatter.arrowText(), secondaryItem, parentItem, Integer.valueOf(session.getStatus()), otherItem);
                session.update(TextFormatter.endText(), Integer.valueOf(session.getStatus()), Integer.valueOf(metadata.index));
                session.update(TextFormatter.endText(), Integer.valueOf(session.getStatus()), Integer.valueOf(metadata.maxRows));
                session.update(TextFormatter.endText(), Integer.valueOf(session.getStatus()), parentItem);
                session.update(TextFormatter.endText(), Integer.valueOf(session.getStatus()), secondaryItem);
            }
            if (nameTag != null)
            {
                session.update(TextFormatter.rowCaption(), nameTag, Integer.valueOf(session.getStatus()), node);
                session.update(TextFormatter.rowCaption(), nameTag, Integer.valueOf(session.getStatus()), otherItem);
            }
            if (revision != null)
            {
                session.update(TextFormatter.semicolonText(), revision, Integer.valueOf(session.getStatus()), node);
                // The counterpart receives Relation.reverseOf of the revision cast to byte, so
                // only the low 8 bits of revision reach it.
                session.update(TextFormatter.semicolonText(), Integer.valueOf(Relation.reverseOf((byte) revision.intValue())), Integer.valueOf(session.getStatus()), otherItem);
            }
            if (rootId != null)
            {
                session.update(TextFormatter.pendingText(), rootId, Integer.valueOf(session.getStatus()), node);
                session.update(TextFormatter.pendingText(), rootId, Integer.valueOf(session.getStatus()), otherItem);
            }
            if (permissions != null)
            {
                session.update(TextFormatter.dashText(), permissions, Integer.valueOf(session.getStatus()), node);
                session.update(TextFormatter.dashText(), permissions, Integer.valueOf(session.getStatus()), otherItem);
            }
            if (version != null)
            {
                session.update(TextFormatter.versionUpdateText(), version, Integer.valueOf(session.getStatus()), node);
                session.update(TextFormatter.versionUpdateText(), version, Integer.valueOf(session.getStatus()), otherItem);
            }
            if (lockState != null)
            {
                session.update(TextFormatter.lockStateUpdateText(), lockState, Integer.valueOf(session.getStatus()), node);
                session.update(TextFormatter.lockStateUpdateText(), lockState, Integer.valueOf(session.getStatus()), otherItem);
            }
            if (hidden)
            {
                // The two ends get opposite values: a record version of 0 gives node 1 and
                // otherItem 0, and any other version gives node 0 and otherItem 1.
                session.update(TextFormatter.hiddenUpdateText(), Integer.valueOf(metadata.version == 0 ? 1 : 0), Integer.valueOf(session.getStatus()), node);
                session.update(TextFormatter.hiddenUpdateText(), Integer.valueOf(metadata.version == 0 ? 0 : 1), Integer.valueOf(session.getStatus()), otherItem);
            }
            refreshSignature();
            onCommitted();
            reportState();
            // Success depends only on node being non-null, not on how many rows the updates
            // changed.
            success = true;
        }
        return success;
    }

    @Override
    protected void reportProgress()
    {
        // Each report hook calls the base version first and then records the affected ends through
        // buildSignature.
        super.reportProgress();
        buildSignature();
    }

    @Override
    protected void reportState()
    {
        super.reportState();
        buildSignature();
    }

    @Override
    protected void reportFailure()
    {
        super.reportFailure();
        buildSignature();
    }

    @Override
    protected void copyStateTo(TimedTask task)
    {
        ((ItemSyncTask)task).hasAttribute |= hasAttribute;
    }

    protected void buildSignature()
    {
        // otherItem is skipped when null, for example before execute has resolved it.
        pendingIds.add(node);
        if (otherItem != null) pendingIds.add(otherItem);
        session.getProgress().update(null, ValueUtil.intOrDefault(node), 2, 9);
    }

    @Override
    protected void onCommitted()
    {
        // The registry is flushed before node's pending mark is cleared.
        TaskQueue.getRegistry().flush();
        TaskQueue.getRegistry().markPending(node, false);
    }

    @Override
    public String toString()
    {
        return (new StringBuilder(String.valueOf(getName()))).append(StringDecryptor.decryptXorString("")).append(node).append(StringDecryptor.decryptXorString("")).toString();
    }

    static
    {
        String td = LocalizedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
        logTag = td;
    }
}
