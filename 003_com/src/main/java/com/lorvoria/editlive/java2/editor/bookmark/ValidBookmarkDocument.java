package com.lorvoria.editlive.java2.editor.bookmark;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * The document of the bookmark name field: characters a bookmark name cannot hold are dropped as
 * they are typed or pasted.
 */
class ValidBookmarkDocument extends PlainDocument {

    public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
        if (str != null) {
            super.insertString(offs, BookmarkUtils.getValidBookmarkName(str), a);
        }
    }
}
