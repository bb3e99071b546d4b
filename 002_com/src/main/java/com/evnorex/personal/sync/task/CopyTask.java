package com.evnorex.personal.sync.task;

import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.view.EncodedStrings;

import java.io.File;

import unnamed.StringDecryptor;

/**
 * Directory task that runs under a fixed label.
 */
public final class CopyTask extends DirectoryTask {
    private static final String LABEL =
            EncodedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decrypt(""));

    /**
     * Constructor.
     *
     * @param parent the parent item
     * @param extraId the first file handed to the directory task
     * @param countValue the second file handed to the directory task
     * @param context is the database connectivity to manage this task
     */
    public CopyTask(final Node2 parent, final File extraId, final File countValue, final DatabaseManager context) {
        super(LABEL, parent, extraId, countValue, context);
    }

    /**
     * Constructor.
     *
     * @param parent the parent item
     * @param extraId the first file handed to the directory task
     * @param countValue the second file handed to the directory task
     * @param overwrite indicates whether to overwrite the existing file
     * @param context is the database connectivity to manage this task
     */
    public CopyTask(final Node2 parent, final File extraId, final File countValue, final boolean overwrite,
                    final DatabaseManager context) {
        super(LABEL, parent, extraId, countValue, overwrite, context);
    }
}
