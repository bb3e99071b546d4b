package com.evnorex.personal.sync.task;

import java.util.Enumeration;
import java.util.Vector;

import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.text.SyncTarget;

/**
 * A handle to the task manager
 * 
 */
public final class TaskManagerHandle {

    private TaskManager manager;

    /**
     * Creates a handle for the task manager
     * 
     */
    public TaskManagerHandle(TaskManager man) {
        this.manager = man;
    }

    /**
     * @return a count of the tasks in the task queue
     */
    public int size() {
        if (manager != null)
            return manager.size();
        return 0;
    }

    /**
     * @return true only if the manager is set and its task queue holds tasks
     */
    public boolean isEmpty() {
        if (manager != null)
            return manager.isEmpty();
        return false;
    }

    /**
     * 
     * @return the names of the tasks in the task queue
     */
    public Enumeration getTaskPaths() {

        Vector paths = new Vector();
        if (manager != null){
            Enumeration i = manager.queueElements();
            while (i.hasMoreElements())
            {
                SyncTask4 task =                 // obtain the task instance
                		(SyncTask4)i.nextElement();
                if (task != null)
                    paths.add(task.getName());
            }
        }
        return paths.elements();
    }

    /**
     * Reverts the task at the head of the task queue
     * 
     */
    public boolean runNext()
            throws Exception {
     
        if (manager != null){
            return manager.retryLast();
        }else
            return false;
    }

    /** The name of the next task in the queue (see peekName). */
    public String getLabel() {
        return peekName();
    }

    /**
     * 
     * @return the name of the next task in queue
     */
    public String peekName() {
        SyncTask4 task;
        if (manager != null){
            if ((task = manager.peekTask()) != null)
            {
                return task.getName();
            }
        }
        return null;
    }
    
    /**
     * Returns the handle of the manager for a target
     * @param target the target whose manager is looked up
     * @return the handle, or null if there is no manager
     */
    public static TaskManagerHandle forTarget(
    		final SyncTarget target) {
        if ((target != null) && (TaskManager.forTarget(target) != null))
            return TaskManager.forTarget(target).getManagerHandle();
        return null;
    }

    public static TaskManagerHandle forWindow(final SyncTarget window) {
        return forTarget(window);
    }
    
    /**
     * Removes all items from a brain's task queue
     */
    public void cancelAll
    	(DatabaseManager manager) {
        if (this.manager != null)
            this.manager.cancelAll(manager);
    }
}
