/*
 * Callbacks a drop target listener makes into a component. They cover hover enter, move and exit,
 * acceptance checks by flavor and by point, delivery of the dropped object, and retrieval of
 * pending drop data. In DragDropPanel, getDropData hands each pending drop out only once.
 */
package com.evnorex.clipboard.events;

import com.evnorex.clipboard.transfer.TransferAttributes;

import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;

public interface DropDataSource
{
    public abstract void dragExit(DropTargetEvent e);

    public abstract void acceptDrag(DropTargetDragEvent e);

    public abstract TransferAttributes getDropData();

    public abstract void drop(Object obj, DropTargetDropEvent dropevent);

    public abstract void dragStateChanged(boolean isDraggingOver, DropTargetDragEvent e);

    public abstract boolean isDragAcceptable(DropTargetDragEvent e);

    public abstract boolean isDropAllowed(int x, int y);

    public abstract boolean isDragging();

    public abstract void refreshView();

    /** True while the source takes no drops. */
    public abstract boolean isDropLocked();

    /** A drag accepted by the drop target has entered the source. */
    public abstract void dragEnter(DropTargetDragEvent e);
}
