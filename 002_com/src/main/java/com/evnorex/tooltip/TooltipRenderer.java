/*
 * Shows two tooltip boxes over the board. tipBoxAlt holds the note of the node part under the
 * pointer, and tipBox holds the free tip text that the settings supply with its own position.
 * handlePacket stores the setup objects on code 100 and turns visibility on or off for the other
 * codes; until code 100 arrives, paint only hides both boxes. On each paint, layoutTip chooses
 * which box to fill, placeAtAnchor puts the note box around the node's text box, and fitsInside
 * with clampToBounds pulls it back into the view bounds.
 */
package com.evnorex.tooltip;

import com.evnorex.core.BoardController;
import com.evnorex.core.GameCanvas;
import com.evnorex.core.Renderable;
import com.evnorex.core.TopicNode;
import com.evnorex.core.ViewSettings;
import com.evnorex.event.EventSink;
import com.evnorex.event.ImageMessage;
import com.evnorex.model.NavigationController;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Enumeration;
import java.util.Vector;

public final class TooltipRenderer implements Renderable, EventSink {
	private static final int ANCHOR_RIGHT = 2;
	private static final int ANCHOR_LEFT_OLD = 0;
	private boolean ready;
	private EventSink listener;
	private NavigationController view;
	/**
	 * Reused message that each incoming event is copied into, with this renderer set as its owner.
	 */
	private ImageMessage event;
	private int activeAnchor;
	private Tooltip tipBox;
	private int previousAnchor;
	private static final int ANCHOR_BELOW = 1;
	private static final int ANCHOR_ABOVE = 1;
	/**
	 * Node and part from the last layout, so the note is rebuilt only when one of them changes.
	 */
	private TopicNode lastTarget;
	private Vector anchorOrder;
	private BoardController style;
	private ViewSettings context;
	private GameCanvas bounds;
	private boolean hidden;
	private static final int ANCHOR_DEFAULT = 0;
	private static final int ANCHOR_NONE = -1;
	private int pendingAnchor;
	private static final int ORDER_REVERSED = 2;
	private Vector anchorSequence = new Vector();
	private Tooltip tipBoxAlt;
	private static final int ANCHOR_CENTER = 3;

	private void layoutTip(Graphics g, ViewSettings settings, int anchor, int type) {
		String tipString = null, viewTip = null;
		TopicNode hit = settings.hitNode;
		int hitType = settings.hitPart;

		viewTip = settings.tipText;
		int vXO = settings.tipX;
		int vYO = settings.tipY;

		if (settings.hasOption(8)) {
			// The note box is rebuilt only when the pointer is on part 1 of a styled node and the
			// node or part differs from the last layout; later frames with the same hit keep the
			// box where it was placed.
			if (hit != null && hitType != 0 && hit.getStyle() != null && hitType == ANCHOR_BELOW && (!hit.equals(lastTarget) || hit.equals(lastTarget) && hitType != previousAnchor)) {
				reset();
				String note = hit.getStyle().getTooltip();
				// Returning here skips the update of lastTarget, so the next paint tries again.
				if (view.getCurrentNode() == null) {
					return;
				}

				style.getRenderer().selectNode(view.getCurrentNode().getId());
				if (note != null && note.length() > 0 && !isBlank(note)) {
					// The note is set up off screen and painted once before placement, as
					// fitsInside and clampToBounds also paint before they read the frame.
					setupTip(tipBoxAlt, note, -1000, -1000);
					tipBoxAlt.setColors(settings.getColor(18), settings.getColor(20), settings.getColor(19));
					drawTip(tipBoxAlt, g, settings);

					// Nodes with shape 3 get anchor 1 instead of 0.
					int anchorToUse = ANCHOR_LEFT_OLD;
					if (hit.getShape() == ANCHOR_CENTER) {
						anchorToUse = ANCHOR_BELOW;
					}

					tipBoxAlt.setActive(false);
					placeAtAnchor(hit, tipBoxAlt, anchorToUse, settings, g);
					tipBoxAlt.setActive(true);
				}
			} else if (viewTip != null && hit == null || (hit != null && hitType != ANCHOR_BELOW)) {
				tipBoxAlt.hide();

				tipString = viewTip;
				if (tipString == null || tipString.length() <= 0 || isBlank(tipString)) {
					tipBox.hide();
				} else {
					setupTip(tipBox, tipString, vXO, vYO);
				}
			}
		}

		// Both boxes hide when nothing asks for a tip: no note hit, no renderer and no tip text.
		// This runs even when option 8 is off.
		if ((settings.hitNode == null || (settings.hitNode != null && settings.hitPart != ANCHOR_BELOW)) && settings.renderer == null && settings.tipText == null) {
			reset();
		}

		lastTarget = hit;
		previousAnchor = hitType;
	}

