package com.evnorex.personal.sync.task;

import com.evnorex.personal.model.phoenix.command.Command;

import java.util.Enumeration;
import java.util.Vector;

/**
 * <p>Title: TaskStack.java</p>
 * <p>Description: Bounded stack of tasks, youngest first.
 * </p>
 */
final class TaskStack {
    protected static final int minSize = 0;
    protected static final int defaultCapacity = 100;
    private Vector<Command> queue; // SyncTask4 records ordered youngest first
    private int capacity; // zero when there is no capacity limit

    public TaskStack() {
        this(TaskStack.defaultCapacity);
    }

    /**
     * Removes the youngest task.
     * @return SyncTask4 if one is waiting, or <code>null</code> if none
     */
    public synchronized SyncTask4 pop() {
        if (this.queue.size() > 0) {
            return (SyncTask4) this.queue.remove(0);
        }
        return null;
    }

    /**
     * Inspect the stack for the youngest SyncTask4 added, but do not remove it.
     * @return SyncTask4 if one is waiting, or <code>null</code> if none
     */
    public synchronized SyncTask4 peek() {
        if (this.queue.size() > 0) {
            return (SyncTask4) this.queue.get(0);
        }
        return null;
    }

    /**
     * @param capacity integer maximum number of items in the stack
     * at any time; the oldest item is discarded when this
     * maximum would be exceeded.  Default (if negative) is 100.
     */
    public TaskStack(int capacity) {
        super();
        this.queue = new Vector<Command> ();
        this.capacity = capacity >= 0 ?
                capacity : defaultCapacity;
    }

    /**
     * Pushes an item onto the top of this stack.
     * If this stack is full, then the oldest item is removed
     * before the new item is pushed.
     * @param task SyncTask4 to be added; <code>null</code> is ignored
     */
    public synchronized void push(SyncTask4 task) {
        if (null != task) {
            if (this.capacity != 0 &&
                    this.queue.size() == this.capacity) {
                // discard the oldest node
                this.queue.remove(this.queue.size() - 1);
            }
            ((Vector) this.queue).add(0, task);
        }
    }

    /**
     * @return  the number of items in this stack.
     */
    public synchronized int size() {
        return this.queue.size();
    }

    /**
     * Tests if this stack is empty.
     * @return  <code>true</code> if and only if this stack contains
     *          no items; <code>false</code> otherwise.
     */
    public synchronized boolean isEmpty() {
        if (this.queue.size() == 0) {
            return true;
        }
        return false;
    }

    /**
     * Returns an enumeration of the items, youngest first.
     */
    public synchronized Enumeration<SyncTask4> elements() {
        return (Enumeration<SyncTask4>) (Enumeration) this.queue.elements();
    }

    /**
     * Removes all of the items from this stack.
     */
    public synchronized void clear() {
        this.queue.clear();
    }
}
