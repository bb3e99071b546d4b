package com.evnorex.bfc.overlay;

import com.evnorex.bfc.event.BrainEvent;
import com.evnorex.bfc.event.EventListener2;

import java.util.Timer;
import java.util.TimerTask;

/**
 * The message timer of the brain panel's message layer. An event of type 204 starts it: from then on,
 * every delay given in the event, the event's message is queued on the message layer (type 256).
 * An event of type 351 (the brain closes) stops it.
 */
public class GridModel implements EventListener2 {

    private EventListener2 listener = null;
    private Timer timer = null;

    public void setListener(EventListener2 listener) {
        this.listener = listener;
    }

    public synchronized void handleEvent(BrainEvent event) {
        if (event == null) {
            return;
        }
        switch (event.getId()) {
            case 204:
                stop();
                final BrainEvent message = (BrainEvent) event.clone();
                message.setId((short) 256);
                long delay = message.getDelay() > 0 ? message.getDelay() : 60000;
                timer = new Timer(true);
                timer.schedule(new TimerTask() {
                    public void run() {
                        EventListener2 target = listener;
                        if (target != null) {
                            target.handleEvent(message);
                        }
                    }
                }, delay, delay);
                break;
            case 351:
                stop();
                break;
            default:
                break;
        }
    }

    private void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
