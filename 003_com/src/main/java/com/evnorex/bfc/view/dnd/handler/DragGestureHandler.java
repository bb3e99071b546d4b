package com.evnorex.bfc.view.dnd.handler;

import com.evnorex.bfc.dnd.DragSupport;

import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;
import java.awt.dnd.InvalidDnDOperationException;

/**
 * Starts a drag when the panel allows one: the panel names the actions and makes the
 * transferable, and its drag source listener follows the drag.
 */
public class DragGestureHandler implements DragGestureListener {

	private final DragSupport panel;

	public DragGestureHandler(DragSupport panel) {
		this.panel = panel;
	}

	public void dragGestureRecognized(DragGestureEvent event) {
		if (!panel.canStartDrag(event))
			return;
		int actions = panel.startDrag();
		if (actions == DnDConstants.ACTION_NONE)
			return;
		Transferable transferable = panel.createTransferable(event.getDragOrigin());
		if (transferable == null) {
			panel.dragFinished(false);
			return;
		}
		try {
			event.startDrag(DragSource.DefaultCopyDrop, transferable, panel.getDragSourceListener());
		} catch (InvalidDnDOperationException e) {
			panel.dragFinished(false);
		}
	}
}
