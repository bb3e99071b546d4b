package com.evnorex.bfc.view;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.bfc.brain.Link;
import com.evnorex.bfc.layout.PlexConfiguration;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;

/**
 * Draws a link between two ThoughtReps.
 * The LinkRep keeps a "state" that is recomputed every time <code>draw</code>
 * is called: 1 for a normal link, 2 when the link connects the same pair as the
 * context's current link, and 3 when the link touches the context's current thought.
 */
public class LinkRep {
	/**
	 * Either end may be null until configure runs; the methods that read these fields assume both
	 * are set.
	 */
	public ThoughtRep source = null;
	public ThoughtRep dest = null;
	private Link link = null;
	public byte relateType = 0;
	// the relate type seen from the destination
	private byte reverseRelateType = 0;
	private int srcGate = 0;
	private int destGate = 0;
	/**
	 * Holds the value passed to configure until the next draw that gets past the clip test
	 * recomputes it.
	 */
	private int state = 0;

	private Color color = null;
	private Matrix linkTransform   = new Matrix();
	private Matrix arrowScaleTransform = new Matrix();
	private Matrix arrowPosTransform   = new Matrix();


	/**
	 * The tip sits at the origin, so translating the shape to a gate point puts the tip exactly on
	 * that gate.
	 */
	private final static int[][] ARROW_SHAPE =
		// this magic number 60 is the length from the (0,0) position
		// to the (0,60) position on the arrow
		// shape of arrow (located at 0,0) -- the arrow draws itself backwards
		{ { 0,  0 }, {  30,  60 }, { -30, 60 } };

	/**
	 * Scratch buffers reused by every arrow drawn, so each draw overwrites the previous arrow's
	 * points.
	 */
	private double[] arrowXs = new double[ARROW_SHAPE.length];
	private double[] arrowYs = new double[ARROW_SHAPE.length];
	private int[] arrowIntXs = new int[arrowXs.length];
	private int[] arrowIntYs = new int[arrowYs.length];
	public static final int ARROW_NONE = 0;
	public static final int ARROW_FORWARD = 1;
	public static final int ARROW_REVERSE = 2;
	public static final int ARROW_BACKWARD = 3;
	public static final int ARROW_BOTH = 4;
	public static final int STYLE_DOTTED = 0;
	public static final int STYLE_DASHED = 1;
	public static final int STYLE_PLAIN = 2;
	
	private LinkProperties properties = null;

	public void configure(ThoughtRep sRep, ThoughtRep dRep, Link l, byte type,
					int state, int sG, int dG, int i, LinkProperties p) {
		source = sRep;
		dest = dRep;
		link = l;
		relateType = type;
		// Derived here so relateTypeBetween can answer for either direction without recomputing.
		reverseRelateType = reverseRelate(relateType);
		this.state = state;
		srcGate = sG;
		destGate = dG;
		properties = p;
		if (properties != null)
			properties.refresh();
	}

	public ThoughtRep getSource() {
		return source;
	}

	public ThoughtRep getDest() {
		return dest;
	}

	public Link getLink() {
		return link;
	}

	public int getSrcGate() {
		return srcGate;
	}

	public int getDestGate() {
		return destGate;
	}

	/**
	 * Returns the relation seen from s toward d, or 0 when this link does not join s and d in
	 * either order.
	 */
	public byte relateTypeBetween(ThoughtRep s, ThoughtRep d) {
		if (source.equals(s) && dest.equals(d))
			return relateType;
		if (source.equals(d) && dest.equals(s))
			return reverseRelateType;
		return 0;
	}

	public int getState() {
		return state;
	}

	/**
	 * Maps a relation to how it looks from the other end; reversing twice gives 1 or 2 back, but
	 * any other value becomes 3.
	 */
	private byte reverseRelate(byte rt) {

		// parent and child swap
		if (rt == 2)
			return 1;
		if (rt == 1)
			return 2;
		// anything else is treated as a jump
		return 3;
	}

	public LinkProperties getProperties() {
		return properties;
	}

	public void setProperties(LinkProperties p) {
		properties = p;
	}

