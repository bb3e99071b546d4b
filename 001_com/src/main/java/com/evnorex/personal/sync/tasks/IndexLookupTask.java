/*
 * On execute, removes a node from the history of the session's ClientSession config, remembering
 * the position it held and a snapshot of the history after removal. On commit, puts it back
 * through pushHistory. commit reuses the remembered position only when the current history still
 * matches the snapshot element by element, and otherwise uses 1. After a successful commit,
 * prepared is set, and later execute calls repeat the removal on the same source without reading
 * the config again.
 */
package com.evnorex.personal.sync.tasks;

import com.evnorex.common.text.DbSession;
import com.evnorex.cache.links.ClientSession;
import unnamed.StringDecryptor;

import java.util.Vector;

/**
 * Forwards the history of the client session to a node; commit pushes the node
 * into the history again.
 */
final class IndexLookupTask
        extends SyncTask3
{
    private static final String logTag;
    private com.evnorex.common.node.Node2 key;
    private Vector lastSnapshot;
    private ClientSession source;
    /**
     * -1 means no position, since both removeHistoryEntry and pushHistory report failure with -1.
     */
    private int index;
    private boolean prepared;

    public IndexLookupTask(com.evnorex.common.node.Node2 key_, DbSession aIndex)
    {
        super(StringDecryptor.decryptXorString(""), aIndex);
        source = null;
        lastSnapshot = null;
        index = -1;
        key = key_;
        prepared = false;
    }

    @Override
    public boolean execute()
            throws Exception
    {
        boolean success = false;
        if (prepared)
            return refreshIndex();
        // A null config or null key leaves success false with nothing removed.
        source = session.getConfig();
        if (source != null)
            if (key != null)
            {
                index = source.removeHistoryEntry(key);
                if (index != -1)
                {
                    // The snapshot is taken after removal, so commit compares against a history
                    // that lacks the key.
                    lastSnapshot = source.getHistory();
                    report((new StringBuilder(StringDecryptor.decryptXorString(""))).append(describe()).append(StringDecryptor.decryptXorString("")).append(key).append(StringDecryptor.decryptXorString("")).append(index).append(StringDecryptor.decryptXorString("")).toString());
                    success = true;
                }
            }
        return success;
    }

    private boolean refreshIndex() throws Exception
    {
        boolean success = false;
        index = source.removeHistoryEntry(key);
        if (index != -1)
        {
            lastSnapshot = source.getHistory();
            report((new StringBuilder(StringDecryptor.decryptXorString(""))).append(describe()).append(StringDecryptor.decryptXorString("")).append(key).append(StringDecryptor.decryptXorString("")).append(index).append(StringDecryptor.decryptXorString("")).toString());
            success = true;
        }
        return success;
    }

    @Override
    public boolean commit()
            throws Exception
    {
        boolean success = false;
        // source is read without a null check, so commit relies on an earlier execute having
        // obtained a non-null config.
        Vector currentHistory = source.getHistory();
        int value = 1;
        // 历史未变时沿用之前的位置
        if (lastSnapshot != null && currentHistory != null && lastSnapshot.size() == currentHistory.size())
        {
            // The loop stops at the first unequal pair, and value takes index only when the last
            // position is reached with all pairs equal. For example, snapshot [a,b], current [a,b]
            // and index 3 push at 3, while current [a,c] pushes at 1. An empty snapshot skips the
            // loop and keeps 1.
            for (int i = 0; i < lastSnapshot.size() && ((com.evnorex.common.node.Node2)lastSnapshot.get(i)).equals((com.evnorex.common.node.Node2)currentHistory.get(i)); i++)
            {
                if (i == lastSnapshot.size() - 1)
                    value = index;
            }
        }
        index = source.pushHistory(key, value);
        if (index != -1)
        {
            // Clearing the snapshot means a second commit without a new execute pushes at position
            // 1.
            lastSnapshot = null;
            report((new StringBuilder(StringDecryptor.decryptXorString(""))).append(describe()).append(StringDecryptor.decryptXorString("")).append(key).append(StringDecryptor.decryptXorString("")).append(index).append(StringDecryptor.decryptXorString("")).toString());
            success = true;
        }
        if (success)
            prepared = true;
        return success;
    }

    static
    {
        String logTag_ = StringDecryptor.decryptXorString("");
        logTag = logTag_;
    }
}
