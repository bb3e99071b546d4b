/*
 * Draws a red circle at the centre of one thought's on-screen shape that grows step by step and
 * then starts over. update reads the thought's current bounds from the layout and advances the
 * animation phase, and paint draws the circle at the size the last update set. Two alarms are
 * equal when they refer to the same thought id.
 */
package com.evnorex.bfc.overlay;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.bfc.view.BrainContext;
import com.evnorex.bfc.view.ContextListener;
import com.evnorex.bfc.view.ThoughtRep;
import com.evnorex.bfc.layout.PlexConfiguration;

import java.awt.Color;
import java.awt.Graphics;

public class ThoughtAlarm implements ContextListener {
    private int centerX        = 0;
    private int centerY        = 0;
    private int diameter       = 0;
    /**
     * Counts updates within one growth cycle, running from 0 to 2 * getInt(1) - 1.
     */
    private int phase          = 0;
    private ThoughtId thoughtId     = null;
    private PlexConfiguration plexConfig = null;
    
    public ThoughtAlarm(ThoughtId thoughtId, PlexConfiguration plexConfig) {
        super();
        
        this.thoughtId  = thoughtId;
        this.plexConfig = plexConfig;
        
        // The centre is set here so that a paint before the first update has a position; the
        // diameter stays 0 until then.
        ThoughtRep rep  = plexConfig.findThoughtRep(this.thoughtId);
        if (rep != null) {
            centerX = rep.getBounds().x + rep.getBounds().width/2;
            centerY = rep.getBounds().y + rep.getBounds().height/2;
        }
    }
    
    public ThoughtId getThoughtId() {
        return thoughtId;
    }
    
    public void paint(Graphics g, BrainContext context) {
        ThoughtRep rep = plexConfig.findThoughtRep(thoughtId);
        
        // The circle is drawn only while the thought still has a representation, using the centre
        // from the last update.
        if (rep != null) {
            g.setColor(Color.red);
            g.drawOval((centerX-diameter/2), (centerY-diameter/2), diameter, diameter);
        }
    }
    
    public void onContextChanged(BrainContext context) {
        update(context);
    }

    public void update(BrainContext context) {
        ThoughtRep rep  = plexConfig.findThoughtRep(thoughtId);
        
        if (rep != null) {
            int pointSize = context.getInt(3);
            int maxDim = 5*pointSize;
            centerX = rep.getBounds().x + rep.getBounds().width/2;
            centerY = rep.getBounds().y + rep.getBounds().height/2;
            // the circle grows over a cycle of 2 * getInt(1) updates, then starts again
            diameter = phase*(maxDim/(2*context.getInt(1)));
            phase++;
            if (phase == 2*context.getInt(1)) phase = 0;
        }
    }
    
    public boolean equals(Object obj) {
        boolean result = false;
        
        if (this == obj) {
            result = true;
        } else if (obj != null && getClass() == obj.getClass()) {
            final ThoughtAlarm shink = (ThoughtAlarm) obj;
            
            // Only the thought id is compared, so any two alarms for one thought are equal.
            if (thoughtId.equals(shink.getThoughtId())) {
                result = true;
            }
        }
        return result;
    }

}