	public Point getMidpoint() {
		int x = 0;
		int y = 0;
		Point a = getSource().getGatePoint(srcGate);
		Point b = getDest().getGatePoint(destGate);

		if (a.x > b.x) {
			// Half the difference is added to the smaller coordinate, so odd gaps round toward it:
			// a.x=3, b.x=8 gives 5.
			x = ((a.x - b.x) / 2)+ b.x;
		} else {
			x = ((b.x - a.x) / 2)+ a.x;
		}

		if (a.y > b.y) {
			y = ((a.y - b.y) / 2)+ b.y;
		} else {
			y = ((b.y - a.y) / 2)+ a.y;
		}

		return new Point(x, y);
	}

	/*
	 * returns true if <code>linkRep</code> is connected to the same pair of
	 * ThoughtReps as this LinkRep.
	 */
	public boolean connectsSamePair(LinkRep linkRep) {
		Object linkRepSrc = null;
		Object linkRepDest = null;
		ThoughtId srcRep = null;
		ThoughtId destRep = null;
		ThoughtId linkRepSrcRep = null;
		ThoughtId linkRepDestRep = null;

		if (linkRep == null)
			return false;
		linkRepSrc = linkRep.getSource();
		linkRepDest = linkRep.getDest();
		if (linkRepSrc instanceof ThoughtRep
			&& linkRepSrc instanceof ThoughtRep) {
			srcRep = getSource().getRepresentation();
			destRep = getDest().getRepresentation();
			// If either end of this link has no id, no link can count as the same pair.
			if (srcRep != null) {
				if (destRep != null) {
					linkRepSrcRep = ((ThoughtRep)linkRepSrc).getRepresentation();
					linkRepDestRep = ((ThoughtRep)linkRepDest).getRepresentation();
					// Ids are compared in both orders, so a link and its reverse count as the same
					// pair.
					if ((srcRep.equals(linkRepSrcRep) && destRep.equals(linkRepDestRep)) ||
						(srcRep.equals(linkRepDestRep) && destRep.equals(linkRepSrcRep)))
						return true;
				}
			}
		}
		return false;
	}

	/*
	 *  Within <code>resolution</code> pixels and between end points
	 */
	private static boolean isPointNearSegment(double x1, double y1, double x2, 
				double y2, double pointX, double pointY, double resolution) {
		double A, B, C;         // coefficients of the line Ax+By=C
		double length; 
		// A horizontal run within 0.01 is treated as the vertical line x = x1, which avoids
		// dividing by a near-zero run.
		boolean useX = ((x2 - x1 > 0.01) || (x2 - x1 < -0.01)) ? true : false; 
		
		// A zero-length segment has length 0, so only a point exactly on the endpoint passes the
		// range test.
		length = Math.sqrt((x2-x1)*(x2-x1)+(y2-y1)*(y2-y1));
		if (useX) {
			A = (y2-y1)/(x2-x1);
			B = -1;
			C = A*x1-y1;
		} else {
			A = 1;
			B = 0;
			C = x1;
		}
		// Signed distance from the infinite line; for (0,0)-(10,0) and point (5,1) it is -1,
		// within a tolerance of 2.
		double distFromLine = (A*pointX+B*pointY-C)/Math.sqrt(A*A+B*B); 

		/*
		 *  If distance from line is within constant and between end points
		 *  [tested by seeing if either of the distances to the end points
		 *  is not greater than the length of the segment]
		 */
		if (Math.abs(distFromLine) <= resolution) {
			double dist1, dist2;
			dist1 = Math.sqrt((pointX-x1)*(pointX-x1)+(pointY-y1)*(pointY-y1));
			dist2 = Math.sqrt((pointX-x2)*(pointX-x2)+(pointY-y2)*(pointY-y2));
			// Rejects points beyond either end: (11,0) lies on the same line but is 11 from (0,0),
			// more than the length 10.
			if (dist1 > length || dist2 > length)
				return false;
			return true;
		}
		return false;
	}

	/*
	 * hitTest (x, y):
	 *
	 * <code>hitTest</code> returns the LinkRep object if this x and y location "hits"
	 * the Link.
	 */
	public LinkRep hitTest(int x, int y) {
		int x1, y1, x2, y2;

		x1 = source.getGatePoint(srcGate).x;
		y1 = source.getGatePoint(srcGate).y;
		x2 = dest.getGatePoint(destGate).x;
		y2 = dest.getGatePoint(destGate).y;
		// A click within 2 pixels of the drawn line counts as a hit.
		if (isPointNearSegment(x1, y1, x2, y2, x, y, 2))
			return (this);
		return null;
	}

