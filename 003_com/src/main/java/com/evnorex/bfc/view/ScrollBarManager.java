/*
 * Keeps the scroll bars of one view area in step with mouse input and with the scroll data
 * reported for each zone. init builds four bars for zones 0 to 3 of a Plex, or a single zone 6 bar
 * when the area is 3, and layoutScrollBars places them using the Plex layout or the context's area
 * bounds. onEvent routes mouse events through hit testing, a first arrow or page step, thumb
 * dragging and repeated steps driven by tick. These steps share the active bar and part kept on
 * the context and the flags arrowScrolling, sliderDragging and mouseDragged. Every change ends in
 * notifyChanged, which sends each zone's start index to the listener, so event 100 or init must
 * first supply plex, context and listener.
 */
package com.evnorex.bfc.view;

import com.evnorex.bfc.event.BrainEvent;
import com.evnorex.bfc.event.EventListener2;
import com.evnorex.bfc.event.InputController;
import com.evnorex.bfc.view.scroll.ScrollIndex;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Enumeration;
import java.util.Vector;

public class ScrollBarManager implements ContextListener, EventListener2 {

	private static int scrollStepCount = 2;
	/**
	 * Fraction of a bar's visible amount moved per repeated arrow step; for example, a visible
	 * amount of 12 gives 2.4, which truncates to 2, and 3 gives 0.6, which truncates to 0 and is
	 * raised to 1.
	 */
	private static double scrollStepFraction = .20;

	/**
	 * tick starts repeating an arrow step only once this many milliseconds have passed since the
	 * press time recorded for event 54.
	 */
	private static int repeatDelayMillis = 750;

	private Plex plex = null;
	private BrainContext context = null;

	private int pressX = 0;
	private int pressY = 0;
	/**
	 * Previous pointer position that dragScrollBar subtracts to get the drag delta; the press
	 * handler seeds it so the first drag is measured from the press point.
	 */
	private int lastDragX = 0;
	private int lastDragY = 0;
	/**
	 * Latest pointer position from events 56 and 57, which tick uses for repeated steps because it
	 * has no event of its own.
	 */
	private int lastMouseX = 0;
	private int lastMouseY = 0;

	private Vector scrollBars = new Vector();
	/**
	 * One map from zone to start index, cleared and refilled on every notifyChanged, so listeners
	 * receive the same object each time.
	 */
	private ScrollIndex scrollState = new ScrollIndex();

	private Vector zoneScrollData = null;

	/**
	 * Set by the reload in case 151 and consumed on release (case 55), which fetches fresh data
	 * before hit testing again.
	 */
	private boolean refreshPending = false;
	private boolean arrowScrolling = false;
	private boolean sliderDragging = false;
	private boolean mouseDragged = false;
	private double pressTimeMillis = 0;

	private EventListener2 listener = null;
	private BrainEvent outEvent = new BrainEvent(this);

	/**
	 * Index passed to context.getAreaBounds for click and press tests; 3 selects the single zone 6
	 * bar, and tick repeats steps only for area 1.
	 */
	private int area = 1;
	/**
	 * Blocks click handling and painting only; press, drag and data events are still processed.
	 */
	private boolean suspended = false;

	public ScrollBarManager() {

	}

	public ScrollBarManager(BrainContext context, Plex plex) {

		init(context, 1, plex);
	}

	public void suspend() {
		suspended = true;
	}

	public void resume() {
		suspended = false;
	}

	public ScrollBarManager(BrainContext context, int area) {

		init(context, area, null);
	}

	/**
	 * Replaces any earlier bars. positionScrollBar later reads plex for every zone except 6, so
	 * the four-bar setup needs a non-null plex before layout.
	 */
	public void init(BrainContext context, int area, Plex plex) {

		this.context = context;
		this.area = area;

		scrollBars = new Vector();
		this.plex = plex;

		if (this.area == 3)
			createPastThoughtScrollBar(this.context);

		else
			createScrollBars(this.context, plex);
	}

