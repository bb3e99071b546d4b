package com.evnorex.personal.sync.task;

import com.evnorex.common.node.Node2;
import com.evnorex.common.text.DatabaseManager;

import java.util.Date;

/**
 * A task on a target node that tells when it was carried out, so that a
 * task that follows it shortly after may be chained to it (see
 * ContactSyncTask.blocks()).
 */
public abstract class TimedTask extends SyncTask4 {

    protected TimedTask(String name, DatabaseManager context) {
        super(name, context);
    }

    /** The node the task worked on, or null. */
    public abstract Node2 getTarget();

    /** When the task was carried out, or null when it is not (or no longer) carried out. */
    public abstract Date getCreatedAt();
}
