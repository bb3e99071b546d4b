/*
 * A pluggable drop handler: it chooses the action while data hovers and then processes the dropped
 * ConfigMap.
 */
package com.evnorex.dnd;

import com.evnorex.c.a.c.transfer.ConfigMap;

import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;

public interface DropHandler2 {
    int resolveAction(DropTargetDragEvent event);
    void processDrop(DropTargetDropEvent event, ConfigMap map);
}
