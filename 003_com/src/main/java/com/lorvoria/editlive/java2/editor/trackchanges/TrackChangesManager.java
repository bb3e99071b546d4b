/*
 * Connects tracked-change editor events to the OperationManagerImpl and the HTML pane. raiseEvent
 * dispatches each event id to one of several jobs: accepting or rejecting changes, turning
 * tracking or its rendering on and off, setting the user name, moving between changes, or showing
 * the dialog. The manager registers itself with the event broadcaster and as an operation
 * listener, and also registers the margin indicator it creates, so operation changes reach both.
 * Accept and reject act on an explicit operation, an offset range or the current selection;
 * operations that a range only partly covers are replaced by portions. The user name is stored in
 * the editor registry under a key built from the OS user name.
 */
package com.lorvoria.editlive.java2.editor.trackchanges;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.lorvoria.editlive.common.EditorCommandHandler;
import com.lorvoria.editlive.common.EditorEventBroadcaster;
import com.lorvoria.editlive.common.EventListener;
import com.lorvoria.editlive.common.TextEvent;
import com.lorvoria.editlive.java2.editor.EPane;
import com.lorvoria.editlive.java2.editor.LorvoriaHTMLDocument;
import com.lorvoria.editlive.java2.editor.HTMLPane;
import com.lorvoria.editlive.java2.editor.operation.InternalOperation;
import com.lorvoria.editlive.java2.editor.operation.Operation;
import com.lorvoria.editlive.java2.editor.operation.OperationEvent;
import com.lorvoria.editlive.java2.editor.operation.OperationListener;
import com.lorvoria.editlive.java2.editor.operation.OperationManagerImpl;
import com.lorvoria.editlive.java2.license.License;
import com.lorvoria.editlive.java2.license.LicenseUtils;
import com.lorvoria.editlive.languages.Languages;
import com.lorvoria.editlive.util.guiutils.UIUtils;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.text.BadLocationException;

public class TrackChangesManager implements EventListener, PromptDelegate, OperationListener {

  private static final Log log = LogFactory.getLog(TrackChangesManager.class);

  protected OperationManagerImpl operationManager;
  private HTMLPane htmlPane;
  private EditorEventBroadcaster eventBroadcaster;
  /**
   * Defaults to this manager, whose getUserResponse shows an input dialog.
   */
  private PromptDelegate promptDelegate = this;
  TrackChangesMarginIndicator marginIndicator;
  private License license;
  private TrackChangesDialogModel dialogModel;
  private EPane ePane;

  public TrackChangesManager(EditorEventBroadcaster eventBroadcaster, OperationManagerImpl operationManager,
                           HTMLPane htmlPane, EPane ePane) {
    this.operationManager = operationManager;
    this.operationManager.addOperationChangeListener(this);
    this.htmlPane = htmlPane;
    this.ePane = ePane;
    this.eventBroadcaster = eventBroadcaster;
    this.eventBroadcaster.registerEditorListener(this);
    marginIndicator = new TrackChangesMarginIndicator(operationManager);
    this.operationManager.addOperationChangeListener(marginIndicator);
  }

  /**
   * Most branches return focus to the editor pane afterwards. Showing the dialog and selecting an
   * operation do not, so the dialog keeps focus. Unknown ids are ignored.
   */
  public void raiseEvent(TextEvent e) {
    switch (e.getActionCommand()) {
      case 300: // accept change
      case 301: // reject change
        boolean acceptingChange = e.getActionCommand() == 300;
        acceptOrRejectOperations(acceptingChange, getOperationsForEvent(e));
        htmlPane.requestFocus();
        break;

      case 313: // accept all changes
        acceptAllChanges();
        htmlPane.requestFocus();
        break;

      case 316: // reject all changes
        rejectAllChanges();
        htmlPane.requestFocus();
        break;

      case 296: // enable track changes for the user
        enableTrackChangesForUser();
        htmlPane.requestFocus();
        break;

      case 314: // enable rendering
        enableRendering();
        htmlPane.requestFocus();
        break;

      case 315: // disable rendering
        disableRendering();
        htmlPane.requestFocus();
        break;

      case 303: // set user name
        setUserName(e.getExtraString());
        htmlPane.repaint();
        htmlPane.requestFocus();
        break;

      case 302: // show dialog
        showTrackChangesDialog();
        break;

      case 305: // next change
        selectNextChange();
        htmlPane.requestFocus();
        break;

      case 306: // previous change
        selectPreviousChange();
        htmlPane.requestFocus();
        break;
        
      case 297: // disable track changes
        disableTrackChanges();
        htmlPane.requestFocus();
        break;

      case 304: // select operation
        selectOperation((Operation)e.getExtraObject());
        break;

      default:
    }
  }

