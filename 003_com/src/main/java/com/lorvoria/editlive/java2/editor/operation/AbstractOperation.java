package com.lorvoria.editlive.java2.editor.operation;

import com.lorvoria.editlive.java2.editor.LorvoriaHTMLDocument;
import com.lorvoria.editlive.util.SaxUtils;
import com.lorvoria.editlive.util.TrackChangesUtils;

import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Set;

import javax.swing.text.BadLocationException;
import javax.swing.text.Element;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.Position;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.html.HTML;

import org.xml.sax.helpers.AttributesImpl;

/**
 * What every recorded change shares: its start, who made it and when, whether it is in the
 * document, its number, and the rules by which it is adjusted for the changes made after it.
 * A change's end is its start plus its length unless the subclass keeps its own end.
 */
public abstract class AbstractOperation implements InternalOperation {

    private static int lastLocalId;

    private int startOffset;
    private String author;
    private Date date = new Date();
    private boolean applied;
    private final int localId;
    private InternalOperation consumingOperation;
    /** The changes this one has been adjusted to leave out (see transformExclude). */
    private final Set excluded = new HashSet();

    /** The length of the range, for subclasses that keep no end of their own. */
    protected int _affectedLength;

    /** The start and end of the range as positions, while the change markers are put back. */
    protected Position[] _markerPositions;

    /** The start and end of the range as positions, while the markers of a list change are placed. */
    protected Position[] markers;

    protected AbstractOperation() {
        synchronized (AbstractOperation.class) {
            localId = ++lastLocalId;
        }
    }

    // ---- range

    public int getStartAffectedRange() {
        return startOffset;
    }

    public int getEndAffectedRange() {
        return getStartAffectedRange() + _affectedLength;
    }

    protected void setStartAffectedRange(int startAffectedRange) {
        startOffset = startAffectedRange;
    }

    /** Moves the start; subclasses that keep their own end move it along. */
    protected void setStart(int start) {
        setStartAffectedRange(start);
    }

    public void setStartOffset(int start) {
        setStart(start);
    }

    /** Sets the length of the range, from the current start. */
    protected void setLength(int length) {
        _affectedLength = length;
    }

    protected void setAffectedLength(int length) {
        setLength(length);
    }

    protected void adjustOffsetsBy(int delta) {
        setStart(getStartAffectedRange() + delta);
    }

    protected void shiftEnd(int shiftBy) {
        _affectedLength += shiftBy;
    }

    /** @return true when the offset lies in the range of the change */
    protected boolean offsetWithinChange(int offset) {
        return offset >= getStartAffectedRange() && offset < getEndAffectedRange();
    }

    // ---- who, when, state

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public boolean isApplied() {
        return applied;
    }

    public void setApplied(boolean applied) {
        this.applied = applied;
    }

    public int getLocalId() {
        return localId;
    }

    public InternalOperation getConsumingOperation() {
        return consumingOperation;
    }

    public void setConsumingOperation(InternalOperation operation) {
        consumingOperation = operation;
    }

    public boolean isUnderline() {
        return false;
    }

    public boolean isStrikeThrough() {
        return false;
    }

    public boolean isBackgroundColorPainted() {
        return false;
    }

    /** Gives the copy the author, date and state of this change. */
    protected void copyCommonAttributesTo(AbstractOperation copyTo) {
        copyTo.setAuthor(getAuthor());
        copyTo.setDate(getDate());
        copyTo.setApplied(isApplied());
    }

    protected void copyListStateTo(AbstractOperation copyTo) {
        copyCommonAttributesTo(copyTo);
    }

    // ---- document

    public void undoOperation(LorvoriaHTMLDocument document) throws BadLocationException {
        unapplyChanges(document);
    }

    public boolean applyChanges(LorvoriaHTMLDocument document) throws BadLocationException {
        return false;
    }

    public boolean unapplyChanges(LorvoriaHTMLDocument document) throws BadLocationException {
        return false;
    }

