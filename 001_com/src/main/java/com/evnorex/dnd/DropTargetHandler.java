/*
 * Accepts or rejects drags over a component and turns a finished drop into a TransferAttributes
 * object for its DropDataSource. During dragEnter, dragOver and dropActionChanged, a drag passes
 * only if the feedback source allows it and it offers one of supportedFlavors. acceptAction then
 * takes the action from the DropHandler, the user's action or the default dropAction. On drop,
 * findDropFlavor picks a flavor, preferring acceptedFlavors for transfers within the same JVM, and
 * processDrop routes the read to DropTransferable or FileListTransferable by the flavor's
 * presentable name. The feedback source gets the result, and its view is refreshed after every
 * drop and every drag exit.
 */
package com.evnorex.dnd;

import com.evnorex.clipboard.events.DropDataSource;
import com.evnorex.clipboard.events.DropHandler;
import com.evnorex.clipboard.transfer.DropTransferable;
import com.evnorex.clipboard.transfer.FileListTransferable;
import com.evnorex.clipboard.transfer.TransferAttributes;

import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;

/**
 * DropTargetListener that chooses a supported data flavor for each drop and
 * passes the dropped data to its feedback source.
 */
public final class DropTargetHandler implements DropTargetListener {
  /**
   * Used when no chooser decides, and always used when a drop is accepted.
   */
  protected int dropAction;

  protected DropDataSource  dropFeedback;

  /**
   * A null array makes canAccept reject every drag.
   */
  protected DataFlavor[] supportedFlavors;

  /**
   * Consulted only for drops from the same JVM, and then before supportedFlavors.
   */
  protected DataFlavor[] acceptedFlavors;

  /**
   * When null, or when it returns -1, acceptAction falls back to dropAction or the user's action.
   */
  protected DropHandler actionChooser=null;

  protected boolean active = false;

  protected boolean locked=false;

  protected DataFlavor currentFlavor;

  /**
   * When true, drop and findDropFlavor print the offered flavors.
   */
  protected boolean logging = true;

  protected boolean enabled=false;

  /**
   *   Drop action to use when the drop handler doesn't return a specific action.
   */
  public void setDropAction(int value) {
    this.dropAction = value;
  }

  //**************************
  //CONSTRUCTORS
  //**************************
  public DropTargetHandler(DropDataSource dropFeedback, int dropAction,
                           DataFlavor[] supportedFlavors,
                           DataFlavor[] rawFlavors
                           ) {
    this.dropFeedback = dropFeedback;
    this.supportedFlavors=supportedFlavors;
    this.dropAction = dropAction;
    acceptedFlavors=rawFlavors;

  }

  public void setSupportedFlavors(DataFlavor[] flavors) {
    System.out.println(unnamed.StringDecoder.decode("")+flavors.length);
    // The new array takes effect from the next drag or drop event.
    this.supportedFlavors = flavors;
  }

  public void setAcceptedFlavors(DataFlavor[] acceptedFlavors) {
    this.acceptedFlavors = acceptedFlavors;
  }

  public void setActionChooser(DropHandler actionChooser) {
    this.actionChooser = actionChooser;
  }

  /** Sets the handler that chooses the drop action (as setActionChooser). */
  public void setDropHandler(DropHandler handler) {
    setActionChooser(handler);
  }

  //**************************
  //OVERRIDDEN METHODS
  //**************************
  @Override
  public void drop(DropTargetDropEvent dt) {

    // Only prints the offered flavors; the event is not changed.
    if (logging) {
       DataFlavor[] curFlavors = dt.getCurrentDataFlavors();
       if (curFlavors!=null) {
         System.out.println(unnamed.StringDecoder.decode(""));
          for (int i = 0; i < curFlavors.length; i++)
          System.out.println(curFlavors[i].toString());
         System.out.println(unnamed.StringDecoder.decode(""));
      }
    }


    TransferAttributes dropAttributes;
    // Null means processDrop has already rejected or failed the drop and refreshed the view, so
    // nothing more is done here.
    dropAttributes = processDrop(dt);
    if (dropAttributes == null) return;
    dropFeedback.drop(dropAttributes, dt);
    // Success is reported only after the feedback source has taken the attributes.
    dt.dropComplete(true);
    dropFeedback.refreshView();
  }