	private void createScrollBars(BrainContext context, Plex plex) {

		// Bars are added in zone order 0 to 3, and this order sets which bar wins when hit areas
		// overlap and the order of entries in notifyChanged.
		TPSScrollBar childBar = new TPSScrollBar(context, 0,
				plex);
		scrollBars.addElement(childBar);

		TPSScrollBar jumpBar = new TPSScrollBar(context, 1, plex);
		scrollBars.addElement(jumpBar);

		TPSScrollBar parentBar = new TPSScrollBar(context, 2,
				plex);
		scrollBars.addElement(parentBar);

		TPSScrollBar siblingBar = new TPSScrollBar(context, 3,
				plex);
		scrollBars.addElement(siblingBar);
	}

	private void createPastThoughtScrollBar(BrainContext context) {

		TPSScrollBar ptBar = new TPSScrollBar(context,
				6, null);
		scrollBars.addElement(ptBar);
	}

	private void layoutScrollBars() {

		Enumeration e = scrollBars.elements();
		while (e.hasMoreElements()) {

			TPSScrollBar tpsBar = (TPSScrollBar) e.nextElement();
			positionScrollBar(tpsBar);
			tpsBar.refreshLayout();
		}
	}

	/**
	 * Sets the position directly on the Rectangle returned by getBounds: zones 0 to 3 take their
	 * Plex layout rectangle narrowed to a strip of the scroll bar size, while zones 5 and 6 are
	 * set and the method returns early.
	 */
	private void positionScrollBar(TPSScrollBar bar) {

		Rectangle abRect = bar.getBounds();

		int type = bar.getZone();
		Rectangle zone = null;

		// When true, the strip sits on the bottom edge for horizontal bars or on the right edge
		// for vertical bars; for example, a zone with x=100 and width 200 and a bar size of 16
		// gives x=284 and width 16.
		boolean endCap = plex.getLayout().isBottomRight(type);

		switch (type) {
		case 0:
			zone = plex.getLayout().childRect;
			break;

		case 1:
			zone = plex.getLayout().jumpRect;
			break;

		case 2:
			zone = plex.getLayout().parentRect;
			break;

		case 3:
			zone = plex.getLayout().siblingRect;
			break;

			// special handling for relate window and past thoughts bar
		case 5:
			abRect.setBounds(plex.getLayout().relateZone.x, plex.getLayout().relateZone.y,
					plex.getLayout().relateZone.width, context.getScrollBarSize());
			return;

		case 6:
			// The bar spans area 3 to the right of area 5's width and is centred vertically; for
			// example, area 3 at (0,500) with size 800x40, an area 5 width of 200 and a bar size
			// of 16 give (200,512) with size 600x16.
			int searchWidth = (int) context.getAreaBounds(
					5).getWidth();
			abRect.setBounds(context.getAreaBounds(3).x + searchWidth, context.getAreaBounds(3).y
					+ (context.getAreaBounds(3).height - context.getScrollBarSize()) / 2,
					context.getAreaBounds(3).width - searchWidth, context.getScrollBarSize());
			return;
		}

		abRect.setBounds(zone.x, zone.y, zone.width, zone.height);

		if (bar.isHorizontal()) {
			if (endCap)
				abRect.y += (abRect.height - context.getScrollBarSize());

			abRect.height = context.getScrollBarSize();
		}

		else {
			if (endCap)
				abRect.x += (abRect.width - context.getScrollBarSize());

			abRect.width = context.getScrollBarSize();
		}
	}

	private void handleClick(int posX, int posY) {

		// Do not handle mouse clicks if this block is suspended.
		if (suspended)
			return;

		// Clicks inside area 2 are accepted as well as clicks inside this manager's own area.
		if (!(context.getAreaBounds(area).contains(posX, posY) || context
				.getAreaBounds(2).contains(posX, posY)))
		{
			return;
		}	

		boolean found = false;

		Enumeration e = scrollBars.elements();
		while (e.hasMoreElements()) {

			TPSScrollBar tpsBar = (TPSScrollBar) e.nextElement();
			// The first bar whose hitTest reports true ends the search and is left as the active
			// one.
			found = tpsBar.hitTest(posX, posY, context);

			if (found)
			{
				return;
			}	
		}

		// No scroll bar was hit, so clear the active one
		context.activeScrollBar = null;
		context.activeScrollPart = 0;
	}

