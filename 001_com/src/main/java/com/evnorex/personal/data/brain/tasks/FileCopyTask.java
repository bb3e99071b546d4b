package com.evnorex.personal.data.brain.tasks;

import com.evnorex.common.node.Node2;
import com.evnorex.common.text.DbSession;
import com.evnorex.personal.sync.tasks.SyncTask3;

import java.io.File;
import org.apache.commons.io.FileUtils;

/** Copies a file into an item's folder (as the item's image or attachment); taking it back deletes the copy. */
public final class FileCopyTask extends SyncTask3 {
    private final Node2 item;
    private final File source;
    private final File destination;

    public FileCopyTask(String description, DbSession db, Node2 item, File source, File destination) {
        super(description, db);
        this.item = item;
        this.source = source;
        this.destination = destination;
    }

    @Override
    public boolean execute() throws Exception {
        if (source == null || destination == null || !source.isFile())
            return false;
        FileUtils.copyFile(source, destination);
        return true;
    }

    @Override
    public boolean revert() throws Exception {
        return destination != null && destination.delete();
    }

    /** Copies at once; a failure is logged and counts as not done. */
    @Override
    public boolean start() {
        return executeQuietly();
    }
}
