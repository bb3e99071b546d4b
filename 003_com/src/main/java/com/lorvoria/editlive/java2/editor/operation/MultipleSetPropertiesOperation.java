/*
 * Groups property-change sub-operations into one composite, kept sorted by OperationComparator.
 * Its affected range runs from the first sub-operation's start to the last one's end. doOperation
 * only marks it applied, while undo, marker storage, marker insertion and serialization each pass
 * through the sub-operations in sorted order. transformInclude folds an incoming operation into
 * the sub-operations through TrackChangesUtils, and it can also absorb another composite whose
 * range touches this one. split keeps the sub-operations before the split offset, moves the later
 * ones into a copy, and splits any sub-operation that straddles the offset.
 */
package com.lorvoria.editlive.java2.editor.operation;

import com.lorvoria.editlive.java2.editor.LorvoriaHTMLDocument;
import com.lorvoria.editlive.util.SaxUtils;
import com.lorvoria.editlive.util.TrackChangesUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.SimpleAttributeSet;

import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;

public class MultipleSetPropertiesOperation extends SetPropertiesOperation {

    /**
     * Sorted order sets the order of undo and serialization, and its first and last entries give
     * the range bounds. mergeSubOperations replaces this whole set, so a collection obtained
     * earlier from getSubOperations can go stale.
     */
    protected SortedSet/*<Operation>*/ subOperations = new TreeSet/*<Operation>*/(OperationComparator.INSTANCE);

    /**
     * The explicit range only counts while the set is empty, because the range getters prefer the
     * sub-operations. For example, start 10 and end 25 give rangeLength 15.
     */
    MultipleSetPropertiesOperation(final int startOffset, final int endOffset, final AttributeSet add, final Collection remove) {
        super(add, remove);

        setStartOffset(startOffset);
        rangeLength = endOffset - startOffset;
    }

    MultipleSetPropertiesOperation() {
        super(SimpleAttributeSet.EMPTY, Collections.EMPTY_LIST);
    }

    /**
     * addAll goes straight into the set and bypasses addSubOperation, so the sub-operations keep
     * their own authors and the inherited offset fields are not recomputed.
     */
    public MultipleSetPropertiesOperation(final Collection subOps) {
        super(SimpleAttributeSet.EMPTY, Collections.EMPTY_LIST);
        getSubOperations().addAll(subOps);
    }

    /**
     * Sub-operations are not applied here; only the applied flag changes.
     */
    public void doOperation(final LorvoriaHTMLDocument document) throws BadLocationException {
        setApplied(true);
    }

    public void setAuthor(final String author) {
        super.setAuthor(author);

        for (final Iterator nextOperation = subOperations.iterator(); nextOperation.hasNext();) {
            final Operation anOperation = (Operation)nextOperation.next();

            anOperation.setAuthor(author);
        }
    }

    /**
     * Undoes each sub-operation in ascending comparator order.
     */
    public void undoOperation(final LorvoriaHTMLDocument document) throws BadLocationException {
        for(final Iterator nextOperation = subOperations.iterator(); nextOperation.hasNext();) {
            final InternalOperation subOperation = (InternalOperation)nextOperation.next();

            subOperation.undoOperation(document);
        }
    }

    public Collection transformInclude(final LorvoriaHTMLDocument document, final InternalOperation internalOperation,
            final boolean allowMerging, final Collection extraOperations) throws BadLocationException {

        // Runs before the composite check below, so subOperations has already been replaced by the
        // transformed set when a merge with another composite happens.
        final boolean operationsMerged = mergeSubOperations(document, internalOperation, allowMerging, extraOperations);

        // Touching ranges share an endpoint. For example, this [10,20] and the other [20,30] share
        // 20, so the other's sub-operations are absorbed and only this composite is returned.
        if ((internalOperation instanceof MultipleSetPropertiesOperation) && allowMerging &&
                (internalOperation.getEndAffectedRange() == getStartAffectedRange() ||
                        getEndAffectedRange() == internalOperation.getStartAffectedRange())) {

            // Merge with internalOperation
            return mergeWith(internalOperation);
        }

        final Collection result = new TreeSet/*<Operation>*/(OperationComparator.INSTANCE);

        // An incoming operation absorbed into the sub-operations must not also come back as a
        // separate result.
        if(!operationsMerged) {
            result.add(internalOperation);
        }

        // A composite left with no sub-operations is dropped from the result.
        if(subOperations.size() > 0) {
            result.add(this);
        }

        return result;
    }

