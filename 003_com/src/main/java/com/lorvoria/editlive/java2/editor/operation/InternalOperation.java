package com.lorvoria.editlive.java2.editor.operation;

import com.lorvoria.editlive.java2.editor.LorvoriaHTMLDocument;

import java.util.Collection;

import javax.swing.text.BadLocationException;

/**
 * A recorded change as the editor and the operation manager handle it: it changes the document,
 * is undone, is transformed against the changes made after it and is written out with the document.
 */
public interface InternalOperation extends Operation, SerializableOperation {

    /** Makes the change in the document, as track changes shows it. */
    void doOperation(LorvoriaHTMLDocument document) throws BadLocationException;

    /** Takes the change out of the document again. */
    void undoOperation(LorvoriaHTMLDocument document) throws BadLocationException;

    /**
     * Makes the change final in the document (a removal takes its text out).
     *
     * @return false when there was nothing to do
     */
    boolean applyChanges(LorvoriaHTMLDocument document) throws BadLocationException;

    /**
     * Reverses applyChanges.
     *
     * @return false when there was nothing to do
     */
    boolean unapplyChanges(LorvoriaHTMLDocument document) throws BadLocationException;

    void setApplied(boolean applied);

    void setStartOffset(int startOffset);

    /**
     * Adjusts this change for another change made after it.
     *
     * @param merge whether the two may be joined into one change
     * @param deferredOperations receives changes to be performed once the transformation is done
     * @return the changes that are recorded in place of this one (this one, the other, parts of them)
     */
    Collection transformInclude(LorvoriaHTMLDocument document, InternalOperation other, boolean merge,
            Collection deferredOperations) throws BadLocationException;

    /**
     * Adjusts this change as if the given, earlier change had not been made.
     *
     * @return true when this change was adjusted or needs no adjusting
     */
    boolean transformExclude(LorvoriaHTMLDocument document, Operation operation);

    /** @return this change split at the offset, in document order */
    Collection split(LorvoriaHTMLDocument document, int offset);

    /** @return the change that took this one in, or null */
    InternalOperation getConsumingOperation();

    void setConsumingOperation(InternalOperation operation);

    /** Remembers the range of the change as positions that follow later edits. */
    void storeMarkerPositions(LorvoriaHTMLDocument document) throws BadLocationException;

    /** Puts the change markers of the change into the document. */
    void insertMarkers(LorvoriaHTMLDocument document) throws BadLocationException;
}
