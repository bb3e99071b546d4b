/*
 * Queues node change events and passes them to registered listeners on a background worker thread.
 * Every enqueue-style method leads to enqueueWithFlags, which adds a ChangeEvent to an
 * insertion-ordered synchronized set and starts the worker if none is running. The worker takes
 * events one at a time through dispatchNext and calls onChanged on each listener. It ends once at
 * least six 100 ms rounds have passed with the queue empty, or once finished is set. pause and
 * setRunning(false) stop the draining, and resume or a later enqueue starts a new worker. Because
 * the queue is a set, an event equal to one still queued is not added again.
 */
package com.evnorex.common.model;

import com.evnorex.common.node.Node2;
import com.evnorex.personal.backup.CacheListener;
import com.evnorex.personal.cache.actions.CacheEventHandler;

import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.Vector;

import unnamed.StringDecryptor;

public final class ChangeDispatcher {
    private final int maxQueueSize = 100;
    /**
     * Listeners are called in the order they were added, and addListener keeps each one only once.
     */
    private Vector listeners = new Vector();
    /**
     * Pending events, oldest first. Because this is a set, events equal under ChangeEvent.equals
     * (which ignores timestamp and priority) collapse into one.
     */
    private Set<ChangeEvent> queue = Collections.synchronizedSet(new LinkedHashSet<ChangeEvent>());
    /**
     * Set by startWorker and cleared only by the worker thread as it exits, so at most one worker
     * loop runs at a time.
     */
    private boolean running = false;
    private boolean paused = false;
    /**
     * Goes up on each enqueue and down on each dispatch; pendingCount() and size() report the
     * queue size instead.
     */
    private int pendingCount = 0;
    /**
     * Number of dispatchNext calls since the last resume that started a worker.
     */
    private int processedCount = 0;
    /**
     * Exit flag of the current worker loop, set by the worker when it is idle or by
     * setRunning(false).
     */
    private boolean finished = false;
    private final int maxIdleRounds = 5;
    private String name;
    /**
     * When false, enqueueWithFlags drops new events; reset turns it off.
     */
    private boolean enabled = true;
    /**
     * Copied into every event created after it is set.
     */
    private int priority;

    /**
     * The worker stops taking events at its next check and keeps sleeping in 100 ms rounds, so it
     * may exit; queued events stay until resume.
     */
    public void pause() {
        paused = true;
    }

    /** Queues a change of the node for the listeners (same as enqueue). */
    public void post(Node2 node, int id, int operation, int category) {
        enqueue(node, id, operation, category);
    }

    public void enqueue(Node2 node, int id, int operation, int category) {
        enqueueWithFlags(node, id, operation, category, 0);
    }

    /**
     * Starts a worker only when none is running, returning the queue size at that moment. For
     * example, 4 queued events and no worker return 4; with a worker already running it returns 0.
     */
    public int resume() {
        paused = false;
        if (!running) {
            int size = queue.size();
            processedCount = 0;
            startWorker();
            return size;
        }
        return 0;
    }

    public int getProcessedCount() {
        return processedCount;
    }

