/*
 * Removes a character range from the document as an undoable, track-changes operation.
 * applyChanges first records the removed text and its enclosing elements as SAX events in a
 * SaxConverter. When the range starts at a paragraph start, it also works out how many element
 * levels must be popped and pushed to rebuild the structure. It then deletes the text, joining
 * paragraphs where needed. unapplyChanges inserts a change marker at the start offset through
 * ElementSpecRulesEngine, serializes this operation with the captured content, and parses that
 * back into the document. The transform and merge methods shift or combine the range against other
 * concurrent operations, so rangeEnd, the marker positions and the push/pop depths are state
 * shared by nearly every method.
 */
package com.lorvoria.editlive.java2.editor.operation;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.lorvoria.editlive.common.ElementUtils;
import com.lorvoria.editlive.java2.editor.LorvoriaHTMLDocument;
import com.lorvoria.editlive.java2.editor.LorvoriaHTMLWriter;
import com.lorvoria.editlive.java2.editor.htmlreader.ElementSpecRulesEngine;
import com.lorvoria.editlive.java2.editor.parser.ETag;
import com.lorvoria.editlive.java2.editor.table.TableAction;
import com.lorvoria.editlive.languages.Languages;
import com.lorvoria.editlive.util.DocumentIterator;
import com.lorvoria.editlive.util.SaxUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import javax.swing.event.DocumentEvent;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Element;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.html.HTML;
import javax.xml.transform.TransformerFactoryConfigurationError;

import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;

public class RemoveOperation extends AbstractOperation {
    private static final Log logger = LogFactory.getLog(RemoveOperation.class);

    /**
     * Exclusive end offset of the range as requested. Once applied, getEndAffectedRange reports
     * the start instead, while getLengthDelta still measures against this value.
     */
    private int rangeEnd;
    /**
     * Set when the requested end is past the document length. It widens isElementBeingRemoved by
     * one offset and makes applyChanges drop the emptied trailing elements.
     */
    private boolean endOverflowed = false;

    /**
     * Holds the removed content captured by storeContent; serialize writes it out, so it must be
     * filled before serialize runs.
     */
    SaxConverter _saxConverter;

    /**
     * getOrCreateEngine returns this engine when it is set, otherwise a fresh one.
     */
    private ElementSpecRulesEngine cachedEngine;

    /**
     * Levels the rules engine pops from the preceding paragraph and pushes afterwards, to rebuild
     * the removed block structure around the change marker on undo.
     */
    protected int _pushDepth = 0;
    protected int _popDepth  = 0;
    /**
     * When false, insertMarkers closes an implied element after the marker, so the marker sits
     * outside a paragraph.
     */
    private boolean inParagraph = true;
    protected Map _customTagData;

    /**
     * Tag paths from the common parent down to the start and end paragraphs. They are recorded
     * only when removeRange joins two paragraphs, and serialize writes them only when non-null.
     */
    private List closeTags;
    private List openTags;
    /**
     * True when the target fills a container alone. It adds one level to _pushDepth and removes
     * one from getDepthFromContent.
     */
    private boolean wrapsContainer;
    private boolean allowRemoveCell;

    /**
     * The end is set last because the overridden setStartAffectedRange shifts rangeEnd by the
     * change in start; setting the end afterwards makes it exact.
     */
    public RemoveOperation(int startOffset, int endOffset, Map customTagData) {
        _customTagData = customTagData;
        setStartAffectedRange(startOffset);
        setRangeEnd(endOffset);
    }

    /**
     * Only checks the range and fires a zero-length REMOVE change event; the text itself is
     * deleted in applyChanges.
     */
    public void doOperation(LorvoriaHTMLDocument document) throws BadLocationException {
        validateRange(document);
        document.fireChangedUpdate(
                document.new DefaultDocumentEvent(0, 0, DocumentEvent.EventType.REMOVE));
    }

    public void undoOperation(LorvoriaHTMLDocument document) throws BadLocationException {
        unapplyChanges(document);
    }

    /**
     * Returns false without changes if already applied. The end is clamped to the document length.
     * For example, with length 10 and end 11, actualEnd is 10 and endOverflowed becomes true.
     */
    public boolean applyChanges(LorvoriaHTMLDocument document) throws BadLocationException {
        if(isApplied()) {
            return false;
        }

        int startAffectedRange = getStartAffectedRange();
        int endAffectedRange = getEndAffectedRange();
        validateRange(document);
        int actualEnd = Math.min(document.getLength(), endAffectedRange);
        if(actualEnd < endAffectedRange) {
            endOverflowed = true;
        }

        // Must run before any text is removed, because it reads the text and element tree that the
        // removal destroys.
        storeContent(document);

        // Depths are computed only when the removal begins exactly at a paragraph start, since
        // only then can whole blocks go and need rebuilding on undo.
        Element firstParagraphAtStart = document.getParagraphElement(startAffectedRange);
        if(startAffectedRange == firstParagraphAtStart.getStartOffset()) {
            calculatePushAndPopDepth(document);
        }

        // Collected before the removal, walking up from the last paragraph, while the elements
        // still have the offsets that show they lie fully inside the range.
        List removedElementsAtEndOfDocument = collectRemovedElements(document.getParagraphElement(document.getLength()), getStartAffectedRange(), getEndAffectedRange());
        removeRange(document, startAffectedRange, endAffectedRange, actualEnd);
        if(endOverflowed)    {
            removeTrailingElements(document, removedElementsAtEndOfDocument);
        }

        // From here getEndAffectedRange returns the start, and getLengthDelta becomes negative,
        // the removed length.
        setApplied(true);
        return true;
    }

