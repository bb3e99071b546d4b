/*
 * Routes each document edit through an operation object that the operation manager performs on the
 * text pane's document while holding the pane's tree lock, skipping the edit when the document
 * reports itself disabled. The text pane must be set before any edit, because the insert, remove
 * and run paths read it. A transaction started by startElementPropertiesTransaction pauses
 * tracking, so each operation is removed from the manager after it runs, and records every
 * performed operation. endElementPropertiesTransaction then wraps them in one
 * MultipleSetPropertiesOperation that is applied with tracking back on. It also remembers the last
 * inserted empty temporary paragraph, and most edits forget it.
 */
package com.lorvoria.editlive.java2.editor;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.lorvoria.editlive.common.DocumentInfo;
import com.lorvoria.editlive.common.ElementUtils;
import com.lorvoria.editlive.java2.config.XMLConfig;
import com.lorvoria.editlive.java2.editor.operation.AdjustCharacterPropertiesOperation;
import com.lorvoria.editlive.java2.editor.operation.AppendHtmlOperation;
import com.lorvoria.editlive.java2.editor.operation.ChangeListItemIndentOperation;
import com.lorvoria.editlive.java2.editor.operation.InsertHtmlOperation;
import com.lorvoria.editlive.java2.editor.operation.InsertStringOperation;
import com.lorvoria.editlive.java2.editor.operation.InternalOperation;
import com.lorvoria.editlive.java2.editor.operation.InternalOperationManager;
import com.lorvoria.editlive.java2.editor.operation.MultipleSetPropertiesOperation;
import com.lorvoria.editlive.java2.editor.operation.Operation;
import com.lorvoria.editlive.java2.editor.operation.OperationManager;
import com.lorvoria.editlive.java2.editor.operation.RemoveElementOperation;
import com.lorvoria.editlive.java2.editor.operation.RemoveOperation;
import com.lorvoria.editlive.java2.editor.operation.SetElementPropertiesOperation;
import com.lorvoria.editlive.java2.editor.operation.SetListTypeOperation;
import com.lorvoria.editlive.java2.editor.spelling.LorvoriaBackgroundChecker;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JTextPane;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.Element;
import javax.swing.text.html.HTML;

/**
 * This class is actually responsible for making changes to the document.
 */
public class DocumentModifierImpl extends DocumentModifier
{
    private final static Log log = LogFactory.getLog(DocumentModifierImpl.class);

    private OperationManager operationManager;

    private JTextPane textPane;

    private DocumentInfo documentInfo;

    private XMLConfig config;

    private LorvoriaBackgroundChecker backgroundChecker;

    /**
     * Created by startElementPropertiesTransaction; while it is non-null, runOperation appends
     * each performed operation to it.
     */
    private List pendingOperations;

    /**
     * When true, each operation is removed from the operation manager right after it is performed;
     * transactions and pauseTracking both set it.
     */
    private boolean trackingPaused;

    /**
     * Set only by insertTemporaryParagraph and cleared by every applyOperation call, so it
     * survives only until the next ordinary edit.
     */
    Element lastTemporaryParagraph;

    private boolean ignoreLastTemporaryParagraph;

    /**
     * The text pane and background checker are not given here and must be supplied through their
     * setters before editing.
     */
    DocumentModifierImpl(OperationManager operationManager, DocumentInfo docInfo, XMLConfig config)
    {
        this.operationManager = operationManager;
        documentInfo = docInfo;
        this.config = config;
    }

    void setTextPane(JTextPane textPane)
    {
        this.textPane = textPane;
    }

    void setBackgroundChecker(LorvoriaBackgroundChecker backgroundChecker)
    {
        this.backgroundChecker = backgroundChecker;
    }

    @Override
    public void insertHtml(int offset, String html) throws BadLocationException
    {
        InternalOperation internalOperation;
        int documentLength = textPane.getDocument().getLength();
        // An offset up to and including the length inserts in place; beyond it the HTML is
        // appended. With length 10, offset 10 inserts and offset 11 appends.
        if (documentLength >= offset)
            internalOperation = new InsertHtmlOperation(textPane, offset, html, documentInfo, config);
        else
            internalOperation = new AppendHtmlOperation(backgroundChecker, html);

        applyOperation(internalOperation);
    }

