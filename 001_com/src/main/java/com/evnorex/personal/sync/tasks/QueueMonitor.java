package com.evnorex.personal.sync.tasks;

/**
 * Handle on a task queue (see TaskQueue.getMonitor()).
 */
public final class QueueMonitor {

    private final TaskQueue queue;

    QueueMonitor(TaskQueue queue) {
        this.queue = queue;
    }

    public TaskQueue getQueue() {
        return queue;
    }

    /** True when a rolled-back task can be executed again. */
    public boolean canRedo() {
        return queue.isRunningEmpty();
    }

    /** Executes the last rolled-back task again. */
    public boolean redo() throws Exception {
        return queue.promoteRunning();
    }
}