	/**
	 * Takes the single immediate step for a press on part 4 (scrollUp), 5 (scrollDown), 2 (pageUp)
	 * or 3 (pageDown); zone 6 never pages, and part 1, the thumb, is left to dragging.
	 */
	private void startScrolling(int posX, int posY) {

		boolean refresh = false;

		TPSScrollBar tpsBar = (TPSScrollBar) context.activeScrollBar;

		if (context.activeScrollBar != null && context.activeScrollPart != 1) {
			if (context.activeScrollPart == 4)
				refresh = tpsBar.scrollUp();

			else if (context.activeScrollPart == 5)
				refresh = tpsBar.scrollDown();

			else if (context.activeScrollPart == 2) {
				if (tpsBar.getZone() != 6)
					refresh = tpsBar.pageUp();
			}

			else if (context.activeScrollPart == 3) {
				if (tpsBar.getZone() != 6)
					refresh = tpsBar.pageDown();
			}
		}

		if (refresh) {
			tpsBar.applyScroll();
			tpsBar.updateThumb();
			notifyChanged();
		}
	}

	/**
	 * Moves the thumb by the pointer delta since the last drag event; the listener is notified
	 * only when the bar reports a change.
	 */
	private void dragScrollBar(int posX, int posY) {

		// Just return if we don't have a mouse drag.
		if (!mouseDragged)
			return;

		boolean refresh = false;

		if (context.activeScrollBar != null && context.activeScrollPart == 1) {

			TPSScrollBar tpsBar = (TPSScrollBar) context.activeScrollBar;

			if (tpsBar.getZone() != 6) {

				int deltaX = posX - lastDragX;
				int deltaY = posY - lastDragY;

				lastDragX = posX;
				lastDragY = posY;

				tpsBar.dragThumb(posX, deltaX, posY, deltaY);
				tpsBar.updateThumb();

				refresh = tpsBar.isScrollChanged();
			}
		}

		if (refresh)
			notifyChanged();
	}

	/**
	 * Repeated step while an arrow or page area is held: parts 4 and 5 move by plus or minus inc,
	 * parts 2 and 3 by plus or minus the page amount, and the same delta is passed for both axes.
	 */
	private void repeatScroll(int posX, int posY) {

		boolean refresh = false;
		boolean scrolled = false;
		boolean paged = false;

		int deltaX = 0;
		int deltaY = 0;

		TPSScrollBar tpsBar = (TPSScrollBar) context.activeScrollBar;

		if (tpsBar != null) {

			int inc = (int) (tpsBar.getVisibleAmount() * scrollStepFraction);
			if (inc < 1)
				inc = 1;

			if (context.activeScrollPart == 1) {
				// Slider scrolling is done with mouse drag.
			}

			else if (context.activeScrollPart == 4) {
				deltaX = inc;
				deltaY = inc;
				scrolled = true;
			}

			else if (context.activeScrollPart == 5) {
				deltaX = -inc;
				deltaY = -inc;
				scrolled = true;
			}

			else if (context.activeScrollPart == 2) {
				deltaX = tpsBar.getPageAmount();
				deltaY = tpsBar.getPageAmount();

				if (tpsBar.getZone() != 6)
					paged = true;

			}

			else if (context.activeScrollPart == 3) {
				deltaX = -tpsBar.getPageAmount();
				deltaY = -tpsBar.getPageAmount();

				if (tpsBar.getZone() != 6)
					paged = true;

			}

			if (scrolled) {
				tpsBar.scrollBy(posX, deltaX, posY, deltaY);
				tpsBar.updateThumb();

				refresh = tpsBar.isScrollChanged();
			}

			if (paged) {
				tpsBar.pageBy(posX, deltaX, posY, deltaY);
				tpsBar.updateThumb();

				refresh = tpsBar.isScrollChanged();
			}

			if (refresh)
				notifyChanged();
		}
	}

	/**
	 * Each bar looks up the data row for its own zone; a bar with no matching row keeps its
	 * current values.
	 */
	private void applyScrollData(Vector zoneScrollData) {

		TPSScrollBar tpsBar = null;
		Vector scrollData = null;

		Enumeration e = scrollBars.elements();

		while (e.hasMoreElements()) {

			tpsBar = (TPSScrollBar) e.nextElement();
			scrollData = findScrollBarData(tpsBar.getZone(), zoneScrollData);

			applyScrollBarData(tpsBar, scrollData);
		}
	}

