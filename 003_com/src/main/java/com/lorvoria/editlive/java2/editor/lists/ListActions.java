/*
 * Answers list questions about the caret or selection in a Swing HTML editor and carries out list
 * edits: switching between ordered and unordered lists, setting list and item attributes, Tab and
 * Shift-Tab indenting, and list-aware Enter, Backspace and Delete. Type queries climb the element
 * tree to an LI, OL, UL or TABLE and report 0 for ordered, 1 for unordered and -1 otherwise. Edits
 * build a ListModel from the selected elements or from the outermost OL/UL near the caret, or call
 * the pane's DocumentModifier directly, and then restore a caret state captured before the change.
 * The Backspace and Delete handlers return false when the key should fall through to ordinary text
 * editing.
 */
package com.lorvoria.editlive.java2.editor.lists;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.lorvoria.editlive.common.ElementUtils;
import com.lorvoria.editlive.java2.editor.DocumentModifier;
import com.lorvoria.editlive.java2.editor.LorvoriaHTMLDocument;
import com.lorvoria.editlive.java2.editor.HTMLPane;
import com.lorvoria.editlive.java2.editor.caret.ECaret;
import com.lorvoria.editlive.java2.editor.lists.model.ListItem;
import com.lorvoria.editlive.java2.editor.lists.model.ListItemCriteria;
import com.lorvoria.editlive.java2.editor.lists.model.ListModel;
import com.lorvoria.editlive.java2.editor.lists.model.SimilarListItemIterator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.SortedSet;

import javax.swing.JTextPane;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Element;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.html.CSS;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLDocument;

public class ListActions {
    /**
     * Several edit methods log failures here instead of rethrowing them, but the Enter, Backspace
     * and Delete handlers let exceptions reach their callers.
     */
    private static Log logger = LogFactory.getLog(ListActions.class);

    /**
     * getListType keeps no state, so a throwaway instance is enough.
     */
    public static int isList (JTextPane htmlPane) {
        return new ListActions().getListType(htmlPane);
    }

    /**
     * With no selection, the caret's paragraph decides. With a selection, both ends must lie in a
     * list, and the dot's type is returned; for example, a dot in a UL item and a mark in an OL
     * item gives 1, not -1.
     */
    public int getListType(JTextPane htmlPane) {
        HTMLDocument htmlDoc = (HTMLDocument) htmlPane.getDocument();
        if (htmlPane.getSelectionStart() == htmlPane.getSelectionEnd()) {
            return ListActions.isList(htmlDoc, htmlPane.getCaretPosition());
        } else {
            ECaret caret  = (ECaret) htmlPane.getCaret();
            Element dotEl  = caret.getDotElement();
            Element markEl = caret.getMarkElement();

            int dotType  = getListTypeFromElement(dotEl);
            int markType = getListTypeFromElement(markEl);

            // A -1 at either end means the selection does not lie wholly in lists.
            if (dotType != -1 && markType != -1) {
                return dotType;
            }
            return -1;
        }
    }

    /**
     * The climb stops at the first LI or TABLE, so a paragraph in a table cell nested inside a
     * list item stops at the TABLE and reports -1. With neither ancestor, the loop runs off the
     * root to null, and getListTypeFromElement(null) gives -1.
     */
    public static int isList (HTMLDocument htmlDoc, int pos) {
        // Get an element from the selection
        Element eCurrentElement = htmlDoc.getParagraphElement(pos);

        // Keep going up in the hierarchy until either we hit the root,
        // or we find an <li> or a <table>
        while (isNotListItemOrTable(eCurrentElement)) eCurrentElement = eCurrentElement.getParentElement();

        return getListTypeFromElement(eCurrentElement);
    }

    /**
     * Null counts as a stop so the climb in isList ends after passing the root.
     */
    private static boolean isNotListItemOrTable(Element eCurrentElement) {
        if (eCurrentElement == null) return false;
        Object nameAttribute = ElementUtils.getTag(eCurrentElement);
        return (nameAttribute != HTML.Tag.LI && nameAttribute != HTML.Tag.TABLE);
    }

