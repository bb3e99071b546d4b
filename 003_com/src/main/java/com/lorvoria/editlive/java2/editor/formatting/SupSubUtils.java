/*
 * Toggles subscript and superscript in an HTMLPane, either on document text through a
 * DocumentModifier or, with no selection, on the pane's input attributes that shape newly typed
 * text. subAction and supAction branch three ways: in table-cell mode every selected cell gets one
 * change, decided by the first cell's first character; otherwise an empty selection on a non-space
 * character is first widened to the word, and if nothing ends up selected only the input
 * attributes flip; with a selection, the opposite script is stripped and then the chosen one added
 * or removed over the range. Script is detected either from a SUB/SUP tag key or from a CSS
 * vertical-align token. Instances act as a Toggle whose mode flag picks whether superscript or
 * subscript state is reported.
 */
package com.lorvoria.editlive.java2.editor.formatting;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.lorvoria.editlive.common.TextEvent;
import com.lorvoria.editlive.java2.editor.DocumentModifier;
import com.lorvoria.editlive.java2.editor.LorvoriaEditorKit;
import com.lorvoria.editlive.java2.editor.LorvoriaHTMLDocument;
import com.lorvoria.editlive.java2.editor.LorvoriaStyleSheet;
import com.lorvoria.editlive.java2.editor.HTMLPane;
import com.lorvoria.editlive.java2.editor.caret.ECaret;
import com.lorvoria.editlive.java2.editor.editorActions.SelectWordAction;
import com.lorvoria.editlive.java2.editor.trackers.Toggle;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Element;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.html.CSS;
import javax.swing.text.html.HTML;

public class SupSubUtils implements Toggle
{
    private static final Log log = LogFactory.getLog(SupSubUtils.class);
    /**
     * Chooses the state getUpdateEvent reports: superscript when true, subscript when false.
     */
    private boolean checkForSup;

    public SupSubUtils(boolean checkForSup)
    {
        this.checkForSup = checkForSup;
    }