	/**
	 * Each row holds the zone, start row, total rows, maximum columns and display rows at indexes
	 * 0 to 4. The start index is applied after the counts and the range.
	 */
	private void applyScrollBarData(TPSScrollBar tpsBar, Vector scrollBarData) {

		if (scrollBarData == null || scrollBarData.size() == 0 || tpsBar == null)
			return;

		// column 0 is the zone
		int startRow = (Integer) scrollBarData.elementAt(1);
		int totalRows = (Integer) scrollBarData.elementAt(2);
		int maxCols = (Integer) scrollBarData.elementAt(3);
		int displayRows = (Integer) scrollBarData.elementAt(4);

		tpsBar.setTotalCount(totalRows);
		tpsBar.setColumnCount(maxCols);
		tpsBar.setMaxRows(displayRows);
		tpsBar.setRange(totalRows, maxCols, displayRows);
		tpsBar.setStartIndex(startRow);
	}

	/**
	 * Linear search that returns the first row whose zone matches, or null; zoneScrollData itself
	 * must not be null.
	 */
	private Vector findScrollBarData(int type, Vector zoneScrollData) {

		Vector scrollBarData = null;
		int dataType = 0;

		Enumeration e = zoneScrollData.elements();

		while (e.hasMoreElements()) {

			scrollBarData = (Vector) e.nextElement();
			dataType = (Integer) scrollBarData.elementAt(0);

			if (dataType == type)
				return scrollBarData;
		}

		return null;
	}

	/**
	 * Rebuilds scrollState from every bar and sends it as a type 210 event, which requires a
	 * non-null listener.
	 */
	private void notifyChanged() {

		scrollState.clear();

		TPSScrollBar tpsBar = null;

		Enumeration e = scrollBars.elements();
		while (e.hasMoreElements()) {

			tpsBar = (TPSScrollBar) e.nextElement();
			scrollState.put(tpsBar.getZone(), tpsBar.getStartIndex());
		}

		outEvent.setType((short) 210);
		outEvent.setSender(this);
		outEvent.setData(scrollState);
		listener.onEvent(outEvent);
	}

	// EventListener2 methods

	public void handleEvent(BrainEvent event) {
	    onEvent(event);
	}

