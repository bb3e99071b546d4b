package com.evnorex.bfc.view.dnd.handler;

import com.evnorex.bfc.dnd.DragSupport;

import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DragSourceListener;

/**
 * Shows the copy or move cursor while dragging and tells the panel when the drag is done.
 */
public class DragSourceListenerImpl implements DragSourceListener {

	private final DragSupport panel;

	public DragSourceListenerImpl(DragSupport panel) {
		this.panel = panel;
	}

	public void dragEnter(DragSourceDragEvent event) {
		updateCursor(event);
	}

	public void dragOver(DragSourceDragEvent event) {
		updateCursor(event);
	}

	public void dropActionChanged(DragSourceDragEvent event) {
		updateCursor(event);
	}

	public void dragExit(DragSourceEvent event) {
		event.getDragSourceContext().setCursor(DragSource.DefaultCopyNoDrop);
	}

	public void dragDropEnd(DragSourceDropEvent event) {
		panel.dragFinished(event.getDropSuccess());
	}

	private void updateCursor(DragSourceDragEvent event) {
		boolean move = (event.getDropAction() & DnDConstants.ACTION_MOVE) != 0;
		event.getDragSourceContext().setCursor(move ? DragSource.DefaultMoveDrop : DragSource.DefaultCopyDrop);
	}
}
