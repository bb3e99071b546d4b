/*
 * Indents or outdents the current paragraph or the selected blocks, either through the list tab
 * actions or by changing each block's CSS margin-left. changeIndentAction picks the path: when
 * ListActions reports a list it uses tab/shift-tab, and otherwise it resolves the selected
 * elements to blocks and calls changeElementIndent on each non-list block. changeElementIndent
 * reads the block's current margin-left, moves it by 20px (never below zero) and writes it back
 * through the DocumentModifier in one call. Indenting a table cell instead wraps the cell's
 * contents in a new paragraph that has a 20px margin.
 */
package com.lorvoria.editlive.java2.editor.formatting;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.lorvoria.editlive.common.TextEvent;
import com.lorvoria.editlive.java2.editor.DocumentModifier;
import com.lorvoria.editlive.java2.editor.LorvoriaHTMLDocument;
import com.lorvoria.editlive.java2.editor.LorvoriaHTMLWriter;
import com.lorvoria.editlive.java2.editor.LorvoriaStyleSheet;
import com.lorvoria.editlive.java2.editor.HTMLPane;
import com.lorvoria.editlive.java2.editor.caret.ECaret;
import com.lorvoria.editlive.java2.editor.css.ELengthValue;
import com.lorvoria.editlive.java2.editor.lists.ListActions;
import com.lorvoria.editlive.util.CSSUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.swing.text.AttributeSet;
import javax.swing.text.Element;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.html.CSS;
import javax.swing.text.html.HTML;

public class IndentUtils {
    private static final Log log = LogFactory.getLog("com.lorvoria.editlive.java2.editor.formatting.IndentUtils");

    private IndentUtils() {}

    public static void changeIndentAction(TextEvent event, DocumentModifier modifier, HTMLPane htmlPane) {
        final LorvoriaHTMLDocument htmlDoc = (LorvoriaHTMLDocument) htmlPane.getDocument();

        // Read before any edit and handed on as the old caret position, since the edits below can
        // move the caret.
        final int caretPos = htmlPane.getCaretPosition();
        final int selStart = htmlPane.getSelectionStart();
        final int selEnd = htmlPane.getSelectionEnd();
        // The paragraph at the selection start; it is the only element changed when nothing is
        // selected.
        Element el = htmlDoc.getParagraphElement(selStart);
        Element parent = el.getParentElement();
        final ECaret caret = (ECaret) htmlPane.getCaret();
        if (selStart != selEnd) {
            if (parent.getName().equalsIgnoreCase("td")) {
                parent = parent.getParentElement().getParentElement();
            }
            if (ListActions.isList(htmlPane) != -1) {
                log.debug("Use list actions.");

                // action command 72 means indent, anything else outdent
                if (event.getActionCommand() == 72) {
                    ListActions.tabPressed(htmlPane);
                } else {
                    ListActions.shiftTabPressed(htmlPane);
                }
            } else {
                Element element;

                // A selection can yield content leaves, implied paragraphs and blocks, so each is
                // lifted to its block in the loop below.
                final Collection selectedEls = caret.getSelectedElements();

                // Some elements may be included twice, so use a Set.
                Set uniqueEls = new HashSet();
                Set listEls = new HashSet();

                for (Iterator iter = selectedEls.iterator(); iter.hasNext();) {
                    element = (Element) iter.next();

                    // A content leaf is first lifted to its parent; if that parent is an implied
                    // paragraph, it is lifted once more. For example, text typed straight into a
                    // cell goes content, then implied, then td.
                    if (element.getAttributes().getAttribute(AttributeSet.NameAttribute) == HTML.Tag.CONTENT) {
                        element = element.getParentElement();
                    }
                    if (element.getAttributes().getAttribute(AttributeSet.NameAttribute) == HTML.Tag.IMPLIED) {
                        element = element.getParentElement();
                    }
                    // List items are indented through ListActions, so they must not also get a
                    // margin change.
                    if (ListActions.isListElement(element)) {
                        listEls.add(element);
                    } else {
                        uniqueEls.add(element);
                    }
                }

                for (Iterator iter = uniqueEls.iterator(); iter.hasNext();) {
                    element = (Element) iter.next();

                    changeElementIndent(modifier, htmlPane, element, event.getActionCommand() == 72, caretPos);
                }

                for (Iterator iter = listEls.iterator(); iter.hasNext();) {
                    element = (Element) iter.next();

                    ListActions.adjustListElementIndent(modifier, element, 
                            event.getActionCommand() == 72);
                }
            }
        } else { // Just update current paragraph

            if (ListActions.isList(htmlPane) != -1) {
                log.debug("Use list actions.");

                if (event.getActionCommand() == 72) {
                    ListActions.tabPressed(htmlPane);
                } else {
                    ListActions.shiftTabPressed(htmlPane);
                }
            } else {
                changeElementIndent(modifier, htmlPane, el, event.getActionCommand() == 72, caretPos);
            }
        }
        // Runs on every path, so keyboard focus always returns to the pane after the action.
        htmlPane.requestFocus();
    }

