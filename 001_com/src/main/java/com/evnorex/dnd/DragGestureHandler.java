package com.evnorex.dnd;

import com.evnorex.clipboard.events.DragSourceHandler;

import java.awt.Cursor;
import java.awt.Image;
import java.awt.Point;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceListener;
import java.awt.dnd.InvalidDnDOperationException;

/**
 * Starts a drag when a drag gesture is recognized, using the host's transferable,
 * the drag cursor and an optional drag image.
 */
public final class DragGestureHandler implements DragGestureListener{
    private Cursor dragCursor=DragSource.DefaultCopyNoDrop;
    private DragSourceHandler host;
    private Image dragImage;
    private Point imageOffset;

     private  boolean armed = false;

    public DragGestureHandler(DragSourceHandler host, Cursor dragCursor) {
        this.host=host;
        this.dragCursor=dragCursor;
    }
    public DragGestureHandler(DragSourceHandler host) {
         this.host=host;
    }
    public DragGestureHandler(DragSourceHandler host,Cursor dragCursor, Image image,
                              Point imageOffset){
        this.host=host;
        this.dragCursor=dragCursor;
        this.dragImage=image;
        this.imageOffset=imageOffset;
    }
    //Creates Tranferable component as it processes the drag
    @Override
    public void dragGestureRecognized(DragGestureEvent dg){
        // Get the drag action from the component
        int dragAction = host.getDropAction();
        // Ignore the gesture unless its action is allowed
        if ((dg.getDragAction() & dragAction) == 0) return;

        // If we can create a drag gesture, start the drag otherwise simply return
        if(!host.startDragGesture(dg)) return;

        try {
            // Get the Transferable Object
            Transferable transfer = host.createTransferable(dg.getDragOrigin());
            // Get the drag source listener
            DragSourceListener listen = host.getDragSourceListener();
            if(transfer==null) {
                host.setDragging(false);
                return;
            }

            if (this.dragImage!=null) {
              if (DragSource.isDragImageSupported()) {
                dg.startDrag( dragCursor, dragImage, imageOffset, transfer, listen );
                return;
              }
            }
           // Start the drag with cursor image
            dg.startDrag( dragCursor, transfer, listen );
        }
        catch(InvalidDnDOperationException ex) {
            // The drag could not be started, so we simply log and return
            System.err.println(ex);
        }
      }
}
