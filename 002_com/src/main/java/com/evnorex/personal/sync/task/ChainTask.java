package com.evnorex.personal.sync.task;

import java.util.Date;
import java.util.Vector;

import com.evnorex.common.text.DatabaseManager;

/**
 * <p>Title: ChainTask.java</p>
 * <p>Description: Links tasks into a chain, and executes and reverts the
 * chain as a unit.
 * </p>
 */
public final class ChainTask extends SyncTask4 {
    private int maxChildren; // if zero then do not impose limit
    private long timeoutMillis; // if zero then do not impose limit
    private Date lastAddedAt;
    private Vector children; // vector of SyncTask4

    /**
     * Starts a new chain without limits.
     * @param chainName tag of the chain
     * @throws Exception
     */
    public static void start(String chainName, DatabaseManager context)
            throws Exception {
        TaskManager.forPath(context.getPath()).setChain(
                new ChainTask(chainName, null, null, context));
    }

    /**
     * @return number of child tasks
     */
    public int childCount() {
        return this.children.size();
    }

    /**
     * Adds the task to the children.  The chain is closed if the timeout
     * has passed since the last task was added, or when it becomes full.
     * @param child SyncTask4 to be added
     * @return true if the child was added
     */
    public boolean addChild(SyncTask4 child) {
        boolean result = false;
        if (child != null) {
            // the chain is automatically terminated by a timeout
            if (this.timeoutMillis > 0 &&
                    this.lastAddedAt != null &&
                    new Date().getTime() - this.lastAddedAt.getTime()
                    >= this.timeoutMillis) {
                this.clearChain(this.context);
            } else {
                this.children.add(child);
                result = true;
                // the chain is automatically terminated if full
                if (this.maxChildren > 0 &&
                     this.children.size() == this.maxChildren) {
                    this.clearChain(this.context);
                } else if (this.timeoutMillis > 0) {
                    // update the last add time
                    this.lastAddedAt = new Date();
                }
            }
        }
        return result;
    }

    /**
     * Starts a new chain that is closed once it holds the given number of
     * children.
     * @param limit maximum number of children
     * @throws Exception
     */
    public static void startWithLimit(String chainName, Integer limit,
            DatabaseManager context) throws Exception {
        TaskManager.forPath(context.getPath()).setChain(
                new ChainTask(chainName, limit, null, context));
    }

    /**
     * Constructor.
     * @param tag string tag of the task
     * @param limit maximum number of children, or <code>null</code>
     * @param timeoutMillis the maximum time since the last child was added,
     * or <code>null</code>
     */
    private ChainTask(String tag, Integer limit, Long timeoutMillis,
            DatabaseManager context) {
        super(tag, context);
        this.maxChildren = limit != null ?
                limit.intValue() : 0;
        this.timeoutMillis = timeoutMillis !=null ?
                timeoutMillis.longValue() : 0;
        this.lastAddedAt = null;
        this.children = new Vector();
    }

    /**
     * Reverts the children from the last one added, stopping at the first
     * that fails.
     * @return true if all children were reverted
     * @throws Exception
     */
    @Override
    public boolean revert() throws Exception {
        int reverts = 0;
        for (int i = this.children.size() - 1; i >= 0; i--) {
            SyncTask4 task = (SyncTask4) this.children
                    .get(i);
            if (task.revert()) {
                reverts++;
            } else {
                break; // done
            }
        }
        if (reverts == this.children.size()) {
            return true;
        }
        return false;
    }

    /**
     * Starts a new chain that is closed when the given time passes
     * between two added children.
     * @param chainName tag of the chain
     * @param lifespanMillis if zero then do not impose limit
     * @throws Exception
     */
    public static void startWithTimeout(String chainName, Long lifespanMillis,
            DatabaseManager context)
            throws Exception {
        TaskManager.forPath(context.getPath()).setChain(
                new ChainTask(chainName, null, lifespanMillis, context));
    }

    /**
     * Closes the current chain.
     */
    public static void clearChain(DatabaseManager context) {
        TaskManager.forPath(context.getPath()).setChain((ChainTask) null);
    }

    /**
     * Executes the children in the order added, stopping at the first
     * that fails.
     * @return true if all children were executed
     */
    @Override
    public boolean execute2() throws Exception {
        int completed = 0;
        for (int i = 0; i < this.children.size()
                && ((SyncTask4) this.children
                .get(i))
                .execute2(); i++) {
            completed++;
        }
        if (completed == this.children.size()) {
            return true;
        }
        return false;
    }
}
