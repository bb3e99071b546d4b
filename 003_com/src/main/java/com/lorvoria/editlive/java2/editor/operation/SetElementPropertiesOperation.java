/*
 * Implements an undoable edit that sets and removes attributes on one document element, located by
 * a start offset (or the first marker) plus a depth above the content leaf. doOperation first
 * records what the element held for each added name (replaced) and each removed name (removed),
 * then applies the change. undoOperation reapplies those recorded values and strips the added
 * names, so doOperation (or a copy or merge that fills the recorded sets) must come before it. The
 * transform and merge methods rebase the range and depth against inserts, removals, list type and
 * indent changes, character property changes and other element operations, returning the
 * operations that result. Serialization writes a setproperties element with elementchange and
 * propertychange children describing each change.
 */
package com.lorvoria.editlive.java2.editor.operation;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.lorvoria.editlive.common.ElementUtils;
import com.lorvoria.editlive.java2.editor.LorvoriaHTMLDocument;
import com.lorvoria.editlive.java2.editor.LorvoriaHTMLWriter;
import com.lorvoria.editlive.java2.editor.formatting.EmphaticStyleUtils;
import com.lorvoria.editlive.util.SaxUtils;

import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeSet;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Element;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.html.CSS;
import javax.swing.text.html.HTML;

import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;

/**
 * The target element is never held directly; each method looks it up again from the current
 * document through getAffectedElement, so offset and depth must be kept in step with edits for
 * every lookup to land on the same element.
 */
public class SetElementPropertiesOperation extends SetPropertiesOperation {
    private static final Log log = LogFactory.getLog(SetElementPropertiesOperation.class);

    /**
     * Levels above the content leaf at the start offset, passed to ElementUtils.getElementAtDepth;
     * stays 0 when the constructor's element has no document, is raised by one by wrapInPre and is
     * moved by the list indent adjustments.
     */
    int _depthFromContent;
    /**
     * Values the element held for names in removedNames that the add set does not redefine;
     * rebuilt by captureRemovedAttributes on each doOperation, and reapplied by undo.
     */
    MutableAttributeSet _removedAttributes;
    /**
     * Values the element held for each added name before the change; NameAttribute holds the prior
     * tag, with an implied element recorded as P and an implied pre as PRE.
     */
    MutableAttributeSet _replacedAttributes;

    /**
     * Tag of the element given to the public constructor; split only cuts CONTENT operations, and
     * top-level CSS is left out of serialization when it is CONTENT.
     */
    private HTML.Tag elementTag;
     private static final Map removeVectorsByTag = new HashMap();

    static {
        removeVectorsByTag.put(HTML.Tag.B, EmphaticStyleUtils.bold().getRemoveVector());
        removeVectorsByTag.put(HTML.Tag.STRONG, EmphaticStyleUtils.bold().getRemoveVector());
        removeVectorsByTag.put(HTML.Tag.I, EmphaticStyleUtils.italic().getRemoveVector());
        removeVectorsByTag.put(HTML.Tag.EM, EmphaticStyleUtils.italic().getRemoveVector());
    }

    /**
     * Used by copyForRange, which then fills in the range, depth and both recorded sets itself.
     */
    private SetElementPropertiesOperation (AttributeSet add, Collection remove) {
        super(add, remove);
    }

    /**
     * The range covers the whole element. The added set is copied, so later removals from addedAttributes do
     * not touch the caller's set.
     */
    public SetElementPropertiesOperation (Element element, AttributeSet add, Collection remove) {
        super(add, remove);
        elementTag = ElementUtils.getTag(element);
        setStartAffectedRange(element.getStartOffset());
        // Example: an element spanning offsets 10 to 15 gives a start of 10 and a rangeLength of
        // 5.
        rangeLength = element.getEndOffset() - element.getStartOffset();
        addedAttributes = new SimpleAttributeSet(add);
        removedNames = remove;
        // Depth is computed only for an element attached to a document, otherwise it keeps the
        // default of 0.
        if (element.getDocument() != null) {
            _depthFromContent = ElementUtils.getDepthFromContent (element);
        }
    }

    /**
     * Capture must run before the change, because afterwards the element already holds the new
     * values and undo would have nothing to restore.
     */
    public void doOperation(LorvoriaHTMLDocument document) {
        Element element = getAffectedElement(document);
        captureAttributes(element);
        applyElementAttributes(document, element, getAddedAttributes(), removedNames);
        setApplied(true);
    }

    /**
     * Joins any character elements the range was split into, then applies the recorded values and
     * removes every name this operation added; for example an added align=center with a replaced
     * align=left puts left back.
     */
    public void undoOperation (LorvoriaHTMLDocument document) throws BadLocationException {
        ensureOperationHasSingleElement(document);
        Element affectedElement = getAffectedElement(document);
        // Removed values go in first and replaced values are laid over them, so on a shared name
        // the replaced value wins.
        MutableAttributeSet add = new SimpleAttributeSet(getRemovedAttributes());
        add.addAttributes(getReplacedAttributes());
        // When the element's tag no longer matches the tag this operation set, the old tag is
        // restored on the first child instead. The name is dropped from addedAttributes so the remove set
        // built below leaves the tag alone. That change to addedAttributes stays with the operation.
        if (_replacedAttributes.isDefined(AttributeSet.NameAttribute)) {
            if (ElementUtils.getTag(affectedElement) != ElementUtils.getTag(addedAttributes)
                    && !affectedElement.isLeaf()) {
                applyElementAttributes(document, affectedElement.getElement(0), add, Collections.singleton(AttributeSet.NameAttribute));
                add = new SimpleAttributeSet();
                addedAttributes.removeAttribute(AttributeSet.NameAttribute);
            } else if (ElementUtils.getTag(_replacedAttributes) == HTML.Tag.P && 
                _replacedAttributes.getAttributeCount() == 1 && 
                _removedAttributes.getAttributeCount() == 0 && 
                ElementUtils.getTag(affectedElement.getParentElement()) == HTML.Tag.LI) {
                // Implied paragraphs 
                add.addAttribute(AttributeSet.NameAttribute, HTML.Tag.IMPLIED);
            }
        }
        // Skipped when there is nothing to add and nothing to remove, leaving the document
        // untouched.
        Collection remove = getAddedAttributeNamesAsCollection();
        if ((add.getAttributeCount() > 0) ||
        	(remove.size() > 0)) {
            applyElementAttributes(document, affectedElement, add, remove);
        }
    }