    // Returns 0 for an ordered list, 1 for an unordered list and -1 otherwise
    private static int getListTypeFromElement(Element el) {
        if (el == null) return -1;
        Object namedAttribute = el.getAttributes().getAttribute(StyleConstants.NameAttribute);
        if (namedAttribute == HTML.Tag.TABLE)
            return -1;
        if (namedAttribute == HTML.Tag.OL)
            return 0;
        if (namedAttribute == HTML.Tag.UL)
            return 1;
        // A content leaf is lifted to its paragraph, and anything that is still not an LI is
        // lifted once more, so an element up to two levels below its LI is recognised.
        if (namedAttribute == HTML.Tag.CONTENT)
            el = el.getParentElement();
        if (el.getAttributes().getAttribute(StyleConstants.NameAttribute) != HTML.Tag.LI)
            el = el.getParentElement();
        // The nearest OL or UL above the item decides the type, and any LI whose nearest list
        // ancestor is not a UL is reported as ordered.
        if (el != null && el.getAttributes().getAttribute(StyleConstants.NameAttribute) == HTML.Tag.LI) {
            Element parent = el.getParentElement();
            while (parent != null && parent.getAttributes().getAttribute(StyleConstants.NameAttribute) != HTML.Tag.UL
                                  && parent.getAttributes().getAttribute(StyleConstants.NameAttribute) != HTML.Tag.OL)
                parent = parent.getParentElement();
            if (parent != null && parent.getAttributes().getAttribute(StyleConstants.NameAttribute) == HTML.Tag.UL)
                return 1;
            return 0;
        }
        return -1;
    }

    /**
     * A listType of 0 applies an ordered list, and any other value applies an unordered one. In
     * table cell mode with part of a table selected, each cell gets its own ListModel and action,
     * so no list is built across cell boundaries. The caret state is captured once, before any
     * change, and restored after each cell.
     */
    public static void listAction(HTMLPane htmlPane, int listType) {
        try {
            final ECaret.CaretState caretState = htmlPane.getCaretState();

            final ECaret caret = (ECaret) htmlPane.getCaret();

            if (caret.isTableCellMode() && !caret.isCompleteTableSelected()) {
                Collection selectedCells = caret.getSelectedCells();
                Iterator iter = selectedCells.iterator();
                while (iter.hasNext()) {
                    Collection cellSelection = Collections.singleton(iter.next());
                    applyListAction(htmlPane, listType, caretState, cellSelection);
                }
            } else {
                Collection selection = caret.getSelectedElements();
                applyListAction(htmlPane, listType, caretState, selection);
            }
        } catch (BadLocationException e) {
            logger.error("Failed to perform list action.", e);
        } catch (IOException e) {
            logger.error("Failed to perform list action.", e);
        }
    }

    /**
     * The model is built from the selection as it stands, before the action changes the document.
     */
    private static void applyListAction(HTMLPane htmlPane, int listType, ECaret.CaretState caretState, Collection selection)
            throws IOException, BadLocationException {
        ListModel listModel = createListModel(selection, htmlPane.getDocumentModifier());
        if (listType == 0) {
            listModel.olAction(selection);
        } else {
            listModel.ulAction(selection);
        }
        htmlPane.restoreCaretState(caretState);
    }

    private static ListModel createListModel(Collection selection, DocumentModifier documentModifier) throws IOException, BadLocationException {
        return new ListModel(selection, documentModifier);
    }

