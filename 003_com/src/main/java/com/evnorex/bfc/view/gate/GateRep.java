package com.evnorex.bfc.view.gate;

import com.evnorex.bfc.scroll.BrainContext;
import com.evnorex.bfc.scroll.ThoughtRep;

import java.awt.Graphics;
import java.awt.Rectangle;

/**
 * The three gates of a scroll view thought rep (0 bottom, 1 top, 2 side): whether each has
 * members, and whether the layout shows them all. Drawn like the view's gates. Nothing reads the
 * gates from the rep's thought, so each stays empty.
 */
public class GateRep {

	static final int GATE_EMPTY = 0;	// no members
	static final int GATE_HIDDEN = 2;	// some member not shown

	private final ThoughtRep rep;
	private final int[] gateStates = new int[3];

	public GateRep(ThoughtRep rep) {
		this.rep = rep;
	}

	/** A gate with members that are not shown can be opened from the rep. */
	public boolean isEditable() {
		if (rep.getThought() == null)
			return false;
		for (int i = 0; i < 3; i++)
			if (gateStates[i] == GATE_HIDDEN)
				return true;
		return false;
	}

	/** Empty gates as rings, others filled; gates with hidden members in the second gate color. */
	public void paint(Graphics g, BrainContext context) {
		for (int i = 0; i < 3; i++) {
			Rectangle r = rep.getGateBounds(i);
			if (r == null)
				continue;
			g.setColor(context.getThemeColor(gateStates[i] == GATE_HIDDEN && !context.isOptionOn(22) ? 12 : 11));
			if (gateStates[i] == GATE_EMPTY)
				g.drawOval(r.x, r.y, r.width - 1, r.height - 1);
			else
				g.fillOval(r.x, r.y, r.width, r.height);
		}
	}
}
