/*
 * Writes expectedVersion to a node as a NodeSyncTask step, only when it differs from the version
 * read by a select query for the current session status. A null node, a null expected version or a
 * matching version returns false with nothing written. A write that changes no rows also returns
 * false. When succeeded is already true, execute goes to verifyAndApply, and onCommitted clears
 * the node's pending mark.
 */
package com.evnorex.personal.sync.tasks;

import com.evnorex.common.text.DbSession;
import com.evnorex.common.text.TextFormatter;
import com.evnorex.common.node.Node2;
import unnamed.StringDecryptor;

/**
 * A version-aware variant. Compares the expected version with the current DB version;
 * only if they differ, writes the expected version.
 */
class VersionedSyncTask
        extends NodeSyncTask
{
    private static final String logTag;
    protected Integer expectedVersion;

    public VersionedSyncTask(Node2 subject, Integer version, DbSession session)
    {
        this(StringDecryptor.decryptXorString(""), subject, version, session);
    }

    protected VersionedSyncTask(String name, Node2 subject, Integer version, DbSession session)
    {
        super(name, subject, session);
        this.expectedVersion = version;
    }

    @Override
    public boolean execute()
            throws Exception
    {
        boolean success = false;
        if (succeeded)
            return verifyAndApply();
        if (node != null && expectedVersion != null)
        {
            // The queried int is boxed so equals compares values. For example, expected 5 against
            // current 5 skips the write, while expected 5 against current 4 performs it.
            Integer currentVersion = new Integer(session.queryIntPair(TextFormatter.selectVersionText(), Integer.valueOf(session.getStatus()), node));
            if (!expectedVersion.equals(currentVersion))
            {
                refreshKey();
                // refreshKey runs before the write, and refreshSignature and reportState run only
                // when the update reports at least one changed row.
                if (session.update(TextFormatter.hintText2(), expectedVersion, Integer.valueOf(session.getStatus()), node) > 0)
                {
                    refreshSignature();
                    reportState();
                    success = true;
                }
            }
        }
        return success;
    }

    @Override
    protected void onCommitted()
    {
        TaskQueue.getRegistry().markPending(node, false);
    }

    @Override
    public String toString()
    {
        return (new StringBuilder(String.valueOf(getName()))).append(StringDecryptor.decryptXorString("")).append(node).append(StringDecryptor.decryptXorString("")).append(expectedVersion).append(StringDecryptor.decryptXorString("")).toString();
    }

    static
    {
        String aString = StringDecryptor.decryptXorString("");
        logTag = aString;
    }
}