    /**
     * Chooses one of three strategies. The first joins a start paragraph with the directly
     * following paragraph under a different parent. The second handles an overflowed end spanning
     * paragraphs. Otherwise it does a plain removal of length characters.
     */
    private void removeRange(LorvoriaHTMLDocument document, int startAffectedRange, int endAffectedRange,  int actualEnd) throws BadLocationException {
        int length = actualEnd - startAffectedRange;
        Element paragraphAtStart = document.getParagraphElement(startAffectedRange);
        Element paragraphAtEnd = document.getParagraphElement(actualEnd);

        // The join is refused for implied content of a table cell unless allowRemoveCell is set,
        // and for an empty start paragraph before a div or table. A removal that starts at a
        // paragraph start only joins when isLoneBlockRemoval allows it.
        if((allowRemoveCell || !isImpliedTableCellContent(paragraphAtStart)) && !isJoinAcrossBlock(paragraphAtStart, paragraphAtEnd) && paragraphAtStart.getEndOffset() == paragraphAtEnd.getStartOffset()
                && (!startsAtParagraph(startAffectedRange, paragraphAtStart) || isLoneBlockRemoval(paragraphAtStart, length))
                && paragraphAtStart.getParentElement() != paragraphAtEnd.getParentElement()) {
            boolean replaceFirstParagraph = false;
            HTML.Tag endTag = ElementUtils.getTag(paragraphAtEnd);
            // An empty start paragraph (only its newline) followed by a block other than p or
            // implied sets the flag passed to mergeElements.
            if(isSingleCharParagraph(paragraphAtStart) && endTag != HTML.Tag.P && endTag != HTML.Tag.IMPLIED) {
                replaceFirstParagraph = true;
            }
            // Recorded before removing, because buildTagPath locates children by the paragraphs'
            // current start offsets.
            recordTagPaths(paragraphAtStart, paragraphAtEnd);

            // The end part is removed first so the start offsets stay valid. Example: start
            // paragraph [0,5), start 2, end paragraph [5,9), actualEnd 7. This removes 5..7, then
            // 2..4 (length 5-2-1), keeping the newline at 4 for mergeElements.
            document.remove(paragraphAtEnd.getStartOffset(), actualEnd - paragraphAtEnd.getStartOffset());
            document.remove(startAffectedRange, paragraphAtStart.getEndOffset() - startAffectedRange - 1);
            document.mergeElements(paragraphAtStart, paragraphAtEnd, replaceFirstParagraph);
        } else if(actualEnd != endAffectedRange && startAffectedRange < paragraphAtEnd.getStartOffset()) {
            // Removes from start but keeps the start paragraph's newline. The next remove then
            // reads the updated end offset and drops the whole paragraphs lying between.
            document.remove(startAffectedRange, paragraphAtStart.getEndOffset() - startAffectedRange - 1);
            document.remove(paragraphAtStart.getEndOffset(), paragraphAtEnd.getStartOffset() - paragraphAtStart.getEndOffset());
        } else {
            document.remove(startAffectedRange, length);
        }
    }

    /** Lets the removal join the content of a table cell to what follows, taking the cell away. */
    public void setAllowRemoveCell(boolean allowRemoveCell) {
        this.allowRemoveCell = allowRemoveCell;
    }

    /**
     * True when the start paragraph holds only its newline and the ancestor found by
     * getAncestorDivOrTable for the end paragraph is a div or table; this blocks the paragraph
     * join in removeRange.
     */
    private boolean isJoinAcrossBlock(Element paragraphAtStart, Element paragraphAtEnd) {
        Element endParent = ElementUtils.getAncestorDivOrTable(paragraphAtEnd);
        HTML.Tag endParentTag = ElementUtils.getTag(endParent);
        return isSingleCharParagraph(paragraphAtStart) && (endParentTag == HTML.Tag.DIV || endParentTag == HTML.Tag.TABLE);
    }

    /**
     * A length of one means the paragraph holds nothing but its terminating newline.
     */
    private boolean isSingleCharParagraph(Element paragraphAtStart) {
        return paragraphAtStart.getEndOffset() == paragraphAtStart.getStartOffset() + 1;
    }

    private boolean isImpliedTableCellContent(Element paragraphAtStart) {
        return ElementUtils.getTag(paragraphAtStart) == HTML.Tag.IMPLIED // paragraphAtStart is not actually a paragraph element
            && TableAction.isTableCell(paragraphAtStart.getParentElement());
    }

    /**
     * Stores the start path as closeTags and the end path as openTags, both measured from the two
     * paragraphs' common parent.
     */
    private void recordTagPaths(Element paragraphAtStart, Element paragraphAtEnd)
    {
        Element commonParent = ElementUtils.getCommonParent(paragraphAtStart, paragraphAtEnd);
        closeTags = buildTagPath(paragraphAtStart, commonParent);
        openTags = buildTagPath(paragraphAtEnd, commonParent);
    }

    /**
     * Descends from commonParent through the child containing the target's start offset until
     * reaching the target, collecting non-implied tags outermost first, the target's own tag
     * included. Example: body, div, p with common parent body gives [div, p]. commonParent must be
     * an ancestor of the target for the loop to end.
     */
    private List buildTagPath(Element targetElement, Element commonParent)
    {
        List openTags = new ArrayList();
        while(commonParent != targetElement) {
            commonParent = ElementUtils.getChildAtOffset(commonParent, targetElement.getStartOffset());;
            HTML.Tag tag = ElementUtils.getTag(commonParent);
            if(tag != HTML.Tag.IMPLIED) {
                openTags.add(tag);
            }
        }
        return openTags;
    }