	public void replaceThoughtId(ThoughtId oid, ThoughtId nid) {
		// The link is updated first; only reps whose id equals oid are renamed.
		getLink().replaceThoughtId(oid, nid);

		if (source.getRepresentation().equals(oid))
			source.getThought().setId(nid);
		if (dest.getRepresentation().equals(oid))
			dest.getThought().setId(nid);
	}

	/*
	 *  For efficiency and ease of use and revision we use a
	 *  combination of int and double arrays so that the "x" and "y"
	 *  values for the arrow only have to be copied once, instead of with
	 *  every arrow drawn. They are both scaled and rotated.
	 *  A more elegant way would be to just use the Polygon class to store
	 *  the arrow, but then it is harder to revise in code directly, as we
	 *  are now. It seems to be a redundant thing that we have to do.
	 */
	public void draw(Graphics g, BrainContext ctx, PlexConfiguration pc) {
		// Return if no linkProperties available
		if (properties == null)
			return;
			
		int x1, y1, x2, y2;

		x1 = source.getGatePoint(srcGate).x;
		y1 = source.getGatePoint(srcGate).y;
		x2 = dest.getGatePoint(destGate).x;
		y2 = dest.getGatePoint(destGate).y;
		
		// Check if link should be drawn
		Rectangle cr = g.getClipBounds();
		// A link outside the clip returns here before state is recomputed, so it keeps the state
		// from its last draw.
		if (!cr.intersectsLine(x1, y1, x2, y2)) {
			return;
		}

		// Decide on which color to use
		if (properties.getCustomColor() != null)
			color = properties.getCustomColor();
		else 
			color = properties.getDefaultColor();		
				
		// Decide on which color backgound to use
		int newState = 0;
		Color backColor = null;

		// Touching the current thought (only while its body, hit part 1, is under the pointer, and
		// with matching rep type) takes precedence over sharing the current link's pair.
		if (ctx.currentRep != null &&
			((source.equals(ctx.currentRep) && source.getRepType() == ctx.currentRep.getRepType()) ||
			 (dest.equals(ctx.currentRep) && dest.getRepType() == ctx.currentRep.getRepType())) && 
					(ctx.hitPart == 1)) {
			backColor = properties.getChildColor();
			newState = 3;
		} else if (ctx.currentLinkRep != null && connectsSamePair(ctx.currentLinkRep)) {
			backColor = properties.getBackgroundColor();
			newState = 2;
		} else {
			newState = 1;
		}
		// Stored before the option 32 test below, so hidden normal links still get a fresh state.
		state = newState;
		
		int direction = 0;
		if (properties != null)
			direction = properties.getDirection();
		// Any direction value other than 0 gives the link a background stroke, even in state 1.
		if (direction != 0)
			backColor = properties.getBackgroundColor();
			
		// A normal link is only drawn when option 32 is on
		if (!ctx.getBoolean(32) && state == 1)
			return;

		// Reset the line width of graphics context
		boolean resetStroke = false;
		float defaultWidth = 1.0f;
		if (properties != null)
			defaultWidth = properties.getWidth();
			
		if (state != 1 
				&& ctx.getBoolean(35)
				&& ctx.getBoolean(32)) {
			// With width 1, a highlighted link becomes 3; if it is also a shrunk parent link, it
			// returns to 1.
			defaultWidth += 2.0f;
		}
		if (source.generations > 0 && dest.generations > 0 
				&& pc.isParentLink(this) 
				&& pc.resetName())
			defaultWidth = defaultWidth / 3.0f;
		// The stroke is changed only for widths other than 1 and is afterwards set to 1.0, not to
		// whatever stroke it had before.
		if (defaultWidth != 1.0f) {
			resetStroke = true;
			((Graphics2D)g).setStroke(new BasicStroke(defaultWidth));
		}
		
		// Draw backgound links
		if (backColor != null && ctx.getBoolean(32)
					&& !ctx.getBoolean(35)) {
			((Graphics2D)g).setStroke(new BasicStroke(defaultWidth + 1.0f));
			g.setColor(backColor);
			// The background line is 1 pixel wider and drawn first, so it shows as an edge around
			// the foreground line.
			g.drawLine(x1, y1, x2, y2);
			((Graphics2D)g).setStroke(new BasicStroke(defaultWidth));
		}
		
		// Draw the foreground link
		g.setColor(color);
		g.drawLine(x1, y1, x2, y2);
		
		// Reset the stroke width
		if (resetStroke)
			((Graphics2D)g).setStroke(new BasicStroke(1.0f));
				
		// Draw the direction of link if link is dispalyed
		int dx = 0;
		int dy = 0;
		Matrix r = null;
		Matrix s = null;
		Matrix t = null;
		// With a font height of 12, this gives 30.
		int rad = (int) (ctx.getFontHeight() * 2.5);
		
		// Only FORWARD (tip at the source gate) and REVERSE (tip at the dest gate) draw an arrow;
		// every other value draws none.
		switch (direction) {
			case ARROW_FORWARD:
				dx = source.getGatePoint(srcGate).x;
				dy = source.getGatePoint(srcGate).y;
				linkTransform.setRotation(arrowAngle(ARROW_FORWARD));
				arrowScaleTransform.setScale(rad);
				arrowPosTransform.setTranslation(dx, dy);
				r = linkTransform;
				s = r.multiply(arrowScaleTransform);
				t = s.multiply(arrowPosTransform);
				copyArrowShape();
				transformArrow(t);
				copyArrowToInts();
				g.fillPolygon(arrowIntXs, arrowIntYs, arrowIntXs.length);
				break;
			case ARROW_REVERSE:
				dx = dest.getGatePoint(destGate).x;
				dy = dest.getGatePoint(destGate).y;
				linkTransform.setRotation(arrowAngle(ARROW_REVERSE));
				arrowScaleTransform.setScale(rad);
				arrowPosTransform.setTranslation(dx, dy);
				r = linkTransform;
				s = r.multiply(arrowScaleTransform);
				t = s.multiply(arrowPosTransform);
				copyArrowShape();
				transformArrow(t);
				copyArrowToInts();
				g.fillPolygon(arrowIntXs, arrowIntYs, arrowIntXs.length);	
				break;
		}
	}