    private Collection mergeWith(final Operation operation) {
        // Adds the other's sub-operations as they are, with no author reset, and the range follows
        // from the enlarged set through the getters.
        subOperations.addAll(((MultipleSetPropertiesOperation)operation).getSubOperations());
        return Collections.singleton(this);
    }

    private boolean mergeSubOperations(final LorvoriaHTMLDocument document, final InternalOperation internalOperation,
            final boolean allowMerging, final Collection extraOperations) throws BadLocationException {

        final TreeSet mergedSubOperations = new TreeSet/*<Operation>*/(OperationComparator.INSTANCE);

        TrackChangesUtils.transformInclude(document, internalOperation, allowMerging, subOperations, mergedSubOperations, extraOperations);

        subOperations = mergedSubOperations;

        // This code reads the incoming operation's presence in the new set as meaning it stayed
        // separate. It is taken out so it is not kept as a sub-operation, and false tells
        // transformInclude to return it alongside.
        if(mergedSubOperations.contains(internalOperation)) {
            mergedSubOperations.remove(internalOperation);
            return false;
        }

        return true;
    }

    public boolean transformExclude(final LorvoriaHTMLDocument document, final Operation operation) {
        TrackChangesUtils.transformExclude(document, operation, getSubOperations());

        // False when every sub-operation was excluded, which tells the caller the composite is
        // empty.
        return getSubOperations().size() > 0;
    }

    public int getStartAffectedRange() {
        if (subOperations.size() > 0) {
            return ((Operation)subOperations.iterator().next()).getStartAffectedRange();
        }

        return super.getStartAffectedRange();
    }

    public int getEndAffectedRange() {
        if (subOperations.size() > 0) {
            return ((Operation)subOperations.last()).getEndAffectedRange();
        }

        return super.getEndAffectedRange();
    }

    public Collection split(final LorvoriaHTMLDocument document, final int splitOffset) {
        // The copy is made before rangeLength changes, so it covers the split offset up to the
        // current end.
        final MultipleSetPropertiesOperation op = copyForRange(splitOffset, getEndAffectedRange());

        // getStartAffectedRange still reads the uncleared sub-operations here. For example, a
        // range of [10,30] split at 18 leaves a copy [18,30] and gives this composite length 8.
        rangeLength = splitOffset - getStartAffectedRange();

        // A snapshot is needed because the set is cleared and refilled through addSubOperation,
        // which also recomputes the range.
        final List/*<InternalOperation>*/ originalSubOperations = new ArrayList/*<InternalOperation>*/(getSubOperations());
        subOperations.clear();

        splitSubOperations(document, splitOffset, originalSubOperations, op, true);

        return pairWith(op);
    }

    protected MultipleSetPropertiesOperation copyForRange(final int startOffset, final int endOffset) {
        final MultipleSetPropertiesOperation op = new MultipleSetPropertiesOperation(startOffset, endOffset,
                addedAttributes, removedNames);
        op.setAuthor(getAuthor());
        op.setDate(getDate());
        return op;
    }

