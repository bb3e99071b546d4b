package com.lorvoria.editlive.java2.editor.operation;

import com.lorvoria.editlive.java2.config.XMLConfig;
import com.lorvoria.editlive.java2.editor.LorvoriaHTMLDocument;
import com.lorvoria.editlive.java2.editor.LorvoriaStyleSheet;
import com.lorvoria.editlive.util.TrackChangesUtils;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.swing.text.BadLocationException;
import javax.swing.text.SimpleAttributeSet;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Makes every change to the document and, while track changes is on, records it: the recorded
 * changes are kept in document order and adjusted for each change made after them, and are
 * accepted (made final) or rejected (taken out) on request.
 */
public class OperationManagerImpl implements InternalOperationManager {

    private static final Log log = LogFactory.getLog(OperationManagerImpl.class);

    /** The colours the changes of the first, second, ... author are drawn in. */
    private static final Color[] USER_COLORS = { new Color(0, 0, 204), new Color(204, 0, 0), new Color(0, 128, 0),
            new Color(153, 0, 153), new Color(204, 102, 0), new Color(0, 128, 128), new Color(102, 51, 0) };

    private List operations = new ArrayList();
    private final List listeners = new ArrayList();
    private final Map userColors = new HashMap();
    private boolean trackChangesEnabled;
    private String username;

    /**
     * @param config the editor's configuration (track changes is switched on by the user, not by
     *        the configuration)
     */
    public OperationManagerImpl(XMLConfig config) {
    }

    // ---- state

    public boolean isTrackChangesEnabled() {
        return trackChangesEnabled;
    }

    public void enableTrackChanges() {
        trackChangesEnabled = true;
        fireOperationChanged(null);
    }