  /**
   * True when any flavor in the array carries the named parameter with exactly this value. Flavors
   * without the parameter are skipped, and an empty array gives false.
   */
  boolean matchesParameter(DataFlavor[] flavArray, String param) {
    String current;
    for (int i = 0; i < flavArray.length; i++) {
      if ( (current = flavArray[i].getParameter(unnamed.StringDecoder.decode(""))) != null &&
          param.equals(current)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Returns null after rejecting or failing the drop. Otherwise the drop is accepted with the
   * default dropAction, not the action picked during the drag.
   */
  private TransferAttributes processDrop(DropTargetDropEvent dt) {
    boolean fromFile=false;
    DataFlavor fl = findDropFlavor(dt);
    if (fl==null) {
      System.err.println(unnamed.StringDecoder.decode(""));
      dropFeedback.refreshView();
      dt.rejectDrop();
      return null;
    }
    dt.acceptDrop(dropAction);
    TransferAttributes result = new TransferAttributes();
    try {
      System.out.println(unnamed.StringDecoder.decode("")+fl.getHumanPresentableName());
      // The presentable name picks the reader: two names go to DropTransferable.readDrop and two
      // others to FileListTransferable.importDrop. Any other name returns the attributes with
      // nothing read and no flag set.
      if (fl.getHumanPresentableName().equalsIgnoreCase(unnamed.StringDecoder.decode("")) ||
          fl.getHumanPresentableName().equalsIgnoreCase(unnamed.StringDecoder.decode(""))) {

        System.out.println(unnamed.StringDecoder.decode("")+fl.getHumanPresentableName());
        DropTransferable.readDrop(dt, result);
        fromFile = false;
        // The flag records which reader filled the attributes: false here, true on the file-list
        // path.
        result.setFlag(new Boolean(fromFile));
      }
      else if (fl.getHumanPresentableName().equalsIgnoreCase(unnamed.StringDecoder.decode("")) ||
               fl.getHumanPresentableName().equalsIgnoreCase(unnamed.StringDecoder.decode(""))) {
        System.out.println(unnamed.StringDecoder.decode("")+fl.getHumanPresentableName());
        FileListTransferable.importDrop(dt, result);
        fromFile = true;
        result.setFlag(new Boolean(fromFile));
      }
      return result;
    } catch (Exception e3) {
      System.err.println(e3.getMessage());
      e3.printStackTrace();
      // A read failure marks the drop as not completed and returns null, so drop skips its own
      // completion call.
      dt.dropComplete(false);
      dropFeedback.refreshView();
      return null;
    }
  }

  /**
   * Notifies the feedback source that the drag left and refreshes its view.
   * @param dt the DropTargetEvent
   */
  @Override
  public void dragExit(DropTargetEvent dt) {
    dropFeedback.dragExit(dt);
    dropFeedback.refreshView();
  }

  /**
   * dragOver runs the same check, so a change of modifier keys can switch acceptance part way
   * through a drag.
   */
  @Override
  public void dropActionChanged(DropTargetDragEvent e) {
    // Is drag acceptable
    if ( !canAccept(e) ) {
      dropFeedback.dragStateChanged(false, e);
      e.rejectDrag();
      return;
    }
    dropFeedback.dragStateChanged(true, e);
    acceptAction(e);
  }

  /**
   * The feedback source is asked first, and the flavor scan runs only if it agrees.
   */
  private boolean canAccept(DropTargetDragEvent e) {
    if (!dropFeedback.isDragAcceptable(e)) return false;
    return isSupportedDrag(e);
  }

  public void setActive(boolean active) {
    this.active = active;
  }

  @Override
  public void dragOver( DropTargetDragEvent e ) {
    // Is drag acceptable
    if ( !canAccept(e) ) {
      dropFeedback.dragStateChanged(false, e);
      e.rejectDrag();
      return;
    }
    dropFeedback.dragStateChanged(true, e);
    acceptAction(e);
  }

  //**************************
  //UTILITY METHODS
  //**************************
  private boolean isSupportedDrag(DropTargetDragEvent e) {
    // Any single offered flavor is enough, so the array's order does not matter here.
    if (supportedFlavors == null) return false;
    for ( int index = 0; index < supportedFlavors.length; index++ ) {
      if ( e.isDataFlavorSupported( supportedFlavors[index] ) ) {
        return true;
      }
    }
    return false;
  }

  public void setEnabled(boolean value) {
    this.enabled = value;
  }

  /**
   * Unlike dragOver, this adds a lock check before the usual test and also calls
   * dropFeedback.dragEnter once the drag is accepted.
   */
  @Override
  public void dragEnter(DropTargetDragEvent e) {
    // Reject while the feedback source does not take drops
    if (dropFeedback.isDropLocked()) {
      dropFeedback.dragStateChanged(false, e);
      e.rejectDrag();
      return;
    }
    if ( !canAccept(e) ) {
      System.err.println(unnamed.StringDecoder.decode(""));
      dropFeedback.dragStateChanged(false, e);
      e.rejectDrag();
      return;
    }
    System.out.println(unnamed.StringDecoder.decode(""));
    dropFeedback.dragStateChanged(true, e);
    acceptAction(e);
    dropFeedback.dragEnter(e);
  }

  //***************************
  //UTILITY METHODS
  //***************************
  private void acceptAction(DropTargetDragEvent e) {
    // How should drop action be determined
    int action = -1;
    // -1 means no choice. With no chooser, or a chooser returning -1, the user's action wins if it
    // shares a bit with dropAction, and dropAction is used otherwise. Example: with default
    // COPY_OR_MOVE and a user COPY the result is COPY, while with default MOVE and a user COPY it
    // is MOVE.
    if ( actionChooser!=null ) {
      action = actionChooser.getDropAction(e);
    }
    if ( action == -1 ) {
      action = dropAction;
      // If specified action matches "drop action"
      // and drop action matches possible actions
      if ( (e.getDropAction() & dropAction) != DnDConstants.ACTION_NONE ) {
        // Use the user specified drop action
        action = e.getDropAction();
      }
    }
    e.acceptDrag(action);
  }

  private DataFlavor findDropFlavor(DropTargetDropEvent e) {
    DataFlavor[] currentFlavors = e.getCurrentDataFlavors();
    if (logging) {
      for (int i=0; i<currentFlavors.length; i++) {
        System.out.println(currentFlavors[i].getMimeType());
        String id=currentFlavors[i].getParameter(unnamed.StringDecoder.decode(""));
        System.out.println(unnamed.StringDecoder.decode("")+id);
     }
    }
    // For drops from the same JVM, the first offered entry of acceptedFlavors is returned before
    // supportedFlavors is looked at.
    if (e.isLocalTransfer()) {
      for (int index1 = 0; index1 < acceptedFlavors.length; index1++) {
        if (e.isDataFlavorSupported(acceptedFlavors[index1])) {
          return acceptedFlavors[index1];
        }
      }
    }
    // Take the first supported flavor without a parameter or with a matching one
    DataFlavor result=null;
    // result keeps the latest offered flavor even when its parameter matches nothing. Example:
    // supported [A with parameter x, B with none], both offered, no current flavor carries x: A is
    // taken without a match, then B has no parameter and the loop stops on B.
    for (int index = 0; index < supportedFlavors.length; index++) {
      if (!e.isDataFlavorSupported(supportedFlavors[index])) {
        continue;
      }
      result = supportedFlavors[index];
      String matchValue = result.getParameter(unnamed.StringDecoder.decode(""));
      if (matchValue == null || matchesParameter(currentFlavors, matchValue)) {
        break;
      }
    }
    System.out.println(unnamed.StringDecoder.decode("")+result.getMimeType());
    return result;
  }
}