    /**
     * Range 10 to 20 with the element ending at 14 and the next one spanning 14 to 20 merges them
     * into 10 to 20 and stops. When the next element runs past the range end nothing is merged and
     * undo proceeds on the partial element.
     */
    void ensureOperationHasSingleElement(LorvoriaHTMLDocument document) {
        Element affectedElement = getAffectedElement(document);
        int endAffectedRange = getEndAffectedRange();
        if (affectedElement.getEndOffset() == endAffectedRange) {
            return;
        }
        Element next = getAffectedElementAtPoint(document, affectedElement.getEndOffset());
        if (next.getEndOffset() > endAffectedRange) {
            if (log.isDebugEnabled()) {
                log.debug("Element Properties Operation has been corrupted, Tracked Change will not reject correctly: " + this);
            }
            return;
        }
        document.mergeCharacterElements(affectedElement, next);
        // Repeats until the element ends exactly at the range end, or an over-long neighbour stops
        // it.
        ensureOperationHasSingleElement(document);
    }

    /**
     * A PRE tag in the add set wraps the element in pre, a pre or implied-pre element is rewritten
     * as plain content with the add set, and every other case sets attributes directly. The two
     * pre paths locate their element through getAffectedElement rather than the passed element.
     */
    private void applyElementAttributes(LorvoriaHTMLDocument document, Element affectedElement, MutableAttributeSet add, Collection remove) {
        if (ElementUtils.getTag(add) == HTML.Tag.PRE) {
            wrapInPre(document);
        } else if (isImpliedPre(affectedElement) || ElementUtils.getTag(affectedElement) == HTML.Tag.PRE) {
            revertPreToContent(document, add);
        } else {
            document.setElementAttributes(affectedElement, add, remove);
        }
    }

    /**
     * Gives undo the names to strip; an empty add set yields an empty collection.
     */
    Collection getAddedAttributeNamesAsCollection() {
        Collection attributeNames = new HashSet(getAddedAttributes().getAttributeCount());
        for (Enumeration names = getAddedAttributes().getAttributeNames(); names.hasMoreElements();) {
            attributeNames.add(names.nextElement());
        }
        return attributeNames;
    }

    /**
     * Only CONTENT operations are cut. Example: start 10, length 10, split at 14 gives a copy
     * covering 14 to 20 (length 6) while this keeps 10 to 14 (length 4); any other tag stays
     * whole.
     */
    public Collection split(LorvoriaHTMLDocument document, int splitOffset) {
        if (elementTag == HTML.Tag.CONTENT) {
            int endAffectedRange = getEndAffectedRange();
            SetElementPropertiesOperation op = copyForRange (splitOffset, endAffectedRange);
            rangeLength = splitOffset - getStartAffectedRange();
            return combineThisWithOperation (op);
        } else {
            return Collections.singleton(this);
        }
    }

    /**
     * The recorded sets are copied into new sets, so both halves can be altered apart; both
     * recorded sets must already exist when this is called.
     */
    private SetElementPropertiesOperation copyForRange (
            int splitOffset,
            int endAffectedRange) {
        SetElementPropertiesOperation op = new SetElementPropertiesOperation(getAddedAttributes(), removedNames);
        op._replacedAttributes = new SimpleAttributeSet(_replacedAttributes);
        op._removedAttributes = new SimpleAttributeSet(_removedAttributes);
        op.setStartAffectedRange(splitOffset);
        op.rangeLength = endAffectedRange - splitOffset;
        op._depthFromContent = _depthFromContent;
        copyCommonAttributesTo(op);
        return op;
    }

    /**
     * Element operations merge only when both resolve to the same element in the current document;
     * character property operations are handed to mergeWithCharacterOperation and everything else
     * to the superclass.
     */
    protected Collection mergeOperation(LorvoriaHTMLDocument document, InternalOperation internalOperation, Collection extraOperations) throws BadLocationException {
        if (internalOperation instanceof SetElementPropertiesOperation) {
            SetElementPropertiesOperation otherOp = (SetElementPropertiesOperation) internalOperation;
            if (getAffectedElement(document) == otherOp.getAffectedElement(document)) {
                return mergeWithOtherOperation (otherOp);
            }
        } else if (internalOperation instanceof AdjustCharacterPropertiesOperation) {
            return mergeWithCharacterOperation(document, internalOperation, extraOperations);
        }
        return super.mergeOperation(document, internalOperation, extraOperations);
    }

    @Override
    public boolean transformExclude(LorvoriaHTMLDocument document, Operation operation) {
        if (operation instanceof ChangeListItemIndentOperation && isInMergableRange(operation)) {
            adjustDepthForListIndent(document, (ChangeListItemIndentOperation) operation, false);
        }
        return super.transformExclude (document, operation);
    }

    private Collection mergeListIndent(LorvoriaHTMLDocument document, ChangeListItemIndentOperation operation) {
        // A depth of 0 is left unchanged; the indent operation is still combined with this one.
        if (_depthFromContent > 0) {
            adjustDepthForListIndent(document, operation, true);
        }
        return combineThisWithOperation(operation);
    }