  private void acceptAllChanges() {
    try {
      operationManager.acceptAllChanges(htmlPane.getLorvoriaDocument());
    } catch (BadLocationException e) {
      log.error("Unable to accept all tracked changes", e);
    }
  }

  private void rejectAllChanges() {
    try {
      operationManager.rejectAllChanges(htmlPane.getLorvoriaDocument());
    } catch (BadLocationException e) {
      log.error("Unable to reject all tracked changes", e);
    }
  }

  private void disableTrackChanges() {
    operationManager.disableTrackChanges();
    htmlPane.repaint();
  }

  /**
   * Broadcasts 314 (enable rendering) before the license check, so an unlicensed call still sends
   * it and then requests 297 (disable track changes). With a license, tracking is turned on and
   * the stored user name is applied. If no name is stored, 303 (set user name) is broadcast
   * instead.
   */
  private void enableTrackChangesForUser() {
    broadcastEditorEvent(314);
    if (!isLicensed()) {
      requestDisableTrackChanges();
      return;
    }
    operationManager.enableTrackChanges();
    String username = getUserName();
    if (username == null || username.equals("")) {
      broadcastEditorEvent(303);
    } else {
      operationManager.setUsername(username);
    }
    htmlPane.repaint();
  }

  /**
   * Outside testing mode the 297 broadcast is deferred with invokeLater, so it runs after the
   * current event has finished dispatching. In testing mode it runs at once, so the result is
   * visible synchronously.
   */
  private void requestDisableTrackChanges() {
    if (!UIUtils._testingMode) {
      SwingUtilities.invokeLater(new Runnable() {
        public void run() {
          broadcastEditorEvent(297);
        }
      });
    } else {
      broadcastEditorEvent(297);
    }
  }

  protected boolean isLicensed() {
    return LicenseUtils.isLicensedForEnterpriseEdition(license, true);
  }

  /**
   * The ePane caret listener is detached while the document is rewritten and attached again
   * afterwards, so it does not react to caret changes caused by the rendering switch.
   */
  private void enableRendering() {
    htmlPane.removeCaretListener(ePane);
    doEnableRendering();
    htmlPane.addCaretListener(ePane);
  }

  /**
   * The document is forced enabled for the change and restored afterwards. Event 233 is sent in
   * finally, so it always follows 232 even when rendering fails with BadLocationException. The
   * margin indicator is installed in either case.
   */
  private void doEnableRendering() {
    LorvoriaHTMLDocument lorvoriaDocument = htmlPane.getLorvoriaDocument();
    boolean wasEnabled = enableDocument(lorvoriaDocument);
    try {
      eventBroadcaster.broadcastEditorEvent(new TextEvent(this, 232, null, -1));
      operationManager.enableTrackChangesRendering(lorvoriaDocument);
    } catch (BadLocationException e) {
      log.error("Failed to enable track changes rendering.", e);
    } finally {
      eventBroadcaster.broadcastEditorEvent(new TextEvent(this, 233, null, -1));
    }
    marginIndicator.installHTMLPane(htmlPane);
    htmlPane.repaint();
    restoreDocumentEnabled(lorvoriaDocument, wasEnabled);
  }

  private void disableRendering() {
    htmlPane.removeCaretListener(ePane);
    doDisableRendering();
    htmlPane.addCaretListener(ePane);
  }

  /**
   * Mirrors doEnableRendering, but ends by removing the margin indicator.
   */
  private void doDisableRendering() {
    LorvoriaHTMLDocument lorvoriaDocument = htmlPane.getLorvoriaDocument();
    boolean wasEnabled = enableDocument(lorvoriaDocument);
    try {
      eventBroadcaster.broadcastEditorEvent(new TextEvent(this, 232, null, -1));
      operationManager.disableTrackChangesRendering(lorvoriaDocument);
    } catch (BadLocationException e) {
      log.error("Failed to disable track changes rendering.", e);
    } finally {
      eventBroadcaster.broadcastEditorEvent(new TextEvent(this, 233, null, -1));
    }
    marginIndicator.uninstallHTMLPane();
    htmlPane.repaint();
    restoreDocumentEnabled(lorvoriaDocument, wasEnabled);
  }

  /**
   * Returns the previous enabled state. With a null document it returns true, and
   * restoreDocumentEnabled then does nothing.
   */
  private boolean enableDocument(LorvoriaHTMLDocument lorvoriaDocument) {
    boolean wasEnabled = true;
    if (lorvoriaDocument != null) {
      wasEnabled = lorvoriaDocument.isEnabled();
      lorvoriaDocument.setEnabled(true);
    }
    return wasEnabled;
  }

