/*
 * Contract a component offers the drag machinery: whether a gesture and which actions may start a
 * drag, the transferable and listener to use, and the end-of-drag notice.
 */
package com.evnorex.clipboard.events;

import java.awt.Point;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragSourceListener;

public interface DragSourceHandler
{
    public abstract void setDragging(boolean flag);

    public abstract int getDropAction();

    public abstract boolean startDragGesture(DragGestureEvent dragevent);

    public abstract Transferable createTransferable(Point point);

    public abstract DragSourceListener getDragSourceListener();
}
