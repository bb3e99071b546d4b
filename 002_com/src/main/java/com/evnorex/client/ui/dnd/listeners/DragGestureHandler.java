package com.evnorex.client.ui.dnd.listeners;

import com.evnorex.dnd.DragHandler;

import java.awt.Cursor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;
import java.awt.dnd.InvalidDnDOperationException;

/**
 * Starts a drag with the data of the drag handler once a drag gesture is recognized.
 */
public final class DragGestureHandler implements DragGestureListener {

    private final DragHandler host;
    private Cursor dragCursor = DragSource.DefaultCopyNoDrop;

    public DragGestureHandler(DragHandler host) {
        this.host = host;
    }

    @Override
    public void dragGestureRecognized(DragGestureEvent event) {
        if ((event.getDragAction() & host.getDropAction()) == 0) {
            return;
        }
        if (!host.startDrag(event)) {
            return;
        }
        Transferable data = host.createTransferable(event.getDragOrigin());
        if (data == null) {
            host.dragDone(false);
            return;
        }
        try {
            event.startDrag(dragCursor, data, host.getDragSourceListener());
        } catch (InvalidDnDOperationException e) {
            System.err.println(e);
            host.dragDone(false);
        }
    }
}
