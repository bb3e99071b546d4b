package com.evnorex.bfc.d.input;

import com.evnorex.bfc.brain.Brain;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.event.BrainEvent;
import com.evnorex.bfc.event.EventListener2;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.bfc.view.BrainContext;
import com.evnorex.bfc.view.Plex;
import com.evnorex.bfc.view.ThoughtRep;

import java.awt.Rectangle;
import java.util.Vector;

/**
 * A tool that manages the creation of new links.
 */
public class LinkTool implements EventListener2 {
	/**
	 * The drawing view; set together with the context and model from the context event (type 100).
	 */
	private Plex view = null;
	private BrainContext plex = null;
	
	/**
	 * Contains the model representation.
	 */
	private Brain model = null;
	
	/**
	 * Used to contain the brain events posted to the brain.
	 */
	private BrainEvent event = new BrainEvent(this);
	
	/**
	 * This is the listener object to propagate events to.
	 */
	private EventListener2 listener = null;
	
	/**
	 * Set while a link drag started by this tool is in progress.
	 */
	private boolean pending = false;
	
	public LinkTool() {
		super();
	}
	
	public void handleEvent(BrainEvent event) {
	    onEvent(event);
	}

	/**
	 * Handles the events sent to this tool. A null event is ignored.
	 */
	public synchronized void onEvent(BrainEvent incoming) {
		if (incoming == null) return;

		int x = incoming.getX();
		int y = incoming.getY();
		
		switch (incoming.getType()) {
			case 53:
				// Only a drag this tool started is ended, so a release meant for another tool
				// leaves the context's dragging flag alone.
				if (pending && plex != null) {
					plex.dragging = false;
					pending = false;
				}
				break;

			case 54:
			case 64:
				// isBusy reports true while no context is known, so no drag can start before the
				// context event.
				if (plex != null && !isBusy()) {
					ThoughtRep rep = plex.currentRep;
					if (rep != null) {
						switch (plex.hitPart) {
							case 2:
							case 3:
							case 4:
								plex.dragging = true;
								// The mode at press time is kept, so the link type on release
								// follows the mode the drag began in.
								plex.pressedMode = plex.hitPart;
								
								plex.dragX = x;
								plex.dragY = y;
								pending = true;
								break;
						}
					}
				}
				break;
			case 55:
				if (plex != null && pending) {
					boolean resetContext = true;
					if (plex.getSecondaryRep() != null) {
						if (plex.getCurrentRep() != null && plex.getSecondaryRep() != null) {
							// Pressed modes 2, 3 and 4 give link types 1, 2 and 3.
							byte linkType = (byte)(plex.pressedMode - 1);
							event.setThought(plex.getCurrentRep().getThought());
							event.setTargetThought(plex.getSecondaryRep().getThought());
							event.setLinkType(linkType);
							event.setSelectAfter(true);
							// The event object is shared and reused, so every field is set again
							// here rather than relying on earlier values.
							event.setEventListener(this);
							event.setConsumed(false);

							/**
							 * Determine whether the link will be allowed or not.
							 * Send the event if the link is okay.
							 */
							event.setEventType((short) 157); 
							if (model.isAllowed(event)) {

								/**
								 * With the modifier held, the thought is first unlinked from its parents.
								 */
								if ((incoming.getModifiers() & 1) != 0 && linkType != 3) {
									Thought unlinkFromThought = null;
									if (linkType == 2) {
										unlinkFromThought = plex.getCurrentRep().getThought();
									}
									else {
										unlinkFromThought = plex.getSecondaryRep().getThought();
									}
									Vector parentIDs = unlinkFromThought.getParentIds();
									// A separate event is used so the shared link event keeps its
									// fields while the parents are unlinked.
									BrainEvent unlinkEvent = new BrainEvent(this);
									unlinkEvent.setThought(unlinkFromThought);
									unlinkEvent.setEventListener(this);
									unlinkEvent.setSelectAfter(false);
									unlinkEvent.setConsumed(false);
									unlinkEvent.setEventType((short) 158);
									
									// Each parent is checked on its own; parents the model refuses
									// are skipped and the rest are still unlinked.
									for (int i = 0; i < parentIDs.size(); i++) {
										ThoughtId id = (ThoughtId)parentIDs.get(i);
										Thought parentThought = model.getThought(id);
										unlinkEvent.setTargetThought(parentThought);
										if (model.isAllowed(unlinkEvent)) {
											listener.onEvent(unlinkEvent);
										}
									}
								}
								
								// When the thought is already in the event's thought set, type 158
								// is sent first with the same event, then the link type is
								// restored and sent.
								if (event.getThoughtSet() != null && event.getThoughtSet().containsThought(event.getThoughtId())) {
									event.setEventType((short) 158);
									listener.onEvent(event); 
								}
								
								event.setEventType((short) 157);
								listener.onEvent(event); 
							}
						}
						// Dragging ends whether or not the link was allowed.
						plex.dragging = false;
					}
					else {
						// With no secondary representation, a release in empty space inside area 1
						// asks for an expansion instead.
						Rectangle plexRect = plex.getAreaBounds(1);
						if (plexRect.contains(x, y)) {
							ThoughtRep rep = view.getConfiguration().hitTest(x, y, null);
							if (rep == null && plex.currentRep != null) {
								event.setPosition(x, y);
								event.setRelatedThought(plex.currentRep.getThought());
								event.setThought(plex.currentRep.getThought());
								event.setLinkType(plex.pressedMode - 1);
								/**
								 * Determine whether the expansion will be allowed or not.
								 * Send the event if the expansion is okay.
								 */
								event.setEventType((short) 156); 
								if (model.isAllowed(event)) {
									event.setSubType((short) 156);
									event.setEventType((short) 255);
									event.setEventListener(this);
									listener.onEvent(event); 
									// On an accepted expansion the context is not reset.
									resetContext = false;
								}
								else resetContext = true;
							}
						}
					}
					
					plex.dragging = false;
					if (resetContext) {
						plex.reset();
					}
					
					// Pending is always cleared on release, so a later drag must start with a new
					// press.
					pending = false;
				}			
				break;				
			case 56:
				if (plex != null && pending) {
					plex.dragX = x;
					plex.dragY = y;
	
					// The secondary representation is only updated while the pointer is inside
					// area 0.
					Rectangle rect = plex.getAreaBounds(0);
					if (rect.contains(x, y)) {
						selectAt(x, y);
					}
				}
				break;
			case 100:
				model = incoming.getBrain();
				plex = incoming.getBrainContext();
				view = incoming.getPlex();
				break;
		}
		
		return;
	}
	
