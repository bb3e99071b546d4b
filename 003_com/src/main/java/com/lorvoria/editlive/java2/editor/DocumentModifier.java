package com.lorvoria.editlive.java2.editor;

import com.lorvoria.editlive.java2.editor.operation.OperationManager;

import java.util.Collection;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Element;
import javax.swing.text.html.HTML;

/**
 * Makes every change to the editor's document, so that each change is recorded as an operation
 * that can be undone and tracked.
 */
public abstract class DocumentModifier {

    public abstract void insertHtml(int offset, String html) throws BadLocationException;

    public abstract void insertHtml(int offset, String html, HTML.Tag firstTagToInsert, Element insertIntoElement) throws BadLocationException;

    public abstract void insertString(int offset, AttributeSet attributes, String insert) throws BadLocationException;

    /** @return true when the range was removed */
    public abstract boolean remove(int startOffset, int endOffset) throws BadLocationException;

    public abstract void remove(Element element) throws BadLocationException;

    public abstract void startElementPropertiesTransaction();

    public abstract void endElementPropertiesTransaction();

    public abstract void setElementAttributes(Element element, AttributeSet add, Collection remove);

    public abstract void adjustCharacterAttributes(int startOffset, int endOffset, AttributeSet add, Collection remove) throws BadLocationException;

    /** Adjusts the character attributes over the whole range of each selected element. */
    public abstract void adjustCharacterAttributesForElementSelection(Collection selectedElements, AttributeSet add,
            Collection remove) throws BadLocationException;

    public abstract void setListType(int startOffset, int endOffset, int depthFromContent, HTML.Tag targetListTag,
            String targetListType, String targetListStart) throws BadLocationException;

    public abstract void changeListItemIndent(int startOffset, int endOffset, int depthFromContent, int indentAmount,
            HTML.Tag targetListTag) throws BadLocationException;

    public abstract void removeElementAndForgetLastTemporaryParagraphRemovingIt(Element element) throws BadLocationException;

    public abstract void setOverrideContentEditable(boolean override);

    /** Stops recording changes as tracked changes until {@link #resumeTracking()}. */
    public abstract void pauseTracking();

    public abstract void resumeTracking();

    public abstract OperationManager getOperationManager();
}
