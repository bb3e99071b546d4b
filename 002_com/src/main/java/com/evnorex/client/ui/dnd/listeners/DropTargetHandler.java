package com.evnorex.client.ui.dnd.listeners;

import com.evnorex.c.a.c.transfer.ConfigMap;
import com.evnorex.c.a.c.transfer.DataTransferable;
import com.evnorex.dnd.DropHandler;
import com.evnorex.dnd.DropHandler2;

import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;

/**
 * Accepts drags in the supported flavors where the drop handler takes them, reads the dropped data
 * into a ConfigMap (through the flavor resolver when one is set) and hands it to the drop handler.
 */
public final class DropTargetHandler implements DropTargetListener {

    private final DropHandler host;
    private final int dropAction;
    private final DataFlavor[] supportedFlavors;
    private final DataFlavor[] localFlavors;
    private DropHandler2 resolver;

    public DropTargetHandler(DropHandler host, int dropAction, DataFlavor[] supportedFlavors,
            DataFlavor[] localFlavors) {
        this.host = host;
        this.dropAction = dropAction;
        this.supportedFlavors = supportedFlavors;
        this.localFlavors = localFlavors;
    }

    public void setFlavorResolver(DropHandler2 resolver) {
        this.resolver = resolver;
    }

    @Override
    public void dragEnter(DropTargetDragEvent event) {
        host.dragEnter(event);
        check(event);
    }

    @Override
    public void dragOver(DropTargetDragEvent event) {
        check(event);
    }

    @Override
    public void dropActionChanged(DropTargetDragEvent event) {
        check(event);
    }

    @Override
    public void dragExit(DropTargetEvent event) {
        host.dragExit(event);
    }

    @Override
    public void drop(DropTargetDropEvent event) {
        if (!isSupported(event.getCurrentDataFlavors())) {
            event.rejectDrop();
            return;
        }
        event.acceptDrop(dropAction);
        ConfigMap data = new ConfigMap();
        try {
            if (resolver != null) {
                resolver.processDrop(event, data);
            } else {
                DataTransferable.processDrop(event, data);
            }
        } catch (Exception e) {
            System.err.println(e.getMessage());
            event.dropComplete(false);
            return;
        }
        host.drop(data, event);
        event.dropComplete(true);
    }

    private void check(DropTargetDragEvent event) {
        boolean acceptIt = isSupported(event.getCurrentDataFlavors()) && host.acceptDrag(event);
        host.updateAccept(acceptIt, event);
        if (!acceptIt) {
            event.rejectDrag();
            return;
        }
        event.acceptDrag(resolver != null ? resolver.resolveAction(event) : dropAction);
    }

    private boolean isSupported(DataFlavor[] flavors) {
        if (flavors == null) {
            return false;
        }
        for (int i = 0; i < flavors.length; i++) {
            if (contains(supportedFlavors, flavors[i]) || contains(localFlavors, flavors[i])) {
                return true;
            }
        }
        return false;
    }

    private static boolean contains(DataFlavor[] list, DataFlavor flavor) {
        if (list == null) {
            return false;
        }
        for (int i = 0; i < list.length; i++) {
            if (list[i] != null && list[i].equals(flavor)) {
                return true;
            }
        }
        return false;
    }
}