	private boolean fitsInside(Tooltip tip, ViewSettings settings, Graphics g) {
		boolean fitAllX, fitAllY;
		fitAllX = false;
		fitAllY = false;
		drawTip(tip, g, settings);
		Rectangle viewRect = settings.getViewBounds(0);
		// fitAllX checks the two left corners and fitAllY the two top corners; the final test adds
		// the two right corners, so true means all four corners lie inside the view bounds.
		if (viewRect.contains(tip.getFrame().x, tip.getFrame().y) && viewRect.contains(tip.getFrame().x, tip.getFrame().y + tip.getFrame().height)) {
			fitAllX = true;
		}

		if (viewRect.contains(tip.getFrame().x, tip.getFrame().y) && viewRect.contains(tip.getFrame().x + tip.getFrame().width, tip.getFrame().y)) {
			fitAllY = true;
		}

		if (fitAllX && fitAllY && viewRect.contains(tip.getFrame().x + tip.getFrame().width, tip.getFrame().y) && viewRect.contains(tip.getFrame().x + tip.getFrame().width, tip.getFrame().y + tip.getFrame().height)) {
			return true;
		}

		return false;
	}

	/**
	 * Returns true for null, empty or whitespace-only strings; a tab and a space give true, a
	 * space and "a" give false.
	 */
	private boolean isBlank(String string) {
		boolean isEmpty = true;
		if (string != null && string.length() > 0) {
			for (int i = 0; i < string.length(); i++) {
				if (Character.isWhitespace(string.charAt(i))) {
					;
				} else {
					return false;
				}
			}
		}
		return isEmpty;
	}
	
	private void placeAtAnchor(TopicNode hit, Tooltip tip, int anchor, ViewSettings context, Graphics g) {
		if (hit == null || tip == null || anchor == -1) {
			return;
		}

		boolean fitsBounds = false;
		int tipXO = 0;
		int tipYO = 0;
		switch (anchor) {
			// below
			case 0:
				// Anchor 0 centres the tip under the text box with a gap of half the tip height;
				// for a text box at x 100 that is 60 wide and a tip 100 wide, the tip's x is 80.
				tipXO = hit.getTextBox(context).x - (tip.getFrame().width - hit.getTextBox(context).width) / 2;
				tipYO = hit.getTextBox(context).y + hit.getTextBox(context).height + (int) (0.5 * tip.getFrame().height);
				break;
			// above
			case ANCHOR_ABOVE:
				tipXO = hit.getTextBox(context).x - (tip.getFrame().width - hit.getTextBox(context).width) / 2;
				// The tip's bottom ends half a tip height above the text box.
				tipYO = hit.getTextBox(context).y - (int) (1.5 * tip.getFrame().height);
				break;
			// right
			case ANCHOR_RIGHT:
				// Places the tip right of the text box with a gap of half the tip height, centred
				// vertically.
				tipXO = hit.getTextBox(context).x + hit.getTextBox(context).width + (int) (0.5 * tip.getFrame().height);
				tipYO = hit.getTextBox(context).y - (tip.getFrame().height - hit.getTextBox(context).height) / 2;
				break;
			// left
			case ANCHOR_CENTER:
				while (0 == 0) {
					tipXO = hit.getTextBox(context).x - tip.getFrame().width - (int) (0.5 * tip.getFrame().height);
					tipYO = hit.getTextBox(context).y - (tip.getFrame().height - hit.getTextBox(context).height) / 2;
					break;
				}
		}
		// Pull the tip back into the view when it does not fit
		tip.setPosition(tipXO, tipYO);
		// Placement is checked once; if any corner is outside, clampToBounds moves the tip along
		// one axis only.
		fitsBounds = fitsInside(tip, context, g);
		if (!fitsBounds) {
			clampToBounds(hit, tip, anchor, context, g);
		}
	}

	@Override
	public synchronized void handlePacket(ImageMessage e) {
		if (e == null) {
			return;
		}

		e.copyTo(event);
		event.setOwner(this);

		int anchor = event.getX();
		int anchorType = event.getY();

		switch (event.getCode()) {
			case 100:
				while (true) {
					if (0 == 0) {
						context = event.getBounds();
						view = event.getNavigation();
						bounds = event.getTicket();
						style = event.getBoard();
						ready = true;
						return;
					}
				}

			case 53:
			case 55:
				hidden = false;
				break;

			case 54:
				hidden = true;
				reset();
				break;

			case 59:
				reset();
				break;

			case 57:
				// Code 57 stores the event's x and y as the anchor and type that paint passes to
				// layoutTip.
				activeAnchor = anchor;
				pendingAnchor = anchorType;
				break;
		}
	}