	public synchronized void onEvent(BrainEvent event) {

		Vector tempState = null;

		int posX = event.getX();
		int posY = event.getY();

		switch (event.getType()) {

		// Clears all gesture flags before hit testing, so a new click never continues an earlier
		// drag or repeat.
		case 53:

			arrowScrolling = false;
			sliderDragging = false;
			mouseDragged = false;

			handleClick(posX, posY);

			break;

		// Only presses inside this manager's own area count here, unlike handleClick, which also
		// accepts area 2.
		case 54:

			if (context == null)
			{
			} // Do nothing since the context has yet to be assigned
			else if (context.getAreaBounds(area).contains(posX, posY)) {

				pressTimeMillis = System.currentTimeMillis();

				pressX = posX;
				pressY = posY;

				// This needs to be done because we are not calling
				// handle click on the pressed event.
				lastDragX = posX;
				lastDragY = posY;

				// Check to see if already running another scrollerbar.
				if (context.activeScrollBar != null) {

					// A press on any part other than 1 starts arrow or page scrolling, while part
					// 1 arms the thumb for dragging.
					if (context.activeScrollPart != 1)
					{
					    ((TPSScrollBar) context.activeScrollBar).pressArrow(posX, posY);
					    arrowScrolling = true;
					}

					if (context.activeScrollPart == 1)
					{
                        ((TPSScrollBar) context.activeScrollBar).pressThumb(posX, posY);
                        sliderDragging = true;
					}
				}

				if (arrowScrolling)
				{
					startScrolling(posX, posY);
				}
			}

			break;

		// A release ends the gesture, applies a pending refresh from the plex, hit tests again and
		// then falls through to case 151.
		case 55:

			if (plex != null) {

				arrowScrolling = false;
				sliderDragging = false;
				mouseDragged = false;

				if (refreshPending) {

					if (listener instanceof Plex)
					{
					    tempState = plex.getPlexScrollData();
					    zoneScrollData = (Vector) tempState.clone();
					}
					else {
				        tempState = plex.getPastThoughtsScrollData();
				        zoneScrollData = (Vector) tempState.clone();    
					}
					applyScrollData(zoneScrollData);
					layoutScrollBars();

					refreshPending = false;
				}

				handleClick(posX, posY);
			}

			// falls through to reload the scroll data
			
		case 151:
            // Reloads from the plex, using its own scroll data when the listener is the Plex and
            // the past-thoughts data otherwise, and marks a refresh pending for the next release.
            if (plex != null) {

                if (listener instanceof Plex)
                {  
                    tempState = plex.getPlexScrollData();
                    zoneScrollData = (Vector) tempState.clone();
                }
                else
                {  
                    tempState = plex.getPastThoughtsScrollData();
                    zoneScrollData = (Vector) tempState.clone();
                }
                applyScrollData(zoneScrollData);
                layoutScrollBars();
                refreshPending = true;
            } // if (plex != null)
		
		break;
		
		// Dragging starts only after a thumb press, and arrowScrolling suppresses it entirely.
		case 56:

			lastMouseX = posX;
			lastMouseY = posY;

			if (!arrowScrolling) {
				if (sliderDragging && !mouseDragged) {

					// This is just to check if we draged the thumb.
					mouseDragged = true;
				}

				if (mouseDragged) // Drag the scroller
				{
					dragScrollBar(posX, posY);
				}
			}

			break;

		case 57:

            lastMouseX = posX;
            lastMouseY = posY;

			handleClick(posX, posY);

			break;

		case 352:

			layoutScrollBars();

			break;

		case 209:

			// incoming scroll data
			BrainEvent tempEvent = event;
			// Data is accepted only from this manager's own listener. Layout is skipped during a
			// press so the bars are not repositioned mid-gesture.
			if (tempEvent.getSender().equals(listener)) {

				// only for this scroller's listener!
				tempState = (Vector) tempEvent.getData();
				zoneScrollData = (Vector) tempState.clone();
				applyScrollData(zoneScrollData);

				// We don't do this if we have arrowScrolling or are dragging
				// the scroller
				if (!arrowScrolling && !sliderDragging)
					layoutScrollBars();
			}
			break;

		case 100:

			// Supplies plex and context; the plex becomes the listener only if setListener has not
			// already set one.
			plex = event.getPlex();
			if (listener == null)
				listener = plex;
			context = event.getBrainContext();
			break;
		}
	}

	public void setListener(EventListener2 listener) {
		// An InputController is never accepted as the listener, so the call is ignored for one.
		if (!(listener instanceof InputController))
			this.listener = listener;
	}

	public void paint(Graphics offScrGC, BrainContext context) {

		if (suspended)
			return;

		Enumeration e = scrollBars.elements();
		while (e.hasMoreElements()) {

			TPSScrollBar tpsBar = (TPSScrollBar) e.nextElement();
			tpsBar.paint(offScrGC, context);
		}
	}

	public void onContextChanged(BrainContext context) {
		tick(context);
	}

	/**
	 * Each context change produces at most one repeated step, and only after the repeat delay
	 * while an arrow or page press is held in area 1.
	 */
	public synchronized void tick(BrainContext context) {

		if (arrowScrolling) if ((System.currentTimeMillis() - pressTimeMillis) >= repeatDelayMillis) {
			if (area == 1)
				repeatScroll(lastMouseX, lastMouseY);
		}
	}

	public void scrollZone(int zone, int speed) {

		TPSScrollBar tpsBar = null;

		Enumeration e = scrollBars.elements();
		while (e.hasMoreElements()) {

			tpsBar = (TPSScrollBar) e.nextElement();
			// Every bar in the matching zone is stepped; a speed of zero or less scrolls down.
			if (tpsBar.getZone() == zone) {
				boolean refresh = false;

				// If speed is greater than 0 scroll up
				if (speed > 0)
					refresh = tpsBar.scrollUp();
				else
					refresh = tpsBar.scrollDown();

				if (refresh) {
					tpsBar.applyScroll();
					tpsBar.updateThumb();
					notifyChanged();
				}
			}
		}
	}
}
