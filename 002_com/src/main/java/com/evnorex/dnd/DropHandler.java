package com.evnorex.dnd;

import com.evnorex.c.a.c.transfer.ConfigMap;

import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;

/**
 * The drop side of a panel: whether a drag may be dropped where it is, and what to do with the dropped data.
 */
public interface DropHandler {

    void dragEnter(DropTargetDragEvent event);

    void dragExit(DropTargetEvent event);

    boolean acceptDrag(DropTargetDragEvent event);

    void updateAccept(boolean acceptIt, DropTargetDragEvent event);

    boolean isDropZone(int x, int y);

    boolean isDragActive();

    ConfigMap takePendingData();

    void drop(Object transferData, DropTargetDropEvent event);
}
