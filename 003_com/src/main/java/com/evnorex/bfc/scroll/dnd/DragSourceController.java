package com.evnorex.bfc.scroll.dnd;

import java.awt.Point;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragSourceListener;

/**
 * The drag source side of a component: what may be dragged from it, and what it hears when a drag ends.
 */
public interface DragSourceController {

    /** The DnDConstants actions a drag from this source may take. */
    int getDragActions();

    /** Whether a drag may start from this gesture. */
    boolean canDrag(DragGestureEvent dge);

    /** What is dragged from the given point, or null when nothing is. */
    Transferable getTransferable(Point dragOrigin);

    /** The listener that follows the drag. */
    DragSourceListener getDragSourceListener();

    /** Told when a drag ends, and whether it succeeded. */
    void dragEnded(boolean success);
}
