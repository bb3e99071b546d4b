/*
 * Defines what a drag source provides: a check whether a gesture may start a drag, the action mask
 * offered, the transferable at a mouse point, and a completion notice.
 */
package com.evnorex.bfc.dnd;

import java.awt.Point;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragSourceListener;

public interface DragSupport {
	boolean canStartDrag(DragGestureEvent event);
	int startDrag();
	Transferable createTransferable(Point currentMousePoint);
	void dragFinished(boolean dropSuccess);
	DragSourceListener getDragSourceListener();
}
