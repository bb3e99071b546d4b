package com.evnorex.personal.sync.task;

import java.util.Enumeration;
import java.util.HashMap;

import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.text.SyncTarget;

/**
 * Manages a queue of tasks that represents the current status of actions taken
 * by a synchronization administrator
 * 
 */
public final class TaskManager {

    /** The task queue */
    private TaskStack                           queue;

    /** The tasks that have been reverted */
    private TaskStack                           pending;

    /** The chain used to group together high-level actions */
    private ChainTask                           chain;

    /** True only if enabled/producing actions */
    private boolean                             enabled;

    private TaskManagerHandle                   handle;

    private TaskHandle taskHandle;

    /******************************************************************** 
     * A table of managers, keyed by a session key
     * 
     */
    private static HashMap<String, TaskManager> managers =
    		new HashMap<String, TaskManager>();

    /** The shared policy instance */
    private static CalendarClock policy =
    		new CalendarClock();

    private long                   lastRunTime = 0;

    /**********************************************************************       
     * Returns a reference to the current synchronization policy
     * 
     * @return the policy
     */
    public static CalendarClock getPolicy() {

        return policy;
    }

    /****************************************************************************
     * Puts a task into the task queue
     * 
     * @param task
     *            a new task
     * @return true only if the task was executed
     */
    public synchronized boolean submit(SyncTask4 task)
            throws Exception {

        boolean result = false;

        if (task != null) {            

            SyncTask4 last = null; 
            if (chain == null)
            	last = queue.peek();

            boolean depends = false;

            if ((last != null) && task.dependsOn(last)) 
                depends = true;

            if ((!depends) &&               
                    task.execute2()) {

                if (enabled) { 

                    pending.clear();

                    boolean blocks = false;

                    if ((last != null) && task.blocks(last))
                        blocks = true;
                    
                    if (!blocks) {
                    	
	                    if ((chain != null) && chain.addChild(task))                      
	                        {                         
	                        	if (chain.childCount() == 1)
	                                queue.push(chain);                                   
	                        } else 
	                            queue.push(task); 
                    } else {

                        SyncTask4 next = task.getNext();
                        if (next != null)
                        {
                            queue.pop();
                            if (!(next instanceof NoopTask))
                                queue.push(next);
                        }
                    } 
                }
                    result = true;
                    markRun();
                }
        }        
        return result;
    }

    /****************************************************************************
     * Returns the task at the head of the queue
     * 
     * @return the head of the queue, or null
     */
    protected SyncTask4 peekTask() {
        return queue.peek();
    }
    
    /**
     * Returns a notional representation of the queue
     * 
     * @return a reference to the queue handle
     */
    public TaskHandle getQueue() {
        return taskHandle;
    }
    
    /**
     * Returns true only if a task was run within the given number of seconds
     * 
     * @param seconds
     *            the time span
     * @return true only if the last run is more recent than the time span
     */
    public boolean wasRunWithin(final int seconds){
        if ((System.currentTimeMillis() - lastRunTime) < (seconds * 1000))
            return true;
        return false;
    }
    
    /****************************************************************************
     * Reverts the task at the head of the queue and moves the task onto the
     * pending stack
     * 
     * @return true only if the machine status has changed as a result
     */
    protected synchronized boolean retryLast() 
            throws Exception {

        SyncTask4 task;
        boolean result = false;

        if (((task = queue.peek()) != null) &&
                task.revert()) {

            pending.push(queue.pop());                
            result = true;
            markRun();
        }
        return result;
    }

    /**
     * Returns the manager of the session of a window (see forTarget).
     */
    public static TaskManager forWindow(SyncTarget window) {
        return forTarget(window);
    }

    public static TaskManager of(SyncTarget target) {
        return forTarget(target);
    }

    public static TaskManager forHost(SyncTarget host) {
        return forTarget(host);
    }

    /**
     * Returns the manager of the session stored at a path (created if none).
     */
    public static TaskManager forFile(String path) {
        return forKey(path);
    }

    /**
     * Lets the manager serve a newly opened database: the tasks kept for the
     * former one are dropped.
     */
    public synchronized void attach(DatabaseManager database) {
        cancelAll(database);
        clearPending();
    }

    /**
     * Stops recording tasks while the database is changed outside the queue;
     * the tasks kept so far are dropped (see stop).
     */
    public void pause(DatabaseManager database) {
        stop(database);
    }

    /** Stops recording tasks while the database is changed from outside (see pause). */
    public void suspend(DatabaseManager database) {
        pause(database);
    }

    public void disable(DatabaseManager database) {
        pause(database);
    }

    /** Lets the manager serve the database (see attach). */
    public void setStorage(DatabaseManager database) {
        attach(database);
    }

    public void init(DatabaseManager database) {
        attach(database);
    }

    /**
     * Records tasks again after pause().
     */
    public void resume() {
        enable();
    }

    /**
     * Submits a task (see submit); a failure of the task gives false.
     */
    public boolean add(SyncTask4 task) {
        try {
            return submit(task);
        }
        catch (Exception ex) {
            SyncTask4.LOG.error(ex.getMessage(), ex);
            return false;
        }
    }