    /**
     * The list item depth is re-read from the document: the element at the indent operation's
     * depth, or its LI ancestor when there is one. A result of 0 counts as 1, and when excluding
     * with no LI found it counts as 2. Example: include true, indent -2, list depth 2, own depth
     * 4: the first three cases fail, the last gives adjustBy 4, and since that is not the indent
     * direction the depth drops to 0.
     */
    private void adjustDepthForListIndent(LorvoriaHTMLDocument document, ChangeListItemIndentOperation operation, boolean include) {
        int listOperationDepthFromContent = operation.getDepthFromContent();
        // If the list item has been changed during undo/redo from dd -> li - depth is not valid.
        Element listTarget = ElementUtils.getElementAtDepth(document, operation.getStartAffectedRange(), listOperationDepthFromContent);
        Element li = ElementUtils.getAncestorWithTag(HTML.Tag.LI, listTarget);
        if (li != null) {
            listTarget = li;
        }
        listOperationDepthFromContent = ElementUtils.getDepthFromContent(listTarget);
        if (listOperationDepthFromContent == 0) {
            // Legacy, where depth was only ever 1 - we need to still account for
            // element properties between implied and si.
            listOperationDepthFromContent = 1;
        }
        int adjustBy = 0;
        if (!include && li == null) {
            listOperationDepthFromContent = 2;
        }

        // The cases are tried in order and the first match sets adjustBy; with no match the depth
        // is left as it is.
        if (!include && listOperationDepthFromContent <= 2 && _depthFromContent == 2) {
            // Backwards Tracked change, listitem in listitem 
            adjustBy = 1;
        } else if (listOperationDepthFromContent == 2 && _depthFromContent == 1){
            Element currentTarget = getAffectedElement(document);
            if ( ElementUtils.getTag(currentTarget) == HTML.Tag.IMPLIED 
                    || ElementUtils.getTag(currentTarget) == HTML.Tag.P && !include) {
                adjustBy = 1;
            }
        } else if (isIndentDirection (operation, include) && listOperationDepthFromContent == _depthFromContent) {
            adjustBy = 2;
        } else if (listOperationDepthFromContent < _depthFromContent) {
            adjustBy = 2 * Math.abs (operation.getIndentAmount());
        }

        if (isIndentDirection (operation, include)) {
            _depthFromContent += adjustBy;
        } else {
            _depthFromContent -= adjustBy;
        }
    }

    /**
     * True for an include with a positive indent, or an exclude with zero or negative indent;
     * include true with indent -1 gives false.
     */
    private boolean isIndentDirection (ChangeListItemIndentOperation operation, boolean include) {
        return include == (operation.getIndentAmount() > 0);
    }

    /**
     * Compares the elements found at this depth at the range start and at the last offset of the
     * range; when they differ the range spans more than one element and is trimmed, moved or split
     * depending on which end carries the tag this operation sets.
     */
    private Collection mergeListTypeChange(LorvoriaHTMLDocument document, Operation operation) {
        Element affectedElementAtStart = getAffectedElement(document);
        Element affectedElementAtEnd = getAffectedElementAtPoint(document, getEndAffectedRange() - 1);

        if (affectedElementAtStart != affectedElementAtEnd) {
            Object nameSetByThisOperation = addedAttributes.getAttribute(AttributeSet.NameAttribute);
            // If they are both lists, and the same list type, then a
            // combine will do the trick!
            if (ElementUtils.getTag (affectedElementAtEnd) == nameSetByThisOperation 
                    && ElementUtils.getTag (affectedElementAtStart) == nameSetByThisOperation) {
                return combineWithTrailingElement (document, operation, affectedElementAtEnd);
            }

            // The element at the end already carries the tag this operation sets.
            if (ElementUtils.getTag (affectedElementAtEnd) == nameSetByThisOperation) {
                // An operation that only sets the tag and removed nothing is moved to the end
                // element and combined whole.
                if (addedAttributes.getAttributeCount() == 1 && _removedAttributes.getAttributeCount() == 0) {
                    // Means that the ordering of operations which applies the same list style
                    // to ul/ol and a random set of li's will be unpredictable.  
                    // This is fine, and by design.
                    setStartAffectedRange(affectedElementAtEnd.getStartOffset());
                    resetAffectedRange(document);
                    return combineThisWithOperation(operation);
                } 
                // We need to strip the list element off us.
                Operation trailingHalf =  copyForRange(affectedElementAtEnd.getStartOffset(), affectedElementAtEnd.getEndOffset());
                addedAttributes.removeAttribute (AttributeSet.NameAttribute);
                _replacedAttributes.removeAttribute(AttributeSet.NameAttribute);
                resetAffectedRange(document);
                Collection result = combineThisWithOperation(operation);
                result.add(trailingHalf);

                return result;
            }
            // The start element carries the tag; here the copy for the end element is the half
            // that loses the tag.
            if (ElementUtils.getTag (affectedElementAtStart) == nameSetByThisOperation) {
                if (addedAttributes.getAttributeCount() == 1 && _removedAttributes.getAttributeCount() == 0) {
                    resetAffectedRange(document);
                    return combineThisWithOperation(operation);
                } else {
                    SetElementPropertiesOperation trailingHalf =  copyForRange(affectedElementAtEnd.getStartOffset(), affectedElementAtEnd.getEndOffset());
                    trailingHalf.addedAttributes.removeAttribute(AttributeSet.NameAttribute);
                    trailingHalf._replacedAttributes.removeAttribute(AttributeSet.NameAttribute);
                    resetAffectedRange(document);
                    Collection result = combineThisWithOperation(operation);
                    result.add(trailingHalf);

                    return result;
                }
            }
            // Neither element has the tag; an operation at the start moves this one onto the end
            // element, a shared range end keeps it on the start element, and otherwise a copy is
            // made for the end element.
            if (isAtStart(operation)) {
                setStartAffectedRange(affectedElementAtEnd.getStartOffset());
                resetAffectedRange(document);
                return combineThisWithOperation(operation);
            }

            if (operation.getEndAffectedRange() == getEndAffectedRange()) {
                resetAffectedRange(document);
                return combineThisWithOperation(operation);
            } 
            return combineWithTrailingElement (document, operation, affectedElementAtEnd);
        } else if (isImmediatelyBefore (operation)) {
            return Collections.singleton(operation);
        } else {
            resetAffectedRange(document);
            return combineThisWithOperation(operation);
        }
    }

