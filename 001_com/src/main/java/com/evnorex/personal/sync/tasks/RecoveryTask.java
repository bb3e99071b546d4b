package com.evnorex.personal.sync.tasks;

import com.evnorex.common.text.DbProvider;

/**
 * After the window opened its brain: a task queue of the brain that a restore left closed (see
 * activate/reopen) takes tasks again.
 */
public final class RecoveryTask {

    private final TaskQueue queue;

    private RecoveryTask(TaskQueue queue) {
        this.queue = queue;
    }

    /** The task for a window whose brain's queue is closed; null when there is nothing to reopen. */
    public static RecoveryTask forFrame(DbProvider frame) {
        TaskQueue queue = TaskQueue.forFrame(frame);
        if (queue == null || queue.isActive()) {
            return null;
        }
        return new RecoveryTask(queue);
    }

    public void start() {
        queue.reopen();
    }
}