    /**
     * Allows the join for a single-character removal at a paragraph start, unless the nearest
     * non-implied ancestor or its parent is a div.
     */
    private boolean isLoneBlockRemoval(Element paragraphAtStart,  int length) {
        if(length == 1) {
            Element blockParent = ElementUtils.getAncestorNotImplied(paragraphAtStart);
            if(ElementUtils.getTag(blockParent) == HTML.Tag.DIV) {
                return false;
            }
            if(ElementUtils.getTag(blockParent.getParentElement()) == HTML.Tag.DIV) {
                return false;
            }
            return true;
        }
        return false;
    }

    private boolean startsAtParagraph(int startAffectedRange, Element paragraphAtStart) {
        return startAffectedRange == paragraphAtStart.getStartOffset();
    }

    /**
     * Each call starts a new converter, replacing any content captured before.
     */
    public void storeContent(LorvoriaHTMLDocument document) throws BadLocationException {
        _saxConverter = new SaxConverter(_customTagData);
        storeContent(document, _saxConverter);
    }

    /**
     * Returns false if not applied. The marker is inserted first, then this operation is
     * serialized and parsed back with remove-element operations turned off, so the captured
     * content is rebuilt at the marker. Any exception during that round trip is logged, and the
     * operation is still marked unapplied.
     */
    public boolean unapplyChanges(LorvoriaHTMLDocument document) throws BadLocationException, TransformerFactoryConfigurationError {
        if(!isApplied()) {
            return false;
        }

        storeMarkerPositions(document);
        insertMarkers(document);

        try {
            String xmlData = OperationSerializer.serializeOperations("UTF-8", Collections.singleton(this));
            OperationUnserializer unserializer = new OperationUnserializer(document, _customTagData, "UTF-8");
            unserializer.setPerformRemoveElementOperations(false);
            unserializer.parse(xmlData);
        } catch (Exception e) {
            logger.error("Failed to undo remove element operation.", e);
        }

        setApplied(false);
        return true;
    }

    /**
     * The start may equal the length and the end may be one past it, covering the final newline.
     * With length 10, an end of 11 passes and 12 throws.
     */
    private void validateRange(LorvoriaHTMLDocument document) throws BadLocationException {
        if(getStartAffectedRange() > document.getLength() || getEndAffectedRange() > document.getLength() + 1) {
            throw new BadLocationException("Invalid remove location: " + getStartAffectedRange() + "-" + getEndAffectedRange(), getStartAffectedRange());
        }
    }

    /**
     * The list is outermost first, so the loop stops at the outermost element that is neither body
     * nor html; that element is handed to the document for removal.
     */
    private void removeTrailingElements(LorvoriaHTMLDocument document, List removedElementsAtEndOfDocument) throws BadLocationException {
        Element elementToRemove = null;
        for(Iterator iterator = removedElementsAtEndOfDocument.iterator(); iterator.hasNext();) {
            elementToRemove = (Element) iterator.next();
            if(ElementUtils.getTag(elementToRemove) != HTML.Tag.BODY && ElementUtils.getTag(elementToRemove) != HTML.Tag.HTML) {
                break;
            }
        }

        document.removeElementAtEndOfDocument(elementToRemove);
    }

    /**
     * Climbs from parent while each element lies wholly inside the range, inserting at the front,
     * so the result runs outermost to innermost and stops at the first ancestor only partly
     * covered.
     */
    private List collectRemovedElements(Element parent, int startOffset, int endOffset) {
        List elementsBeingRemoved = new LinkedList();
        while(isElementBeingRemoved(parent, startOffset, endOffset)) {
            elementsBeingRemoved.add(0, parent);
            parent = parent.getParentElement();
        }
        return elementsBeingRemoved;
    }

    /**
     * The end grows by one for a p element when the range reaches the document end, or whenever
     * the end overflowed, so a paragraph's trailing newline counts. Example: length 10, p at
     * [5,11), range 5..10 gives end 11, so the p counts as removed.
     */
    protected boolean isElementBeingRemoved(Element element, int start, int end) {
        if((end == element.getDocument().getLength() && isParagraph(element)) || endOverflowed) {
            end++;
        }
        return start <= element.getStartOffset() && end >= element.getEndOffset();
    }

    /**
     * While marker positions exist, between storeMarkerPositions and the end of insertMarkers, the
     * start tracks the marker so it follows document edits.
     */
    public int getStartAffectedRange() {
        if(_markerPositions != null) {
            return _markerPositions[0].getOffset();
        }
        return super.getStartAffectedRange();
    }

    /**
     * After apply, the removed span is empty, so the end equals the start.
     */
    public int getEndAffectedRange() {
        if(isApplied()) {
            return getStartAffectedRange();
        }
        if(_markerPositions != null) {
            return _markerPositions[1].getOffset();
        }
        return rangeEnd;
    }

    public boolean isStrikeThrough() {
        return true;
    }

    /**
     * Shifts the end by the same amount as the start, keeping the length. Example: 4..9 moved to
     * start 6 becomes 6..11.
     */
    protected void setStartAffectedRange(int startAffectedRange) {
        setRangeEnd(rangeEnd + (startAffectedRange - getStartAffectedRange()));
        super.setStartAffectedRange(startAffectedRange);
    }

