package com.lorvoria.editlive.common.pool;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Worker threads for the editor's background tasks: downloads, spell checking, rendering.
 */
public class ThreadPool {

    private final List idle = new ArrayList();
    private final List all = new ArrayList();

    /** @return an idle worker, or a new started one */
    public synchronized WorkerThread borrowObject() {
        if (!idle.isEmpty()) {
            return (WorkerThread) idle.remove(idle.size() - 1);
        }
        WorkerThread thread = new WorkerThread(this);
        all.add(thread);
        thread.start();
        return thread;
    }

    synchronized void returnObject(WorkerThread thread) {
        if (all.contains(thread)) {
            idle.add(thread);
        }
    }

    /** Ends every worker once its task is done. */
    public synchronized void clear() {
        for (Iterator it = all.iterator(); it.hasNext();) {
            ((WorkerThread) it.next()).terminate();
        }
        all.clear();
        idle.clear();
    }
}
