package com.evnorex.dnd;

import java.awt.Point;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragSourceListener;

/**
 * The drag side of a panel: starts a drag, gives the data that is dragged and hears when the drag is done.
 */
public interface DragHandler {

    boolean startDrag(DragGestureEvent event);

    int getDropAction();

    Transferable createTransferable(Point pt);

    DragSourceListener getDragSourceListener();

    void dragDone(boolean success);
}
