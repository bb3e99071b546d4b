package com.evnorex.personal.sync.task;

import java.io.File;

import com.evnorex.common.text.DatabaseManager;
import com.evnorex.personal.view.EncodedStrings;

import unnamed.StringDecryptor;

/**
 * <p>Title: FileTaskWrapper.java</p>
 * <p>Description: FileCopyTask with a fixed name and the flag set.
 * </p>
 */
public final class FileTaskWrapper extends FileCopyTask {
    private static final String baseTag = EncodedStrings.getInstance()
            .getStringWithoutMnemonic(StringDecryptor.decrypt(
                    ""));
    private static final boolean autoRun = true;

    /**
     * Constructor.
     * @param srcFile source File object
     * @param dstFile destination File object
     */
    public FileTaskWrapper(File srcFile, File dstFile, DatabaseManager context) {
        super(baseTag, srcFile, dstFile, autoRun, context);
    }

    /**
     * Constructor.
     * @param srcName source file name, or <code>null</code>
     * @param dstName destination file name, or <code>null</code>
     */
    public FileTaskWrapper(String srcName, String dstName,
            DatabaseManager context) {
        this(srcName != null ? new File(srcName)
                : null,
                dstName != null ? new File(dstName)
                : null, context);
    }
}