  private void restoreDocumentEnabled(LorvoriaHTMLDocument lorvoriaDocument, boolean wasEnabled) {
    if (lorvoriaDocument != null) {
      lorvoriaDocument.setEnabled(wasEnabled);
    }
  }

  /**
   * Returns null if reading the registry throws. Callers treat null or an empty string as no
   * stored name.
   */
  String getUserName() {
    try {
      return EditorCommandHandler.getRegistry().getProperty(getUserNameKey());
    } catch (Exception e) {
      log.warn("Failed to read user name from registry.", e);
    }
    return null;
  }

  /**
   * For example, a system property user.name of "editor1" gives the key "user.name.editor1", so
   * each OS account keeps its own name.
   */
  static String getUserNameKey() {
    return new StringBuffer("user.name.").append(System.getProperty("user.name")).toString();
  }

  /**
   * A null collection only triggers the repaint. Each element must be an InternalOperation, and a
   * failure on one element is logged without stopping the rest.
   */
  private void acceptOrRejectOperations(boolean acceptingChange, Collection operations) {
    if (operations != null) {
      for (Iterator iterator = operations.iterator(); iterator.hasNext();) {
        InternalOperation internalOperation = (InternalOperation)iterator.next();
        acceptOrRejectOperation(acceptingChange, internalOperation);
      }
    }
    htmlPane.repaint();
  }

  private void acceptOrRejectOperation(boolean acceptingChange, InternalOperation internalOperation) {
    if (internalOperation != null) {
      try {
        if (acceptingChange) {
          operationManager.accept(internalOperation, htmlPane.getLorvoriaDocument());
        } else {
          operationManager.reject(internalOperation, htmlPane.getLorvoriaDocument());
        }
      } catch (BadLocationException ex) {
        log.error("Failed to accept operation.", ex);
      }
    }
  }

  /**
   * The model is created, and registered as an operation listener, only once and is reused; a new
   * dialog is built on each call, and building it makes that dialog the model's only listener.
   */
  private void showTrackChangesDialog() {
    if (dialogModel == null) {
      dialogModel = new TrackChangesDialogModel(eventBroadcaster, operationManager);
      operationManager.addOperationChangeListener(dialogModel);
    }
    TrackChangesDialog dialog = new TrackChangesDialog(JOptionPane.getFrameForComponent(htmlPane), dialogModel);
    // keep the editor caret visible while the dialog has focus
    htmlPane.getECaret().setShowWhenNotFocussed(true);
    // One adapter serves as both window listener and focus listener: the caret stays visible while
    // the dialog has focus, and is hidden again when focus leaves or the dialog closes.
    WindowAdapter caretVisibilityAdapter = new WindowAdapter() {
      public void windowLostFocus(WindowEvent e) {
        htmlPane.getECaret().setShowWhenNotFocussed(false);
      }
      
      public void windowGainedFocus(WindowEvent e) {
        htmlPane.getECaret().setShowWhenNotFocussed(true);
      }
      public void windowClosing(WindowEvent e) {
        htmlPane.getECaret().setShowWhenNotFocussed(false);
      }

      public void windowClosed(WindowEvent e) {
        htmlPane.getECaret().setShowWhenNotFocussed(false);
      }
    };
    dialog.addWindowListener(caretVisibilityAdapter);
    dialog.addWindowFocusListener(caretVisibilityAdapter);
    dialog.setVisible(true);
  }

  /**
   * The forward search starts at the selection end; selectPreviousChange searches backward from
   * the selection start.
   */
  private void selectNextChange() {
    Operation op = operationManager.nextOperation(htmlPane.getSelectionEnd());
    selectOperation(op);
  }

  private void selectPreviousChange() {
    Operation op = operationManager.previousOperation(htmlPane.getSelectionStart());
    selectOperation(op);
  }

  /**
   * A null operation means no change was found, so a message is shown and the selection is left as
   * it is.
   */
  private void selectOperation(Operation operation) {
    if (operation != null) {
      htmlPane.setSelectionStart(operation.getStartAffectedRange());
      htmlPane.setSelectionEnd(operation.getEndAffectedRange());
    } else {
      UIUtils.showMessage(htmlPane, Languages.getString(1507));
    }
  }

