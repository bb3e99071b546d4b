package com.evnorex.personal.sync.task;

import com.evnorex.common.text.DatabaseManager;

import java.io.File;

import org.apache.commons.io.FileUtils;

import unnamed.StringDecryptor;

/**
 * Writes a file or directory over to a target (keeping the file dates if
 * asked); an existing target is only replaced with overwrite. revert()
 * deletes the written target.
 */
class CacheWriteTask extends SyncTask4 {

    private File source;
    private File target;
    private boolean keepDates;
    private boolean overwrite;
    private boolean written;

    public CacheWriteTask(File source, File target, boolean keepDates, boolean overwrite,
                          DatabaseManager context) {
        super(StringDecryptor.decrypt(""), context);
        this.source = source;
        this.target = target;
        this.keepDates = keepDates;
        this.overwrite = overwrite;
        written = false;
    }

    @Override
    public boolean execute2() throws Exception {
        if (source == null || target == null || !source.exists()) {
            return false;
        }
        if (target.exists() && !overwrite) {
            return false;
        }
        if (source.isDirectory()) {
            FileUtils.copyDirectory(source, target, keepDates);
        } else {
            FileUtils.copyFile(source, target, keepDates);
        }
        written = true;
        logDebug(new StringBuilder(StringDecryptor.decrypt("")).append(getName())
                .append(StringDecryptor.decrypt("")).append(source)
                .append(StringDecryptor.decrypt("")).append(target).toString());
        return true;
    }

    @Override
    public boolean revert() throws Exception {
        if (!written) {
            return false;
        }
        FileUtils.forceDelete(target);
        written = false;
        return true;
    }
}