    @Override
    public void insertHtml(int offset, String html, HTML.Tag firstTagToInsert, Element insertIntoElement)
            throws BadLocationException
    {
        applyOperation(new InsertHtmlOperation(offset, html, firstTagToInsert, insertIntoElement, documentInfo, config));
    }

    public void insertTemporaryParagraph(int offset, Element insertIntoElement) throws BadLocationException
    {
        insertHtml(offset, "<p></p>", HTML.Tag.P, insertIntoElement);
        // Recorded after the insert because applyOperation clears the field first; setting it
        // earlier would be wiped at once.
        lastTemporaryParagraph = ElementUtils.getChildAtOffset(insertIntoElement, offset);
    }

    public Element getLastTemporaryParagraph()
    {
        // Returns null while navigation asked to ignore it or once the paragraph holds more than
        // its single character.
        return ignoreLastTemporaryParagraph || !hasValidTemporaryParagraph() ? null : lastTemporaryParagraph;
    }

    private boolean hasValidTemporaryParagraph()
    {
        // Make sure there is only '\n' character in the temp paragraph.
        return lastTemporaryParagraph != null
                && lastTemporaryParagraph.getStartOffset() + 1 == lastTemporaryParagraph.getEndOffset();
    }

    public void ignoreRequestForLastTemporaryParagraph(boolean doingNavigation)
    {
        ignoreLastTemporaryParagraph = doingNavigation;
    }

    @Override
    public void insertString(int offset, AttributeSet attributes, String insert) throws BadLocationException
    {
        InternalOperation internalOperation = new InsertStringOperation(offset, attributes, insert);
        applyOperation(internalOperation);
    }

    /**
     * Returns true only when the document length changed, for example 50 before and 45 after; it
     * returns false when the document is disabled or nothing was removed.
     */
    public boolean remove(int startOffset, int endOffset) throws BadLocationException
    {
        if (isDocumentEnabled())
        {
            Document document = textPane.getDocument();
            int originalDocumentLength = document.getLength();

            InternalOperation internalOperation = new RemoveOperation(startOffset, endOffset,
                    documentInfo.getCustomTagController().getCustomTags());
            applyOperation(internalOperation);

            return originalDocumentLength != document.getLength();
        }
        return false;
    }

    private boolean isDocumentEnabled()
    {
        LorvoriaHTMLDocument document = getLorvoriaDocument();
        // A null document, which the cast passes through, counts as enabled.
        return document == null || document.isEnabled();
    }

    @Override
    public void remove(Element element) throws BadLocationException
    {
        applyOperation(new RemoveElementOperation(element, documentInfo.getCustomTagController().getCustomTags()));
    }

    @Override
    public void startElementPropertiesTransaction()
    {
        trackingPaused = true;
        // A fresh list replaces any earlier one, so operations collected by an unfinished
        // transaction are dropped.
        pendingOperations = new LinkedList();
    }

    @Override
    public void endElementPropertiesTransaction()
    {
        // Tracking is turned back on first so the combined operation stays in the manager.
        trackingPaused = false;
        if (pendingOperations != null && pendingOperations.size() > 0)
        {
            try
            {
                MultipleSetPropertiesOperation op = new MultipleSetPropertiesOperation(pendingOperations);
                // Cleared before applying, otherwise runOperation would add the combined operation
                // to its own list.
                pendingOperations = null;
                applyOperation(op);
            }
            catch (BadLocationException e)
            {
                log.error("Failed to set element attributes. Perhaps the element is from a different document?");
            }
        }
    }

    public void setElementAttributes(Element element, AttributeSet add, Collection remove)
    {
        // Nothing is done when there is nothing to add and nothing to remove; a bad location is
        // logged, not thrown.
        if (add.getAttributeCount() > 0 || remove.size() > 0)
        {
            try
            {
                SetElementPropertiesOperation op = new SetElementPropertiesOperation(element, add, remove);
                applyOperation(op);
            }
            catch (BadLocationException e)
            {
                log.error("Failed to set element attributes. Perhaps the element is from a different document?");
            }
        }
    }