  /**
   * A null extra string prompts the user, with the stored name as the initial value. A cancelled
   * prompt returns null and leaves the name unchanged. A given name is applied to the manager even
   * if storing it in the registry fails.
   */
  private void setUserName(String extraString) {
    String username;
    if (extraString == null) {
      username = promptDelegate.getUserResponse(Languages.getString(1490),
                                                Languages.getString(1489),
                                                htmlPane, getUserName());
    } else {
      username = extraString;
    }
    if (username != null) {
      operationManager.setUsername(username);
      try {
        EditorCommandHandler.getRegistry().addProperty(getUserNameKey(), username);
      } catch (Exception e) {
        log.warn("Failed to store user name.", e);
      }
    }
  }

  /**
   * An Operation extra object is handled on its own. An int[] is read as start and end offsets and
   * needs at least two entries. Anything else falls back to the editor selection.
   */
  private Collection getOperationsForEvent(TextEvent e) {
    Collection operations = null;
    Object extraObject = e.getExtraObject();
    if (extraObject instanceof Operation) {
      operations = Collections.singleton(extraObject);
    } else if (extraObject instanceof int[]) {
      int[] range = (int[])extraObject;
      operations = getOperationsInRange(range[0], range[1]);
    } else {
      operations = getOperationsInRange(htmlPane.getSelectionStart(), htmlPane.getSelectionEnd());
    }
    return operations;
  }

  /**
   * With an empty selection (start equals end), the manager's operations at that point are
   * returned whole; only a real selection splits partly covered operations.
   */
  private Collection getOperationsInRange(int selectionStart, int selectionEnd) {
    Collection operations;
    operations = operationManager.getOperationsToRenderInRange(selectionStart, selectionEnd);
    if (selectionStart != selectionEnd) {
      operations = getPortionsInRange(operations, selectionStart, selectionEnd);
    }
    return operations;
  }

  public String getUserResponse(String prompt, String title, JComponent parent, String initialValue) {
    if (UIUtils._testingMode) {
      return "default user name";
    }
    return (String)JOptionPane.showInputDialog(JOptionPane.getFrameForComponent(parent), prompt, title,
                                               JOptionPane.QUESTION_MESSAGE, null, null, initialValue);
  }

  public void installMarginIndicator(JScrollPane scrollPane) {
    scrollPane.setRowHeaderView(marginIndicator);
  }

  /**
   * Collects into a HashSet, so equal entries collapse into one. Operations the range does not
   * partly cover are kept whole.
   */
  Collection getPortionsInRange(Collection operations, int startOffset, int endOffset) {
    Set rangeOperations = new HashSet();
    for (Iterator iterator = operations.iterator(); iterator.hasNext();) {
      InternalOperation op = (InternalOperation)iterator.next();
      if (isPartiallySelected(startOffset, endOffset, op)) {
        rangeOperations.add(operationManager.getPortion(op, htmlPane.getLorvoriaDocument(), startOffset, endOffset));
      } else {
        rangeOperations.add(op);
      }
    }
    return rangeOperations;
  }

  /**
   * Worked example with selection 10–20. An operation at 15–25 matches the first case, 5–15 the
   * second, and 5–25 or 10–25 the third, so each of these is replaced by a portion. An exact 10–20
   * returns false. So does 12–20: it fails all three tests, so it is kept whole even though it
   * lies inside the range.
   */
  private boolean isPartiallySelected(int startOffset, int endOffset, Operation op) {
    if (op.getStartAffectedRange() > startOffset &&
        op.getStartAffectedRange() < endOffset &&
        op.getEndAffectedRange() > endOffset) {
      return true;
    } else if (op.getStartAffectedRange() < startOffset &&
               op.getEndAffectedRange() > startOffset &&
               op.getEndAffectedRange() < endOffset) {
      return true;
    } else if (op.getStartAffectedRange() <= startOffset &&
               op.getEndAffectedRange() >= endOffset &&
               !isExactlySelected(op, startOffset, endOffset)) {
      return true;
    } else {
      return false;
    }
  }

  private boolean isExactlySelected(Operation op, int startOffset, int endOffset) {
    return op.getStartAffectedRange() == startOffset && op.getEndAffectedRange() == endOffset;
  }

  /**
   * Broadcasts 317 while any operation exists and 318 once none remain.
   */
  public void operationChangeEvent(OperationEvent event) {
    if (operationManager.getOperationCount() > 0) {
      broadcastEditorEvent(317);
    } else {
      broadcastEditorEvent(318);
    }
  }

  private void broadcastEditorEvent(int eventID) {
    eventBroadcaster.broadcastEditorEvent(new TextEvent(this, eventID, null, -1));
  }

  public void setTrackChangesLicense(License license) {
    this.license = license;
  }
}
