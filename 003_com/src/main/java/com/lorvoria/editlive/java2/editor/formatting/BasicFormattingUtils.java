/*
 * Runs the shared toggle for inline character formatting in an HTML editor pane, while subclasses
 * decide what counts as formatted and how to add or strip the format on an attribute set.
 * performAction sends table-cell selections to a separate path. Otherwise, when nothing is
 * selected and the caret is not on whitespace, it selects the current word. If still nothing is
 * selected, it toggles the pane's input attributes for the next typed text; if there is a
 * selection, it builds one attribute set and hands it, with the subclass's removal list, to the
 * modifier for the selected range. The pane field is set by performAction and isFormatApplied, and
 * subclasses read it through getLorvoriaDocument from applyFormat, so one of those must run first.
 */
package com.lorvoria.editlive.java2.editor.formatting;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.lorvoria.editlive.java2.editor.DocumentModifier;
import com.lorvoria.editlive.java2.editor.LorvoriaEditorKit;
import com.lorvoria.editlive.java2.editor.LorvoriaHTMLDocument;
import com.lorvoria.editlive.java2.editor.LorvoriaStyleSheet;
import com.lorvoria.editlive.java2.editor.HTMLPane;
import com.lorvoria.editlive.java2.editor.caret.ECaret;
import com.lorvoria.editlive.java2.editor.css.ViewAttributeSet;
import com.lorvoria.editlive.java2.editor.editorActions.SelectWordAction;
import com.lorvoria.editlive.java2.editor.trackers.Toggle;

import java.awt.event.ActionEvent;
import java.util.List;

import javax.swing.Action;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Element;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.html.CSS;
import javax.swing.text.html.HTML;

public abstract class BasicFormattingUtils implements Toggle
{
    private static final Log log = LogFactory.getLog("com.lorvoria.editlive.java2.editor.formatting.BasicFormattingUtils");
    /**
     * Last pane given to performAction or isFormatApplied; it stays null until one of them runs,
     * so getLorvoriaDocument would fail before that.
     */
    protected HTMLPane pane;
    
    protected LorvoriaHTMLDocument getLorvoriaDocument()
    {
        return (LorvoriaHTMLDocument) pane.getDocument();
    }

    public void performAction(final DocumentModifier modifier, final HTMLPane htmlPane, LorvoriaEditorKit htmlKit)
    {
        this.pane = htmlPane;

        ECaret caret = (ECaret) htmlPane.getCaret();
        // Table-cell mode skips word selection and never reaches the caret restore at the end.
        if (caret.isTableCellMode())
        {
            applyTableCellFormat(modifier, htmlPane, caret);
            return;
        }


        // Snapshot taken before word selection can move the caret or selection, and restored after
        // the edit.
        ECaret.CaretState caretState = caret.getCaretState();

        boolean isSpace = false;
        try
        {
            int position = htmlPane.getCaretPosition();
            // Clamps the caret position to the document length before reading the single character
            // under it.
            if (position > htmlPane.getDocument().getLength()) position = htmlPane.getDocument().getLength();

            // Any failure while reading the character leaves isSpace false, so word selection is
            // still attempted.
            isSpace = Character.isWhitespace(htmlPane.getText(
                    position, 1).charAt(0));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }


        // select the word if not selected
        if (htmlPane.getSelectionStart() == htmlPane.getSelectionEnd() &&
                !isSpace)
        {
            Action selectWord = new SelectWordAction();
            selectWord.actionPerformed(new ActionEvent(
                    htmlPane, 1,
                    "selectWordAction"));
        }

        // Still null when the caret sat on whitespace or no word could be selected, so only the
        // attributes for upcoming typing are toggled.
        if (htmlPane.getSelectedText() == null)
        {
            MutableAttributeSet inputAttributes = htmlPane.getInputAttributes();
            // Either the character at the caret or the pending input attributes carrying the
            // format is enough to turn it off.
            if (!isFormatApplied(htmlPane) && !isFormatted(inputAttributes))
            {
                applyFormat(inputAttributes);
            }
            else
            {
                removeFormat(inputAttributes);
                // Formats stored inside a nested SPAN set are stripped on a copy, so the original
                // nested set is not changed in place; an emptied SPAN is dropped so no empty span
                // is left behind.
                MutableAttributeSet spanAttr = (MutableAttributeSet) inputAttributes.getAttribute(HTML.Tag.SPAN);
                if (spanAttr != null)
                {
                    spanAttr = new SimpleAttributeSet(spanAttr);
                    removeFormat(spanAttr);

                    if (spanAttr.getAttributeCount() == 0)
                    {
                        inputAttributes.removeAttribute(HTML.Tag.SPAN);
                    }
                    else
                    {
                        inputAttributes.addAttribute(HTML.Tag.SPAN, spanAttr);
                    }
                }
            }
            htmlPane.requestFocus();
        }
        else
        {
            // Starts empty so it holds only this change; on removal it keeps whatever removeFormat
            // leaves, and the clearing is done through the remove list.
            SimpleAttributeSet sas = new SimpleAttributeSet();

            // On or off is decided from the caret's character element alone, so a mixed selection
            // follows that one character.
            if (!isFormatApplied(htmlPane))
            {
                applyFormat(sas);
            }
            else
            {
                removeFormat(sas);
            }

            // Keys given to the modifier to clear over the range alongside the new attributes.
            List remove = getRemoveVector();

            int selectionStart = htmlPane.getSelectionStart();
            int selectionEnd = htmlPane.getSelectionEnd();

            if (selectionStart != selectionEnd)
            {
                try
                {
                    modifier.adjustCharacterAttributes(selectionStart,
                            selectionEnd, sas, remove);
                }
                catch (BadLocationException e)
                {
                    log.error("Failed to apply formatting change.", e);
                }
            }

            // Lets the kit recompute the pane's input attributes after the text under the
            // selection changed.
            htmlKit.updateInputAttributes(htmlPane);

            htmlPane.requestFocus();
        }

        caret.restoreCaretState(caretState);

    }