    /**
     * Snaps this operation to the element at its start and adds a copy covering the trailing
     * element; relies on the returned collection accepting add.
     */
    private Collection combineWithTrailingElement (
            LorvoriaHTMLDocument document,
            Operation operation,
            Element affectedElementAtEnd) {
        resetAffectedRange(document);
        Collection result = combineThisWithOperation(operation);
        result.add(copyForRange (affectedElementAtEnd.getStartOffset(), affectedElementAtEnd.getEndOffset()));
        return result;
        
    }

    /**
     * The trailing half is split off before the character operation transforms this one, and takes
     * no part in that transform. The author is taken from the character operation, and all results
     * come back ordered by OperationComparator in a TreeSet.
     */
    private Collection mergeWithCharacterOperation(LorvoriaHTMLDocument document, Operation operation, Collection extraOperations) throws BadLocationException {
        SetElementPropertiesOperation trailingPart = splitTrailingPart(document, operation);
        AdjustCharacterPropertiesOperation adjustOp = (AdjustCharacterPropertiesOperation) operation;
        setAuthor(adjustOp.getAuthor());
        Collection mergedOperations = adjustOp.transformInclude(document, this, true, extraOperations);
        Collection result = new TreeSet(OperationComparator.INSTANCE);
        result.addAll(mergedOperations);
        if (trailingPart != null) {
            result.add(trailingPart);
        }
        return result;
    }

    /**
     * Returns null when the range ends within the affected element. Otherwise the half kept
     * depends on where the other operation starts: starting before this range keeps the first
     * element and copies the second, any other start keeps the second and copies the first.
     */
    private SetElementPropertiesOperation splitTrailingPart(LorvoriaHTMLDocument document, Operation operation) {
        Element affectedElement = getAffectedElement(document);
        SetElementPropertiesOperation trailingPart = null;
        if (affectedElement.getEndOffset() < getEndAffectedRange()) {
            Element trailingElementHalf = getAffectedElementAtPoint(document, affectedElement.getEndOffset());

            Element includedElement;
            Element excludedElement;
            if (operation.getStartAffectedRange() < getStartAffectedRange()) {
                includedElement = affectedElement;
                excludedElement = trailingElementHalf;
            } else {
                includedElement = trailingElementHalf;
                excludedElement = affectedElement;
            }
            trailingPart = copyForRange (excludedElement.getStartOffset(), excludedElement.getEndOffset());
            setStartAffectedRange(includedElement.getStartOffset());
            resetAffectedRange(document);
        }
        return trailingPart;
    }

    @Override
    public Collection transformInclude(LorvoriaHTMLDocument document, InternalOperation internalOperation, boolean allowMerging, Collection extraOperations) throws BadLocationException {
        if (internalOperation instanceof InsertOperation 
                || internalOperation instanceof RemoveOperation) {
            return transformForInsertOrRemove (document, internalOperation);
        }
        if (internalOperation instanceof SetListTypeOperation && isInMergableRange(internalOperation)) {
            return mergeListTypeChange(document, internalOperation);
        }
        if (internalOperation instanceof ChangeListItemIndentOperation && isInMergableRange(internalOperation)) {
            return mergeListIndent(document, (ChangeListItemIndentOperation) internalOperation);
        }
        if (internalOperation instanceof SetPropertiesOperation) {
            allowMerging = true;
        }
        return super.transformInclude(document, internalOperation, allowMerging, extraOperations);
    }

    /**
     * A removal covering the whole range drops this operation, undoing it first when the removal
     * is not applied, unless it is a RemoveElementOperation at a smaller depth, in which case this
     * one is kept and re-snapped. Changes starting at or after the start leave the start alone,
     * except an insert exactly at the start. Example: start 10 with 3 characters inserted at 5 or
     * at 10 moves the start to 13.
     */
    private Collection transformForInsertOrRemove (LorvoriaHTMLDocument document, Operation operation) throws BadLocationException {
        if (entireAffectedRangeWasRemoved(operation)) {
            if (operation instanceof RemoveElementOperation) {
                RemoveElementOperation removeElementOp = (RemoveElementOperation) operation; 
                int removeDepthFromContent = removeElementOp.getDepthFromContent();
                if (removeDepthFromContent < _depthFromContent) {
                    resetAffectedRange(document);
                    return combineThisWithOperation(operation);
                }
            } 
            if (!operation.isApplied()) {
                undoOperation(document);
            }
            return Collections.singleton(operation);
        } else if (operation.getStartAffectedRange() >= getStartAffectedRange() 
                && (operation.getLengthDelta() <= 0 || operation.getStartAffectedRange() != getStartAffectedRange())) {
            // An insert inside a range that does not match its element's bounds checks the element
            // at the shifted range end; a different element there splits off a copy for it.
            if (operation.getLengthDelta() > 0 
                    && operation.getStartAffectedRange() < getEndAffectedRange()) {
                Element affectedElement = getAffectedElement(document);
                if (getStartAffectedRange() != affectedElement.getStartOffset()
                        || getEndAffectedRange() != affectedElement.getEndOffset()) {
                    Element trailingElement = getAffectedElementAtPoint(document, getEndAffectedRange() + operation.getLengthDelta() - 1);
                    if (trailingElement != getAffectedElement(document)) {
                        return combineWithTrailingElement(document, operation, 
                                trailingElement);
                    }
                } 
                // Was affecting an entire element, or was too far away from a valid one.
            }
        } else {
            // Changes before the start, and inserts exactly at it, shift the start by the length
            // delta; a removal of 2 at offset 5 moves a start of 10 to 8.
            setStartAffectedRange(getStartAffectedRange() + operation.getLengthDelta());
        }
        resetAffectedRange(document);
        return combineThisWithOperation(operation);
    }