    /**
     * Paragraph-style subscript is checked only after the table-cell branch, so cell mode still
     * toggles inside a paragraph whose stylesheet rules already set vertical-align sub.
     */
    public static void subAction(DocumentModifier modifier, HTMLPane htmlPane)
    {
        ECaret caret = (ECaret) htmlPane.getCaret();
        if (caret.isTableCellMode()) {
            SimpleAttributeSet sas = new SimpleAttributeSet();
            List remove = new ArrayList();
            remove.add(CSS.Attribute.VERTICAL_ALIGN);
            remove.add(HTML.Tag.SUP);
            remove.add(HTML.Tag.SUB);

            // iterator().next() requires at least one selected cell. The first cell's first
            // character decides the direction for all cells: if it is not subscript, SUB is added;
            // otherwise sas stays empty and the remove list alone strips sub, sup and
            // vertical-align.
            Element firstTD = (Element) caret.getSelectedCells().iterator().next();

            AttributeSet attrs = ((LorvoriaHTMLDocument) htmlPane.getDocument()).getCharacterElement(firstTD.getStartOffset()).getAttributes();
            if (!hasSubAttribute(attrs)) {
                sas.addAttribute(HTML.Tag.SUB, new SimpleAttributeSet());
            }
            applyToSelectedCells(modifier, caret, sas, remove);
            return;
        }
        // Outside cell mode the whole toggle is skipped when the caret paragraph's stylesheet
        // rules give vertical-align sub.
        if (!isStyleSub(htmlPane))
        {
            int initCaretPos = htmlPane.getCaretPosition();
            // A collapsed caret on a non-whitespace character widens to the surrounding word, so
            // the toggle acts on that word; on whitespace the selection stays empty and the next
            // branch runs.
            selectWordIfNotSpace(htmlPane, initCaretPos);
            // No selection: only the input attributes change, which affects what is typed next
            // rather than existing text.
            if (htmlPane.getSelectedText() == null)
            {
                if (!isSub(htmlPane))
                {
                    // Turning sub on drops the SUP tag key from the input attributes so both tags
                    // are not set together.
                    SimpleAttributeSet sas = new SimpleAttributeSet();
                    sas.addAttribute(HTML.Tag.SUB, new SimpleAttributeSet());
                    MutableAttributeSet messyBusinessOfMutability = htmlPane.getInputAttributes();
                    messyBusinessOfMutability.removeAttribute(HTML.Tag.SUP);
                    messyBusinessOfMutability.addAttributes(sas);
                }
                else
                {
                    // Turning sub off clears vertical-align and both tag keys at top level, then
                    // also clears vertical-align held inside a nested SPAN set.
                    MutableAttributeSet inputAttributes = htmlPane.getInputAttributes();
                    inputAttributes.removeAttribute(CSS.Attribute.VERTICAL_ALIGN);
                    inputAttributes.removeAttribute(HTML.Tag.SUB);
                    inputAttributes.removeAttribute(HTML.Tag.SUP);
                    MutableAttributeSet messyBusinessOfMutability = (MutableAttributeSet) inputAttributes.getAttribute(HTML.Tag.SPAN);
                    if (messyBusinessOfMutability != null)
                    {
                        // The SPAN set is edited on a copy and then either put back or, if the
                        // copy is empty, removed so no empty SPAN remains.
                        messyBusinessOfMutability = new SimpleAttributeSet(messyBusinessOfMutability);
                        messyBusinessOfMutability.removeAttribute(CSS.Attribute.VERTICAL_ALIGN);
                        if (messyBusinessOfMutability.getAttributeCount() == 0)
                        {
                            inputAttributes.removeAttribute(HTML.Tag.SPAN);
                        }
                        else
                        {
                            inputAttributes.addAttribute(HTML.Tag.SPAN, messyBusinessOfMutability);
                        }
                    }

                }
                // Returns the caret to where the action started.
                htmlPane.setCaretPosition(initCaretPos);
                htmlPane.requestFocus();
            }
            else
            {
                // With a selection, superscript (tag and vertical-align) is stripped over the
                // range first, so the range is not left with both scripts.
                Vector remove = new Vector();
                remove.add(CSS.Attribute.VERTICAL_ALIGN);
                remove.add(HTML.Tag.SUP);
                applyCharacterAttributes(modifier, new SimpleAttributeSet(), remove, htmlPane.getSelectionStart(), htmlPane.getSelectionEnd());
                SimpleAttributeSet sas = new SimpleAttributeSet();
                // The direction comes from the input attributes at the caret, not from the
                // selected text: if they are not subscript, SUB is added; otherwise sas stays
                // empty and the second call only removes.
                boolean sub = !isSub(htmlPane);
                sas.removeAttribute("sub");
                sas.removeAttribute(HTML.Tag.SUB);
                if (!sub)
                {
                    sas.removeAttribute(HTML.Tag.SUB);
                }
                else
                {
                    sas.addAttribute(HTML.Tag.SUB, new SimpleAttributeSet());
                }
                remove = new Vector();
                remove.add(HTML.Tag.SUB);
                remove.add(CSS.Attribute.VERTICAL_ALIGN);
                remove.add(HTML.Tag.SUB);
                int selectionStart = htmlPane.getSelectionStart();
                int selectionEnd = htmlPane.getSelectionEnd();
                applyCharacterAttributes(modifier, sas, remove, selectionStart, selectionEnd);
                ((LorvoriaEditorKit) htmlPane.getEditorKit()).updateInputAttributes(htmlPane);
            }
            htmlPane.requestFocus();
        }
    }

    /**
     * Applies the same add set and remove list to each selected cell's full offset range, one
     * modifier call per cell.
     */
    private static void applyToSelectedCells(DocumentModifier modifier, ECaret caret, SimpleAttributeSet sas, List remove) {
        for (Iterator i = caret.getSelectedCells().iterator(); i.hasNext();) {
            Element td = (Element) i.next();
            applyCharacterAttributes(modifier, sas, remove, td.getStartOffset(), td.getEndOffset());
        }
    }

