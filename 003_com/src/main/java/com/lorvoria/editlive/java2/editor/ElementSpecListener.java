package com.lorvoria.editlive.java2.editor;

import javax.swing.text.DefaultStyledDocument;

/**
 * Told of the element specs the document inserts, so an operation can record what it inserted.
 */
public interface ElementSpecListener {

    void insertedSpecs(int offset, DefaultStyledDocument.ElementSpec[] specs);

    /** The document dropped the trailing newline of the specs it was given. */
    void removedNewLineFromSpecs();
}