    /**
     * Snaps start and length to the bounds of the element now found at the start, whatever range
     * the offsets held before.
     */
    private void resetAffectedRange(LorvoriaHTMLDocument document) {
        Element element = getAffectedElement(document);
        setStartAffectedRange(element.getStartOffset());
        rangeLength = element.getEndOffset() - element.getStartOffset();
    }

    /**
     * The operation with the lower local id counts as first and the other is folded into its sets.
     * This one then takes those set objects, so when it was second it ends up sharing the other's
     * sets. An empty result means the two cancel. Example: center over left followed by left gives
     * added left with original left, which is dropped, leaving nothing.
     */
    private Collection mergeWithOtherOperation(SetElementPropertiesOperation otherOp) {
        SetElementPropertiesOperation firstOperation, secondOperation;
        if (getLocalId() < otherOp.getLocalId()) {
            firstOperation = this;
            secondOperation = otherOp;
        } else {
            firstOperation = otherOp;
            secondOperation = this;
        }

        MutableAttributeSet secondOpAddedAttributes = secondOperation.getAddedAttributes();
        MutableAttributeSet secondOpRemovedAttributes = secondOperation.getRemovedAttributes();
        MutableAttributeSet secondOpReplacedAttributes = secondOperation.getReplacedAttributes();

        MutableAttributeSet firstOpAddedAttributes = firstOperation.getAddedAttributes();
        MutableAttributeSet firstOpRemovedAttributes = firstOperation.getRemovedAttributes();
        MutableAttributeSet firstOpReplacedAttributes = firstOperation.getReplacedAttributes();


        // Snapshot of the first add set before the fold, so the original-value check below is not
        // affected by names the second operation added.
        AttributeSet firstOpAddedBeforeMerge = firstOpAddedAttributes.copyAttributes();
        for (Enumeration otherAddedNames = secondOpAddedAttributes.getAttributeNames(); otherAddedNames.hasMoreElements();) {
            Object otherName = otherAddedNames.nextElement();
            if (otherName instanceof HTML.Tag) {
                // Inline tag attributes are merged into the first operation's set.
                SimpleAttributeSet mine = new SimpleAttributeSet();
                AttributeSet original = (AttributeSet) firstOpAddedAttributes.getAttribute(otherName);
                if (original != null) {
                    mine.addAttributes(original);
                }
                AttributeSet other = (AttributeSet) secondOpAddedAttributes.getAttribute(otherName);
                for (Enumeration otherReplacedNames = other.getAttributeNames(); otherReplacedNames.hasMoreElements();) {
                    Object subOtherName = otherReplacedNames.nextElement();
                    mine.addAttribute(subOtherName, other.getAttribute(subOtherName));
                }
                firstOpAddedAttributes.addAttribute(otherName, mine);
            } else {
                // Plain values from the second operation overwrite the first's, since it is the
                // later change.
                firstOpAddedAttributes.addAttribute(otherName, secondOpAddedAttributes.getAttribute(otherName));
            }
        }
        // An original value from the later operation is taken only for names that the earlier
        // operation's add set did not define.
        for (Enumeration otherReplacedNames = secondOpReplacedAttributes.getAttributeNames(); otherReplacedNames.hasMoreElements();) {
            Object otherName = otherReplacedNames.nextElement();
            if (!firstOpReplacedAttributes.isDefined(otherName) && !firstOpAddedBeforeMerge.isDefined(otherName)) {
                firstOpReplacedAttributes.addAttribute(otherName, secondOpReplacedAttributes.getAttribute(otherName));
            }
        }
        // A name the merged add set defines and the second operation removed is taken out of the
        // add set; other removed names keep the second operation's recorded value unless the first
        // already recorded one.
        for (Enumeration otherRemovedNames = secondOpRemovedAttributes.getAttributeNames(); otherRemovedNames.hasMoreElements();) {
            Object otherName = otherRemovedNames.nextElement();
            if (!firstOpAddedAttributes.isDefined(otherName)) {
                firstOpRemovedAttributes.addAttribute(otherName, secondOpRemovedAttributes.getAttribute(otherName));
            } else {
                // it was added and removed
                firstOpAddedAttributes.removeAttribute(otherName);
                firstOpAddedAttributes.removeAttribute(otherName);
            }
        }
        addedAttributes = firstOpAddedAttributes;
        _replacedAttributes = firstOpReplacedAttributes;
        _removedAttributes = firstOpRemovedAttributes;


        // A name whose final value equals its original is no change at all, so it is dropped from
        // both sets.
        for (Enumeration replacedNames = _replacedAttributes.getAttributeNames(); replacedNames.hasMoreElements();) {
            Object name = replacedNames.nextElement();
            if (isReplacementEquivalent(name)) {
                _replacedAttributes.removeAttribute(name);
                addedAttributes.removeAttribute(name);
            }
        }

        if (addedAttributes.getAttributeCount() == 0
                && _replacedAttributes.getAttributeCount() == 0 
                && _removedAttributes.getAttributeCount() == 0) {
            return Collections.EMPTY_LIST;			
        }
        return Collections.singleton(this);
    }