    /**
     * Adjusts this operation for another one applied concurrently, returning the operations that
     * replace it. It handles a few cases itself and passes the rest to the superclass.
     */
    public Collection transformInclude(LorvoriaHTMLDocument document, InternalOperation internalOperation, boolean allowMerging, Collection extraOperations) throws BadLocationException {
        if(internalOperation instanceof RemoveElementOperation) {
            Collection result = mergeWithRemoveElementOperation(document, internalOperation);
            if(result != null) {
                return result;
            }
        } else if(internalOperation instanceof RemoveOperation && internalOperation.isApplied() && !isApplied()) {
            // An applied removal lying before this one only shifts it left by the removed length.
            if(isBefore(internalOperation) || isImmediatelyBefore(internalOperation)) {
                adjustOffsetsBy(internalOperation.getLengthDelta());
                return combineThisWithOperation(internalOperation);
            }

            // Each end moves left by the smaller of the other removal's length and the distance
            // back to its start, and never moves right. Example: this 10..20 and another removal
            // of 5..15 (delta -10) give a start adjustment of max(-5,-10) = -5 and an end
            // adjustment of max(-10,-15) = -10, so the range becomes 5..10.
            int startAdjustment = Math.max(internalOperation.getStartAffectedRange() - getStartAffectedRange(), internalOperation.getLengthDelta());
            if(startAdjustment > 0) {
                startAdjustment = 0;
            }
            int endAdjustment = Math.max(internalOperation.getLengthDelta(), internalOperation.getStartAffectedRange() - getEndAffectedRange());
            if(endAdjustment > 0) {
                endAdjustment = 0;
            }
            int newStart = getStartAffectedRange() + startAdjustment;
            int newEnd = getEndAffectedRange() + endAdjustment;
            setStartAffectedRange(newStart);
            setAffectedLength(newEnd - newStart);

            // If part of the range survives, this operation absorbs the other; otherwise the range
            // vanished and no operation is returned.
            if(getEndAffectedRange() > getStartAffectedRange()) {
                return consumedBy(internalOperation);
            }
            return Collections.EMPTY_LIST;
        } else if(!(this instanceof RemoveElementOperation) && internalOperation instanceof RemoveOperation && isApplied() && !internalOperation.isApplied()
                    && !allowMerging) {
            return combineThisWithOperation(internalOperation);
        } else if(!(this instanceof RemoveElementOperation) && entireAffectedRangeWasRemoved(internalOperation) && !touchesStart(internalOperation)) {
            return Collections.singleton(internalOperation);
        } else if(internalOperation instanceof ListOperation) {
            return mergeWithListOperation(document, internalOperation);
        } else if(internalOperation instanceof InsertOperation && isApplied() && internalOperation.getStartAffectedRange() == getStartAffectedRange()) {
            return combineThisWithOperation(internalOperation);
        }
        // A plain removal covering this whole range forces merging in the superclass.
        if(!(internalOperation instanceof RemoveElementOperation) && internalOperation instanceof RemoveOperation && internalOperation.getStartAffectedRange() <= getStartAffectedRange() && internalOperation.getEndAffectedRange() >= getEndAffectedRange()) {
            allowMerging = true;
        }
        return super.transformInclude(document, internalOperation, allowMerging, extraOperations);
    }

    /**
     * Undoing an indent reverses its depth changes. An applied removal at the same start whose
     * local id is not greater returns true straight away.
     */
    public boolean transformExclude(LorvoriaHTMLDocument document, Operation operation)    {
        if(operation instanceof ChangeListItemIndentOperation) {
            adjustDepthsForIndent((ChangeListItemIndentOperation)operation, false);
        } else if(operation instanceof RemoveOperation && operation.isApplied() &&
                  operation.getStartAffectedRange() == getStartAffectedRange() && operation.getLocalId() <= getLocalId()) {
            return true;
        }
        return super.transformExclude(document, operation);
    }

    /**
     * A list change lying wholly inside this range is undone and absorbed; otherwise both
     * operations are kept.
     */
    protected Collection mergeWithListOperation(LorvoriaHTMLDocument document, InternalOperation internalOperation) throws BadLocationException {
        if(internalOperation instanceof ChangeListItemIndentOperation) {
            adjustDepthsForIndent((ChangeListItemIndentOperation)internalOperation, true);
        }

        if(internalOperation.getStartAffectedRange() >= getStartAffectedRange() && internalOperation.getEndAffectedRange() <= getEndAffectedRange()) {
            internalOperation.undoOperation(document);
            return consumedBy(internalOperation);
        }

        return combineThisWithOperation(internalOperation);
    }

    /**
     * Applies, or with include false reverses, an indent's effect on the depths. An outdent at the
     * same start raises the pop depth and lowers the push depth by its amount. An indent adds
     * twice its amount to the push depth at the same start, or to the pop depth when the indent
     * ends where this begins.
     */
    private void adjustDepthsForIndent(ChangeListItemIndentOperation operation, boolean include) {
        int modifier;
        if(include) {
            modifier = 1;
        } else {
            modifier = -1;
        }

        if(operation.getIndentAmount() < 0) {
            if(getStartAffectedRange() == operation.getStartAffectedRange()) {
                _popDepth -= operation.getIndentAmount() * modifier;
                _pushDepth += operation.getIndentAmount() * modifier;
            }
        } else {
            if(getStartAffectedRange() == operation.getStartAffectedRange()) {
                _pushDepth += 2 * operation.getIndentAmount() * modifier;
            } else if(operation.getEndAffectedRange() == getStartAffectedRange()) {
                _popDepth += 2 * operation.getIndentAmount() * modifier;
            }
        }
    }