    /**
     * Starts at the character element under the caret and climbs until the parent is named ul or
     * ol, compared case-insensitively. The innermost list around the caret therefore supplies the
     * copied attributes. Without such a list, an empty set is returned.
     */
    public static SimpleAttributeSet getListProp(JTextPane htmlPane, HTMLDocument htmlDoc) {
        SimpleAttributeSet listProp = new SimpleAttributeSet();
        Element listLeaf = htmlDoc.getCharacterElement(htmlPane.getCaretPosition());

        while(true){
            if(listLeaf.getParentElement() == null ) {
                break;
            } else if(listLeaf.getParentElement().getName().equalsIgnoreCase("ul") ){
                break;
            } else if(listLeaf.getParentElement().getName().equalsIgnoreCase("ol") ){
                break;
            }

            listLeaf = listLeaf.getParentElement();
        }

        if(listLeaf.getParentElement() != null
                && (listLeaf.getParentElement().getName().equalsIgnoreCase("ul") ||
                    listLeaf.getParentElement().getName().equalsIgnoreCase("ol")) )  {
                listLeaf = listLeaf.getParentElement();
                listProp = new SimpleAttributeSet(listLeaf.getAttributes());
        }
        return listProp;
    }

    /**
     * Works like getListProp but stops below the nearest li, and copies that item's attributes.
     * Outside any list item, an empty set is returned.
     */
    public static SimpleAttributeSet getListItemProp(JTextPane htmlPane, HTMLDocument htmlDoc) {
        SimpleAttributeSet listItemProp = new SimpleAttributeSet();
        Element listItemLeaf = htmlDoc.getCharacterElement(htmlPane.getCaretPosition());

        while(true) {
            if(listItemLeaf.getParentElement() == null ) {
                break;
            }else if (listItemLeaf.getParentElement().getName().equalsIgnoreCase("li") ) {
                break;
            }
            listItemLeaf = listItemLeaf.getParentElement();

        }
        if(listItemLeaf.getParentElement() != null && listItemLeaf.getParentElement().getName().equalsIgnoreCase("li")) {
            listItemLeaf = listItemLeaf.getParentElement();
            listItemProp  = new SimpleAttributeSet(listItemLeaf.getAttributes());
        }

        return listItemProp;
    }

    /**
     * Finds the list around the dot and groups its items by the criteria below: same list type and
     * same indent level. Each pass takes a group's first and last item, and the loop ends when the
     * iterator yields no first item. Any exception is logged, and the caret state is restored in
     * either case.
     */
    public static void setListProp(DocumentModifier modifier, JTextPane htmlPane, LorvoriaHTMLDocument htmlDoc, MutableAttributeSet attrSet) {
        final ECaret caret = (ECaret) htmlPane.getCaret();
        final ECaret.CaretState caretState = caret.getCaretState();
        final Element listElement = ElementUtils.getListElementAncestor(caret.getDotElement());
        try {
            final ListModel listModel = new ListModel(listElement, modifier);
            final SortedSet items = listModel.getItemsFromElements(Collections.singleton(listElement));
            final SimilarListItemIterator iterator = new SimilarListItemIterator(items, new ListItemCriteria() {
                public boolean similar(ListItem item1, ListItem item2) {
                    return item1.isSameListType(item2) && item1.getIndentLevel() == item2.getIndentLevel();
                }
            });

            // -1 means not yet set, and the first group fixes the level. Only groups at that level
            // are retagged, so items at other indent levels keep their type.
            int currentIndentLevel = -1;

            for (ListItem listItem = iterator.getFirstItemInGroup(); listItem != null; listItem = iterator.getFirstItemInGroup()) {
                final ListItem finalListItem = iterator.getLastItemInGroup();
                if (currentIndentLevel == -1) {
                    currentIndentLevel = listItem.getIndentLevel();
                }
            
                if (listItem.getIndentLevel() == currentIndentLevel) {
                    // Each group is rewritten from its first item's start to its last item's end,
                    // with the tag, list-style-type and start value taken from attrSet.
                    modifier.setListType(listItem.getStartOffset(),
                                         finalListItem.getEndOffset(), ElementUtils.getDepthFromContent(listItem.getStartElement()),
                                         ElementUtils.getTag(attrSet),
                                         (String) attrSet.getAttribute(CSS.Attribute.LIST_STYLE_TYPE),
                                         (String) attrSet.getAttribute(HTML.Attribute.START));
                }
            }
        } catch (Exception e) {
            logger.error("Failed to set list type.", e);
        }
        caret.restoreCaretState(caretState);
    }


