/*
 * Keeps one ThoughtAlarm for each thought that is flagged through events and drives all of them
 * from the view's callbacks. A handleEvent call of type 100 supplies the layout configuration that
 * every lookup uses, so it must come before any alarm is added, painted or updated. Event type 60
 * adds an alarm and type 61 removes one, and update and paint pass through to each alarm. Painting
 * also drops alarms whose thought no longer has a representation.
 */
package com.evnorex.bfc.overlay;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.event.BrainEvent;
import com.evnorex.bfc.event.EventListener2;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.bfc.view.BrainContext;
import com.evnorex.bfc.view.ContextListener;
import com.evnorex.bfc.view.ThoughtRep;
import com.evnorex.bfc.layout.PlexConfiguration;

import java.awt.Graphics;
import java.util.Enumeration;
import java.util.Vector;

public class ThoughtAlarmOverlay implements ContextListener, EventListener2 {
    private BrainContext   brainContext  = null;
    private PlexConfiguration plexConfig     = null;
    /**
     * Holds ThoughtAlarm objects with at most one per thought id, because the add path checks
     * containsAlarm first.
     */
    private Vector alarms = new Vector();
    private EventListener2  listener     = null;
    
    public ThoughtAlarmOverlay() {
        super();
    }
    
    public void paint(Graphics g, BrainContext context) {
        // The loop runs over a copy so that removing an alarm with no representation does not
        // upset the enumeration.
        Enumeration alarmEnum = ((Vector) alarms.clone()).elements();
        
        while (alarmEnum.hasMoreElements()) {
            ThoughtAlarm alarm = (ThoughtAlarm) alarmEnum.nextElement();
            ThoughtRep   rep   = plexConfig.findThoughtRep(alarm.getThoughtId());
            if (rep != null) {
                alarm.paint(g, context);
            } else{
                // indexOf matches by ThoughtAlarm.equals, which compares thought ids, so this
                // removes the alarm for that thought.
                alarms.removeElementAt(alarms.indexOf(alarm));
            }
        }
    }
    
    public void onContextChanged(BrainContext context) {
        update(context);
    }

    public void update(BrainContext context) {
        Enumeration alarmEnum = alarms.elements();
        
        while (alarmEnum.hasMoreElements()) {
            ThoughtAlarm alarm = (ThoughtAlarm) alarmEnum.nextElement();
            alarm.update(context);
        }
    }
    
    public void handleEvent(BrainEvent event) {
        if (event == null) return;
        
        switch (event.getType()) {
            case 60:
                Thought t = event.getThought();
                if (t != null) {
                    ThoughtId id = t.getId();
                    ThoughtRep rep = plexConfig.findThoughtRep(id);
                    // An alarm is added only when the thought is laid out and not already being
                    // tracked, so a repeated type-60 event adds nothing.
                    if (rep != null && !containsAlarm(id)) {
                        ThoughtAlarm alarm = new ThoughtAlarm(id, plexConfig);
                        alarms.addElement(alarm);
                    }
                }
                break;
            case 61:
                if (event.getThought() != null)
                    removeAlarm(event.getThought().getId());
                break;
            case 100:
                brainContext = event.getBrainContext();
                plexConfig = event.getActiveView();
                break;
            case 104:
                // Type 104 drops every alarm at once.
                alarms.setSize(0);
                break;
            default:
                break;
        }
    }
    
    /**
     *  Called to set the event listener
     *  @param el the event listener
     */
    public void setListener(EventListener2 el) {
        listener = el;
    }
    
    private boolean containsAlarm(ThoughtId id) {
        boolean result = false;
        
        if (id != null) {
            Enumeration alarmEnum = alarms.elements();
            
            // The loop stops at the first match, because the add path never stores two alarms for
            // one id.
            while (alarmEnum.hasMoreElements() && !result) {
                ThoughtAlarm alarm = (ThoughtAlarm) alarmEnum.nextElement();
                if (id.equals(alarm.getThoughtId())) result = true;
            }
        }
        return result;
    }
    
    private void removeAlarm(ThoughtId id) {
        if (id != null) {
            boolean found = false;
            Enumeration alarmEnum = alarms.elements();
            
            // The enumeration ends right after the removal, so the changed Vector is never
            // iterated further.
            while (alarmEnum.hasMoreElements() && !found) {
                ThoughtAlarm alarm = (ThoughtAlarm) alarmEnum.nextElement();
                if (id.equals(alarm.getThoughtId())) {
                    alarms.removeElementAt(alarms.indexOf(alarm));
                    found = true;
                }
            }
        }
    }
}