    /**
     * The other's end is its start plus its removed length. Returns null when no case matches, so
     * transformInclude carries on with its later checks.
     */
    protected Collection mergeWithRemoveElementOperation(LorvoriaHTMLDocument document, InternalOperation internalOperation) throws BadLocationException {
        int operationEndAffectedRange = internalOperation.getStartAffectedRange() + Math.abs(internalOperation.getLengthDelta());
        if(getEndAffectedRange() <= operationEndAffectedRange && getStartAffectedRange() >= internalOperation.getStartAffectedRange()) {
            return Collections.singleton(internalOperation);
        }
        if(internalOperation.getStartAffectedRange() >= getStartAffectedRange() && operationEndAffectedRange <= getEndAffectedRange()) {
            internalOperation.undoOperation(document);
            return consumedBy(internalOperation);
        } else if(internalOperation.getStartAffectedRange() < getStartAffectedRange() && operationEndAffectedRange > getStartAffectedRange()) {
            // Overlap at the start. Example: this 10..20, other 5..12 (delta -7). The length
            // becomes 10-7+5 = 8, then moving the start to 5 gives 5..13.
            int contentRemovedBeforeStart = getStartAffectedRange() - internalOperation.getStartAffectedRange();
            adjustLength(internalOperation.getLengthDelta() + contentRemovedBeforeStart);
            setStartAffectedRange(internalOperation.getStartAffectedRange());
            return combineThisWithOperation(internalOperation);
        } else if(internalOperation.getStartAffectedRange() > getStartAffectedRange() && internalOperation.getStartAffectedRange() < getEndAffectedRange()) {
            // Overlap at the end. Example: this 10..20, other 15..25 (delta -10). The excess is 5,
            // so the length becomes 10-10+5 = 5, giving 10..15.
            int contentRemovedAfterEnd = operationEndAffectedRange - getEndAffectedRange();
            adjustLength(internalOperation.getLengthDelta() + contentRemovedAfterEnd);
            return combineThisWithOperation(internalOperation);
        } else if(internalOperation.getStartAffectedRange() >= getEndAffectedRange()) {
            return combineThisWithOperation(internalOperation);
        } else if(internalOperation.getStartAffectedRange() == getStartAffectedRange() && operationEndAffectedRange == getEndAffectedRange()) {
            return Collections.singleton(internalOperation);
        }
        return null;
    }

    /**
     * Sets the end from the current length plus deltaLength, keeping the start.
     */
    private void adjustLength(int deltaLength) {
        setAffectedLength(getEndAffectedRange() - getStartAffectedRange() + deltaLength);
    }

    /**
     * A pending removal (delta 0) is merged into the union of both ranges, taking the depths of
     * whichever starts first. Two applied removals that touch are re-applied as one. Otherwise
     * this shifts by the other's delta and both are kept.
     */
    protected Collection mergeOperation(LorvoriaHTMLDocument document, InternalOperation internalOperation, Collection extraOperations)
            throws BadLocationException {
        if(internalOperation instanceof RemoveOperation) {
            if(internalOperation.getLengthDelta() == 0) {
                int endOffset = Math.max(getEndAffectedRange(), internalOperation.getEndAffectedRange());
                if(internalOperation.getStartAffectedRange() < getStartAffectedRange()) {
                    _popDepth = ((RemoveOperation)internalOperation)._popDepth;
                    _pushDepth = ((RemoveOperation)internalOperation)._pushDepth;
                }

                setStartAffectedRange(Math.min(getStartAffectedRange(), internalOperation.getStartAffectedRange()));
                setRangeEnd(endOffset);
                return consumedBy(internalOperation);
            } else if(!(internalOperation instanceof RemoveElementOperation) && isApplied() && internalOperation.isApplied() && touchesStart(internalOperation)) {
                mergeWithOperation(document, (RemoveOperation) internalOperation);
                return consumedBy(internalOperation);
            } else {
                setStartAffectedRange(getStartAffectedRange() + internalOperation.getLengthDelta());
                return combineThisWithOperation(internalOperation);
            }
        } else if(internalOperation.getStartAffectedRange() - getStartAffectedRange() != 0) {
            return transformIncludeInMiddleWithoutMerging(document, internalOperation, extraOperations);
        } else {
            setStartAffectedRange(getStartAffectedRange() + internalOperation.getLengthDelta());
            return combineThisWithOperation(internalOperation);
        }
    }

    /**
     * Marks the other operation as consumed by this one and returns this as the sole survivor.
     */
    private Collection consumedBy(InternalOperation mergedOperation) {
        mergedOperation.setConsumingOperation(this);
        return Collections.singleton(this);
    }

    /**
     * Both removals are undone in order, the later one moved to the first's restored end with
     * depths reset, and then this operation re-applies their union. The other operation's start,
     * length and applied flag are restored afterwards, so it still reads as applied.
     */
    private void mergeWithOperation(LorvoriaHTMLDocument document, RemoveOperation operation) throws BadLocationException, TransformerFactoryConfigurationError {
        int originalStart = operation.getStartAffectedRange();
        int originalLengthDelta = operation.getLengthDelta();
        RemoveOperation first;
        RemoveOperation second;
        if(getStartAffectedRange() == operation.getStartAffectedRange()) {
            first = this;
            second = operation;
        } else {
            first = operation;
            second = this;
        }

        first.unapplyChanges(document);
        second.setStartAffectedRange(first.getEndAffectedRange());
        second._popDepth = 0;
        second._pushDepth = 0;
        second.inParagraph = true;
        second.unapplyChanges(document);

        int start = first.getStartAffectedRange();
        int end = second.getEndAffectedRange();
        setStartAffectedRange(start);
        setRangeEnd(end);

        applyChanges(document);

        operation.setStartAffectedRange(originalStart);
        operation.setAffectedLength(Math.abs(originalLengthDelta));
        operation.setApplied(true);
    }

    /**
     * True when the other operation starts at this start, or ended there before it was applied.
     */
    private boolean touchesStart(Operation operation) {
        return operation.getStartAffectedRange() == getStartAffectedRange() ||
               getEndOfAffectedRangeBeforeOperationWasApplied(operation) == getStartAffectedRange();
    }