	public TooltipRenderer() {
		anchorOrder = new Vector();
		context = null;
		view = null;
		bounds = null;
		style = null;
		listener = null;
		event = new ImageMessage(this);

		activeAnchor = -1;
		pendingAnchor = -1;
		lastTarget = null;
		previousAnchor = 0;
		tipBoxAlt = new Tooltip();
		tipBox = new Tooltip();
		ready = false;
		hidden = false;

		// The last entry repeats the first, so when no anchor fits, cycleAnchors leaves the tip at
		// that first anchor.
		anchorSequence.addElement(new Integer(0));
		anchorSequence.addElement(new Integer(ANCHOR_BELOW));
		anchorSequence.addElement(new Integer(ANCHOR_RIGHT));
		anchorSequence.addElement(new Integer(ANCHOR_CENTER));
		anchorSequence.addElement(new Integer(0));

		// Order that cycleAnchors uses for nodes of kind 2, starting and ending with anchor 1.
		anchorOrder.addElement(new Integer(ANCHOR_BELOW));
		anchorOrder.addElement(new Integer(0));
		anchorOrder.addElement(new Integer(ANCHOR_RIGHT));
		anchorOrder.addElement(new Integer(ANCHOR_CENTER));
		anchorOrder.addElement(new Integer(ANCHOR_BELOW));
	}

	private boolean tryAnchor(Tooltip tip, TopicNode hit, ViewSettings context, Graphics g) {
		if (tip == null || hit == null || context == null) {
			return false;
		}

		boolean fitsBounds = false;
		drawTip(tip, g, context);
		// A tip that overlaps the node's text box fails without the bounds test.
		if (!tip.getFrame().intersects(hit.getTextBox(context))) {
			fitsBounds = fitsInside(tip, context, g);
		}
		if (fitsBounds) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public void update(ViewSettings settings) {
	}

	private void reset() {
		tipBoxAlt.hide();
		tipBox.hide();
	}

	private void setupTip(Tooltip tipBoxAlt, String tipString, int vxo, int vyo) {
		String title = null;
		String command = null;
		String imgPath = null;
		tipBoxAlt.setContent(title, tipString, command, imgPath, null, -1);
		tipBoxAlt.setPosition(vxo, vyo);

		// Font size is 85 percent of value 3 from the settings given on code 100, rounded; 14
		// gives 11.9 plus 0.5, so 12. The parameter hides the field of the same name, so either
		// box can be set up.
		double fontDepth = context.getValue(3);
		int tinyHeight = (int) (fontDepth * 0.85 + 0.5);

		tipBoxAlt.setFontSize(tinyHeight);
	}

	@Override
	public void paintOverlay(Graphics g, ViewSettings settings) {
	}

	private void drawTip(Tooltip tip, Graphics g, ViewSettings settings) {
		tip.paint(g, settings);
	}

	private void clampToBounds(TopicNode hit, Tooltip tip, int anchor, ViewSettings context, Graphics g) {
		drawTip(tip, g, context);
		Rectangle boundsRect = context.getViewBounds(0);
		int newX = 0, newY = 0;

		// Anchors 2 and 3 and any unknown value are clamped vertically, lining up the tip's top or
		// bottom with the node's bounds; anchors 0 and 1 are clamped horizontally.
		switch (anchor) {
			case ANCHOR_RIGHT:
			case ANCHOR_CENTER:
			default:
				if (tip.getFrame().y < boundsRect.y) {
					newX = tip.getFrame().x;
					newY = hit.getBounds().y;
					tip.setPosition(newX, newY);
				}
				if (tip.getFrame().y > boundsRect.y + boundsRect.height - tip.getFrame().height) {
					newX = tip.getFrame().x;
					newY = hit.getBounds().y + hit.getBounds().height - tip.getFrame().height;
					tip.setPosition(newX, newY);
				}
				break;

			case 1:
			case 0:
				if (tip.getFrame().x < boundsRect.x) {
					newX = hit.getBounds().x;
					newY = tip.getFrame().y;
					tip.setPosition(newX, newY);
				}
				if (tip.getFrame().x > boundsRect.x + boundsRect.width - tip.getFrame().width) {
					newX = hit.getBounds().x + hit.getBounds().width - tip.getFrame().width;
					newY = tip.getFrame().y;
					tip.setPosition(newX, newY);
				}
				break;
		}
	}

	@Override
	public void paint(Graphics g, ViewSettings settings) {
		// layoutTip runs before each paint, so both boxes follow the current hit and tip text.
		if (ready && !hidden) {
			layoutTip(g, settings, activeAnchor, pendingAnchor);
			tipBoxAlt.paint(g, settings);
			this.tipBox.paint(g, settings);
		} else {
			reset();
		}
	}

	private void cycleAnchors(TopicNode hit, Tooltip tip, Graphics g, ViewSettings settings) {
		boolean viewable = false;
		int nextAnchor = 0;

		Enumeration e = anchorSequence.elements();
		// Nodes of kind 2 use anchorOrder and all others use anchorSequence; the loop stops at the
		// first anchor whose placement fits.
		if (hit.getKind() == 2) {
			e = anchorOrder.elements();
		}
		while (e.hasMoreElements() && !viewable) {
			nextAnchor = (Integer) e.nextElement();
			placeAtAnchor(hit, tip, nextAnchor, settings, g);
			viewable = fitsInside(tip, settings, g);
		}
	}

	@Override
	public void attachTo(EventSink handler) {
	}
}
