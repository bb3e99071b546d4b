package com.evnorex.bfc.dnd;

import com.evnorex.bfc.clipboard.transfer.DataMap;

import java.awt.dnd.DropTargetDropEvent;

/**
 * Takes over a drop from a FlavorSettings panel: it gets the URL, name or file the drop carried
 * instead of the panel creating a thought from it.
 */
public interface DropHandler {

	void handleDrop(DropTargetDropEvent event, DataMap dataMap);
}