    /**
     * The piece carries the same author and date as this operation.
     */
    private RemoveOperation createPartialOperation(int startOffset, int endOffset) {
        RemoveOperation partialOperation = new RemoveOperation(startOffset, endOffset, _customTagData);
        partialOperation.setAuthor(getAuthor());
        partialOperation.setDate(getDate());
        return partialOperation;
    }

    /**
     * Splitting at either end returns this unchanged. Otherwise this keeps start..split and a new
     * operation covers split..end; for example, 10..20 split at 14 gives 10..14 and 14..20.
     */
    public Collection split(LorvoriaHTMLDocument document, int splitOffset) {
        if(splitOffset == getStartAffectedRange() || splitOffset == getEndAffectedRange()) {
            return Collections.singleton(this);
        }

        Operation afterSplit = createPartialOperation(splitOffset, getEndAffectedRange());
        setRangeEnd(splitOffset);
        return combineThisWithOperation(afterSplit);
    }

    /**
     * Zero while pending. Once applied it is minus the removed length; for example, start 10 and
     * rangeEnd 20 give -10.
     */
    public int getLengthDelta() {
        if(!isApplied()) {
            return 0;
        }
        return getStartAffectedRange() - rangeEnd;
    }

    public String getDescription() {
        return Languages.getString(1484);
    }

    public int hashCode() {
        return getStartAffectedRange();
    }

    public String toString() {
        return new StringBuffer().append("Remove(").append(getStartAffectedRange()).append(",").append(getEndAffectedRange()).append(")").toString();
    }

    private void setRangeEnd(int endOffset) {
        rangeEnd = endOffset;
    }

    /**
     * Adds the type attribute taken from getRemoveType, which subclasses may override.
     */
    AttributesImpl getDefaultAttributes() {
        AttributesImpl attrs = super.getDefaultAttributes();
        SaxUtils.addAttribute(attrs, "type", getRemoveType());
        return attrs;
    }

    public String getRemoveType() {
        return "range";
    }

    /**
     * Writes a remove element holding the captured content, then the closeTags and openTags paths
     * only when a paragraph join recorded them.
     */
    public void serialize(ContentHandler saxListener) throws SAXException {
        AttributesImpl emptyAttributes = new AttributesImpl();
        AttributesImpl attrs = getDefaultAttributes();
        SaxUtils.startElement(saxListener, "remove", attrs);
        SaxUtils.startElement(saxListener, "removedContent", emptyAttributes);
        _saxConverter.serialize(saxListener);
        SaxUtils.endElement(saxListener, "removedContent");

        if(closeTags != null) {
            SaxUtils.startElement(saxListener, "closeTags", emptyAttributes);
            serializeTags(saxListener, closeTags);
            SaxUtils.endElement(saxListener, "closeTags");
        }

        if(openTags != null) {
            SaxUtils.startElement(saxListener, "openTags", emptyAttributes);
            serializeTags(saxListener, openTags);
            SaxUtils.endElement(saxListener, "openTags");
        }
        SaxUtils.endElement(saxListener, "remove");
    }

    /**
     * Writes the tags as nested empty elements, opening in order and closing in reverse; for
     * example, [div, p] gives div, p, /p, /div. The list is reversed in place and reversed back,
     * so its order is unchanged afterwards.
     */
    private void serializeTags(ContentHandler saxListener, List tagList)  throws SAXException {
        AttributesImpl emptyAttributes = new AttributesImpl();
        for (Iterator startIterator = tagList.iterator(); startIterator.hasNext();) {
            String tag = startIterator.next().toString();
            SaxUtils.startElement(saxListener, tag, emptyAttributes);
        }
        Collections.reverse(tagList);
        for (Iterator endIterator = tagList.iterator(); endIterator.hasNext();) {
            String tag = endIterator.next().toString();
            SaxUtils.endElement(saxListener, tag);
        }
        Collections.reverse(tagList);
    }

    /**
     * Walks every element in document order and emits the removed part. Leaf text is clipped to
     * the range, and branch elements lying wholly inside the range are opened around it. The first
     * text seen with nothing open opens its parent as a paragraph. The stack therefore holds both
     * Elements and attribute sets.
     */
    protected void storeContent(LorvoriaHTMLDocument document, SaxConverter saxConverter) throws BadLocationException {
        int endOfRange = rangeEnd;
        if(_markerPositions != null) {
            endOfRange = _markerPositions[1].getOffset();
        }

        Stack elementStack = new Stack();
        DocumentIterator iterator = new DocumentIterator(document.getDefaultRootElement());
        while(iterator.hasNext()) {
            Element el = (Element) iterator.next();
            closeFinishedElements(saxConverter, elementStack, el);
            if(el.isLeaf()) {
                int start = Math.max(getStartAffectedRange(), el.getStartOffset());
                int end = Math.min(el.getEndOffset(), endOfRange);
                if(start < end) {
                    if(elementStack.isEmpty()) {
                        Element parent = el.getParentElement();
                        SimpleAttributeSet pAttributes = openParagraph(saxConverter, parent);
                        elementStack.push(pAttributes);
                    }
                    // Only the clipped part of the leaf is stored; for example, a leaf at [0,10)
                    // with range 3..8 yields the text at 3..8.
                    String content = document.getText(start, end - start);
                    saxConverter.insertText(content, el.getAttributes());
                }
            } else if(isElementBeingRemoved(el, getStartAffectedRange(), endOfRange) && ElementUtils.getTag(el) != HTML.Tag.IMPLIED) {
                elementStack.push(el);
                emitTag(true, saxConverter, el.getAttributes());
            }
        }
        closeElements(saxConverter, elementStack);
        // Adds an empty open and close of the end paragraph in the cases needsParagraphClose
        // picks.
        if(needsParagraphClose(document)) {
            Element paragraphAtEnd = document.getParagraphElement(getEndAffectedRange());
            SimpleAttributeSet pAttrs = openParagraph(saxConverter, paragraphAtEnd);
            saxConverter.closeTag(ElementUtils.getTag(pAttrs));
        }
    }

