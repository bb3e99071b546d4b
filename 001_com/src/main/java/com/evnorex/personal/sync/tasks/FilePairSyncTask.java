/*
 * Wraps FileTransferTask with a localized task name and forceSync fixed at true; the String
 * constructor turns each non-null path into a File, passes null on unchanged, and delegates to the
 * File constructor.
 */
package com.evnorex.personal.sync.tasks;

import com.evnorex.common.text.DbSession;
import com.evnorex.personal.view.LocalizedStrings;
import unnamed.StringDecryptor;

import java.io.File;

public final class FilePairSyncTask extends FileTransferTask {
    private static final String TASK_NAME = LocalizedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
    private static final boolean forceSync = true;

    public FilePairSyncTask(String source, String target, DbSession db) {
        this((source != null) ? new File(source) : null,
                (target != null) ? new File(target) : null, db);
    }

    public FilePairSyncTask(File source, File target, DbSession db) {
        super(TASK_NAME, source, target, forceSync, db);
    }
}