    /**
     * 
     * @param modifier the modifier
     * @param htmlPane the html pane
     * @param el elment to add / subtract from
     * @param indent true to add otherwise subtract
     * @param caretPos the old caret position
     */
    public static void changeElementIndent(DocumentModifier modifier, HTMLPane htmlPane, Element el, boolean indent, int caretPos){
        final LorvoriaHTMLDocument htmlDoc = (LorvoriaHTMLDocument) htmlPane.getDocument();
        // A fixed 20px step, made negative for outdent.
        int amount = 20;
        if (!indent) {
            amount = amount * (-1);
        }
        Object elName = el.getAttributes().getAttribute(AttributeSet.NameAttribute);
        htmlPane.maybeInsertP(); // Add a paragraph if necessary

        // An implied paragraph has no attributes of its own to carry a style, so the margin goes
        // on its parent.
        if (elName == HTML.Tag.IMPLIED) {
            el = el.getParentElement();
            elName = el.getAttributes().getAttribute(AttributeSet.NameAttribute);
        }
        // The body is never given a margin.
        if (elName == HTML.Tag.BODY) {
            return;
        }
        // Only indenting wraps a cell; outdenting a td or th falls through and changes the cell's
        // own margin.
        if (indent && (elName == HTML.Tag.TD || elName == HTML.Tag.TH)) { // Create paragraph in cell

            indentTableCell(el);
            return;
        }
        // Get the current margin
        AttributeSet attSet = el.getAttributes();
        final LorvoriaStyleSheet styleSheet = (LorvoriaStyleSheet) htmlDoc.getStyleSheet();
        // The margin is looked up first in the element's own attributes translated to CSS, and
        // only then in the stylesheet rules that match the element.
        AttributeSet cssAttributeSet = styleSheet.translateHTMLToCSS(attSet);

        Object marginAttribute = cssAttributeSet.getAttribute(CSS.Attribute.MARGIN_LEFT);

        if (marginAttribute == null) {
            cssAttributeSet = styleSheet.getStyleAttributesFor(el);
            if (cssAttributeSet != null) {
                marginAttribute = cssAttributeSet.getAttribute(CSS.Attribute.MARGIN_LEFT);
            }
        }

        SimpleAttributeSet add = new SimpleAttributeSet();
        List remove = new ArrayList();
        // margin-left is always removed and only re-added when the new value is non-zero, so
        // outdenting to zero drops the property instead of writing 0px.
        remove.add(CSS.Attribute.MARGIN_LEFT);
        // Update the margin of the element in question
        if (marginAttribute != null) {
            // Add the amount
            ELengthValue value = new ELengthValue();
            // Only a px unit is stripped here; any other text is passed to ELengthValue unchanged.
            String currVal = String.valueOf(marginAttribute).trim();
            if (currVal.endsWith("px")) {
                currVal = CSSUtils.removeUnit(currVal);
            }

            value.add(currVal);
            value.add(new Integer(amount));

            // Clamped at zero. If getValue returns -10 after an outdent, newValue is 0, nothing is
            // added, and the remove list clears the margin.
            final float newValue = Math.max(0.0F, value.getValue());
            if (newValue != 0.0F) {
                currVal = String.valueOf(newValue);

                styleSheet.addCSSAttribute(add, CSS.Attribute.MARGIN_LEFT, currVal + "px");
            }
        } else if (indent) {
            // With no margin found, indenting writes "20.0px", and outdenting leaves nothing to
            // add, so it only removes.
            styleSheet.addCSSAttribute(add, CSS.Attribute.MARGIN_LEFT, amount + ".0px");
        }
        // Additions and removals are applied to the element in a single call.
        modifier.setElementAttributes(el, add, remove);
    }

    private static void indentTableCell(Element el) {
        try {
            LorvoriaHTMLDocument doc = (LorvoriaHTMLDocument) el.getDocument();						
            String content = LorvoriaHTMLWriter.getInnerHTML(doc, el);
            // The cell's whole inner HTML is wrapped in one paragraph with the same 20px step as
            // the margin path.
            content = "<p style=\"margin-left: 20.0px; \">" + content + "</p>";
            doc.setInnerHTML(el, content);
        } catch(Exception e) {
            // A failure is logged and not rethrown, so the action ends quietly.
            log.error("Failed to indent table cell.", e);
        }
    }
}