    /**
     * Works on a copy of the attributes, so renaming an implied paragraph to p does not touch the
     * document's element.
     */
    private SimpleAttributeSet openParagraph(SaxConverter saxConverter, Element paragraphAtEnd) {
        SimpleAttributeSet pAttrs = new SimpleAttributeSet(paragraphAtEnd.getAttributes());
        if(ElementUtils.isImpliedP(paragraphAtEnd)) {
            pAttrs.addAttribute(AttributeSet.NameAttribute, HTML.Tag.P);
        }
        emitTag(true, saxConverter, pAttrs);
        return pAttrs;
    }

    /**
     * Never true within one paragraph. It is true from an ordinary non-p, non-heading, non-implied
     * block into a p when the range ends inside that p. It is also true between p or heading
     * blocks when the range ends exactly at the end paragraph's start but did not begin at a
     * paragraph start.
     */
    private boolean needsParagraphClose(LorvoriaHTMLDocument document) {
        Element paragraphAtStart = document.getParagraphElement(getStartAffectedRange());
        Element paragraphAtEnd = document.getParagraphElement(getEndAffectedRange());
        if(paragraphAtStart == paragraphAtEnd) {
            return false;
        }
        if(isParagraph(paragraphAtEnd) && !isParagraph(paragraphAtStart) && isRegularParagraph(paragraphAtStart)) {
            return paragraphAtStart != paragraphAtEnd && getEndAffectedRange() != paragraphAtEnd.getStartOffset();
        } else if(isPlainOrHeading(paragraphAtEnd) && isPlainOrHeading(paragraphAtStart)) {
            return paragraphAtStart != paragraphAtEnd
                && getEndAffectedRange() == paragraphAtEnd.getStartOffset()
                && getStartAffectedRange() != paragraphAtStart.getStartOffset();
        } else {
            return false;
        }
    }

	private boolean isPlainOrHeading(Element paragraph) {
		return isParagraph(paragraph) || ElementUtils.isHeading(paragraph);
	}

	private boolean isRegularParagraph(Element paragraph) {
		return !ElementUtils.isHeading(paragraph) && !ElementUtils.isImpliedP(paragraph);
	}

	private boolean isParagraph(Element paragraph) {
		return ElementUtils.getTag(paragraph) == HTML.Tag.P;
	}

	/**
	 * Closes opened Elements that end at or before the next element. A synthetic paragraph (an
	 * attribute set) is closed only when a branch element comes next, so consecutive leaves stay
	 * inside it.
	 */
	private void closeFinishedElements(SaxConverter saxConverter, Stack elementStack, Element el) {
        while(elementStack.size() > 0) {
            Object peek = elementStack.peek();
            if(peek instanceof Element) {
                Element lastOpened = (Element) peek;
                if(lastOpened.getEndOffset() <= el.getStartOffset()) {
                    emitTag(false, saxConverter, lastOpened.getAttributes());
                    elementStack.pop();
                } else {
                    break;
                }
            } else {
                if(!el.isLeaf()) {
                    emitTag(false, saxConverter, (AttributeSet) peek);
                    elementStack.pop();
                } else {
                    break;
                }
            }
        }
    }

    /**
     * Closes everything left, innermost first.
     */
    private void closeElements(SaxConverter saxConverter, List elementsToBeRemoved) {
        emitTags(false, saxConverter, elementsToBeRemoved);
    }

    /**
     * For closing, the given list is reversed in place before iterating.
     */
    private void emitTags(boolean open, SaxConverter saxConverter, List elementsToBeRemoved) {
        if(!open) {   // iterate backwards if closing
            Collections.reverse(elementsToBeRemoved);
        }

        for(Iterator iterator = elementsToBeRemoved.iterator(); iterator.hasNext();) {
            Object next = iterator.next();
            if(next instanceof AttributeSet) {
                emitTag(open, saxConverter, (AttributeSet) next);
            } else {
                Element elementToRemove = (Element) next;
                if(ElementUtils.getTag(elementToRemove) != HTML.Tag.IMPLIED) { // Do not need to open/close implied elements
                    emitTag(open, saxConverter, elementToRemove.getAttributes());
                }
            }
        }
    }

    /**
     * Closing needs only the tag name from the attributes.
     */
    private void emitTag(boolean open, SaxConverter saxConverter, AttributeSet attributes) {
        if(open) {
            saxConverter.openTag(attributes);
        } else {
            saxConverter.closeTag(ElementUtils.getTag(attributes));
        }
    }

