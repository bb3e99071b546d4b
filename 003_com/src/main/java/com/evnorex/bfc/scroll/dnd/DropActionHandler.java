package com.evnorex.bfc.scroll.dnd;

import java.awt.dnd.DropTargetDragEvent;

/**
 * Chooses the action a FlavorDropTargetListener accepts a drag with.
 */
public interface DropActionHandler {

	/** The DnDConstants action to accept the drag with, or -1 for the listener's default. */
	int getDropAction(DropTargetDragEvent event);
}
