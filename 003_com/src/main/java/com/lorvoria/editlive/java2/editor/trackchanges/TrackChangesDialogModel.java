/*
 * Holds the state behind the track changes dialog: which tracked operation is current, and six
 * lazily created Swing actions whose enabled state follows that operation and the operation count.
 * Navigation asks the OperationManager for the operation after or before the current one. The
 * accept and reject actions broadcast an editor event carrying the current operation and then
 * advance. Each change of current operation is reported to one PropertyChangeListener and, when
 * the new operation is non-null, broadcast as event 304 so the editor selects it. The model also
 * listens for operation changes, keeping next and previous enabled only while operations exist.
 */
package com.lorvoria.editlive.java2.editor.trackchanges;

import com.lorvoria.editlive.common.EditorEventBroadcaster;
import com.lorvoria.editlive.common.TextEvent;
import com.lorvoria.editlive.java2.editor.operation.Operation;
import com.lorvoria.editlive.java2.editor.operation.OperationEvent;
import com.lorvoria.editlive.java2.editor.operation.OperationListener;
import com.lorvoria.editlive.java2.editor.operation.OperationManager;
import com.lorvoria.editlive.languages.Languages;
import com.lorvoria.editlive.util.DateUtils;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractAction;
import javax.swing.Action;

public class TrackChangesDialogModel implements OperationListener {

  private OperationManager operationManager;
  private EditorEventBroadcaster eventBroadcaster;
  private Operation currentOperation;
  private PropertyChangeListener propertyChangeListener;
  /**
   * Guards getCurrentOperation against re-entry. setCurrentOperation notifies the listener, whose
   * getters call getCurrentOperation again. When there are no operations, currentOperation stays
   * null, so without this flag the load would repeat without end.
   */
  private boolean loadingOperation = false;
  private EventFiringAction acceptAction;
  private EventFiringAction acceptAllAction;
  private EventFiringAction rejectAction;
  private EventFiringAction rejectAllAction;
  private NextChangeAction nextChangeAction;
  private PrevChangeAction prevChangeAction;

  public TrackChangesDialogModel(EditorEventBroadcaster eventBroadcaster, OperationManager operationManager) {
    this.operationManager = operationManager;
    this.eventBroadcaster = eventBroadcaster;
  }

  /**
   * Loads lazily by asking the manager for nextOperation(null) and making the result current. A
   * null result leaves the field null, so every later call tries the load again.
   */
  protected Operation getCurrentOperation() {
    if (currentOperation == null && !loadingOperation) {
      loadingOperation = true;
      setCurrentOperation(operationManager.nextOperation(null));
      loadingOperation = false;
    }
    return currentOperation;
  }

  /**
   * Each action getter creates its action on first use and returns that same instance afterwards,
   * so the dialog's buttons and the enable/disable calls in setCurrentOperation act on one object.
   */
  public Action getAcceptAction() {
    if (acceptAction == null) {
      // 300: accept change
      acceptAction = new EventFiringAction(Languages.getString(1516), 300);
    }
    return acceptAction;
  }

  public Action getAcceptAllAction() {
    if (acceptAllAction == null) {
      // 313: accept all changes
      acceptAllAction = new EventFiringAction(Languages.getString(1518), 313);
    }
    return acceptAllAction;
  }

  public Action getRejectAction() {
    if (rejectAction == null) {
      // 301: reject change
      rejectAction = new EventFiringAction(Languages.getString(1517), 301);
    }
    return rejectAction;
  }

  public Action getRejectAllAction() {
    if (rejectAllAction == null) {
      // 316: reject all changes
      rejectAllAction = new EventFiringAction(Languages.getString(1519), 316);
    }
    return rejectAllAction;
  }

  public Action getNextChangeAction() {
    if (nextChangeAction == null) {
      nextChangeAction = new NextChangeAction(Languages.getString(1042));
    }
    return nextChangeAction;
  }

  public Action getPrevChangeAction() {
    if (prevChangeAction == null) {
      prevChangeAction = new PrevChangeAction(Languages.getString(1520));
    }
    return prevChangeAction;
  }

  public String getOperationType() {
    if (getCurrentOperation() != null) {
      return getCurrentOperation().getDescription();
    }
    return "";
  }

  public String getOperationAuthor() {
    if (getCurrentOperation() != null) {
      return getCurrentOperation().getAuthor();
    }
    return "";
  }

  public String getOperationDate() {
    if (getCurrentOperation() != null) {
      return DateUtils.getReadableDate(getCurrentOperation().getDate());
    }
    return "";
  }

  /**
   * The four accept/reject actions are enabled only when operation is non-null, while next and
   * previous depend on the operation count instead. The old value is kept so the event carries
   * both values. The listener runs before event 304 is sent, so the dialog labels update before
   * the editor selection moves.
   */
  protected void setCurrentOperation(Operation operation) {
    boolean isEnabled = operation != null;
    getAcceptAction().setEnabled(isEnabled);
    getRejectAction().setEnabled(isEnabled);
    getAcceptAllAction().setEnabled(isEnabled);
    getRejectAllAction().setEnabled(isEnabled);
    updateChangeActionsEnabled();
    Operation op = currentOperation;
    currentOperation = operation;
    if (propertyChangeListener != null) {
      propertyChangeListener.propertyChange(new PropertyChangeEvent(this, "operation", op, currentOperation));
    }
    if (currentOperation != null) {
      // 304: select the operation in the editor
      eventBroadcaster.broadcastEditorEvent(new TextEvent(this, 304, currentOperation, -1));
    }
  }


  /**
   * Both navigation actions are enabled whenever at least one operation exists, even when the
   * current one is the first or last.
   */
  private void updateChangeActionsEnabled() {
    getNextChangeAction().setEnabled(operationManager.getOperationCount() > 0);
    getPrevChangeAction().setEnabled(operationManager.getOperationCount() > 0);
  }

  public void setPropertyChangeListener(PropertyChangeListener changeListener) {
    this.propertyChangeListener = changeListener;
  }

  private void moveToNextOperation() {
    setCurrentOperation(operationManager.nextOperation(currentOperation));
  }

  /**
   * Reads getCurrentOperation rather than the field, so firing with no current operation first
   * tries to load one; the event can still carry null.
   */
  protected void fireEditorEvent(int event){
    eventBroadcaster.broadcastEditorEvent(new TextEvent(this, event, getCurrentOperation(), -1));
  }

  private final class PrevChangeAction extends AbstractAction {
    private PrevChangeAction(String name) {
      super(name);
    }

    public void actionPerformed(ActionEvent e) {
      setCurrentOperation(operationManager.previousOperation(currentOperation));
    }
  }

  private final class NextChangeAction extends AbstractAction {
    private NextChangeAction(String name) {
      super(name);
    }

    public void actionPerformed(ActionEvent e) {
      moveToNextOperation();
    }
  }

  /**
   * For accept/reject, the event id is broadcast with the current operation before moving on, so
   * the handler acts on the operation shown and the dialog then advances from it.
   */
  private final class EventFiringAction extends AbstractAction {

    int eventId;

    private EventFiringAction(String name, int e) {
      super(name);
      this.eventId = e;
    }

    public void actionPerformed(ActionEvent e) {

      fireEditorEvent(eventId);
      moveToNextOperation();
    }
  }

  /**
   * Keeps next and previous in step with the count as operations are added or removed; the current
   * operation itself is not changed here.
   */
  public void operationChangeEvent(OperationEvent event) {
    updateChangeActionsEnabled();
  }
}
