package com.lorvoria.editlive.java2.editor.operation;

import com.lorvoria.editlive.java2.editor.LorvoriaHTMLDocument;

import javax.swing.text.BadLocationException;

/**
 * The operation manager as the document modifier uses it: every change to the document goes
 * through performOperation.
 */
public interface InternalOperationManager extends OperationManager {

    /** Makes the change in the document and records it when track changes is on. */
    void performOperation(LorvoriaHTMLDocument document, InternalOperation operation) throws BadLocationException;
}