    /**
     * Nested sets match when they have the same count and every original nested value has an added
     * value with the same string form; plain values match by identity, then by string. Example:
     * Integer 2 and String "2" match; null against a value does not.
     */
    private boolean isReplacementEquivalent(Object name) {
        Object addedValue = addedAttributes.getAttribute(name);
        Object replacedValue = _replacedAttributes.getAttribute(name);
        if (addedValue instanceof AttributeSet 
                && replacedValue instanceof AttributeSet) {
            if (((AttributeSet) addedValue).getAttributeCount() == ((AttributeSet) replacedValue).getAttributeCount()) {
                for (Enumeration replacedNames = ((AttributeSet) replacedValue).getAttributeNames(); replacedNames.hasMoreElements();) {
                    Object replacedName = replacedNames.nextElement();
                    Object nestedAdded = ((AttributeSet) addedValue).getAttribute(replacedName);
                    if (nestedAdded == null || !nestedAdded.toString().equals(((AttributeSet) replacedValue).getAttribute(replacedName).toString())) {
                        return false;
                    }
                }
                return true;
            }
            return false;
        }
        if (replacedValue == addedValue) {
            return true;
        }
        if (replacedValue == null || addedValue == null) {
            return false;
        }
        return replacedValue.toString().equals(addedValue.toString());
    }

    /**
     * Gets the value of replacedAttributes.
     *
     * @return Returns a MutableAttributeSet
     */
    protected MutableAttributeSet getReplacedAttributes() {
        return _replacedAttributes;
    }

    /**
     * Gets the value of removedAttributes.
     *
     * @return Returns a MutableAttributeSet
     */
    protected MutableAttributeSet getRemovedAttributes() {
        return _removedAttributes;
    }

    protected MutableAttributeSet getAddedAttributes() {
        return addedAttributes;
    }

    /**
     * When markers are set the first marker's offset is used, since it follows later edits;
     * otherwise the stored start offset is used.
     */
    protected Element getAffectedElement(LorvoriaHTMLDocument document) {
        int searchOffset = getStartAffectedRange();
        if (_markerPositions != null) {
            searchOffset = _markerPositions[0].getOffset();
        }
        return getAffectedElementAtPoint(document, searchOffset);
    }

    /**
     * Every lookup uses the current depth, so a depth change moves the element found for the same
     * offset.
     */
    protected Element getAffectedElementAtPoint(LorvoriaHTMLDocument document, int searchOffset) {
        int depthFromContent = _depthFromContent;
        return ElementUtils.getElementAtDepth(document, searchOffset, depthFromContent);
    }

    /**
     * A CONTENT element with a non-empty marker span uses range markers from the superclass.
     * Otherwise a marker is put on the element and the positions are cleared, so
     * getAffectedElement falls back to the start offset.
     */
    public void insertMarkers(LorvoriaHTMLDocument document) throws BadLocationException {
        Element affectedElement = getAffectedElement(document);
        if (ElementUtils.getTag(affectedElement) == HTML.Tag.CONTENT && 
                _markerPositions[0].getOffset() != _markerPositions[1].getOffset()) {
            super.insertMarkers(document);
        } else {
            // The operation falls within a single element, maybe with other operations.
            addMarkerToElement(affectedElement);
            _markerPositions = null;
        }

    }

    /**
     * Both recorded sets are replaced with new ones on each call.
     */
    private void captureAttributes(Element element) {
        captureReplacedAttributes(element);
        captureRemovedAttributes(element);
    }

    /**
     * A name that is both removed and added is recorded as replaced instead, so it is not restored
     * twice on undo.
     */
    private void captureRemovedAttributes(Element element) {
        _removedAttributes = new SimpleAttributeSet();
        AttributeSet addedAttributes = getAddedAttributes();
        for(Iterator iterator = removedNames.iterator(); iterator.hasNext();) {
            Object key = iterator.next();
            if (element.getAttributes().isDefined(key) && !addedAttributes.isDefined(key)) {
                Object value = element.getAttributes().getAttribute(key);
                getRemovedAttributes().addAttribute(key, value);
            }
        }
    }

    /**
     * NameAttribute is recorded for every add set that names a tag, even when the tag is
     * unchanged. Other names are recorded only when the element defines them, so a name new to the
     * element has no original and undo simply removes it.
     */
    private void captureReplacedAttributes(Element element) {
        _replacedAttributes = new SimpleAttributeSet();
        MutableAttributeSet replacedAttributes = getReplacedAttributes();
        AttributeSet elAttributes = element.getAttributes();
        for (Enumeration names = getAddedAttributes().getAttributeNames(); names.hasMoreElements();) {
            Object name = names.nextElement();
            if (name == AttributeSet.NameAttribute) {
                if (isImpliedPre(element)) {
                    replacedAttributes.addAttribute(StyleConstants.NameAttribute, HTML.Tag.PRE);
                } else if (ElementUtils.getTag(element) == HTML.Tag.IMPLIED) {
                    replacedAttributes.addAttribute(AttributeSet.NameAttribute, HTML.Tag.P);
                } else {
                    replacedAttributes.addAttribute(AttributeSet.NameAttribute, ElementUtils.getTag(elAttributes));        
                }
            } else if (elAttributes.isDefined(name)) {
                replacedAttributes.addAttribute(name, elAttributes.getAttribute(name));
            }
        }
    }

    /**
     * Changes are written before removals, and removals skip plain names that are also being
     * added.
     */
    protected void serializeChanges(ContentHandler saxListener) throws SAXException {
        serializeAttributeChanges(saxListener, null, getAddedAttributes(), getReplacedAttributes());
        serializeRemovedAttributes(saxListener, getRemovedAttributes(), null, getAddedAttributes());
    }

