/*
 * Attaches gate views to thought reps in response to brain events. An InputController event of
 * type 100 records the event's Plex and registers this handler as that Plex's listener. Events
 * from any other non-Plex source carry a rep set: type 201 gives each rep a new GateView, and type
 * 354 binds each existing GateView to the event's context, active view and rep. Events whose
 * source is a Plex are ignored.
 */
package com.evnorex.bfc.overlay;

import com.evnorex.bfc.event.BrainEvent;
import com.evnorex.bfc.event.EventListener2;
import com.evnorex.bfc.event.InputController;
import com.evnorex.bfc.view.Plex;
import com.evnorex.bfc.view.ThoughtRep;
import com.evnorex.bfc.layout.RepList;

import java.util.ConcurrentModificationException;
import java.util.Iterator;

public class GateRepEventHandler implements EventListener2 {
    private Plex target = null;


    public GateRepEventHandler() {
    }


    public void handleEvent(BrainEvent event) {
        processEvent(event);
    }

    /**
     * Synchronized, so events arriving from several threads are handled one at a time. An
     * InputController source always takes the first branch, where any type other than 100 does
     * nothing.
     */
    public synchronized void processEvent(BrainEvent event) {

        if (event.getSource() instanceof InputController) {
            switch (event.getEventType()) {
            case 100:
                target = event.getPlex();
                target.setListener(this);
                break;
            default:
                break;
            }
        } else if (! (event.getSource() instanceof Plex)) {
            RepList thoughtRepSet = event.getThoughtRepSet();
            if (thoughtRepSet == null) {
                return;
            }

            boolean finished = false;
            Iterator repIterator;
            // The pass starts again from the beginning of the set until one pass ends without a
            // ConcurrentModificationException, with no retry limit. For type 201, a repeated pass
            // gives earlier reps yet another new GateView.
            while (! finished) {
                finished = true;
                repIterator = thoughtRepSet.iterator();
                try {
                    switch (event.getEventType()) {
                    case 201:
                        while (repIterator.hasNext()) {
                            ThoughtRep rep = (ThoughtRep)repIterator.next();
                            rep.setGateRep(new GateView());
                        }
                        break;
                    case 354:
                        while (repIterator.hasNext()) {
                            ThoughtRep rep = (ThoughtRep)repIterator.next();
                            // Null entries and reps that were never given a GateView are skipped.
                            if (rep != null) {
                                GateView gateRep = rep.getGateRep();
                                if (gateRep != null) {
                                    gateRep.bind(event.getBrainContext(), event.getActiveView(), rep);
                                }
                            }
                        }
                        break;
                    default:
                        break;
                    }
                } catch (ConcurrentModificationException ex) {
                    // The loop reruns over the rep set at this point. Reps already handled in this
                    // pass keep their changes.
                    System.out.println("ConcurrentModificationException caught and handled during GateRepManager.processEvent()");
                    finished = false;
                    continue;
                }
            }
        }
    }

    /**
     * Does nothing; this handler keeps no listener of its own.
     */
    public void setListener(EventListener2 listener) { 

    }
}
