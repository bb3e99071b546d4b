package com.evnorex.bfc.d.input;

import com.evnorex.bfc.event.BrainEvent;
import com.evnorex.bfc.event.EventListener2;
import com.evnorex.bfc.view.BrainContext;
import com.evnorex.bfc.view.Plex;

/**
 * This is the tool that pans the view by dragging.
 */
public class PanTool implements EventListener2 {
	/**
	 * The last known pointer position in screen coordinates.
	 */
	private int lastX = 0;
	private int lastY = 0;
	
	private Plex view = null;
	
	/**
	 * Used to contain the brain events posted to the brain.
	 */
	private BrainEvent event = new BrainEvent(this);
	
	/**
	 * This is the listener object to propagate events to.
	 */
	private EventListener2 listener = null;
	
	private BrainContext plex = null;
	
	/**
	 * Determines whether panning is actually taking place.
	 */
	private boolean panning = false;
	
	public PanTool() {
	}
	
	public void handleEvent(BrainEvent event) {
	    onEvent(event);
	}

	/**
	 * Handles the events sent to this tool. A null event is ignored.
	 */
	public synchronized void onEvent(BrainEvent incoming) {
		if (incoming == null) return;

		int y = incoming.getY();
		int x = incoming.getX();
		
		switch (incoming.getType()) {
			case 53:
			case 55:
				if (panning) {
					panning = false;
				}
				break;
			/**
			 * The following is used to track the last known position of
			 * the mouse in screen coordinates.
			 */
			case 54:
				// The position is recorded on every press, so the first motion is measured from
				// the press.
				lastX = x;
				lastY = y;
				
				// Panning needs key code 260 inside area 1, context flag 5, no event target,
				// snapshotIterator false, no armed drag and no rep under the pointer.
				if (incoming.getKeyCode() == 260 && plex != null && plex.getAreaBounds(1).contains(x, y) && plex.getBoolean(5) && incoming.getTarget() == null && !view.getConfiguration().snapshotIterator() && !plex.dragArmed && plex.currentRep == null) {
					panning = true;
				}
				break;
			case 56:
				if (panning) {
					// Each motion pans only by its delta. From (100,100) to (105,98) pans by
					// (5,-2).
					view.panBy(x - lastX, y - lastY);
					lastX = x;
					lastY = y;
				}
				break;
			case 100:
				plex = incoming.getBrainContext();
				view = incoming.getPlex();
				break;
		}
	}
	
	public void setListener(EventListener2 listener) {
		this.listener = listener;
	}
}