    /**
     * A null tag means the top level; nested calls pass the inline tag whose attributes are being
     * compared. Values equal to their original are not written.
     */
    private void serializeAttributeChanges(ContentHandler saxListener, HTML.Tag tag, AttributeSet addedAttributes, AttributeSet originalAttributes) throws SAXException {
        for (Enumeration addedNames = addedAttributes.getAttributeNames(); addedNames.hasMoreElements();) {
            Object addedName = addedNames.nextElement();
            Object addedValue = addedAttributes.getAttribute(addedName);
            Object originalValue = originalAttributes.getAttribute(addedName);
            if ((addedName instanceof CSS.Attribute && 
                    (tag == null && elementTag == HTML.Tag.CONTENT)) || addedValue.equals(originalValue)) {
                continue; // top level css are visual only
            } else {
                serializeAttributeChange(saxListener, addedName, tag, addedValue, originalValue);
            }
        }
    }

    /**
     * An inline tag with a nested set is written as its nested changes; a tag new to the element
     * with an empty set writes a bare propertychange with an empty new value. StyleConstants keys
     * other than NameAttribute are not written, and NameAttribute becomes an elementchange.
     */
    private void serializeAttributeChange(ContentHandler saxListener, Object addedName, HTML.Tag tag, Object addedValue, Object originalValue) throws SAXException {
        if (addedName instanceof HTML.Tag && (addedValue instanceof AttributeSet)) {
            AttributeSet addedAttributes = (AttributeSet) addedValue;
            AttributeSet originalAttributes;
            if (originalValue instanceof AttributeSet) {
                originalAttributes = (AttributeSet) originalValue;
            } else {
                originalAttributes = SimpleAttributeSet.EMPTY;
                if (addedAttributes.getAttributeCount() == 0) {
                    AttributesImpl attrs = new AttributesImpl();
                    SaxUtils.addAttribute(attrs, "tag", addedName.toString());
                    SaxUtils.addAttribute(attrs, "new", "");
                    SaxUtils.addElement(saxListener, "propertychange", attrs);
                }
            }
            serializeAttributeChanges(saxListener, (HTML.Tag) addedName, addedAttributes, originalAttributes);
            // Nested removals are written here only when the tag is not itself listed as removed,
            // where serializeRemovedAttribute writes them.
            if (getRemovedAttributes().getAttribute(addedName) == null) {
                serializeRemovedAttributes(saxListener, originalAttributes, (HTML.Tag) addedName, addedAttributes);
            }
        } else {
            if (!(addedName instanceof StyleConstants) || addedName == AttributeSet.NameAttribute) {
                AttributesImpl changeAttrs = buildChangeAttributes(addedValue, originalValue, tag);
                String elementName;
                if (addedName == AttributeSet.NameAttribute) {
                    elementName = "elementchange";
                } else {
                    addAttributeType(addedName, changeAttrs);
                    elementName = "propertychange";
                }
                SaxUtils.addElement(saxListener, elementName, changeAttrs);
            }
        }
    }

    /**
     * The key is css for CSS attributes and name for any other, and its value is the attribute's
     * string form.
     */
    private void addAttributeType(Object addedName, AttributesImpl changeAttrs) {
        String attributeType;
        if (addedName instanceof CSS.Attribute) {
            attributeType = "css";
        }
        else {
            attributeType = "name";
        }
        SaxUtils.addAttribute(changeAttrs, attributeType, addedName.toString());
    }

    /**
     * original is left out when the element had no value, tag only appears for nested changes, and
     * new is always written.
     */
    private AttributesImpl buildChangeAttributes(Object addedValue, Object originalValue, Object tag) {
        AttributesImpl changeAttrs = new AttributesImpl();
        if (originalValue != null) {
            SaxUtils.addAttribute(changeAttrs, "original", originalValue.toString());
        }
        if (tag != null) {
            SaxUtils.addAttribute(changeAttrs, "tag", tag.toString());
        }
        SaxUtils.addAttribute(changeAttrs, "new", addedValue.toString());
        return changeAttrs;
    }

    /**
     * Top-level CSS removals are not written, and neither are plain names the add set defines;
     * inline tags are always handed on.
     */
    private void serializeRemovedAttributes(ContentHandler saxListener, AttributeSet removedAttributes, HTML.Tag tag, AttributeSet addedNames) throws SAXException {
        for (Enumeration removedNames = removedAttributes.getAttributeNames(); removedNames.hasMoreElements();) {
            Object removedName = removedNames.nextElement();
            if ((removedName instanceof CSS.Attribute && tag == null)
                    || (addedNames.isDefined(removedName) && !(removedName instanceof HTML.Tag))) {
                continue; // we added the tag back in.
            } else {
                serializeRemovedAttribute(saxListener, tag, removedName, removedAttributes.getAttribute(removedName));
            }
        }
    }

