package com.evnorex.c.ui;

import com.evnorex.cache.links.ClientSession;

import java.util.Observable;
import java.util.Observer;

/**
 * Automatic layout of a controller: while it runs, it lays the view out again at a steady pace,
 * and at once when the session it observes reports a change.
 */
final class Animator extends Thread implements Observer {

    private static final long PERIOD = 500L;

    private ClientSession session;
    private MapController controller;
    private volatile boolean running = true;

    Animator(ClientSession session, MapController controller) {
        this.session = session;
        this.controller = controller;
        setDaemon(true);
    }

    public void run() {
        while (running) {
            MapController target = controller;
            if (target != null && !target.isBusy()) {
                target.refresh(false, true);
            }
            try {
                Thread.sleep(PERIOD);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    public void update(Observable source, Object change) {
        MapController target = controller;
        if (running && target != null) {
            target.refresh(false, false);
        }
    }

    public void shutdown() {
        running = false;
        interrupt();
    }

    /** Lets go of the session and the controller. */
    public void detach() {
        session = null;
        controller = null;
    }
}
