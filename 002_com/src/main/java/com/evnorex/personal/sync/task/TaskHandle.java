package com.evnorex.personal.sync.task;

import com.evnorex.common.text.SyncTarget;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Handle through which the state of a task manager's queue is queried.
 * The labels of the queued tasks can be retrieved as an aid to providing a
 * status message.
 */
public final class TaskHandle {
    private TaskManager manager;

    /**
     * Clears the manager represented by this handle.
     */
    public void cancel() {
        if (manager != null) {
            manager.clear();
        }
    }

    /**
     * Determines status.
     *
     * @return the manager's result, or false without a manager
     * @throws Exception on error
     */
    public boolean isFinished() throws Exception {
        if (manager != null) {
            return manager.pollNext();
        }

        return false;
    }

    /**
     * Method to determine status.
     *
     * @return true if still running
     */
    public boolean isRunning() {
        if (manager != null) {
            return manager.isActive();
        }

        return false;
    }

    /**
     * Obtain the label of the task at the head of the queue.
     *
     * @return the label, or null if there is none
     */
    public String getLabel() {
        SyncTask4 nextTask;

        if ((manager != null) && ((nextTask = manager.getHead()) != null)) {
            return nextTask.getName();
        }

        return null;
    }

    /**
     * Obtains the total number of tasks represented by this handle.
     *
     * @return the total number of tasks represented by this handle.
     */
    public int getCount() {
        if (manager != null) {
            return manager.pendingCount();
        }

        return 0;
    }

    /**
     * Method to provide listing.
     *
     * @return list of label values
     */
    public Enumeration listLabels() {
        Enumeration iterator;
        Vector list = new Vector();

        if (manager != null) {
            for (iterator = manager.getTasks(); iterator.hasMoreElements(); ) {
                SyncTask4 nextTask;

                if ((nextTask = (SyncTask4) iterator.nextElement()) != null) {
                    list.add(nextTask.getName());
                }
            }
        }

        return list.elements();
    }

    /**
     * Method to return the handle of the manager for a target.
     *
     * @param nextItem the target whose manager is looked up
     *
     * @return handle instance, or null if there is no manager
     */
    public static TaskHandle fromItem(final SyncTarget nextItem) {
        if ((nextItem == null) || (TaskManager.forTarget(nextItem) == null)) {
            return null;
        }

        return TaskManager.forTarget(nextItem).getQueue();
    }

    public static TaskHandle forWindow(final SyncTarget window) {
        return fromItem(window);
    }

    /**
     * Constructor for task handle.
     *
     * @param manager the Synchronization task's manager
     */
    public TaskHandle(final TaskManager manager) {
        this.manager = manager;
    }
}
