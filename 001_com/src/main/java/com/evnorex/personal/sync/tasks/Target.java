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
}