    /**
     * When a value was set before but attrSet no longer defines one, VALUE is queued for removal,
     * so clearing the field drops the attribute. The document is written only when attrSet is not
     * already held by the item or a removal is pending. With no LI around the caret, nothing
     * changes.
     */
    public static void setListItemProp(DocumentModifier modifier, JTextPane htmlPane, LorvoriaHTMLDocument htmlDoc, MutableAttributeSet attrSet, boolean valueHasBeenSet) {
        Element listItemElement = ElementUtils.getAncestorWithTag(HTML.Tag.LI, htmlDoc.getCharacterElement(htmlPane.getCaretPosition()));
        Collection remove = new ArrayList();
        if (valueHasBeenSet && !attrSet.isDefined(HTML.Attribute.VALUE)) {
            remove.add(HTML.Attribute.VALUE);
        }
        if (listItemElement != null &&   (!listItemElement.getAttributes().containsAttributes(attrSet) || !remove.isEmpty())) {
            modifier.setElementAttributes(listItemElement, attrSet, remove);
        }
    }

    public static void tabPressed(HTMLPane htmlPane) {
        indentListItems(htmlPane, true);
    }

    public static void shiftTabPressed(HTMLPane htmlPane) {
        indentListItems(htmlPane, false);
    }

    /**
     * Folds all selected elements into one offset range and the deepest content depth, then makes
     * a single indent call. For example, elements spanning 10–20 and 20–35 give the range 10–35.
     */
    private static void indentListItems(HTMLPane htmlPane, boolean increaseIndent) {
        final ECaret caret = (ECaret) htmlPane.getCaret();
        final ECaret.CaretState caretState = htmlPane.getCaretState();

        final Collection elements = caret.getSelectedElements();
        try {
            int minOffset = Integer.MAX_VALUE;
            int maxOffset = -1;
            int maxLevel = Integer.MIN_VALUE;
            for (Iterator i = elements.iterator(); i.hasNext();) {
                Element element = (Element) i.next();
                minOffset = Math.min(minOffset, element.getStartOffset());
                maxOffset = Math.max(maxOffset, element.getEndOffset());
                maxLevel = Math.max(maxLevel, ElementUtils.getDepthFromContent(element));
            }
            htmlPane.getDocumentModifier().changeListItemIndent(minOffset, maxOffset, maxLevel, getIndentDelta(increaseIndent), null);
        } catch (BadLocationException e) {
            logger.error("Failed to indent list items.", e);
        }
        htmlPane.restoreCaretState(caretState);
    }

    /**
     * Returns +1 to indent one level and -1 to outdent one level.
     */
    private static int getIndentDelta(boolean increaseIndent) {
        int indent = 1;
        if (!increaseIndent) {
            indent = -1;
        }
        return indent;
    }

    /**
     * Indents or outdents the list items in one element's range, using that element's own content
     * depth.
     */
    public static void adjustListElementIndent(DocumentModifier modifier, Element element, boolean increaseIndent) {
        try {
            modifier.changeListItemIndent(element.getStartOffset(), element.getEndOffset(), ElementUtils.getDepthFromContent(element), getIndentDelta(increaseIndent), null);
        } catch (BadLocationException e) {
            logger.error("Failed to indent list element.", e);
        }
    }

