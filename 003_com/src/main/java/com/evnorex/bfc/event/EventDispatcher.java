package com.evnorex.bfc.event;

import com.evnorex.bfc.brain.Brain;

import java.lang.reflect.InvocationTargetException;
import java.util.Vector;

import javax.swing.SwingUtilities;

/**
 * The thread that takes the events of the input controller's queue and hands each one, on the Swing
 * event thread, to the brains, the internal listeners (plex, loaders, overlays) and the external
 * handlers, but not back to its own source. Between beginUpdate and endUpdate no event is handed on,
 * so that the controller can add an event and drop stale ones from the queue as one step.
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
                final BrainEvent event = queue.next(WAIT);
                if (event != null) {
                    // the brain and the controller post to each other synchronously only on the
                    // event thread (the brain reuses one event for several posts)
                    SwingUtilities.invokeAndWait(new Runnable() {
                        public void run() {
                            deliver(event);
                        }
                    });
                }
            } catch (InterruptedException e) {
                // shutdown ends the loop
            } catch (InvocationTargetException e) {
                e.getCause().printStackTrace();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A party never gets back an event it sent (a brain forwards its events with itself as source). The
     * requests 154 to 158 the controller has already handed to its brain (routeEvent) do not go to the brains.
     */
    private void deliver(BrainEvent event) {
        Object owner = event.getSource();
        Object[] targets;
        targets = brains.toArray();
        boolean handedToBrain = event.getType() >= 154 && event.getType() <= 158;
        for (int i = 0; i < targets.length; i++) {
            if (targets[i] != owner && !handedToBrain) {
                ((Brain) targets[i]).handleEvent(event);
            }
        }
        targets = listeners.toArray();
        for (int i = 0; i < targets.length; i++) {
            if (targets[i] != owner) {
                ((EventListener2) targets[i]).handleEvent(event);
            }
        }
        targets = handlers.toArray();
        for (int i = 0; i < targets.length; i++) {
            if (targets[i] != owner) {
                ((ActionTarget) targets[i]).handle(event);
            }
        }
    }
}
