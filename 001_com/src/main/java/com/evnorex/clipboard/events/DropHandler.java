/*
 * Lets a component take over drops: handleDrop receives the drop event with its attributes, and
 * getDropAction chooses the action during a drag over.
 */
package com.evnorex.clipboard.events;

import com.evnorex.clipboard.transfer.TransferAttributes;

import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;

public interface DropHandler
{
    public abstract void handleDrop(DropTargetDropEvent dropevent, TransferAttributes targattr);

    public abstract int getDropAction(DropTargetDragEvent dtde);
}