    /**
     * Mirrors subAction with SUP and SUB swapped, except that the paragraph-style check comes
     * first, so a paragraph styled super or sup blocks even the table-cell branch.
     */
    public static void supAction(DocumentModifier modifier, HTMLPane htmlPane)
    {
        if (!isStyleSup(htmlPane))
        {
            ECaret caret = (ECaret) htmlPane.getCaret();
            if (caret.isTableCellMode()) {
                SimpleAttributeSet sas = new SimpleAttributeSet();
                List remove = new ArrayList();
                remove.add(CSS.Attribute.VERTICAL_ALIGN);
                remove.add(HTML.Tag.SUP);
                remove.add(HTML.Tag.SUB);
                Element firstTD = (Element) caret.getSelectedCells().iterator().next();
                AttributeSet attrs = ((LorvoriaHTMLDocument) htmlPane.getDocument()).getCharacterElement(firstTD.getStartOffset()).getAttributes();
                if (!hasSupAttribute(attrs)) {
                    sas.addAttribute(HTML.Tag.SUP, new SimpleAttributeSet());
                }
                applyToSelectedCells(modifier, caret, sas, remove);
                return;
            }

            int initCaretPos = htmlPane.getCaretPosition();
            selectWordIfNotSpace(htmlPane, initCaretPos);
            if (htmlPane.getSelectedText() == null)
            {
                if (!isSup(htmlPane))
                {
                    SimpleAttributeSet sas = new SimpleAttributeSet();
                    sas.addAttribute(HTML.Tag.SUP, new SimpleAttributeSet());
                    MutableAttributeSet messyBusinessOfMutability = htmlPane.getInputAttributes();
                    messyBusinessOfMutability.removeAttribute(HTML.Tag.SUB);
                    messyBusinessOfMutability.addAttributes(sas);
                }
                else
                {
                    MutableAttributeSet messyBusinessOfMutability = htmlPane.getInputAttributes();
                    // Any vertical-align inside a nested SPAN is cleared on a copy first; an
                    // emptied SPAN is removed, otherwise the copy is stored back.
                    MutableAttributeSet inputAttributes = (MutableAttributeSet) messyBusinessOfMutability.getAttribute(HTML.Tag.SPAN);
                    if (inputAttributes != null)
                    {
                        inputAttributes = new SimpleAttributeSet(inputAttributes);
                        inputAttributes.removeAttribute(CSS.Attribute.VERTICAL_ALIGN);
                        if (inputAttributes.getAttributeCount() == 0)
                        {
                            messyBusinessOfMutability.removeAttribute(HTML.Tag.SPAN);
                        }
                        else
                        {
                            messyBusinessOfMutability.addAttribute(HTML.Tag.SPAN, inputAttributes);
                        }
                    }

                    // Then the top-level vertical-align and both tag keys are removed, which turns
                    // superscript off for the next typed text.
                    messyBusinessOfMutability.removeAttribute(CSS.Attribute.VERTICAL_ALIGN);
                    messyBusinessOfMutability.removeAttribute(HTML.Tag.SUP);
                    messyBusinessOfMutability.removeAttribute(HTML.Tag.SUB);
                }
                // Returns the caret to where the action started.
                htmlPane.setCaretPosition(initCaretPos);
            }
            else
            {
                // Subscript is stripped over the range first so the selection cannot end up both
                // sub and sup.
                Vector remove = new Vector();
                remove.add(CSS.Attribute.VERTICAL_ALIGN);
                remove.add(HTML.Tag.SUB);
                applyCharacterAttributes(modifier, new SimpleAttributeSet(), remove, htmlPane.getSelectionStart(), htmlPane.getSelectionEnd());
                SimpleAttributeSet sas = new SimpleAttributeSet();
                // As in subAction, the caret's input attributes decide whether SUP is added or
                // only removed.
                boolean sup = !isSup(htmlPane);
                sas.removeAttribute("sup");
                sas.removeAttribute(HTML.Tag.SUP);
                if (!sup)
                {
                    sas.removeAttribute(HTML.Tag.SUP);
                }
                else
                {
                    sas.addAttribute(HTML.Tag.SUP, new SimpleAttributeSet());
                }
                remove = new Vector();
                remove.add(HTML.Tag.SUP);
                remove.add(CSS.Attribute.VERTICAL_ALIGN);
                remove.add(HTML.Tag.SUP);
                int selectionStart = htmlPane.getSelectionStart();
                int selectionEnd = htmlPane.getSelectionEnd();
                applyCharacterAttributes(modifier, sas, remove, selectionStart, selectionEnd);
                ((LorvoriaEditorKit) htmlPane.getEditorKit()).updateInputAttributes(htmlPane);
            }
            htmlPane.requestFocus();
        }
    }

    /**
     * Acts only on an empty selection, reading the single character at the caret.
     */
    private static void selectWordIfNotSpace(HTMLPane htmlPane, int initCaretPos)
    {
        if (htmlPane.getSelectionStart() == htmlPane.getSelectionEnd())
        {
            boolean bSpace;
            try
            {
                char c = htmlPane.getDocument().getText(initCaretPos, 1).charAt(0);
                // Character 160 is the non-breaking space, which Character.isWhitespace does not
                // count, so it is tested separately.
                bSpace = Character.isWhitespace(c) || c == 160;
            }
            catch (BadLocationException ble)
            {
                ble.printStackTrace();
                // An offset that getText rejects is treated as not space, so the word selection
                // still runs.
                bSpace = false;
            }

            if (!bSpace)
            {
                // Fires the word-selection action with the pane as source; that action decides the
                // new selection.
                new SelectWordAction().actionPerformed(new ActionEvent(htmlPane, 1, "selectWordAction"));
            }
        }
    }