    /**
     * The first selected cell's first character decides on or off for every selected cell;
     * getSelectedCells must not be empty, or next() throws NoSuchElementException.
     */
    private void applyTableCellFormat(DocumentModifier modifier, HTMLPane htmlPane, ECaret caret)
    {
        SimpleAttributeSet applied = new SimpleAttributeSet();
        List remove = getRemoveVector();
        Element firstTD = (Element) caret.getSelectedCells().iterator().next();

        Element characterElement = ((LorvoriaHTMLDocument) htmlPane.getDocument()).getCharacterElement(firstTD.getStartOffset());

        if (isFormatted(characterElement.getAttributes()))
        {
            removeFormat(applied);
        }
        else
        {
            applyFormat(applied);
        }

        try
        {
            modifier.adjustCharacterAttributesForElementSelection(
                    caret.getSelectedCells(), applied, remove);

        }
        catch (BadLocationException e)
        {
            log.error("Failed to apply formatting to table selection.", e);
        }

    }

    /**
     * Checks the style-sheet rules resolved for the caret element. If none match, it resolves them
     * again for a temporary run element spanning the same offsets but carrying the pane's input
     * attributes. That temporary element is built under the document lock, and the finally block
     * releases the lock even if building it throws.
     */
    protected boolean isStyleApplied(HTMLPane htmlPane)
    {
        LorvoriaHTMLDocument doc = (LorvoriaHTMLDocument) htmlPane.getDocument();
        Element elem = getCaretCharacterElement(htmlPane);
        LorvoriaStyleSheet styleSheet = (LorvoriaStyleSheet) doc.getStyleSheet();
        ViewAttributeSet attrs = styleSheet.getStyleAttributesFor(elem);

        if (attrs.getAttributeCount() == 0)
        {
            doc.lockDocument();
            try
            {
                Element tempEl = doc.new RunElement(elem.getParentElement(),
                        htmlPane.getInputAttributes(),
                        elem.getStartOffset(), elem.getEndOffset());

                attrs = styleSheet.getStyleAttributesFor(tempEl);
            }
            finally
            {
                doc.unlockDocument();
            }
        }

        return isFormatted(attrs);
    }

    protected boolean isFormatApplied(HTMLPane htmlPane)
    {
        // A null pane gives false and leaves the stored pane unchanged.
        if (htmlPane == null)
        {
            return false;
        }

        // Stored so that getLorvoriaDocument works in later subclass calls.
        this.pane = htmlPane;
        Element elem = getCaretCharacterElement(htmlPane);
        return isFormatted(elem.getAttributes());
    }

    private Element getCaretCharacterElement(HTMLPane htmlPane)
    {
        LorvoriaEditorKit editorKit = (LorvoriaEditorKit) htmlPane.getEditorKit();
        return editorKit.getCharacterElementForPosition(htmlPane.getECaret(),
                htmlPane.getLorvoriaDocument());
    }

    /**
     * True when the given attributes already carry this format.
     */
    protected abstract boolean isFormatted(AttributeSet attr);

    protected abstract void applyFormat(MutableAttributeSet inputAttributes);

    protected abstract void removeFormat(MutableAttributeSet inputAttributes);

    /**
     * Attribute keys cleared from a selected range or from table cells when the format is toggled.
     */
    protected abstract List getRemoveVector();


    /**
     * Keeps no cached state, so there is nothing to reset.
     */
    public void invalidateState()
    {

    }

    /**
     * Replaces text-decoration inside the nested SPAN set with cssValue and keeps its other
     * entries; the old span set is copied rather than edited. Example: span {color: red,
     * text-decoration: underline} with "line-through" becomes span {color: red, text-decoration:
     * line-through}.
     */
    protected void applyTextDecoration(MutableAttributeSet attr, String cssValue)
    {
        MutableAttributeSet oldFontAttrs = (MutableAttributeSet)attr.getAttribute(HTML.Tag.SPAN);
        attr.removeAttribute(HTML.Tag.SPAN);
        MutableAttributeSet fontAttrs;
        if (oldFontAttrs == null) {
            fontAttrs = new SimpleAttributeSet();
        } else {
            fontAttrs = new SimpleAttributeSet(oldFontAttrs);
            fontAttrs.removeAttribute(CSS.Attribute.TEXT_DECORATION);
            attr.removeAttribute(HTML.Tag.SPAN);
        }
        fontAttrs.addAttribute(CSS.Attribute.TEXT_DECORATION, cssValue);
        attr.addAttribute(HTML.Tag.SPAN, fontAttrs);
    }

}
