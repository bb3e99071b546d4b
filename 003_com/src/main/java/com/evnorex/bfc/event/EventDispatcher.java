package com.evnorex.bfc.event;

import com.evnorex.bfc.brain.Brain;

import java.util.Vector;

/**
 * The thread that takes the events of the input controller's queue and hands each one to the
 * brains, the internal listeners (plex, loaders, overlays) and the external handlers. Between
 * beginUpdate and endUpdate no event is handed on, so that the controller can add an event and
 * drop stale ones from the queue as one step.
 */
public class EventDispatcher extends Thread {

    private static final long WAIT = 100;

    private final EventQueue queue;
    private final Vector brains = new Vector();
    private final Vector listeners = new Vector();
    private final Vector handlers = new Vector();
    private final Object updateLock = new Object();
    private int updates = 0;
    private volatile boolean running = true;

    public EventDispatcher(EventQueue queue) {
        this.queue = queue;
        setDaemon(true);
    }

    public void addBrain(Brain brain) {
        if (brain != null && !brains.contains(brain)) {
            brains.addElement(brain);
        }
    }

    public void removeBrain(Brain brain) {
        brains.removeElement(brain);
    }

    public void addListener(EventListener2 listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.addElement(listener);
        }
    }

    public void removeListener(EventListener2 listener) {
        listeners.removeElement(listener);
    }

    public void addHandler(ActionTarget handler) {
        if (handler != null && !handlers.contains(handler)) {
            handlers.addElement(handler);
        }
    }

    public void removeHandler(ActionTarget handler) {
        handlers.removeElement(handler);
    }

    public void beginUpdate() {
        synchronized (updateLock) {
            updates++;
        }
    }

    public void endUpdate() {
        synchronized (updateLock) {
            if (updates > 0) {
                updates--;
            }
            updateLock.notifyAll();
        }
    }

    /** Puts the event at the head of the queue. */
    public void addEvent(BrainEvent event) {
        queue.enqueue(event, EventQueue.PRIORITY_FIRST);
    }

    public void shutdown() {
        running = false;
        interrupt();
    }

    public void run() {
        while (running) {
            try {
                synchronized (updateLock) {
                    while (updates > 0) {
                        updateLock.wait(WAIT);
                    }
                }
                BrainEvent event = queue.next(WAIT);
                if (event != null) {
                    deliver(event);
                }
            } catch (InterruptedException e) {
                // shutdown ends the loop
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    private void deliver(BrainEvent event) {
        Object[] targets;
        targets = brains.toArray();
        for (int i = 0; i < targets.length; i++) {
            ((Brain) targets[i]).handleEvent(event);
        }
        targets = listeners.toArray();
        for (int i = 0; i < targets.length; i++) {
            ((EventListener2) targets[i]).handleEvent(event);
        }
        targets = handlers.toArray();
        for (int i = 0; i < targets.length; i++) {
            ((ActionTarget) targets[i]).handle(event);
        }
    }
}