    /**
     * The input attributes are copied before any edit, because the edits can change them, and they
     * are put back at the end so typing keeps its style.
     */
    public static void enterPressed(HTMLPane pane) throws IOException, BadLocationException {
        AttributeSet attributes = pane.getInputAttributes().copyAttributes();
        ListModel listModel = createListModelForCaret(pane);
        ECaret caret = (ECaret) pane.getCaret();

        Collection selectedElements = caret.getSelectedElements();
        int currentSelectionStart = pane.getSelectionStart();
        int currentSelectionEnd = pane.getSelectionEnd();
        boolean pPadRemoved = false;
        Element currentParagraph = pane.getLorvoriaDocument().getParagraphElement(currentSelectionStart);
        Element parent = currentParagraph.getParentElement();
        // A paragraph holding a single character, which does not fill its parent and has no
        // earlier P sibling, is turned into an implied paragraph. The final caret is then moved
        // back by one.
        if (
            ((currentParagraph.getEndOffset() - currentParagraph.getStartOffset()) == 1) &&
            (!isSameBounds(currentParagraph, parent)) &&
             ElementUtils.noPreviousP(parent, ElementUtils.getIndexInParent(currentParagraph))
           ) {
            pPadRemoved = true;
            ElementUtils.convertParagraphToImplied(pane.getLorvoriaDocument(), currentParagraph);
        }
        // A selection is deleted first, and backspaceAction returns the caret offset left after
        // the deletion.
        if (currentSelectionStart != currentSelectionEnd) {
            currentSelectionStart = listModel.backspaceAction(selectedElements, currentSelectionStart, currentSelectionEnd);
        }
        if (listModel.getItemCount() > 0) {
            pane.setCaretPosition(currentSelectionStart);
            // The model is rebuilt at the new caret because the deletion and paragraph conversion
            // may have reshaped the list the first model was built on.
            listModel = createListModelForCaret(pane);
            if (listModel != null) {
                currentSelectionStart = listModel.insertListItemAction(currentSelectionStart);
            }
        }
        if (pPadRemoved) {
            currentSelectionStart -= 1;
        }
        pane.setCaretPosition(currentSelectionStart);
        pane.getInputAttributes().removeAttributes(pane.getInputAttributes());
        pane.getInputAttributes().addAttributes(attributes);
    }

    /**
     * True when the paragraph covers exactly the same range as its parent, for example as the
     * parent's only child.
     */
    private static boolean isSameBounds(Element currentParagraph, Element parent) {
        return parent.getStartOffset() == currentParagraph.getStartOffset() &&
               parent.getEndOffset() == currentParagraph.getEndOffset();
    }

    /**
     * Returns false, leaving ordinary Backspace to run, when both ends are in content leaves and
     * the dot is past the start of its leaf. A dot at a leaf's start offset, or a selection ending
     * in a non-content element, goes to the list model, whose backspaceAction gives the new caret
     * offset.
     */
    public static boolean backspacePressed(HTMLPane pane) throws IOException, BadLocationException {
        ECaret caret = (ECaret) pane.getCaret();
        Element dotEl = caret.getDotElement();
        Element markEl = caret.getMarkElement();
        if (ElementUtils.getTag(dotEl) == HTML.Tag.CONTENT
         && ElementUtils.getTag(markEl) == HTML.Tag.CONTENT
         && caret.getDot()  > dotEl .getStartOffset()
         && caret.getMark() <= markEl.getEndOffset()) return false;

        final Collection selectedElements = caret.getSelectedElements();
        final ListModel listModel = createListModel(selectedElements, pane.getDocumentModifier());
        int currentSelectionStart = pane.getSelectionStart();
        int currentSelectionEnd = pane.getSelectionEnd();
        currentSelectionStart = listModel.backspaceAction(selectedElements, currentSelectionStart, currentSelectionEnd);
        pane.setCaretPosition(currentSelectionStart);
        return true;
    }