	/*
	 * Rotation in whole degrees for the arrow at the given end of the link.
	 */
	private int arrowAngle(int direction) {
		double x = 0.0;
		double y = 0.0;

		Point a = getSource().getGatePoint(srcGate);
		Point b = getDest().getGatePoint(destGate);

		x = b.x - a.x;
		// Negated because screen y grows downward, giving a conventional upward-positive angle.
		y = -b.y + a.y;
		// atan yields only -90 to 90, so the sign of x picks the side below. For a=(0,0),
		// b=(10,-10): 45, then 135 forward. x = 0 gives ±90, and a zero-length link gives NaN,
		// cast to 0.
		int theta = (int) (Math.atan(y / x) * (180 / Math.PI));

		switch (direction) {
			case ARROW_FORWARD:
				if (x >= 0.0)
					theta += 90;
				else
					theta -= 90;
				break;

			case ARROW_REVERSE:
				if (x >= 0.0)
					theta -= 90;
				else
					theta += 90;
				break;
		}
		return theta;
	}

	private void copyArrowShape() {
		for (int i = 0; i < ARROW_SHAPE.length; i++) {
			arrowXs[i] = ARROW_SHAPE[i][0];
			arrowYs[i] = ARROW_SHAPE[i][1];
		}
	}

	public void transformArrow(Matrix t) {
		t.transform(arrowXs, arrowYs, ARROW_SHAPE.length);
	}

	private void copyArrowToInts() {
		for (int i = 0; i < ARROW_SHAPE.length; i++) {
			// The cast truncates toward zero rather than rounding.
			arrowIntXs[i] = (int) arrowXs[i];
			arrowIntYs[i] = (int) arrowYs[i];
		}
	}

	public String toString() {
		StringBuffer v = null;
		// The output looks like "[id1, id2] 2", with the last value being the state.
		v = new StringBuffer("[").append(getSource().getRepresentation()).
				append(", ").
				append(getDest().getRepresentation()).append("] ").
				append(getState());
		return v.toString();
	}

}
