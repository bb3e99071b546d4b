package com.evnorex.personal.sync.task;

import com.evnorex.common.text.DatabaseManager;

/**
 * One step made of a task and the task that follows it at once: execute2()
 * carries out both, in order; revert() takes both back, the later one first.
 */
final class ResultHolder extends SyncTask4 {
    private final SyncTask4 first;
    private final SyncTask4 second;

    ResultHolder(SyncTask4 first, SyncTask4 second, DatabaseManager context) {
        super(second.getName(), context);
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean execute2() throws Exception {
        return first.execute2() && second.execute2();
    }

    @Override
    public boolean revert() throws Exception {
        return second.revert() && first.revert();
    }
}