    public Collection split(LorvoriaHTMLDocument document, int offset) {
        return Collections.singleton(this);
    }

    public void storeMarkerPositions(LorvoriaHTMLDocument document) throws BadLocationException {
        _markerPositions = new Position[] { document.createPosition(getStartAffectedRange()),
                document.createPosition(getEndAffectedRange()) };
    }

    /** Marks the elements of the range with the id of the change. */
    public void insertMarkers(LorvoriaHTMLDocument document) throws BadLocationException {
        Element paragraph = document.getParagraphElement(getStartAffectedRange());
        while (paragraph != null && paragraph.getStartOffset() < getEndAffectedRange()) {
            insertMarker(paragraph);
            if (paragraph.getEndOffset() >= document.getLength()) {
                break;
            }
            paragraph = document.getParagraphElement(paragraph.getEndOffset());
        }
        _markerPositions = null;
    }

    /** Adds the id of this change to the changeid attribute of the element. */
    protected void insertMarker(Element element) {
        addMarkerToElement(element);
    }

    protected void addMarkerToElement(Element element) {
        Object ids = element.getAttributes().getAttribute("changeid");
        String id = String.valueOf(getLocalId());
        SimpleAttributeSet add = new SimpleAttributeSet();
        add.addAttribute("changeid", ids == null ? id : ids + "," + id);
        ((LorvoriaHTMLDocument) element.getDocument()).setElementAttributes(element, add, Collections.EMPTY_SET);
    }

    /**
     * @param type "start", "end" or "both"
     * @return the attributes of a change marker of this change
     */
    protected MutableAttributeSet getChangeMarkerAttributes(String type) {
        SimpleAttributeSet attrs = new SimpleAttributeSet();
        attrs.addAttribute(HTML.Attribute.ID, String.valueOf(getLocalId()));
        attrs.addAttribute(HTML.Attribute.TYPE, type);
        return attrs;
    }

    /** @return the id, author and time of the change, as its XML element carries them */
    AttributesImpl getDefaultAttributes() {
        AttributesImpl attrs = new AttributesImpl();
        SaxUtils.addAttribute(attrs, "id", String.valueOf(getLocalId()));
        if (getAuthor() != null) {
            SaxUtils.addAttribute(attrs, "author", getAuthor());
        }
        if (getDate() != null) {
            SaxUtils.addAttribute(attrs, "time", TrackChangesUtils.formatXMLDate(getDate()));
        }
        return attrs;
    }

    AttributesImpl getAttributes() {
        return getDefaultAttributes();
    }

    AttributesImpl createAttributes() {
        return getDefaultAttributes();
    }

    // ---- how this change lies to another

    protected boolean isInsertOperation(Operation other) {
        return other instanceof InsertOperation;
    }

    protected boolean isRemoveOperation(Operation other) {
        return other instanceof RemoveOperation;
    }

    /** @return where the other change ended before it was made (a removal's end before its text went) */
    protected int getEndOfAffectedRangeBeforeOperationWasApplied(Operation other) {
        if (other instanceof RemoveOperation && other.isApplied()) {
            return other.getStartAffectedRange() - other.getLengthDelta();
        }
        return other.getEndAffectedRange();
    }

    protected int getEndOf(Operation other) {
        return Math.max(other.getEndAffectedRange(), getEndOfAffectedRangeBeforeOperationWasApplied(other));
    }

    /** @return true when the other change lies wholly before this one */
    protected boolean isBefore(Operation other) {
        return getEndOf(other) < getStartAffectedRange();
    }

    /** @return true when the other change ends where this one starts */
    protected boolean isImmediatelyBefore(Operation other) {
        return getEndOf(other) == getStartAffectedRange() && other.getStartAffectedRange() < getStartAffectedRange();
    }

    protected boolean isAtStart(Operation other) {
        return other.getStartAffectedRange() == getStartAffectedRange();
    }

    /** @return true when the other change starts in this one or right at its end */
    protected boolean isInMergableRange(Operation other) {
        return other.getStartAffectedRange() >= getStartAffectedRange()
                && other.getStartAffectedRange() <= getEndAffectedRange();
    }

