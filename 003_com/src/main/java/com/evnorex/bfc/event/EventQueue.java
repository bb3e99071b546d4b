package com.evnorex.bfc.event;

import java.util.Vector;

/**
 * The queue of brain events between the input controller and its dispatcher. Events are queued by
 * priority (1 first, 2 after the 1s, 3 after those, anything else at the end); a copy of the event is
 * queued, so the controller can reuse its own event object.
 */
public class EventQueue {

    public static final byte PRIORITY_FIRST = 1;
    public static final byte PRIORITY_SECOND = 2;
    public static final byte PRIORITY_THIRD = 3;
    public static final byte PRIORITY_NORMAL = 4;

    private final Vector events = new Vector();
    private final Vector kinds = new Vector();

    public synchronized int size() {
        return events.size();
    }

    public synchronized boolean isEmpty() {
        return events.isEmpty();
    }

    public synchronized void enqueue(BrainEvent event, byte kind) {
        if (event == null) {
            return;
        }
        if (kind < PRIORITY_FIRST || kind > PRIORITY_NORMAL) {
            kind = PRIORITY_NORMAL;
        }
        int index = 0;
        while (index < kinds.size() && ((Byte) kinds.elementAt(index)).byteValue() <= kind) {
            index++;
        }
        events.insertElementAt(event.clone(), index);
        kinds.insertElementAt(Byte.valueOf(kind), index);
        notifyAll();
    }

    /**
     * Copies the event onto the mergeLimit-th queued event of the same type, or queues it when there
     * are fewer of them.
     */
    public synchronized void enqueue(BrainEvent event, byte kind, int mergeLimit) {
        if (event == null) {
            return;
        }
        if (mergeLimit <= 0) {
            mergeLimit = 1;
        }
        int found = 0;
        for (int i = 0; i < events.size(); i++) {
            BrainEvent queued = (BrainEvent) events.elementAt(i);
            if (queued.getType() == event.getType() && ++found == mergeLimit) {
                event.copyTo(queued);
                return;
            }
        }
        enqueue(event, kind);
    }

    /** Drops the queued events of the given type; a newer one of that type follows. */
    public synchronized int pushType(short type) {
        int count = 0;
        for (int i = events.size() - 1; i >= 0; i--) {
            if (((BrainEvent) events.elementAt(i)).getType() == type) {
                events.removeElementAt(i);
                kinds.removeElementAt(i);
                count++;
            }
        }
        return count;
    }

    /** The next event, or null when the queue is empty. */
    public synchronized BrainEvent poll() {
        if (events.isEmpty()) {
            return null;
        }
        BrainEvent event = (BrainEvent) events.elementAt(0);
        events.removeElementAt(0);
        kinds.removeElementAt(0);
        return event;
    }

    /** Waits up to the given time for an event and returns it, or null. */
    public synchronized BrainEvent next(long timeout) throws InterruptedException {
        if (events.isEmpty()) {
            wait(timeout);
        }
        return poll();
    }

    public synchronized void clear() {
        events.removeAllElements();
        kinds.removeAllElements();
    }
}