    /**
     * Sub-operations ending at or before the offset stay here, and those starting at or after it
     * go to the trailing half. A straddling one is split once, and its pieces are sorted again
     * with attemptToSplit false, so a piece that still straddles stays here and the recursion
     * stops.
     */
    private void splitSubOperations(final LorvoriaHTMLDocument document, final int splitOffset,
            final Collection originalSubOperations, final MultipleSetPropertiesOperation trailingHalf,
            final boolean attemptToSplit) {

        for (final Iterator i = originalSubOperations.iterator(); i.hasNext(); ) {
            final InternalOperation subOperation = (InternalOperation) i.next();
            if (subOperation.getEndAffectedRange() <= splitOffset) {
                addSubOperation(subOperation);
            } else if (subOperation.getStartAffectedRange() < splitOffset) {
                if (attemptToSplit) {
                    final Collection splitSubOperation = subOperation.split(document, splitOffset);
                    splitSubOperations(document, splitOffset, splitSubOperation, trailingHalf, false);
                } else {
                    addSubOperation(subOperation);
                }
            } else {
                trailingHalf.addSubOperation(subOperation);
            }
        }
    }

    /**
     * Each sub-operation must be a SerializableOperation, or the cast fails, and each one is
     * written inside the wrapping element in sorted order.
     */
    public void serialize(final ContentHandler saxListener) throws SAXException {
        final AttributesImpl attrs = createAttributes();

        SaxUtils.startElement(saxListener, "multiplepropertychange", attrs);

        for (final Iterator nextOperation = subOperations.iterator(); nextOperation.hasNext();) {
            final SerializableOperation subOperation = (SerializableOperation)nextOperation.next();

            subOperation.serialize(saxListener);
        }

        SaxUtils.endElement(saxListener, "multiplepropertychange");
    }

    public Collection getSubOperations() {
        return subOperations;
    }

    public void storeMarkerPositions(final LorvoriaHTMLDocument document) throws BadLocationException {
        // Merging first means operations folded into a neighbour get no stored markers.
        mergeAdjacentElementOperations(document);

        OperationManagerImpl.storeMarkerPositions(document, getSubOperations());
    }

    /**
     * Only SetElementPropertiesOperation entries take part, and other types between them do not
     * reset lastOperation. A run of mergeable neighbours collapses into its first member because
     * lastOperation stays on the survivor.
     */
    void mergeAdjacentElementOperations(final LorvoriaHTMLDocument document) {
        SetElementPropertiesOperation lastOperation = null;

        for (final Iterator i = subOperations.iterator(); i.hasNext(); ) {
            final InternalOperation operation = (InternalOperation) i.next();

            if (operation instanceof SetElementPropertiesOperation) {
                final SetElementPropertiesOperation curOperation = (SetElementPropertiesOperation)operation;

                if (lastOperation != null) {
                    if (lastOperation.mergeWithAdjacentIdenticalOperation(document, curOperation)) {
                        i.remove();
                        continue;
                    }
                }

                lastOperation = curOperation;
            }
        }
    }

    public void insertMarkers(final LorvoriaHTMLDocument document) throws BadLocationException {
        OperationManagerImpl.insertMarkers(document, getSubOperations());
    }

    /**
     * The range grows to cover op, with the bounds read before op is added. For example, current
     * [10,20] plus op [5,12] gives start 5 and length 15. op's author is overwritten with this
     * composite's author.
     */
    public void addSubOperation(final Operation op) {
        if (subOperations.size() == 0) {
            setStartOffset(op.getStartAffectedRange());
            rangeLength = op.getEndAffectedRange() - op.getStartAffectedRange();
        } else {
            final int expectedStartOffset = Math.min(op.getStartAffectedRange(), getStartAffectedRange());
            setStartOffset(expectedStartOffset);
            final int expectedEndOffset = Math.max(op.getEndAffectedRange(), getEndAffectedRange());
            rangeLength = expectedEndOffset - expectedStartOffset;
        }

        op.setAuthor(getAuthor());
        subOperations.add(op);
    }

    public String toString() {
        final StringBuffer buff = new StringBuffer("Multiple SetProperties [" + getStartAffectedRange() + "," + getEndAffectedRange());
        buff.append(" (");

        for (final Iterator iter = subOperations.iterator(); iter.hasNext(); ) {
            buff.append(iter.next().toString());

            if (iter.hasNext()) {
                buff.append(", ");
            }
        }

        buff.append(")]");

        return buff.toString();
    }
}
