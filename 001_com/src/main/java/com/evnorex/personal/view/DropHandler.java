/*
 * Contract for drop targets: acceptDrop decides whether a drop is taken, and handleDrop then
 * processes it with the drop action, transfer attributes and a map of boolean properties.
 */
package com.evnorex.personal.view;

import com.evnorex.clipboard.transfer.TransferAttributes;

import java.awt.dnd.DropTargetDropEvent;
import java.util.Hashtable;

/**
 * Accepts and handles drag-and-drop drops.
 */
public interface DropHandler {

    public boolean acceptDrop(DropTargetDropEvent dtde);

    public void handleDrop(DropTargetDropEvent dtde,
                           int dropAction,
                           TransferAttributes attributes,
                           Hashtable<String, Boolean> properties);
}