    /**
     * An inline tag whose added and removed nested sets are both empty is written as a bare
     * propertychange with an empty original; otherwise its nested names are written with the tag.
     * Plain names become propertychange entries with css or name and the original value.
     */
    private void serializeRemovedAttribute(ContentHandler saxListener, HTML.Tag tag, Object removedName, Object removedValue) throws SAXException {
        if ((removedName instanceof HTML.Tag) && (removedValue instanceof AttributeSet)) {
            AttributeSet addedValues = getAddedValuesFor(removedName);
            AttributeSet removedAttributes = (AttributeSet) removedValue;
            if ((addedValues == null 
                    || addedValues.getAttributeCount() == 0) 
                    && removedAttributes.getAttributeCount() == 0) {
                AttributesImpl attrs = new AttributesImpl();
                SaxUtils.addAttribute(attrs, "tag", removedName.toString());
                SaxUtils.addAttribute(attrs, "original", "");
                SaxUtils.addElement(saxListener, "propertychange", attrs);
            } else {
                serializeRemovedAttributes(saxListener, removedAttributes, (HTML.Tag) removedName, addedValues);
            }

        } else {
            AttributesImpl changeAttrs = new AttributesImpl();
            if (tag != null) {
                SaxUtils.addAttribute(changeAttrs, "tag", tag.toString());
            }
            if (removedName instanceof CSS.Attribute) {
                SaxUtils.addAttribute(changeAttrs, "css", removedName.toString());
            } else {
                SaxUtils.addAttribute(changeAttrs, "name", removedName.toString());
            }
            SaxUtils.addAttribute(changeAttrs, "original", removedValue.toString());
            SaxUtils.addElement(saxListener, "propertychange", changeAttrs);   
        }
    }

    /**
     * Returns EMPTY rather than null when the tag has no nested set, so isDefined can be called on
     * the result.
     */
    private AttributeSet getAddedValuesFor(Object removedInlineTag) {
        AttributeSet addedValues;
        Object addedValue = getAddedAttributes().getAttribute(removedInlineTag);
        if (addedValue instanceof AttributeSet) {
            addedValues = (AttributeSet) addedValue;
        } else {
            addedValues = SimpleAttributeSet.EMPTY;
        }
        return addedValues;
    }

    @Override
    public void serialize(ContentHandler saxListener) throws SAXException {
        AttributesImpl atts = getDefaultAttributes();
        SaxUtils.startElement(saxListener, "setproperties", atts);
        serializeChanges(saxListener);
        SaxUtils.endElement(saxListener, "setproperties");
    }

    @Override
    protected boolean offsetWithinChange (int offset) {
        boolean within = super.offsetWithinChange(offset);
        if (_depthFromContent != 0) {
            within = within && offset < getEndAffectedRange();
        }
        return within;
    }

    /**
     * The outer HTML is replaced by the inner HTML in a pre, and the depth is raised by one to
     * follow the added wrapper level. Any failure is logged and not thrown, and the depth is then
     * left unchanged.
     */
    private void wrapInPre(LorvoriaHTMLDocument htmlDoc) {
        try {
            Element el = getAffectedElement(htmlDoc);
            String content = LorvoriaHTMLWriter.getInnerHTML(htmlDoc, el);
            htmlDoc.setOuterHTML(el, "<pre>" + content + "</pre>");
            _depthFromContent++;
        } catch (Exception e) {
            log.error("Failed to change to pre.", e);
        }
    }

    /**
     * An implied element with CSS white-space pre counts as a pre block.
     */
    private boolean isImpliedPre(Element el) {
        if (el.getAttributes().getAttribute(AttributeSet.NameAttribute) == HTML.Tag.IMPLIED
                && "pre".equals(el.getAttributes().getAttribute(CSS.Attribute.WHITE_SPACE))) {
            el = el.getParentElement();
            return true;
        }
        return false;
    }

    /**
     * Climbs past implied ancestors and replaces that element's outer HTML with the converted
     * content; errors are logged and not thrown, and the depth is not changed.
     */
    private void revertPreToContent(LorvoriaHTMLDocument document, AttributeSet added) {
        try {
            Element el = getAffectedElement(document);
            el = ElementUtils.getAncestorNotImplied(el);
            String content = ElementUtils.convertPreToContent(document, added, el);
            document.setOuterHTML(el, content);
        } catch (Exception e) {
            log.error("Failed to change to pre.", e);
        }
    }

    public int getDepthFromContent() {
        return _depthFromContent;
    }

    @Override
    public String toString() {
        return super.toString() + " Depth: " + getDepthFromContent();
    }

    /**
     * Tags without an entry give a set holding just that tag, so U yields a set of U.
     */
    public static Collection getRemovedVector (HTML.Tag tag) {
        Object value = removeVectorsByTag.get(tag);
        if (value == null) {
            return Collections.singleton(tag);
        }
        return (Collection) value;
    }

    /**
     * Requires touching ranges, equal element attributes and equal sets on all three. Distinct
     * elements are merged, and the range grows: this covering 10 to 14 and the other 14 to 20
     * gives start 10 and length 10.
     */
    public boolean mergeWithAdjacentIdenticalOperation(LorvoriaHTMLDocument document, SetElementPropertiesOperation otherOp) {
        Element affectedElement = getAffectedElement(document);
        Element otherAffectedElement = otherOp.getAffectedElement(document);
        if (isAdjacentTo (otherOp) 
                && affectedElement.getAttributes().equals(otherAffectedElement.getAttributes()) && hasSameAttributes(otherOp)) {
            if (affectedElement != otherAffectedElement) {
                document.mergeCharacterElements(affectedElement, otherAffectedElement);
            }

            setStartAffectedRange (Math.min(getStartAffectedRange(), otherOp.getStartAffectedRange()));
            rangeLength += otherOp.rangeLength;
            return true;
        }
        return false;
    }

    /**
     * All three sets must be equal; equal add sets with different originals do not count.
     */
    private boolean hasSameAttributes(SetElementPropertiesOperation otherOp) {
        return getAddedAttributes().equals(otherOp.getAddedAttributes()) && 
        getRemovedAttributes().equals (otherOp.getRemovedAttributes()) && 
        getReplacedAttributes().equals (otherOp.getReplacedAttributes());
    }

    /**
     * Touching in either order counts; overlapping ranges do not.
     */
    private boolean isAdjacentTo(SetElementPropertiesOperation otherOp) {
        return getEndAffectedRange() == otherOp.getStartAffectedRange() || 
        getStartAffectedRange() == otherOp.getEndAffectedRange();
    }
}