    protected boolean overlaps(Operation other) {
        return other.getStartAffectedRange() < getEndAffectedRange()
                && other.getEndAffectedRange() > getStartAffectedRange();
    }

    /** @return true when the other change starts before this one and ends in it */
    protected boolean overlapsStartOf(Operation other) {
        return other.getStartAffectedRange() < getStartAffectedRange()
                && other.getEndAffectedRange() > getStartAffectedRange();
    }

    /** @return true when the other change starts in this one and ends after it */
    protected boolean overlapsEndOf(Operation other) {
        return other.getStartAffectedRange() > getStartAffectedRange()
                && other.getStartAffectedRange() < getEndAffectedRange()
                && other.getEndAffectedRange() > getEndAffectedRange();
    }

    protected boolean coversSameRange(Operation other) {
        return other.getStartAffectedRange() == getStartAffectedRange()
                && other.getEndAffectedRange() == getEndAffectedRange();
    }

    /** @return true when the other change covers the start of this one, up to a point inside it */
    protected boolean coversStartOf(Operation other) {
        return other.getStartAffectedRange() <= getStartAffectedRange()
                && other.getEndAffectedRange() > getStartAffectedRange()
                && other.getEndAffectedRange() < getEndAffectedRange();
    }

    /** @return true when the other change covers the end of this one, from a point inside it */
    protected boolean coversEndOf(Operation other) {
        return other.getStartAffectedRange() > getStartAffectedRange()
                && other.getStartAffectedRange() < getEndAffectedRange()
                && other.getEndAffectedRange() >= getEndAffectedRange();
    }

    /** @return true when the other change lies inside this one, touching neither end */
    protected boolean liesWithin(Operation other) {
        return other.getStartAffectedRange() > getStartAffectedRange()
                && other.getEndAffectedRange() < getEndAffectedRange();
    }

    /** @return true when the other change reaches past both ends of this one */
    protected boolean surrounds(Operation other) {
        return other.getStartAffectedRange() < getStartAffectedRange()
                && other.getEndAffectedRange() > getEndAffectedRange();
    }

    /** @return true when the other change is a removal that covers all of this one */
    protected boolean coversRemoval(Operation other) {
        return other instanceof RemoveOperation && other.getStartAffectedRange() <= getStartAffectedRange()
                && getEndOf(other) >= getEndAffectedRange();
    }

    protected boolean entireAffectedRangeWasRemoved(Operation other) {
        return coversRemoval(other) && other.isApplied();
    }

    /** @return true for this change itself */
    protected boolean isSkipped(Operation other) {
        return other == this;
    }

    /** @return true when this change has been adjusted to leave the other out */
    protected boolean isExcluded(Operation other) {
        return excluded.contains(other);
    }

    // ---- results

    /** @return this change and the other, as the result of a transformation */
    protected Collection wrapInCollection(Operation other) {
        Collection result = new LinkedList();
        result.add(this);
        if (other != null && other != this) {
            result.add(other);
        }
        return result;
    }

    protected Collection createResultCollection(Operation other) {
        return wrapInCollection(other);
    }

    protected Collection combineThisWithOperation(Operation other) {
        return wrapInCollection(other);
    }

    protected Collection pairWith(Operation other) {
        return wrapInCollection(other);
    }

    /**
     * Keeps the other change apart from this one: this one is split where the other starts, and the
     * part after it is moved by the length the other added or took.
     */
    protected Collection transformIncludeInMiddleWithoutMerging(LorvoriaHTMLDocument document, InternalOperation other,
            Collection deferredOperations) throws BadLocationException {
        int offset = other.getStartAffectedRange();
        if (offset <= getStartAffectedRange() || offset >= getEndAffectedRange()) {
            return transformOperation(document, other, deferredOperations);
        }
        Collection result = new LinkedList();
        for (Iterator i = split(document, offset).iterator(); i.hasNext();) {
            InternalOperation part = (InternalOperation) i.next();
            if (part != this) {
                part.setStartOffset(part.getStartAffectedRange() + other.getLengthDelta());
            }
            result.add(part);
        }
        result.add(other);
        return result;
    }

