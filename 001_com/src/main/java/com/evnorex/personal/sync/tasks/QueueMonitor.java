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
}