    /**
     * When the marker lies past the document end, it climbs pop minus push minus one levels from
     * the paragraph and appends the marker tag to that ancestor's HTML. For example, pop 3 and
     * push 1 climb one level. Otherwise the rules engine inserts the marker with the computed pops
     * and pushes.
     */
    public void insertMarkers(LorvoriaHTMLDocument document) throws BadLocationException {
        int markerPosition = _markerPositions[0].getOffset();
        Element paragraphAtMarkerPosition = document.getParagraphElement(markerPosition);
        if(markerPosition > document.getLength()) {
            int depth = _popDepth - _pushDepth - 1;
            Element insertMarkerInto = paragraphAtMarkerPosition;
            for(int depthIndex = 0; depthIndex < depth; depthIndex++) {
                insertMarkerInto = insertMarkerInto.getParentElement();
            }
            try {
                String html = LorvoriaHTMLWriter.getOuterHTML(insertMarkerInto);
                html += "<change" + LorvoriaHTMLWriter.getAttributesAsString(getChangeMarkerAttributes("both"), null) + ">";
                document.setOuterHTML(insertMarkerInto, html);

            } catch (IOException e) {
                logger.error("IOException while inserting change marker.", e);
            }
        } else {
            // A marker inside a paragraph needs no block structure, so both depths are cleared
            // when both are set.
            if(paragraphAtMarkerPosition != null
                    && paragraphAtMarkerPosition.getStartOffset() != markerPosition
                    && _popDepth > 0 && _pushDepth > 0) {
                _popDepth = 0;
                _pushDepth = 0;
            }
            ElementSpecRulesEngine engine = getOrCreateEngine();
            engine.setDocument(document);
            if(inParagraph) {
                engine.setInParagraph();
            }
            engine.setPopDepth(_popDepth);
            engine.setPushDepth(_pushDepth);
            engine.generateSpecsForPopAndPush(markerPosition);
            engine.addSimpleTag(ETag.TRACK_CHANGES_MARKER, getChangeMarkerAttributes("both"));
            if(!inParagraph) {
                engine.closeTag(HTML.Tag.IMPLIED);
            }
            engine.flush(markerPosition, false, false, false);
        }

        // Clearing the positions makes the range getters fall back to the stored start and
        // rangeEnd.
        _markerPositions = null;
    }

    private ElementSpecRulesEngine getOrCreateEngine() {
        if (cachedEngine != null)
            return cachedEngine;
        else
            return new ElementSpecRulesEngine();
    }

    /**
     * Targets the start's character element, unless the start and end sit at different depths
     * below their common parent, in which case it targets the end's. When the range ends exactly
     * at a paragraph end, the target moves up through ancestors being wholly removed, leaving out
     * the outermost one and stopping below body.
     */
    protected void calculatePushAndPopDepth(LorvoriaHTMLDocument document) {
        int startAffectedRange = getStartAffectedRange();
        int endAffectedRange = getEndAffectedRange();
        Element startParagraph = document.getCharacterElement(startAffectedRange);
        Element endParagraph = document.getCharacterElement(endAffectedRange);
        Element commonParaElement = ElementUtils.getCommonParent(startParagraph, endParagraph);

        Element targetElement;
        if(startParagraph == endParagraph || commonParaElement == null ||
           ElementUtils.getDepthBetween(commonParaElement, startParagraph) == ElementUtils.getDepthBetween(commonParaElement, endParagraph)) {
            targetElement = document.getCharacterElement(startAffectedRange);
        } else {
            targetElement = document.getCharacterElement(endAffectedRange);
        }

        // ends at paragraph break
        if (document.getParagraphElement(endAffectedRange - 1).getEndOffset() == endAffectedRange) {
            targetElement = targetElement.getParentElement();
            List parentElementsBeingRemoved = collectRemovedElements(targetElement, getStartAffectedRange(), getEndAffectedRange());
            if(parentElementsBeingRemoved.size() > 0) {
                parentElementsBeingRemoved = parentElementsBeingRemoved.subList(1, parentElementsBeingRemoved.size());
                while(ElementUtils.getTag(targetElement.getParentElement()) != HTML.Tag.BODY && parentElementsBeingRemoved.contains(targetElement)) {
                    targetElement = targetElement.getParentElement();
                }
            }
        }

        calculatePushAndPopDepth(document, targetElement);
    }

    /**
     * The pop depth counts levels from the common parent down to the paragraph before the start.
     * The push depth counts levels from it down to the target's parent.
     */
    protected void calculatePushAndPopDepth(LorvoriaHTMLDocument document, Element targetElement)
    {
        Element paragraphBeforeRemoveStart = document.getParagraphElement(getStartAffectedRange() - 1);
        Element commonParent = ElementUtils.getCommonParent(targetElement, paragraphBeforeRemoveStart);
        _popDepth = ElementUtils.getDepthBetween(commonParent, paragraphBeforeRemoveStart);
        _pushDepth = ElementUtils.getDepthBetween(commonParent, targetElement.getParentElement());

        // A branch whose first child is a leaf, sitting alone in a parent that can contain
        // paragraphs, needs one more pushed level.
        if(!targetElement.isLeaf() && targetElement.getElement(0).isLeaf() &&
           ElementUtils.canContainParagraphs(ElementUtils.getTag(targetElement.getParentElement())) &&
           targetElement.getParentElement().getElementCount() == 1) {
            wrapsContainer = true;
            _pushDepth++;
        } else {
            wrapsContainer = false;
        }

        // The marker stays inside a paragraph for leaf targets, and for branches of leaves unless
        // the whole element under body is being removed from its start.
        boolean removingEntireElement = ElementUtils.getTag(commonParent) == HTML.Tag.BODY &&
                targetElement.getStartOffset() == getStartAffectedRange();
        if(targetElement.isLeaf()) {
            inParagraph = true;
        } else if(targetElement.getElement(0).isLeaf() && !removingEntireElement) {
            inParagraph = true;
        } else {
            inParagraph = false;
        }
    }

    /**
     * Length is measured from the current start, which may come from the marker position.
     */
    protected void setAffectedLength(int length)
    {
        rangeEnd = getStartAffectedRange() + length;
    }

    /**
     * Example: pop 3 and push 1 give |3-1|-1 = 1, or 0 when wrapsContainer is set.
     */
    public int getDepthFromContent() {
        int depthFromContent = Math.abs(_popDepth - _pushDepth) - 1;
        if(wrapsContainer)
        {
            depthFromContent--;
        }
        return depthFromContent;
    }

    /**
     * Returns the same map given to the constructor; it is also passed to each SaxConverter and
     * partial operation.
     */
    public Map getCustomTags() {
        return _customTagData;
    }

}
