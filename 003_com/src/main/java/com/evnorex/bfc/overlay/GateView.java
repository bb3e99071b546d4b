/*
 * Tracks a display state for each of a thought representation's three gates and paints the gates
 * as small circles. bind stores the representation and runs evaluate, which walks the thought's
 * three gate member lists. For each gate it records whether the gate is empty (or the rep type is
 * 2 or 3), has all members visible in the plex configuration, or has a hidden member. paint reads
 * those stored states on every draw, so they change only when evaluate or copyFrom runs again.
 */
package com.evnorex.bfc.overlay;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.layout.PlexConfiguration;
import com.evnorex.bfc.view.BrainContext;
import com.evnorex.bfc.view.ContextListener;
import com.evnorex.bfc.view.ThoughtRep;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Enumeration;

public class GateView implements ContextListener {

    /**
     * The three constants double as indexes into gateStates: evaluate stores the gate-one list's
     * result at index 1, gate two's at 2 and gate zero's at 0.
     */
    static final int GATE_ZERO = 0;
    static final int GATE_ONE  = 1;
    static final int GATE_TWO  = 2;

    // ================================================
    // Instance Variables
    // ================================================
    private ThoughtRep view = null;

    // Per gate: GATE_ZERO empty, GATE_ONE all members visible, GATE_TWO some member hidden
    private int[] gateStates = new int[3];

    // ================================================
    // Initialization Methods
    // ================================================
    public void bind(BrainContext context, PlexConfiguration plexConfig, ThoughtRep trv) {
    // view must be set first because evaluate reads the thought from it and returns without change
    // when it is null.
    view = trv;
    evaluate(context, plexConfig);
    }

    /**
     * which must be 0 to 2; any other value throws ArrayIndexOutOfBoundsException.
     */
    public int getGateState(int which) {
    return gateStates[which];
    }

    /**
     * Copies only the three states; the bound view stays as it was.
     */
    public void copyFrom(GateView gview) {
    for (int i=0; i<3; ++i)
        gateStates[i] = gview.getGateState(i);
    }

    // ================================================
    // Behavior Methods
    // ================================================
    public boolean hasFullGate() {
    Thought thought = view.getThought();

    if (thought == null) return false;

    // True as soon as any gate holds a hidden member (GATE_TWO).
    for (int i=0; i<3; i++) {
        if (gateStates[i] == GATE_TWO) {
        return true;
        }
    }
    return false;
    }

    private void evaluateGate(BrainContext context, PlexConfiguration plexConfig, Enumeration gateRepIds, int whichGate) {

    // Rep types 2 and 3, like an empty member list, force GATE_ZERO without any visibility check.
    if (!gateRepIds.hasMoreElements() || view.getRepType() == 3 ||
        view.getRepType() == 2) {
        gateStates[whichGate] = GATE_ZERO;
        return;
    }
    else {
        // Starts as GATE_ONE and switches to GATE_TWO at the first hidden member, after which the
        // remaining members are not consulted.
        gateStates[whichGate] = GATE_ONE;
    }

    // A gate with any member that is not visible is marked GATE_TWO
    while (gateRepIds.hasMoreElements()) {
        ThoughtId gateRepId = (ThoughtId) gateRepIds.nextElement();
        boolean visible = plexConfig.isRepVisible(gateRepId);

        if (!visible) {
        gateStates[whichGate] = GATE_TWO;
        return;
        }
    }
    }

    public void evaluate(BrainContext context, PlexConfiguration plexConfig) {
    // Without a bound view or thought the previous states are kept unchanged.
    if (view == null || view.getThought() == null) {
        return;
    }

    Thought base = view.getThought();

    Enumeration gateRepIds = base.getGateOne().elements();
    evaluateGate(context, plexConfig, gateRepIds, GATE_ONE);

    gateRepIds = base.getGateTwo().elements();
    evaluateGate(context, plexConfig, gateRepIds, GATE_TWO);

    gateRepIds = base.getGateZero().elements();
    evaluateGate(context, plexConfig, gateRepIds, GATE_ZERO);
    }


    public void onContextChanged(BrainContext context) {
      attach(context);
    }

    // ================================================
    // Drawing
    // ================================================
    public void attach(BrainContext context) { }

    public void paint(Graphics g, BrainContext context) {
    if (view == null) return;

    for (int i=0; i<3; i++) {
        Rectangle r = new Rectangle(view.getGateRect(i));

        // GATE_ONE and GATE_ZERO gates, or every gate when context boolean 22 is set, use color
        // 11; otherwise GATE_TWO gates use color 12.
        if (gateStates[i] == GATE_ONE || gateStates[i] == GATE_ZERO || context.getBoolean(22)) {
            g.setColor(context.getColor(11));
        }
        else {
            g.setColor(context.getColor(12));
        }

        // Empty gates are only outlined, with width and height reduced by one so the outline stays
        // inside the rectangle; other gates are filled at full size.
        if (gateStates[i] == GATE_ZERO) {
            g.drawOval(r.x, r.y, r.width - 1, r.height - 1);
        }
        else {
            g.fillOval(r.x, r.y, r.width, r.height);
        }

        // A focus ring is drawn when this view is the context's current rep of the same type and
        // focusedGate minus 2 equals this gate index, e.g. focusedGate 3 marks gate 1.
        if (view.equals(context.currentRep) &&
            view.getRepType() == context.currentRep.getRepType() &&
            context.focusedGate - 2 == i) {
            g.setColor(context.getColor(9));
            // The ring grows by two thirds of the width on each side: a 9-pixel gate grows by 6,
            // giving a 21-pixel ring.
            int growth = 2 * r.width/3;
            r.grow(growth, growth);
            g.drawOval(r.x, r.y, r.width - 1, r.height - 1);
        }
    }
    }

}
