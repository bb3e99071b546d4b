package com.evnorex.personal.sync.tasks;

/**
 * Handle on a task queue (see TaskQueue.getObserver()).
 */
public final class Target {

    private final TaskQueue queue;

    Target(TaskQueue queue) {
        this.queue = queue;
    }

    public TaskQueue getQueue() {
        return queue;
    }

    /** True when an executed task can be rolled back. */
    public boolean canUndo() {
        return queue.isPendingEmpty();
    }

    /** Rolls back the last executed task. */
    public boolean undo() throws Exception {
        return queue.rollbackPending();
    }
}
