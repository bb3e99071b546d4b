package com.lorvoria.editlive.java2.editor.operation;

import com.lorvoria.editlive.java2.editor.LorvoriaHTMLDocument;
import com.lorvoria.editlive.java2.editor.spelling.LorvoriaBackgroundChecker;

import java.io.IOException;

import javax.swing.text.BadLocationException;

/**
 * Adds HTML at the end of the body. Background spell checking is held while the content goes in
 * and checks the document again afterwards.
 */
public class AppendHtmlOperation extends InsertOperation {

    private final LorvoriaBackgroundChecker backgroundChecker;
    private final String html;

    public AppendHtmlOperation(LorvoriaBackgroundChecker backgroundChecker, String html) {
        this.backgroundChecker = backgroundChecker;
        this.html = html == null ? "" : html;
    }

    public void doOperation(LorvoriaHTMLDocument document) throws BadLocationException {
        if (backgroundChecker != null) {
            backgroundChecker.stop();
        }
        try {
            int oldLength = document.getLength();
            setStart(oldLength);
            document.insertBeforeEnd(document.getBodyElement(), html);
            setLength(document.getLength() - oldLength);
            setApplied(true);
        } catch (IOException e) {
            throw new BadLocationException("Could not append " + e.getMessage(), document.getLength());
        } finally {
            if (backgroundChecker != null) {
                backgroundChecker.resume();
                backgroundChecker.recheckAll();
            }
        }
    }

    public String toString() {
        return "AppendHtmlOperation(" + getStartAffectedRange() + ", " + getEndAffectedRange() + ")";
    }
}
