package com.lorvoria.editlive.common.pool;

/**
 * A background thread that runs the tasks given to it one after another. After each task it goes
 * back to its pool, if it has one; without a pool it ends after its task.
 */
public class WorkerThread extends Thread {

    private final ThreadPool pool;
    private Runnable task;
    private boolean stopped;

    public WorkerThread(ThreadPool pool) {
        super("Editor worker");
        this.pool = pool;
        setDaemon(true);
    }

    /** Gives the thread its next task; it starts at once. */
    public synchronized void setTask(Runnable task) {
        this.task = task;
        notifyAll();
    }

    /** Ends the thread once its current task, if any, is done. */
    public synchronized void terminate() {
        stopped = true;
        notifyAll();
    }

    public void run() {
        while (true) {
            Runnable next;
            synchronized (this) {
                while (task == null && !stopped) {
                    try {
                        wait();
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                if (task == null) {
                    return;
                }
                next = task;
            }
            try {
                next.run();
            } catch (RuntimeException e) {
                // A failed task does not end the thread.
            }
            synchronized (this) {
                task = null;
            }
            if (pool == null) {
                return;
            }
            pool.returnObject(this);
        }
    }
}
