/*
 * A RootJob for a single node that always starts with a count of zero and is never merged with
 * another task. Its label is read from LocalizedStrings once per class load.
 */
package com.evnorex.personal.sync.tasks;

import com.evnorex.common.text.DbSession;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.view.LocalizedStrings;
import unnamed.StringDecryptor;

public final class FixedResultTask extends RootJob
{
    private static final String tagName;
    
    @Override
    public boolean mergeInto(final SyncTask3 syncTask3) {
        // Returning false means this task is never folded into another SyncTask3, so each instance
        // runs on its own.
        return false;
    }
    
    public FixedResultTask(final Node2 node2, final DbSession dbSession) {
        super(FixedResultTask.tagName, node2, new Integer(0), dbSession);
    }
    
    static {
        tagName = LocalizedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
    }
}