    /**
     * Synchronized together with the worker's exit block, so the running check here and the
     * restart there cannot interleave into two workers.
     */
    private synchronized void startWorker() {
        if (running) return;
        running = true;
        finished = false;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Never reset, so it counts every round rather than only idle ones; after six
                // rounds the worker ends as soon as it finds the queue empty.
                int emptyRounds = 0;
                while (!finished) {
                    while (!queue.isEmpty()) {
                        // Leaves the remaining events queued; the outer loop keeps sleeping until
                        // finished is set.
                        if (paused) break;
                        dispatchNext();
                    }
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                    }
                    emptyRounds++;
                    if (emptyRounds > maxIdleRounds && queue.isEmpty()) {
                        finished = true;
                    }
                }
                // Clears running under the same lock as startWorker. If events arrived after the
                // loop saw an empty queue and no pause is set, a fresh worker starts so those
                // events are still delivered.
                synchronized (ChangeDispatcher.this) {
                    running = false;
                    if (!queue.isEmpty() && !paused) {
                        startWorker();
                    }
                }
            }
        }).start();
    }

    public void addListener(CacheListener listener) {
        if (listeners.contains(listener)) return;
        listeners.add(listener);
    }

    /**
     * Removes the oldest event and hands it to each listener in turn. A listener's exception is
     * printed and the remaining listeners still get the event. processedCount grows even when the
     * queue turns out to be empty.
     */
    private void dispatchNext() {
        processedCount++;
        ChangeEvent nextEvent = null;
        Iterator i = queue.iterator();
        if (i.hasNext()) {
            try {
                nextEvent = (ChangeEvent) i.next();
                queue.remove(nextEvent);
                pendingCount--;
                for (Enumeration e = listeners.elements(); e.hasMoreElements(); ) {
                    CacheListener listener = (CacheListener) e.nextElement();
                    try {
                        listener.onChanged(
                                nextEvent.node,
                                nextEvent.id,
                                nextEvent.operation,
                                nextEvent.category,
                                nextEvent.timestamp,
                                nextEvent.priority,
                                nextEvent.flags);
                    } catch (Exception e2) {
                        System.err.println(StringDecryptor.decryptXorString("")
                                + nextEvent.node
                                + StringDecryptor.decryptXorString("")
                                + nextEvent.id
                                + StringDecryptor.decryptXorString("")
                                + nextEvent.operation
                                + StringDecryptor.decryptXorString("")
                                + nextEvent.category);
                        e2.printStackTrace();
                    }
                }
            } catch (Exception e) {
                if (nextEvent == null) {
                    System.err.println(StringDecryptor.decryptXorString(""));
                } else {
                    System.err.println(StringDecryptor.decryptXorString("")
                            + nextEvent.node
                            + StringDecryptor.decryptXorString("")
                            + nextEvent.id
                            + StringDecryptor.decryptXorString("")
                            + nextEvent.operation
                            + StringDecryptor.decryptXorString("")
                            + nextEvent.category);
                }
                e.printStackTrace();
            }
            // A 1 ms pause after each event.
            try {
                Thread.sleep(1);
            } catch (InterruptedException e) {
            }
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getQueueSize() {
        return queue.size();
    }

    public int size() {
        return getQueueSize();
    }

    /**
     * The reset event is queued before disabling, so it is the last event accepted;
     * ModificationLog.onChanged ignores operation 99.
     */
    public void reset() {
        // operation 99 marks the reset event
        enqueue(null, -1, 99, -1);
        setEnabled(false);
    }

    /**
     * True while a worker runs or while any listener reports read-only; queued events without a
     * worker do not count.
     */
    public boolean hasPendingWork() {
        if (running) return true;
        for (Enumeration e = listeners.elements(); e.hasMoreElements(); ) {
            CacheListener listener = (CacheListener) e.nextElement();
            if (listener.isReadOnly()) {
                return true;
            }
        }
        return false;
    }

    public void removeListener(CacheListener listener) {
        listeners.remove(listener);
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void enqueueWithFlags(Node2 node, int id, int operation, int category, int flags) {
        // category 3 is passed on even while dispatching is disabled
        if (category == 3) {
            FileLocator.removeFromCache(name, node);
        }
        if (!enabled) {
            return;
        }

        // The event's timestamp is set when it is created here, so it records the enqueue time,
        // not the dispatch time.
        ChangeEvent event = new ChangeEvent();
        event.node = node;
        event.id = id;
        event.operation = operation;
        event.category = category;
        event.priority = priority;
        event.flags = flags;
        // add does nothing for an event equal to one still queued, but pendingCount is still
        // raised.
        queue.add(event);
        pendingCount++;
        // The running flag is read without the lock; startWorker checks it again under the lock.
        if (!running) {
            startWorker();
        }
    }

    public ChangeDispatcher(String name) {
        this.name = name;
    }

    /**
     * Returns the first listener that is a CacheEventHandler, in registration order, or null if
     * there is none.
     */
    public CacheEventHandler findHandler() {
        for (int i = 0; i < listeners.size(); i++) {
            Object listener = listeners.get(i);
            if (!(listener instanceof CacheEventHandler)) {
                continue;
            }
            return (CacheEventHandler) listener;
        }
        return null;
    }

    public boolean isRunning() {
        return running;
    }

    /**
     * Starts the worker (true), or lets it stop once it has passed on the queued changes (false);
     * a change queued later starts it again.
     */
    public void setRunning(boolean run) {
        if (run) {
            resume();
        } else {
            // The worker checks this only after it has drained the queue and slept one round.
            finished = true;
        }
    }

    /** The number of queued changes not yet passed on. */
    public int pendingCount() {
        return getQueueSize();
    }

    private static final class ChangeEvent {
        Node2 node;
        int id;
        int operation;
        int category;
        long timestamp = System.currentTimeMillis();
        int priority;
        int flags;

        ChangeEvent() {
        }

        /**
         * Uses the same fields as equals, so equal events hash alike. For example, a null node
         * with id 2, operation 1 and category 0 and flags 0 gives 2*3767 + 17159 = 24693; larger
         * values wrap around on int overflow.
         */
        @Override
        public int hashCode() {
            int hash = 0;
            if (node != null) {
                hash = node.hashCode();
            }
            return hash + id * 3767 + operation * 17159 + category * 23143 + flags * 35083;
        }

        @Override
        public boolean equals(Object another) {
            if (another == null) {
                return false;
            } else if (another instanceof ChangeEvent) {
                ChangeEvent other = (ChangeEvent) another;
                // Two null nodes count as equal; a null node never equals a non-null one.
                if (other.node == null) {
                    if (node != null) {
                        return false;
                    }
                } else if (!other.node.equals(node)) {
                    return false;
                }

                if (other.id != id
                        || other.operation != operation
                        || other.category != category
                        || other.flags != flags) {
                    return false;
                }

                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Same as enqueue, as are mark, notifyChange, update and publish below.
     */
    public void record(Node2 node, int id, int operation, int category) {
        enqueue(node, id, operation, category);
    }

    public void mark(Node2 node, int id, int operation, int category) {
        enqueue(node, id, operation, category);
    }

    public void notifyChange(Node2 node, int id, int operation, int category) {
        enqueue(node, id, operation, category);
    }

    public void update(Node2 node, int id, int operation, int category) {
        enqueue(node, id, operation, category);
    }

    public void publish(Node2 node, int id, int operation, int category) {
        enqueue(node, id, operation, category);
    }
}
