package com.evnorex.bfc.scroll.dnd.listeners;

import com.evnorex.bfc.scroll.dnd.DragSourceController;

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
* Drag gesture listener that starts a drag with the transferable and
* drag source listener supplied by the controller.
*/
public class DragGestureStarter implements DragGestureListener {
   // drag controller
   private DragSourceController controller;
   // cursor
   private Cursor cursor;
   // drag image
   private Image dragImage;
   // drag offset
   private Point dragOffset;
   // has started flag
   private boolean started = false;

   // Constructor
      public DragGestureStarter(DragSourceController controller) {
   // Only this constructor supplies a default cursor, the copy no-drop cursor. The others use the
   // cursor given.
   this.cursor = DragSource.DefaultCopyNoDrop;
   this.controller              = controller;
   }

   // Constructor
      public DragGestureStarter(DragSourceController controller, Cursor dragCursor) {
   this.controller              = controller;
   this.cursor      = dragCursor;
   }

   // Constructor
      public DragGestureStarter(DragSourceController controller, Cursor dragCursor,
      Image dragImage, Point dragOffset) {
   this.controller              = controller;
   this.cursor      = dragCursor;
   this.dragImage               = dragImage;
   this.dragOffset              = dragOffset;
   }

   /**
    * <code>dragGestureRecognized</code> callback.
    * @param dge DragGestureEvent
    */
   public void dragGestureRecognized(DragGestureEvent dge) {
	   	// The gesture is ignored unless its action overlaps the controller's drag actions. A move
	   	// gesture (2) against copy-only (1) gives 2 & 1 = 0, so no drag starts.
	   	int dragAction = controller.getDragActions();
	     // dragging not permitted?
	     if ((dge.getDragAction()&dragAction) == 0) {return;}
	     // controller can start drag?
	     if (controller.canDrag(dge) == false) {return;}

	     // An InvalidDnDOperationException is printed and dropped, and the controller's dragEnded
	     // is not called for it.
	     try {
	       // Retrieve Transferable object
	       Transferable transferable = controller.getTransferable(dge.getDragOrigin());
	       // Retrieve DragSourceListener
	       DragSourceListener dsListener = controller.getDragSourceListener();

	       // drag not permitted ?
	       if (transferable == null) {
	         // notify controller
	     	  controller.dragEnded(false);
	     	  // A null transferable ends the drag as unsuccessful without starting it.
	     	  return;
	       }

	       // start drag operation without an image
	       if (dragImage == null) {
	         dge.startDrag(cursor,transferable,dsListener);

	       // start drag operation with an image
	       } else if (DragSource.isDragImageSupported()) {
	         // The image is used only when the platform supports drag images. Otherwise the drag
	         // starts plainly with the same cursor.
	         dge.startDrag(cursor,dragImage,dragOffset,transferable,dsListener);

	       // drag images not supported, start without the image
	       } else {
	         dge.startDrag(cursor,transferable,dsListener);
	       }

	     // DnD operation FAILED !
	     } catch (InvalidDnDOperationException idoe) {System.err.println(idoe);}
   }
}