	public void setListener(EventListener2 listener) {
		this.listener = listener;
	}
	
	/**
	 * Provides an easy means of testing whether it is okay to proceed with
	 * dragging depending on the context.
	 *
	 * @return boolean
	 */
	private boolean isBusy() {
		// A missing context counts as busy.
		if (plex != null) {
			return (plex.getBoolean(3));
		}
		return true;
	}

	/*
	 * Given a test point in screen coordinates it will detect
	 * a possible relationship.
	 *
	 * int x = the test coordinate in the x-direction.
	 * int y = the test coordinate in the y-direction.
	 */
	private void selectAt(int x, int y) {
		ThoughtRep rep = view.getConfiguration().hitTest(x, y, null);
		// A hit on a different representation becomes the secondary one. A miss, or a hit on the
		// current representation, clears it.
		if (rep != null && plex.getCurrentRep() != null && !rep.getRepresentation().equals(plex.getCurrentRep().getRepresentation())) {
			plex.setSecondaryRep(rep);
		}
		else {
			boolean repNull = (rep == null);
			boolean sameRep = false;
			boolean mainRepNull = (plex.getCurrentRep() == null);
			if (rep != null && !mainRepNull) {
				sameRep = (rep.getRepresentation().equals(plex.getCurrentRep().getRepresentation()));
			}
			plex.setSecondaryRep((ThoughtRep)null);
		}
	}
}