    /**
     * An empty range is skipped, so the modifier is never called for a collapsed selection; a
     * BadLocationException is logged and not rethrown.
     */
    private static void applyCharacterAttributes(DocumentModifier modifier, AttributeSet sas, Collection remove, int selectionStart, int selectionEnd)
    {
        if (selectionStart != selectionEnd)
        {
            try
            {
                modifier.adjustCharacterAttributes(selectionStart, selectionEnd, sas, remove);
            }
            catch (BadLocationException e)
            {
                log.error("Failed to apply sub.", e);
            }
        }
    }

    /**
     * Reads the pane's input attributes, i.e. the formatting at the caret for new text, not the
     * paragraph style.
     */
    public static boolean isSup(HTMLPane htmlPane)
    {
        AttributeSet attr = htmlPane.getInputAttributes();
        return hasSupAttribute(attr);
    }

    /**
     * True for a SUP tag key, or for a vertical-align value holding the token sup or super.
     */
    private static boolean hasSupAttribute(AttributeSet attr) {
        if (attr.getAttribute(HTML.Tag.SUP) != null)
        {
            return true;
        }
        else
        {
            return hasVerticalAlignValue("sup", attr) ||
                hasVerticalAlignValue("super", attr);
        }
    }

    public static boolean isSub(HTMLPane htmlPane)
    {
        AttributeSet attr = htmlPane.getInputAttributes();
        return hasSubAttribute(attr);
    }

    /**
     * True for a SUB tag key, or for a vertical-align value holding the token sub; there is no
     * second spelling as with super.
     */
    private static boolean hasSubAttribute(AttributeSet attr) {
        if (attr.getAttribute(HTML.Tag.SUB) != null)
        {
            return true;
        }
        else
        {
            return hasVerticalAlignValue("sub", attr);
        }
    }

    /**
     * Looks only at stylesheet rules for the paragraph element at the caret, ignoring character
     * attributes, and accepts super or sup.
     */
    public static boolean isStyleSup(HTMLPane htmlPane)
    {
        LorvoriaHTMLDocument htmlDoc = (LorvoriaHTMLDocument) htmlPane.getDocument();
        Element eCurrentElement = htmlDoc.getParagraphElement(htmlPane.getCaretPosition());
        AttributeSet attrs = ((LorvoriaStyleSheet) htmlDoc.getStyleSheet()).getStyleAttributesFor(eCurrentElement);
        return hasVerticalAlignValue("super", attrs) || hasVerticalAlignValue("sup", attrs);
    }

    /**
     * Same lookup as isStyleSup, matching only the token sub.
     */
    public static boolean isStyleSub(HTMLPane htmlPane)
    {
        LorvoriaHTMLDocument htmlDoc = (LorvoriaHTMLDocument) htmlPane.getDocument();
        Element eCurrentElement = htmlDoc.getParagraphElement(htmlPane.getCaretPosition());
        AttributeSet attrs = ((LorvoriaStyleSheet) htmlDoc.getStyleSheet()).getStyleAttributesFor(eCurrentElement);
        return hasVerticalAlignValue("sub", attrs);
    }

    /**
     * Splits the value's string form on whitespace and compares each token case-insensitively:
     * "Sub" matches "sub", but "subscript" does not because a whole token must match. A missing
     * vertical-align gives false.
     */
    private static boolean hasVerticalAlignValue(String val, AttributeSet attrs)
    {
        Object verticalAlign = attrs.getAttribute(CSS.Attribute.VERTICAL_ALIGN);
        if (verticalAlign != null)
        {
            StringTokenizer tok = new StringTokenizer(String.valueOf(verticalAlign));
            while (tok.hasMoreElements())
            {
                if (tok.nextToken().equalsIgnoreCase(val))
                {
                    return true;
                }
            }
        }
        return false;
    }

     /**
      * Returns one TextEvent whose id depends on the mode flag and on the caret's input attributes
      * only; paragraph style is not consulted here.
      */
     public Collection getUpdateEvent(HTMLPane pane)
    {
        int event;
        if (checkForSup)
        {
            if (isSup(pane))
            {
                event = 102;
            }
            else
            {
                event = 101;
            }
        }
        else
        {
            if (isSub(pane))
            {
                event = 103;
            }
            else
            {
                event = 285;
            }
        }

        return Collections.singleton(new TextEvent(this, event, null, -1));
    }

    /**
     * Keeps no cached state, so there is nothing to reset.
     */
    public void invalidateState()
    {
    }
}
