/*
 * Defines what a drop target provides: acceptance by location and by event, drag-over and exit
 * tracking, drop delivery, cursor reset, and a one-time hand-off of pending drop data.
 */
package com.evnorex.bfc.dnd;

import com.evnorex.bfc.clipboard.transfer.DataMap;

import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;

public interface DropSupport {
	boolean acceptsAt(int x, int y);
	boolean acceptsDrag(DropTargetDragEvent event);
	void onDrop(Object data, DropTargetDropEvent event);
	void onDragOver(DropTargetDragEvent event);
	void resetCursor();
	void onDragExit(DropTargetEvent event);
	boolean isDragActive();
	/**
	 * Hands out the pending drop data, or null when none is waiting.
	 */
	DataMap takeDropData();
	void updateDragLocation(boolean accepted, DropTargetDragEvent event);
}