    public static boolean deletePressed(HTMLPane pane) throws IOException, BadLocationException {
        ECaret caret = (ECaret) pane.getCaret();
        Element dotEl = caret.getDotElement();
        Element markEl = caret.getMarkElement();
        // The mark must lie before the last offset of its leaf for plain Delete to apply, so a
        // caret just before a leaf's final character goes to the list model.
        if (ElementUtils.getTag(dotEl) == HTML.Tag.CONTENT
         && ElementUtils.getTag(markEl) == HTML.Tag.CONTENT
         && caret.getDot()  >= dotEl .getStartOffset()
         &&  caret.getMark() < markEl.getEndOffset() - 1) return false;
        // Where the next character lies in another table than the caret (an item before a table, or
        // at a table's end), the pane's own Delete runs, which joins no text across a table's edge.
        LorvoriaHTMLDocument doc = pane.getLorvoriaDocument();
        if (caret.getDot() == caret.getMark() && ElementUtils.getAncestorWithTag(HTML.Tag.TABLE, doc.getParagraphElement(caret.getDot()))
                != ElementUtils.getAncestorWithTag(HTML.Tag.TABLE, doc.getParagraphElement(caret.getDot() + 1))) return false;

        // Without a list at, after or before the caret, Delete is left to the pane.
        ListModel listModel = createListModelForCaret(pane);
        if (listModel == null) {
            return false;
        }

        final List selectedElements = caret.getSelectedElements();
        int currentSelectionStart = pane.getSelectionStart();
        int currentSelectionEnd = pane.getSelectionEnd();
        // An element that begins exactly at the selection end contributes no selected character,
        // so it is not passed to deleteAction.
        removeLastIfStartsAt(selectedElements, currentSelectionEnd);
        currentSelectionStart = listModel.deleteAction(selectedElements, currentSelectionStart, currentSelectionEnd);
        // The offset is clamped because deleting can leave the document shorter than the offset
        // returned.
        pane.setCaretPosition(Math.min(currentSelectionStart, pane.getDocument().getLength()));
        return true;
    }

    /**
     * The list must not be empty, because the last index is read without a check.
     */
    private static void removeLastIfStartsAt(List selectedElements, int currentSelectionEnd) {
        final int lastSelectedIndex = selectedElements.size() - 1;
        Element lastElement = (Element) selectedElements.get(lastSelectedIndex);
        if (lastElement.getStartOffset() == currentSelectionEnd) {
            selectedElements.remove(lastSelectedIndex);
        }
    }

    /**
     * Looks for a list at the caret, then one character after it, then one before it. The first
     * case builds on the dot element, and the other two on the character element at that offset.
     * Returns null when none of the three positions is in a list.
     */
    private static ListModel createListModelForCaret(HTMLPane htmlPane) throws IOException, BadLocationException {
        ECaret caret = (ECaret) htmlPane.getCaret();
        HTMLDocument doc = (HTMLDocument) htmlPane.getDocument();
        Element list;
        if (isList(doc, htmlPane.getCaretPosition()) != -1) {
            list =  caret.getDotElement();
            return createListModelForElement(list, htmlPane.getDocumentModifier());
        } else if (isList(doc, htmlPane.getCaretPosition() + 1) != -1) {
            list = doc.getCharacterElement(htmlPane.getCaretPosition() + 1);
            return createListModelForElement(list, htmlPane.getDocumentModifier());
        } else if (isList(doc, htmlPane.getCaretPosition() - 1) != -1) {
            list = doc.getCharacterElement(htmlPane.getCaretPosition() - 1);
            return createListModelForElement(list, htmlPane.getDocumentModifier());
        }
        return null;
    }

    /**
     * Climbs all the way to the root and keeps the last match, so the outermost list wins. For
     * example, a caret in a UL nested inside an OL gives a model built on the OL.
     */
    private static ListModel createListModelForElement(Element list, DocumentModifier documentModifier) throws BadLocationException, IOException {
        Element lastListFound = null;
        while (list != null) {
            if (isListElement(list)) {
                lastListFound = list;
            }
            list = list.getParentElement();
        }
        if (lastListFound != null) {
            return new ListModel(lastListFound, documentModifier);
        } else {
            logger.error("Failed to find list element from selection.");
            return null;
        }
    }

    /**
     * Only OL and UL count, not LI or TABLE, and null gives false.
     */
    public static boolean isListElement(Element list) {
        if (list != null) {
            Object name = list.getAttributes().getAttribute(StyleConstants.NameAttribute);
            if (name == HTML.Tag.OL || name == HTML.Tag.UL) {
                return true;
            }
        }
        return false;
    }
}
