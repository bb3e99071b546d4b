/*
 * Keeps the drag cursor in step with the action the user asks for and the actions the target
 * allows. dragEnter, dragOver and dropActionChanged all go through updateCursor, which chooses one
 * of six cursors. dragExit falls back to the copy no-drop cursor, and dragDropEnd tells the host
 * that dragging has stopped. Cursors start as the DragSource defaults and can be replaced through
 * the setters. The dropped flag is set from outside and makes each cursor change pass null to the
 * context first.
 */
package com.evnorex.dnd;

import com.evnorex.clipboard.events.DragDropPanel;
import com.evnorex.clipboard.events.DragSourceHandler;

import java.awt.Cursor;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceContext;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DragSourceListener;

/**
 * Updates the drag cursor to reflect the current drop action.
 */
public final class CursorDragSourceListener implements DragSourceListener {
  protected boolean dropped;

  private static int counter = 0;

  protected Cursor copyCursor;

  protected Cursor moveCursor;

  protected Cursor linkCursor;

  protected Cursor copyNoDropCursor;

  protected Cursor moveNoDropCursor;

  protected Cursor linkNoDropCursor;

  /**
   * Last cursor handed to the drag source context.
   */
  protected Cursor currentCursor;

  /**
   * Receives setDragging(false) when the drag ends.
   */
  protected DragSourceHandler host;
  private boolean active;



  /**
   *   Specifies the cursor to use when the operation matches the MOVE action.
   */

  public void setMoveCursor(Cursor value) {
    this.moveCursor = value;
  }

  /**
   *   Specifies the cursor to use when a COPY is requested but no drop is possible.
   */
  public void setCopyNoDropCursor(Cursor value) {
    this.copyNoDropCursor = value;
  }

  //**************************
  //CONSTRUCTORS
  //**************************
  public CursorDragSourceListener(DragDropPanel dg) {
    // Defaults come from DragSource's predefined cursors, so no setter call is needed before a
    // drag starts.
    this.copyCursor = DragSource.DefaultCopyDrop;
    this.moveCursor = DragSource.DefaultMoveDrop;
    this.moveNoDropCursor = DragSource.DefaultMoveNoDrop;
    this.linkNoDropCursor = DragSource.DefaultLinkNoDrop;
    this.linkCursor = DragSource.DefaultLinkDrop;
    this.copyNoDropCursor = DragSource.DefaultCopyNoDrop;
    active = false;
    this.host = dg;
  }

  //**************************
  //OVERRIDDEN METHODS
  //**************************
  @Override
  public void dragDropEnd(DragSourceDropEvent dsde) {
    // The drag source calls this at the end of a drag whether or not the drop succeeded, so the
    // host's dragging state is cleared in both cases.
    host.setDragging(false);
  }

  @Override
  public void dragExit(DragSourceEvent dsde) {
    DragSourceContext dragCon = dsde.getDragSourceContext();
    if (dropped) {
      dragCon.setCursor(null);
    }
    // Leaving the target shows the copy no-drop cursor, whatever action was in effect.
    currentCursor = this.copyNoDropCursor;
    dragCon.setCursor(currentCursor);
  }

  @Override
  public void dropActionChanged(DragSourceDragEvent e) {
    // A change of modifier keys recomputes the cursor the same way as entering or moving.
    updateCursor(e);
  }

  public void setMoveNoDropCursor(Cursor value) {
    this.moveNoDropCursor = value;
  }

  //**************************
  //INTERNAL UTILITY METHODS
  //**************************
  void updateCursor(DragSourceDragEvent dsde) {
    DragSourceContext dragCon = dsde.getDragSourceContext();
    int dropAction = dsde.getUserAction();
    int targetActions = dsde.getTargetActions();
    // Calculate the "current" action
    int action = dropAction & targetActions;
    if ( action==DnDConstants.ACTION_NONE ) {
      action = DnDConstants.ACTION_MOVE & targetActions;
    }
    if (action==DnDConstants.ACTION_NONE) {
      action = DnDConstants.ACTION_COPY & targetActions;
    }
    if (action==DnDConstants.ACTION_NONE) {
      action = DnDConstants.ACTION_LINK & targetActions;
    }
    // Determine relationship between possible action
    // and activity for cursor selection
    Cursor cursor = null;
    // No action fits, so the no-drop cursor follows the user's own request, checking LINK before
    // MOVE and falling back to copy.
    if ( action == DnDConstants.ACTION_NONE) {  // no drop
      if ((dropAction & DnDConstants.ACTION_LINK) == DnDConstants.ACTION_LINK){
        cursor = this.linkNoDropCursor;
      }else if ( ( dropAction & DnDConstants.ACTION_MOVE )
                 == DnDConstants.ACTION_MOVE ) {
        cursor = this.moveNoDropCursor;
      } else {
        cursor = this.copyNoDropCursor;
      }
    } else {  // drop
      // LINK is tested first, so an action carrying both the LINK and MOVE bits shows the link
      // cursor.
      if ( ( action & DnDConstants.ACTION_LINK )
           == DnDConstants.ACTION_LINK ) {  // link
        cursor = this.linkCursor;
      }else if ( ( action & DnDConstants.ACTION_MOVE )
                 == DnDConstants.ACTION_MOVE ) {
        cursor = this.moveCursor;
      } else {
        cursor = this.copyCursor;
      }
    }
    // Passing null hands the cursor back to the context's default handling before the chosen
    // cursor replaces it.
    if (dropped) {
      dragCon.setCursor(null);
    }
    currentCursor = cursor;
    dragCon.setCursor(cursor);
  }

  public void setCopyCursor(Cursor value) {
    this.copyCursor = value;
  }


  @Override
  public void dragEnter(DragSourceDragEvent e) {
     updateCursor( e );
   }

  public void setDropped(boolean value) {
    this.dropped = value;
  }

  @Override
  public void dragOver(DragSourceDragEvent e) {
    updateCursor( e );
  }

}
