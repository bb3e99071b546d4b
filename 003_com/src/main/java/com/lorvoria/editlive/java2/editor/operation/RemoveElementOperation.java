/*
 * Removes a whole Swing text Element from the document, first recording its content through a
 * SaxConverter so the inherited unapplyChanges can restore it on undo. The constructor climbs to
 * the outermost ancestor that has only one child and cannot hold paragraphs. After removal the
 * operation has zero width: its end affected range equals its start, and getLengthDelta gives the
 * negative removed length. transformIncludeCore handles concurrent operations in three ways.
 * Nested element removals merge into one, a RemoveOperation that strictly encloses this one
 * replaces it, and anything else shifts this operation by the other's length change.
 */
package com.lorvoria.editlive.java2.editor.operation;

import com.lorvoria.editlive.common.ElementUtils;
import com.lorvoria.editlive.java2.editor.LorvoriaHTMLDocument;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

import javax.swing.text.BadLocationException;
import javax.swing.text.Element;
import javax.xml.transform.TransformerFactoryConfigurationError;

public class RemoveElementOperation extends RemoveOperation {

    /**
     * Set to null once removed, so it only refers to a live element before doOperation.
     */
    Element element;
    /**
     * Negative after doOperation. For example, an element spanning 40 to 55 gives -15.
     */
    private int lengthDelta;

    public RemoveElementOperation(final Element element, Map customTagData) {
        // The offsets given to super come from the element passed in, before the loop below may
        // widen this.element.
        super(element.getStartOffset(), element.getEndOffset(), customTagData);
        this.element = element;

        // Widen the removal to single-child parents that cannot hold paragraphs
        while (this.element.getParentElement() != null &&
                this.element.getParentElement().getElementCount() == 1 &&
                !ElementUtils.canContainParagraphs(ElementUtils.getTag(this.element.getParentElement()))) {

            this.element = this.element.getParentElement();
        }
    }

    public void doOperation(final LorvoriaHTMLDocument document) throws BadLocationException {
        // A fresh converter on each apply, so content recorded by an earlier apply is not carried
        // over.
        _saxConverter = new SaxConverter(_customTagData);
        storeContent(document, getConverter());

        calculatePushAndPopDepth(document, element);

        // Read before removeFromDocument, because the element's offsets are no longer meaningful
        // after it leaves the document.
        lengthDelta = element.getStartOffset() - element.getEndOffset();

        removeFromDocument(document);

        setApplied(true);
    }

    void removeFromDocument(final LorvoriaHTMLDocument document) throws BadLocationException {
        document.removeElement(element);
        element = null;
    }

    /**
     * Goes to the inherited unapplyChanges directly, because this class overrides unapplyChanges
     * to return false.
     */
    public void undoOperation(final LorvoriaHTMLDocument document) throws BadLocationException {
        super.unapplyChanges(document);
    }

    public boolean unapplyChanges(LorvoriaHTMLDocument document)
            throws BadLocationException, TransformerFactoryConfigurationError {
        return false;
    }

    public int getLengthDelta() {
        return lengthDelta;
    }

    void setLengthDelta(final int delta) {
        lengthDelta = delta;
    }

    /**
     * Zero width, since the element's content is gone once it is applied.
     */
    public int getEndAffectedRange() {
        return getStartAffectedRange();
    }

    protected Collection transformIncludeEmpty(final LorvoriaHTMLDocument document, final InternalOperation internalOperation)
            throws BadLocationException {
        return null;
    }

    protected Collection transformIncludeCore(final LorvoriaHTMLDocument document,
            final InternalOperation internalOperation, final Collection extraOperations) throws BadLocationException {

        // Matches when the other element removal starts at or before this one and its removed span
        // (start minus its negative delta) reaches past this start. For example, other at 10 with
        // delta -20 covers up to 30, so this at 15 is combined.
        if ((internalOperation instanceof RemoveElementOperation) &&
                (internalOperation.getStartAffectedRange() <= getStartAffectedRange()) &&
                ((internalOperation.getStartAffectedRange() -
                internalOperation.getLengthDelta()) > getStartAffectedRange())) {

            RemoveElementOperation firstOperation, secondOperation;

            // The lower local id counts as first, and the second operation's converter absorbs the
            // first one's events and survives.
            if (getLocalId() < internalOperation.getLocalId()) {
                firstOperation = this;
                secondOperation = (RemoveElementOperation) internalOperation;
            } else {
                firstOperation = (RemoveElementOperation) internalOperation;
                secondOperation = this;
            }

            final int depthDelta = computeDepthDelta(firstOperation, secondOperation);

            // For example, 15 - 10 puts this content 5 characters into the other's content.
            final int offsetInContent = getStartAffectedRange() - internalOperation.getStartAffectedRange();

            secondOperation.getConverter().combine(firstOperation.getConverter(), depthDelta, offsetInContent);

            secondOperation.setStartOffset(Math.min(firstOperation.getStartAffectedRange(), secondOperation.getStartAffectedRange()));
            // The deltas add up, for example -20 + -5 = -25.
            secondOperation.setLengthDelta(firstOperation.getLengthDelta() + secondOperation.getLengthDelta());

            return Collections.singleton(secondOperation);
        } else if ((internalOperation instanceof RemoveOperation) &&
                (internalOperation.getStartAffectedRange() < getStartAffectedRange()) &&
                (internalOperation.getEndAffectedRange() > getEndAffectedRange())) {

            // This removal is undone so the element returns, and the enclosing end moves out by
            // its length. For example, [5,50] with delta -15 becomes [5,65].
            final RemoveOperation op = new RemoveOperation(internalOperation.getStartAffectedRange(),
                    internalOperation.getEndAffectedRange() - getLengthDelta(), _customTagData);

            op.setAuthor(internalOperation.getAuthor());
            op.setDate(internalOperation.getDate());
            undoOperation(document);

            return Collections.singleton(op);
        } else {
            // Shifts this operation by the length change of the other when that one starts
            // no later than this element.
            if (internalOperation.getStartAffectedRange() <= getStartAffectedRange()) {
                setStartOffset(getStartAffectedRange() + internalOperation.getLengthDelta());
            }
            return pairWith(internalOperation);
        }
    }

    SaxConverter getConverter() {
        return _saxConverter;
    }

    /**
     * Compares pop-minus-push depths. For example, first 1-0 and second 3-1 give a delta of 1.
     */
    private int computeDepthDelta(final RemoveOperation firstOperation, final RemoveOperation secondOperation) {
        final int firstDepth = (firstOperation._popDepth - firstOperation._pushDepth);
        final int secondDepth = (secondOperation._popDepth - secondOperation._pushDepth);

        return secondDepth - firstDepth;
    }

    /**
     * The offsets are ignored; this is true when parent is the removed element or lies under it,
     * and false once element has been cleared.
     */
    protected boolean isInElement(final Element parent, final int startOffset, final int endOffset) {
        for (Element el = parent; el != null; el = el.getParentElement()) {
            if (el == element) {
                return true;
            }
        }
        return false;
    }

    public boolean applyChanges(LorvoriaHTMLDocument document) throws BadLocationException {
        // nothing to do
        return false;
    }

    public String getRemoveType() {
        return "element";
    }

    /**
     * Element removals are never divided; the whole operation is returned.
     */
    public Collection split(final LorvoriaHTMLDocument document, final int splitOffset) {
        // nothing to do
        return Collections.singleton(this);
    }
}
