package com.evnorex.client.ui.dnd.listeners;

import com.evnorex.dnd.DragHandler;

import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DragSourceListener;

/**
 * Shows the copy or move cursor while dragging and tells the drag handler when the drag is done.
 */
public final class CursorDragListener implements DragSourceListener {

    private final DragHandler host;

    public CursorDragListener(DragHandler host) {
        this.host = host;
    }

    @Override
    public void dragEnter(DragSourceDragEvent event) {
        updateCursor(event);
    }

    @Override
    public void dragOver(DragSourceDragEvent event) {
        updateCursor(event);
    }

    @Override
    public void dropActionChanged(DragSourceDragEvent event) {
        updateCursor(event);
    }

    @Override
    public void dragExit(DragSourceEvent event) {
        event.getDragSourceContext().setCursor(DragSource.DefaultCopyNoDrop);
    }

    @Override
    public void dragDropEnd(DragSourceDropEvent event) {
        host.dragDone(event.getDropSuccess());
    }

    private void updateCursor(DragSourceDragEvent event) {
        boolean move = (event.getDropAction() & DnDConstants.ACTION_MOVE) != 0;
        event.getDragSourceContext().setCursor(move ? DragSource.DefaultMoveDrop : DragSource.DefaultCopyDrop);
    }
}