    /*****************************************************************************
     * Returns a list of the pending tasks
     * 
     * @return the list of pending tasks
     */
    protected Enumeration<SyncTask4> getTasks() {
        return pending.elements();
    }

    /*****************************************************************************
     * Returns true if the task queue holds any tasks
     * 
     * @return true only if the task queue is not empty
     */
    protected boolean isEmpty() {
        return queue.isEmpty() == false;
    }

    /*****************************************************************************
     * Returns whether the manager is enabled
     * 
     * @return true only if the manager is enabled
     */
    public synchronized boolean isEnabled() {
        return enabled;
    }

    /*****************************************************************************
     * Updates the last run time
     */
    private void markRun(){
        lastRunTime = System.currentTimeMillis();
    }
    
    /**
     * Removes the manager associated with a key
     * 
     * @param key
     *            the key of the manager
     */
    public static void remove(String key) {
        managers.remove(key);
    }

    /**
     * Updates the synchronization policy
     * 
     * @param timer
     *            the new policy
     */
    public static void setPolicy(CalendarClock timer) {
        policy = timer;
    }

    /*****************************************************************************
     * Returns the head of the pending stack
     * 
     * @return the most recently reverted task
     */
    protected SyncTask4 getHead() {

        return pending.peek();
    }

    /**
     * Constructor for a Brain's manager, which maintains a set of tasks 
     * 
     * @param len
     *            the length of the task queue
     */
    protected TaskManager(int len) {
        queue = new TaskStack(len);
        pending = new TaskStack();
        chain = null;
        enabled = true;
        handle = new TaskManagerHandle(this);
        taskHandle = new TaskHandle(this);
    }

    /*****************************************************************************
     * Returns the size of the synchronization task queue
     * 
     * @return the queue size
     */
    protected int size() {
        return queue.size();
    }

    public static TaskManager create() {
        return new TaskManager(100);
    }

    /**
     * Returns true if there are pending tasks
     * 
     * @return true if there are pending tasks
     */
    protected boolean hasPending() {
        return pending.isEmpty() == false;
    }

    /**
     * Returns the manager for the session of a target, or null if the target
     * has no session
     * 
     */
    public static TaskManager forTarget
    		(SyncTarget target) {

        if ((target != null) && (target.getSession() != null))
            return forKey(target.getSession().getKey());
        return null;
    }

    /**
     * Returns the manager associated with a given key. If none is found, one is
     * created.
     * 
     */
    public static TaskManager forKey(String key) {

        TaskManager manager = null;

        if ((manager = managers.get(key)) == null) {
            manager =  new TaskManager(100);
            managers.put(key, manager);
        }
        return manager;
    }

    /**
     * Returns the manager of the session stored at a path (created if none).
     */
    public static TaskManager forPath(String path) {
        return forKey(path);
    }

    /**
     * Returns the manager of the session stored at a path (created if none).
     */
    public static TaskManager getInstance(String path) {
        return forKey(path);
    }

    /**
     * Removes all tasks from the task queue and the pending stack.
     */
    public synchronized void clear() {
        queue.clear();
        pending.clear();
    }

    /**
     * @return true while a reverted task waits on the pending stack to be
     *         executed again (the redo handle, TaskHandle.isRunning)
     */
    public synchronized boolean isActive() {
        return !pending.isEmpty();
    }

    /**
     * Executes the most recently reverted task again and moves it back onto
     * the task queue
     * 
     * @return true only if the task was executed
     */
    protected synchronized boolean pollNext()

    throws Exception {
        boolean result = false;
        SyncTask4 task;

        if (((task = pending.peek()) != null) && task.execute2()) {

            queue.push(pending.pop());                           
            result = true;
            markRun();            
        }
        return result;
    }

    /********************************************************************* 
     * Enables the synchronization environment (allows actions to be added to the
     * task queue)
     */
    public synchronized void enable() {
        enabled = true;
    }

    /**
     * Enables chain mode, which groups together a set of tasks
     * 
     * @param cTask
     *            a new chain
     */
    public synchronized void setChain(ChainTask cTask) {
        chain = cTask;
    }

    /**
     * Returns a list of the tasks currently on the task queue
     * 
     * @return an enumeration of the tasks in the task queue
     */
    protected Enumeration<SyncTask4> queueElements() {

        return queue.elements();
    }

    /**
     * Returns the number of pending tasks
     * 
     * @return the number of pending tasks
     */
    protected int pendingCount() {
        return pending.size();
    }

    /*****************************************************************************
     * Removes all items from the pending stack
     */
    protected void clearPending() {
        pending.clear();
    }

    public TaskManagerHandle getManagerHandle() {
        return handle;
    }

    /**
     * Removes all items from the task queue and resets the lookup of the
     * given database, if any
     * @param manager the database access
     */
    protected void cancelAll
    		(DatabaseManager manager) {

        queue.clear();
        TaskLookup lookup = TaskLookup.lookup(manager);                  
        if (lookup != null)
            lookup.reset();
    }

    /*****************************************************************************
     * Clears the task queue and the pending stack and disables the manager.
     * @param token the database access
     */
    public synchronized void stop(
    		DatabaseManager token) {
        if (enabled) {
            cancelAll(token);
            clearPending();
            enabled = false;
        }
    }

}