    @Override
    public void adjustCharacterAttributes(int startOffset, int endOffset, AttributeSet add, Collection remove)
            throws BadLocationException
    {
        applyOperation(new AdjustCharacterPropertiesOperation(startOffset, endOffset, add, remove));
    }

    public void adjustCharacterAttributesForElementSelection(Collection selectedElements, AttributeSet add,
            Collection remove) throws BadLocationException
    {
        for (Iterator i = selectedElements.iterator(); i.hasNext();)
        {
            Element td = (Element) i.next();
            // Each element's whole range, from start to end offset, gets the same change, one
            // operation per element.
            adjustCharacterAttributes(td.getStartOffset(), td.getEndOffset(), add, remove);
        }
    }

    @Override
    public void setListType(int startOffset, int endOffset, int depthFromContent, HTML.Tag targetListTag,
            String targetListType, String targetListStart) throws BadLocationException
    {
        applyOperation(new SetListTypeOperation(startOffset, endOffset, depthFromContent, targetListTag, targetListType, targetListStart));
    }

    @Override
    public void changeListItemIndent(int startOffset, int endOffset, int depthFromContent, int indentAmount,
            HTML.Tag targetListTag) throws BadLocationException
    {
        applyOperation(new ChangeListItemIndentOperation(startOffset, endOffset, depthFromContent, indentAmount,
                targetListTag));
    }

    @Override
    public void removeElementAndForgetLastTemporaryParagraphRemovingIt(Element element) throws BadLocationException
    {
        InternalOperation operation = new RemoveElementOperation(element, documentInfo.getCustomTagController().getCustomTags());
        // Uses runOperation rather than applyOperation, so the remembered paragraph is kept unless
        // it is the element removed here.
        runOperation(operation);
        if (lastTemporaryParagraph == element)
            lastTemporaryParagraph = null;
    }

    private void applyOperation(InternalOperation internalOperation) throws BadLocationException
    {
        // Any operation applied this way invalidates the remembered temporary paragraph.
        forgetLastTemporaryParagraph();
        runOperation(internalOperation);
    }

    private void runOperation(InternalOperation internalOperation) throws BadLocationException
    {
        if (isDocumentEnabled())
        {
            LorvoriaHTMLDocument document = getLorvoriaDocument();
            synchronized (textPane.getTreeLock())
            {
                ((InternalOperationManager) operationManager).performOperation(document, internalOperation);
            }

            // Recorded before any untracking, so transaction operations are collected even though
            // they leave the manager.
            if (pendingOperations != null)
                pendingOperations.add(internalOperation);

            if (trackingPaused)
                removeOperationFromManager(internalOperation);
        }
    }

    public void forgetLastTemporaryParagraph()
    {
        lastTemporaryParagraph = null;
    }

    private void removeOperationFromManager(Operation operation) throws BadLocationException
    {
        operationManager.removeOperation(operation);
    }

    private LorvoriaHTMLDocument getLorvoriaDocument()
    {
        // Assumes the text pane always holds an LorvoriaHTMLDocument. Any other document type throws
        // ClassCastException.
        return (LorvoriaHTMLDocument) textPane.getDocument();
    }

    /**
     * Shares the flag with transactions, so resumeTracking also ends the untracking of a running
     * transaction.
     */
    public void pauseTracking()
    {
        trackingPaused = true;
    }

    public void resumeTracking()
    {
        trackingPaused = false;
    }

    public OperationManager getOperationManager()
    {
        return operationManager;
    }

    @Override
    public void setOverrideContentEditable(boolean override)
    {
        // If override, just force content editable, if not override then check if the current
        // caret position is content editable.
        if (override)
            getLorvoriaDocument().setEnabled(override);
        else
            getLorvoriaDocument().setEnabled(getLorvoriaDocument().isContentEditable(
                    textPane.getSelectionStart(),
                    textPane.getSelectionEnd()));
    }

    public String excludeRemovedWords(int offset, String text)
    {
        return operationManager.excludeRemovedWords(offset, text);
    }
}
