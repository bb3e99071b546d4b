/*
 * Replaces one stored string for an item and can restore it. execute reads the current value into
 * localPath and writes remotePath. finish writes localPath back and sets pending, and any later
 * execute writes remotePath again without re-reading. Each write returns true only if it changes
 * at least one row, and by default it then reports a node state change to the registry.
 */
package com.evnorex.personal.sync.tasks;

import com.evnorex.common.text.DbSession;
import com.evnorex.common.text.TextFormatter;
import com.evnorex.personal.view.LocalizedStrings;
import unnamed.StringDecryptor;

public final class StringSyncTask extends SyncTask3 {
    /**
     * Localized task name passed to the superclass constructor.
     */
    private static final String TASK_NAME = LocalizedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
    private Integer itemId;
    private String localPath;
    private String remotePath;
    /**
     * refreshView defaults to true; pending is set by a successful finish and never cleared.
     */
    private boolean refreshView, pending;

    @Override
    public boolean finish() throws Exception {
        boolean result = false;
        // Restores the value saved by the first execute; if execute has not run, localPath is
        // still null.
        int i = db.update(TextFormatter.getKeyword(), localPath, Integer.valueOf(sessionId), itemId);
        if (i > 0) {
            log(new StringBuilder(StringDecryptor.decryptXorString("")).append(getName())
                    .append(StringDecryptor.decryptXorString("")).append(itemId)
                    .append(StringDecryptor.decryptXorString("")).append(remotePath)
                    .append(StringDecryptor.decryptXorString("")).append(localPath)
                    .append(StringDecryptor.decryptXorString(""))
                    .toString());
            if (refreshView) TaskQueue.getRegistry().onNodeStateChanged(null, false);
            result = true;
        }
        // pending stays false when no row changed, so the next execute reads the value again.
        if (result) pending = true;
        return result;
    }

    public StringSyncTask(Integer itemId, String path, DbSession db) {
        super(TASK_NAME, db);
        this.itemId = itemId;
        localPath = null;
        remotePath = path;
        refreshView = true;
        pending = false;
    }
    
    /**
     * Reuses remotePath from the constructor; localPath keeps the value read by the first execute.
     */
    private boolean executePending() throws Exception {
        boolean result = false;
        int i = db.update(TextFormatter.getKeyword(), remotePath, Integer.valueOf(sessionId), itemId);
        if (i > 0) {
            log(new StringBuilder(StringDecryptor.decryptXorString("")).append(getName())
                    .append(StringDecryptor.decryptXorString("")).append(itemId)
                    .append(StringDecryptor.decryptXorString("")).append(localPath)
                    .append(StringDecryptor.decryptXorString("")).append(remotePath)
                    .append(StringDecryptor.decryptXorString(""))
                    .toString());
            if (refreshView) TaskQueue.getRegistry().onNodeStateChanged(null, false);
            result = true;
        }
        return result;
    }
    
    @Override
    public boolean execute() throws Exception {
        if (pending) return executePending();
        
        boolean result = false;
        // A null or non-positive itemId returns false, and nothing is read or written.
        if (itemId != null && itemId.intValue() > 0) {
            // Read before the update so that finish can restore it.
            localPath = db.queryStringPair(TextFormatter.tabText(), Integer.valueOf(sessionId), itemId);
            int i = db.update(TextFormatter.getKeyword(), remotePath, Integer.valueOf(sessionId), itemId);
            if (i > 0) {
                log(new StringBuilder(StringDecryptor.decryptXorString("")).append(getName())
                        .append(StringDecryptor.decryptXorString("")).append(itemId)
                        .append(StringDecryptor.decryptXorString("")).append(localPath)
                        .append(StringDecryptor.decryptXorString("")).append(remotePath)
                        .append(StringDecryptor.decryptXorString(""))
                        .toString());
                if (refreshView) TaskQueue.getRegistry().onNodeStateChanged(null, false);
                result = true;
            }
        }
        return result;
    }
    
    /**
     * Passing false stops all three paths from calling onNodeStateChanged(null, false).
     */
    public void setRefreshView(boolean refreshView) {
        this.refreshView = refreshView;
    }
}