    public void disableTrackChanges() {
        trackChangesEnabled = false;
        fireOperationChanged(null);
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /** Shows the recorded changes in the document's styles. */
    public void enableTrackChangesRendering(LorvoriaHTMLDocument document) throws BadLocationException {
        setRenderingManager(document, this);
    }

    public void disableTrackChangesRendering(LorvoriaHTMLDocument document) throws BadLocationException {
        setRenderingManager(document, null);
    }

    private void setRenderingManager(LorvoriaHTMLDocument document, OperationManager manager) {
        if (document != null && document.getStyleSheet() instanceof LorvoriaStyleSheet) {
            ((LorvoriaStyleSheet) document.getStyleSheet()).setOperationManager(manager);
            document.notifyOfStyleChanges();
        }
    }

    public void addOperationChangeListener(OperationListener listener) {
        listeners.add(listener);
    }

    private void fireOperationChanged(Operation operation) {
        OperationEvent event = new OperationEvent(this, operation);
        for (Iterator i = new ArrayList(listeners).iterator(); i.hasNext();) {
            ((OperationListener) i.next()).operationChangeEvent(event);
        }
    }

    // ---- making changes

    /**
     * Makes the change. While track changes is on it is recorded; otherwise it is made final at
     * once, and the recorded changes are only moved for it.
     */
    public void performOperation(LorvoriaHTMLDocument document, InternalOperation operation) throws BadLocationException {
        if (operation.getAuthor() == null) {
            operation.setAuthor(username);
        }
        operation.setDate(new Date());
        operation.doOperation(document);
        if (trackChangesEnabled) {
            include(document, operation, true);
        } else {
            operation.applyChanges(document);
            if (!operations.isEmpty()) {
                include(document, operation, false);
                operations.remove(operation);
            }
        }
        fireOperationChanged(operation);
    }

    /** Adjusts the recorded changes for the change and records it among them. */
    private void include(LorvoriaHTMLDocument document, InternalOperation operation, boolean merge) throws BadLocationException {
        Collection deferred = new LinkedList();
        List result = new ArrayList();
        TrackChangesUtils.transformInclude(document, operation, merge, operations, result, deferred);
        List recorded = new ArrayList(new LinkedHashSet(result));
        for (Iterator i = recorded.iterator(); i.hasNext();) {
            InternalOperation op = (InternalOperation) i.next();
            if (op != operation && op.getConsumingOperation() != null) {
                i.remove();
            }
        }
        Collections.sort(recorded, OperationComparator.INSTANCE);
        operations = recorded;
        for (Iterator i = deferred.iterator(); i.hasNext();) {
            performOperation(document, (InternalOperation) i.next());
        }
    }

    /**
     * Records text that was put into the document without an operation (a new table row, a split
     * list item) as an insertion, moving the recorded changes for it. While track changes is off
     * the recorded changes are only moved for it, as performOperation does.
     *
     * @return the insertion
     */
    public Operation addInsertedRange(LorvoriaHTMLDocument document, int startOffset, int endOffset) {
        InsertOperation insert = new InsertStringOperation(startOffset, new SimpleAttributeSet(), "");
        insert.setAffectedLength(endOffset - startOffset);
        insert.setApplied(true);
        insert.setAuthor(username);
        try {
            include(document, insert, false);
        } catch (BadLocationException e) {
            // the range lies outside the document
            throw new IllegalArgumentException(e);
        }
        if (!trackChangesEnabled) {
            operations.remove(insert);
        } else if (!operations.contains(insert)) {
            operations.add(insert);
            Collections.sort(operations, OperationComparator.INSTANCE);
        }
        fireOperationChanged(insert);
        return insert;
    }

    /** Moves the recorded changes for text that was inserted and is not to be recorded. */
    public void adjustOffsetsForUntrackedInsert(LorvoriaHTMLDocument document, int startOffset, int endOffset)
            throws BadLocationException {
        InsertOperation insert = new InsertStringOperation(startOffset, new SimpleAttributeSet(), "");
        insert.setAffectedLength(endOffset - startOffset);
        insert.setApplied(true);
        include(document, insert, false);
        operations.remove(insert);
    }

    /** Moves the recorded changes for text that was removed and is not to be recorded. */
    public void adjustOffsetsForUntrackedRemove(LorvoriaHTMLDocument document, int startOffset, int endOffset)
            throws BadLocationException {
        RemoveOperation remove = new RemoveOperation(startOffset, endOffset, Collections.EMPTY_MAP);
        remove.setApplied(true);
        include(document, remove, false);
        operations.remove(remove);
    }

    // ---- accepting and rejecting

    /** Makes the change final (a removal takes its text out) and forgets it. */
    public void accept(InternalOperation operation, LorvoriaHTMLDocument document) throws BadLocationException {
        operations.remove(operation);
        int before = operation.getLengthDelta();
        if (operation.applyChanges(document) && operation.getLengthDelta() != before) {
            List others = new ArrayList(operations);
            Collection ignored = new LinkedList();
            for (Iterator i = others.iterator(); i.hasNext();) {
                InternalOperation other = (InternalOperation) i.next();
                if (!other.transformInclude(document, operation, false, ignored).contains(other)) {
                    operations.remove(other);
                }
            }
            operations.remove(operation);
            Collections.sort(operations, OperationComparator.INSTANCE);
        }
        fireOperationChanged(operation);
    }

    /** Takes the change out of the document and forgets it. */
    public void reject(InternalOperation operation, LorvoriaHTMLDocument document) throws BadLocationException {
        operations.remove(operation);
        TrackChangesUtils.transformExclude(document, operation, operations);
        operation.undoOperation(document);
        Collections.sort(operations, OperationComparator.INSTANCE);
        fireOperationChanged(operation);
    }

    public void acceptAllChanges(LorvoriaHTMLDocument document) throws BadLocationException {
        List all = new ArrayList(operations);
        for (Iterator i = all.iterator(); i.hasNext();) {
            InternalOperation op = (InternalOperation) i.next();
            if (operations.contains(op)) {
                accept(op, document);
            }
        }
    }

    /** Rejects the changes from the last in the document to the first, so earlier offsets stay right. */
    public void rejectAllChanges(LorvoriaHTMLDocument document) throws BadLocationException {
        List all = new ArrayList(operations);
        Collections.reverse(all);
        for (Iterator i = all.iterator(); i.hasNext();) {
            InternalOperation op = (InternalOperation) i.next();
            if (operations.contains(op)) {
                reject(op, document);
            }
        }
    }

    /**
     * Splits the change so that the part between the offsets is a change of its own.
     *
     * @return that part
     */
    public InternalOperation getPortion(InternalOperation operation, LorvoriaHTMLDocument document, int startOffset, int endOffset) {
        InternalOperation portion = operation;
        if (startOffset > portion.getStartAffectedRange() && startOffset < portion.getEndAffectedRange()) {
            portion = lastOf(replaceBySplit(portion, portion.split(document, startOffset)));
        }
        if (endOffset > portion.getStartAffectedRange() && endOffset < portion.getEndAffectedRange()) {
            replaceBySplit(portion, portion.split(document, endOffset));
        }
        return portion;
    }

    private Collection replaceBySplit(InternalOperation operation, Collection parts) {
        operations.remove(operation);
        operations.addAll(parts);
        Collections.sort(operations, OperationComparator.INSTANCE);
        return parts;
    }

    private InternalOperation lastOf(Collection parts) {
        InternalOperation last = null;
        for (Iterator i = parts.iterator(); i.hasNext();) {
            last = (InternalOperation) i.next();
        }
        return last;
    }

    // ---- markers

    public static void storeMarkerPositions(LorvoriaHTMLDocument document, Collection operations) throws BadLocationException {
        for (Iterator i = operations.iterator(); i.hasNext();) {
            ((InternalOperation) i.next()).storeMarkerPositions(document);
        }
    }

    public static void insertMarkers(LorvoriaHTMLDocument document, Collection operations) throws BadLocationException {
        for (Iterator i = operations.iterator(); i.hasNext();) {
            ((InternalOperation) i.next()).insertMarkers(document);
        }
    }

    // ---- OperationManager

    public int getOperationCount() {
        return operations.size();
    }

    public Collection getOperationsInRange(int start, int end) {
        List result = new ArrayList();
        for (Iterator i = operations.iterator(); i.hasNext();) {
            Operation op = (Operation) i.next();
            if (op.getStartAffectedRange() <= end && op.getEndAffectedRange() >= start) {
                result.add(op);
            }
        }
        return result;
    }

    /** @return the changes in the range that have something to draw */
    public Collection getOperationsToRenderInRange(int start, int end) {
        List result = new ArrayList();
        for (Iterator i = getOperationsInRange(start, end).iterator(); i.hasNext();) {
            Operation op = (Operation) i.next();
            boolean empty = op.getStartAffectedRange() == op.getEndAffectedRange();
            if (!empty && op.getStartAffectedRange() < end && op.getEndAffectedRange() > start
                    || empty && start == end && op.getStartAffectedRange() == start) {
                result.add(op);
            }
        }
        return result;
    }

    public Operation nextOperation(Operation operation) {
        if (operations.isEmpty()) {
            return null;
        }
        if (operation == null) {
            return (Operation) operations.get(0);
        }
        int index = operations.indexOf(operation);
        return index >= 0 && index + 1 < operations.size() ? (Operation) operations.get(index + 1) : null;
    }

    public Operation previousOperation(Operation operation) {
        int index = operations.indexOf(operation);
        return index > 0 ? (Operation) operations.get(index - 1) : null;
    }

    /** @return the first change that starts at or after the offset, or null */
    public Operation nextOperation(int offset) {
        for (Iterator i = operations.iterator(); i.hasNext();) {
            Operation op = (Operation) i.next();
            if (op.getStartAffectedRange() >= offset) {
                return op;
            }
        }
        return null;
    }

    /** @return the last change that ends at or before the offset, or null */
    public Operation previousOperation(int offset) {
        Operation previous = null;
        for (Iterator i = operations.iterator(); i.hasNext();) {
            Operation op = (Operation) i.next();
            if (op.getEndAffectedRange() <= offset) {
                previous = op;
            }
        }
        return previous;
    }

    public void removeOperation(Operation operation) {
        if (operations.remove(operation)) {
            fireOperationChanged(operation);
        }
    }

    public Color getColorForUser(Operation operation) {
        String author = String.valueOf(operation.getAuthor());
        Color color = (Color) userColors.get(author);
        if (color == null) {
            color = USER_COLORS[userColors.size() % USER_COLORS.length];
            userColors.put(author, color);
        }
        return color;
    }

    /**
     * @return the text without the characters that recorded, not yet accepted removals hold
     */
    public String excludeRemovedWords(int offset, String text) {
        StringBuffer result = new StringBuffer(text.length());
        for (int i = 0; i < text.length(); i++) {
            if (!isRemoved(offset + i)) {
                result.append(text.charAt(i));
            }
        }
        return result.toString();
    }

    private boolean isRemoved(int offset) {
        for (Iterator i = operations.iterator(); i.hasNext();) {
            Operation op = (Operation) i.next();
            if (op instanceof RemoveOperation && !op.isApplied() && offset >= op.getStartAffectedRange()
                    && offset < op.getEndAffectedRange()) {
                return true;
            }
        }
        return false;
    }
}