    // ---- transformation

    /**
     * Dispatches the other change: merged into this one where both allow it, else handled by the
     * subclass's rules (transformIncludeCore, by default transformIncludeOther and transform).
     */
    public Collection transformInclude(LorvoriaHTMLDocument document, InternalOperation other, boolean merge,
            Collection deferredOperations) throws BadLocationException {
        if (isSkipped(other)) {
            return Collections.singleton(this);
        }
        if (merge && canMergeWith(other)) {
            return mergeOperation(document, other, deferredOperations);
        }
        if (getStartAffectedRange() == getEndAffectedRange()) {
            Collection result = transformIncludeEmpty(document, other);
            if (result != null) {
                return result;
            }
        }
        return transformIncludeCore(document, other, deferredOperations);
    }

    /** @return true when the other change may be joined into this one */
    protected boolean canMergeWith(Operation other) {
        return true;
    }

    /** Joins the other change into this one: this one covers both ranges. */
    protected Collection mergeOperation(LorvoriaHTMLDocument document, InternalOperation other, Collection deferredOperations)
            throws BadLocationException {
        int start = Math.min(getStartAffectedRange(), other.getStartAffectedRange());
        int end = Math.max(getEndAffectedRange(), other.getEndAffectedRange());
        setStart(start);
        setLength(end - start);
        other.setConsumingOperation(this);
        return Collections.singleton(this);
    }

    /** @return the result for a change of no length, or null to go on as for any other */
    protected Collection transformIncludeEmpty(LorvoriaHTMLDocument document, InternalOperation other)
            throws BadLocationException {
        return null;
    }

    protected Collection transformIncludeCore(LorvoriaHTMLDocument document, InternalOperation other,
            Collection deferredOperations) throws BadLocationException {
        return transformIncludeOther(document, other, deferredOperations);
    }

    protected Collection transformIncludeOther(LorvoriaHTMLDocument document, InternalOperation other,
            Collection deferredOperations) throws BadLocationException {
        return transform(document, other, deferredOperations);
    }

    protected Collection transform(LorvoriaHTMLDocument document, InternalOperation other, Collection deferredOperations)
            throws BadLocationException {
        return transformOperation(document, other, deferredOperations);
    }

    /**
     * Moves this change for the length the other one added or took away: a change before this one
     * moves it (never before the other's start), a change inside it resizes it.
     */
    protected Collection transformOperation(LorvoriaHTMLDocument document, InternalOperation other,
            Collection deferredOperations) throws BadLocationException {
        int delta = other.getLengthDelta();
        if (delta != 0) {
            int start = getStartAffectedRange();
            int length = getEndAffectedRange() - start;
            if (other.getStartAffectedRange() <= start) {
                int newStart = Math.max(start + delta, other.getStartAffectedRange());
                int newEnd = Math.max(start + length + delta, newStart);
                setStart(newStart);
                setLength(newEnd - newStart);
            } else if (other.getStartAffectedRange() < start + length) {
                setLength(Math.max(length + delta, other.getStartAffectedRange() - start));
            }
        }
        return createResultCollection(other);
    }

    /**
     * Adjusts this change as if the given change, made before it, had not been made: a change
     * before this one gives back the length it added or took, one inside it resizes it.
     */
    public boolean transformExclude(LorvoriaHTMLDocument document, Operation operation) {
        excluded.add(operation);
        int delta = operation.getLengthDelta();
        if (delta == 0) {
            return true;
        }
        int start = getStartAffectedRange();
        int length = getEndAffectedRange() - start;
        if (operation.getStartAffectedRange() <= start) {
            setStart(start - delta);
            setLength(length);
        } else if (operation.getStartAffectedRange() < start + length) {
            setLength(Math.max(0, length - delta));
        }
        return true;
    }
}
