package com.evnorex.bfc.scroll.dnd.listeners;

import com.evnorex.bfc.scroll.dnd.DragController;
import com.evnorex.bfc.scroll.dnd.DragSourceController;

import java.awt.Cursor;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceContext;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DragSourceListener;

/**
 * Drag source listener that updates the drag cursor
 *
 */
public class CursorDragSourceListener implements DragSourceListener {
	 // drag controller
    protected DragSourceController controller;

    // copy drop cursor
    protected Cursor copyDropCursor =
        DragSource.DefaultCopyDrop;

    // copy no-drop cursor
    protected  Cursor copyNoDropCursor =
         DragSource.DefaultCopyNoDrop;

    // move drop cursor
    protected  Cursor moveDropCursor =
        DragSource.DefaultMoveDrop;

    // move no-drop cursor
    protected  Cursor moveNoDropCursor =
         DragSource.DefaultMoveNoDrop;

    // link drop cursor
    protected  Cursor linkDropCursor =
        DragSource.DefaultLinkDrop;

    // link no-drop cursor
    protected  Cursor linkNoDropCursor =
         DragSource.DefaultLinkNoDrop;

    // whether to hide cursor
    protected boolean hideCursor;

    // holds current cursor
    protected Cursor currentCursor;

    private boolean active = false;

	
	/**
	 * Constructor
	 **/
	public CursorDragSourceListener(DragController controller){
		this.controller = controller;
	}

	public void setCopyDropCursor(Cursor c){
		copyDropCursor = c;
	}
	public void setCopyNoDropCursor(Cursor c){
		copyNoDropCursor = c;
	}
	public void setMoveDropCursor(Cursor c){
		moveDropCursor = c;
	}	
	public void setMoveNoDropCursor(Cursor c){
		moveNoDropCursor = c;
	}
	public void setHideCursor(boolean hide){
		hideCursor = hide;
	}
	 /**
	  * The controller is told whether the drop succeeded, using the drop event's success flag.
	  */
	 public void dragDropEnd(DragSourceDropEvent dse) {
		// notify the controller that the drag has ended
		controller.dragEnded(dse.getDropSuccess());
	}
	private static int counter = 0;
	// update the drag source cursor
    void updateCursor(DragSourceDragEvent dsde) {
        DragSourceContext context =  dsde.getDragSourceContext();
        int requestedActions     = dsde.getUserAction();
        int allowedActions       = dsde.getTargetActions();
        int action               = requestedActions & allowedActions;	// action both sides allow
        // With no action shared by user and target, fall back to what the target allows, trying
        // move, then copy, then link. For example, the user asks for copy (1) and the target
        // allows only move (2): 1 & 2 is 0, so move is chosen.
        if (action == 0) {
            // no common action ? try move
           action = allowedActions&DnDConstants.ACTION_MOVE;
           if (action == 0) {
             // no move ? try copy
             action = allowedActions&DnDConstants.ACTION_COPY;
             if (action == 0) {
               // no copy ? try link
               action = allowedActions&DnDConstants.ACTION_LINK;
             }
           }
         }
		Cursor  cursor =null ;
			
        // Nothing can be dropped here. The no-drop cursor follows the user's requested action,
        // checking link first, then move, otherwise copy.
        if (action == 0) {
          // link drop only ?
			if ((requestedActions&DnDConstants.ACTION_LINK) == DnDConstants.ACTION_LINK) {
			  cursor = linkNoDropCursor;
			} else if ((requestedActions&DnDConstants.ACTION_MOVE) == DnDConstants.ACTION_MOVE) {
              // move drop only ?
              cursor = moveNoDropCursor;
           } else {
              // copy drop only ?
              cursor = copyNoDropCursor;
           }
        } else {
           // Link is tested before move, and move before copy. A combined copy-or-move action (3)
           // therefore shows the move drop cursor.
           if ((action&DnDConstants.ACTION_LINK) == DnDConstants.ACTION_LINK) {
              cursor = linkDropCursor;
        	} else 	if ((action&DnDConstants.ACTION_MOVE) == DnDConstants.ACTION_MOVE) {
              // move drop
              cursor = moveDropCursor;
      		} else {
             // copy drop
              cursor = copyDropCursor;
          }
        }
        // hiding the cursor
        if (hideCursor) {
          // With hideCursor set, the context cursor is reset to null before the chosen cursor is
          // assigned below.
          context.setCursor(null);
        }
        // assign cursor
        currentCursor = cursor;
        context.setCursor(cursor);
    }

	public void dragEnter(DragSourceDragEvent dsde) {
		updateCursor(dsde);
	}

	public void dragOver(DragSourceDragEvent dsde) {
		updateCursor(dsde);
	}

	 public void dragExit(DragSourceEvent dse) {
        DragSourceContext context =  dse.getDragSourceContext();

        // hiding cursor ?
        if (hideCursor) {
          context.setCursor(null);
        }

        // exiting drag outside the drop zone
        currentCursor = copyNoDropCursor;
        context.setCursor(currentCursor);
    }

	public void dropActionChanged(DragSourceDragEvent dsde) {
		updateCursor(dsde);
	}
}
