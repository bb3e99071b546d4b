package com.evnorex.bfc.d.input;

import com.evnorex.bfc.event.BrainEvent;
import com.evnorex.bfc.event.EventListener2;
import com.evnorex.bfc.view.BrainContext;
import com.evnorex.bfc.view.BrainPanel;
import com.evnorex.bfc.view.Plex;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

/**
 * This is the tool that manages camera sizing by dragging.
 */
public class ZoomTool implements EventListener2 {
	private Plex view = null;
	private BrainPanel canvas = null;
	private BrainContext plex = null;
	
	/**
	 * Used to contain the brain events posted to the brain.
	 */
	private BrainEvent event = new BrainEvent(this);
	
	/**
	 * This is the listener object to propagate events to.
	 */
	private EventListener2 listener = null;
	
	/**
	 * Determines whether resizing is actually taking place.
	 */
	private boolean resizing = false;
	
	public ZoomTool() {
	}
	
	public void handleEvent(BrainEvent event) {
	    onEvent(event);
	}

	/**
	 * Handles the events sent to this tool. A null event is ignored.
	 */
	public synchronized void onEvent(BrainEvent incoming) {
		if (incoming == null) return;
		
		switch (incoming.getType()) {
			case 53:
			case 55:
				if (resizing) {
					resizing = false;
				}
				break;
			case 54:
				// A resize needs key code 260, context flag 4, an armed drag, mode 0 and
				// snapshotIterator returning false.
				if (incoming.getKeyCode() == 260 && plex != null && plex.getBoolean(4) && plex.dragArmed && plex.mode == 0 && !view.getConfiguration().snapshotIterator()) {
					resizing = true;
				}
				break;
			case 56:
				// A mode change during the drag disarms it and stops resizing.
				if (plex != null && plex.mode != 0) {
					plex.dragArmed = false;
					resizing = false;
				}

				if (resizing && plex != null) {
					/**
					 * The distance from the view origin to the pointer gives the camera size.
					 */
					Point origin = view.getOrigin();

					int x = incoming.getX();
					int y = incoming.getY();
					int dx = x - origin.x;
					int dy = y - origin.y;
					// The distance is rounded. A pointer 30 right and 40 below the origin gives
					// 50.
					int size = (int)(Math.sqrt((dx * dx) + (dy * dy)) + 0.5);
					resizeCamera(size);
				}
				break;
			case 100:
				plex = incoming.getBrainContext();
				view = incoming.getPlex();
				canvas = incoming.getPanel();
				break;
		}
	}
	
	public void setListener(EventListener2 listener) {
		this.listener = listener;
	}
	
	/**
	 * This method is used to set the camera size (or zoom factor) of
	 * the current plex.
	 * 
	 * @param size int
	 */
	private void resizeCamera(int size) {
		int camSize = size;
		Rectangle area = plex.getAreaBounds(1);
		Point center = plex.getAreaCenter(1);
		
		/*
		 * Limit the camera size by the space of the image area.
		 */
		int maxCamSize = (int)((((area.y + area.height) - center.y) / 2.3) + 0.5);
		// With area y=0, height 460 and center.y=230: (230/2.3+0.5)=100, halved to 50, and the
		// center cap of 100 keeps 50.
		maxCamSize = maxCamSize / 2;
		if (maxCamSize > (int)(center.y / 2.3 + 0.5))	{
			maxCamSize = (int)(center.y / 2.3 + 0.5);
		}
			
		if (camSize > maxCamSize) {
			camSize = maxCamSize;
		}

		/**
		 * The camera size has a lower bound.
		 */
		if (camSize < 10) {
			// The minimum is applied after the maximum, so it wins when the area is tiny.
			camSize = 10;
		}
		// The value is truncated: a size of 50 gives a font height of 31.
		int fontHeight = (int)(camSize / 1.6);

		/**
		 * Only apply and notify when the font height changes.
		 */
		if (fontHeight != plex.getFontHeight()) {
			Graphics graphics = canvas.getGraphics();
			plex.applyFontHeight(graphics, fontHeight);
			// The graphics are disposed at once, since each resize gets a new one.
			graphics.dispose();
			
			event.setEventType((short) 151);
			event.setEventListener(this);
			listener.onEvent(event);
		}
	}
}
