package com.lorvoria.editlive.common;

import com.lorvoria.editlive.java2.editor.HTMLPane;
import com.lorvoria.editlive.java2.editor.LorvoriaHTMLDocument;
import com.lorvoria.editlive.java2.editor.htmlreader.CombiningAttributeSet;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.Element;
import javax.swing.text.ElementIterator;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.StyleSheet;

/**
 * Helpers for walking and testing the elements of an HTML document.
 */
public class ElementUtils {

    private ElementUtils() {
    }

    /** @return the tag of the element, or null when it has none */
    public static HTML.Tag getTag(Element el) {
        return el == null ? null : getTag(el.getAttributes());
    }

    /** @return the tag named by the attribute set's name attribute, or null */
    public static HTML.Tag getTag(AttributeSet attrs) {
        if (attrs == null) {
            return null;
        }
        Object name = attrs.getAttribute(StyleConstants.NameAttribute);
        if (name instanceof HTML.Tag) {
            return (HTML.Tag) name;
        }
        return null;
    }

    /** @return the nearest element, the element itself included, with the tag, or null */
    public static Element getAncestorWithTag(HTML.Tag tag, Element el) {
        while (el != null) {
            if (getTag(el) == tag) {
                return el;
            }
            el = el.getParentElement();
        }
        return null;
    }

    public static boolean isATableCell(HTML.Tag tag) {
        return tag == HTML.Tag.TD || tag == HTML.Tag.TH;
    }

    public static boolean isATableCell(Element el) {
        return isATableCell(getTag(el));
    }

    /** @return the table cell that holds the element, the element itself included, or null */
    public static Element getTableCellAncestor(Element el) {
        while (el != null) {
            if (isATableCell(el)) {
                return el;
            }
            el = el.getParentElement();
        }
        return null;
    }

    public static boolean isTableStructureElement(Element el) {
        HTML.Tag tag = getTag(el);
        return tag == HTML.Tag.TABLE || tag == HTML.Tag.TR || isATableCell(tag) || tag == HTML.Tag.CAPTION;
    }

    /** @return the index of the element among its parent's children, or -1 for the root or an element not yet among them */
    public static int getIndexInParent(Element el) {
        Element parent = el.getParentElement();
        if (parent == null) {
            return -1;
        }
        for (int i = 0; i < parent.getElementCount(); i++) {
            if (parent.getElement(i) == el) {
                return i;
            }
        }
        return -1;
    }

    /** @return the index of the element in its parent, as element edits need it */
    public static int getOffsetInParent(Element el) {
        return getIndexInParent(el);
    }

    public static Element getPreviousSibling(Element el) {
        int index = getIndexInParent(el);
        if (index <= 0) {
            return null;
        }
        return el.getParentElement().getElement(index - 1);
    }

    /** @return the number of levels from the element down to the leaf at its start */
    public static int getDepthFromContent(Element el) {
        int depth = 0;
        while (el != null && !el.isLeaf() && el.getElementCount() > 0) {
            el = el.getElement(el.getElementIndex(el.getStartOffset()));
            depth++;
        }
        return depth;
    }

    /** @return the element that lies the given number of levels above the leaf at the offset */
    public static Element getElementAtDepth(LorvoriaHTMLDocument doc, int offset, int depthFromContent) {
        Element el = doc.getCharacterElement(offset);
        for (int i = 0; i < depthFromContent && el.getParentElement() != null; i++) {
            el = el.getParentElement();
        }
        return el;
    }

    /** @return the number of levels from the ancestor down to the descendant, or -1 when unrelated */
    public static int getDepthBetween(Element ancestor, Element descendant) {
        int depth = 0;
        Element el = descendant;
        while (el != null) {
            if (el == ancestor) {
                return depth;
            }
            el = el.getParentElement();
            depth++;
        }
        return -1;
    }

    /** @return the first element with the tag in document order, the element itself included */
    public static Element getElementByTag(HTML.Tag tag, Element el) {
        if (el == null) {
            return null;
        }
        if (getTag(el) == tag) {
            return el;
        }
        for (int i = 0; i < el.getElementCount(); i++) {
            Element found = getElementByTag(tag, el.getElement(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** @return the last element with the tag in document order beneath the element */
    public static Element getLastElementByTag(HTML.Tag tag, Element el) {
        if (el == null) {
            return null;
        }
        for (int i = el.getElementCount() - 1; i >= 0; i--) {
            Element found = getLastElementByTag(tag, el.getElement(i));
            if (found != null) {
                return found;
            }
        }
        return getTag(el) == tag ? el : null;
    }

    /** @return the direct children of the parent that carry the tag */
    public static List getChildrenOfTypeFromParent(Element parent, HTML.Tag tag) {
        List result = new ArrayList();
        for (int i = 0; i < parent.getElementCount(); i++) {
            if (getTag(parent.getElement(i)) == tag) {
                result.add(parent.getElement(i));
            }
        }
        return result;
    }

    /** @return the nearest element that holds both elements */
    public static Element getCommonParent(Element first, Element second) {
        for (Element a = first; a != null; a = a.getParentElement()) {
            for (Element b = second; b != null; b = b.getParentElement()) {
                if (a == b) {
                    return a;
                }
            }
        }
        return null;
    }

    /** @return the child of the element that holds the offset */
    public static Element getChildAtOffset(Element parent, int offset) {
        if (parent.getElementCount() == 0) {
            return null;
        }
        return parent.getElement(parent.getElementIndex(offset));
    }

    public static Element getBodyElement(LorvoriaHTMLDocument doc) {
        return getElementByTag(HTML.Tag.BODY, doc.getDefaultRootElement());
    }

    public static boolean isImpliedP(Element el) {
        return getTag(el) == HTML.Tag.IMPLIED;
    }

    /** @return true for an implied paragraph that holds only a horizontal rule */
    public static boolean isImpliedHR(Element el) {
        if (!isImpliedP(el)) {
            return false;
        }
        for (int i = 0; i < el.getElementCount(); i++) {
            if (getTag(el.getElement(i)) == HTML.Tag.HR) {
                return true;
            }
        }
        return false;
    }

    public static boolean isImpliedNotHR(Element el) {
        return isImpliedP(el) && !isImpliedHR(el);
    }

    public static boolean isHeading(Element el) {
        HTML.Tag tag = getTag(el);
        return tag == HTML.Tag.H1 || tag == HTML.Tag.H2 || tag == HTML.Tag.H3
                || tag == HTML.Tag.H4 || tag == HTML.Tag.H5 || tag == HTML.Tag.H6;
    }

    /** @return true when the tag's element may hold paragraphs */
    public static boolean canContainParagraphs(HTML.Tag tag) {
        return tag == HTML.Tag.BODY || tag == HTML.Tag.DIV || tag == HTML.Tag.TD || tag == HTML.Tag.TH
                || tag == HTML.Tag.LI || tag == HTML.Tag.BLOCKQUOTE || tag == HTML.Tag.CENTER
                || tag == HTML.Tag.DD || tag == HTML.Tag.FORM || tag == HTML.Tag.CAPTION;
    }

    /** @return true when no child before the index is a paragraph */
    public static boolean noPreviousP(Element parent, int index) {
        for (int i = index - 1; i >= 0; i--) {
            if (isParagraphLike(parent.getElement(i))) {
                return false;
            }
        }
        return true;
    }

    /** @return true when no child after the index is a paragraph */
    public static boolean noSubsequentP(Element parent, int index) {
        for (int i = index + 1; i < parent.getElementCount(); i++) {
            if (isParagraphLike(parent.getElement(i))) {
                return false;
            }
        }
        return true;
    }

    private static boolean isParagraphLike(Element el) {
        HTML.Tag tag = getTag(el);
        return tag == HTML.Tag.P || tag == HTML.Tag.IMPLIED || isHeading(el);
    }

    public static Element getListElementAncestor(Element el) {
        while (el != null) {
            HTML.Tag tag = getTag(el);
            if (tag == HTML.Tag.UL || tag == HTML.Tag.OL) {
                return el;
            }
            el = el.getParentElement();
        }
        return null;
    }

    public static Element getAncestorNotImplied(Element el) {
        while (el != null && isImpliedP(el)) {
            el = el.getParentElement();
        }
        return el;
    }

    /** @return the nearest DIV or TABLE around the element, or null when there is none */
    public static Element getAncestorDivOrTable(Element el) {
        Element e = el == null ? null : el.getParentElement();
        while (e != null) {
            HTML.Tag tag = getTag(e);
            if (tag == HTML.Tag.DIV || tag == HTML.Tag.TABLE) {
                return e;
            }
            e = e.getParentElement();
        }
        return null;
    }

    public static Element getAncestorTableOrBody(Element el) {
        Element e = el == null ? null : el.getParentElement();
        while (e != null) {
            HTML.Tag tag = getTag(e);
            if (tag == HTML.Tag.TABLE || tag == HTML.Tag.BODY) {
                return e;
            }
            e = e.getParentElement();
        }
        return null;
    }

    /** @return true when one element starts where the other ends, under one parent */
    public static boolean areAdjacentElements(Element first, Element second) {
        return first != null && second != null && first.getParentElement() == second.getParentElement()
                && (first.getEndOffset() == second.getStartOffset() || second.getEndOffset() == first.getStartOffset());
    }

    public static boolean isRTL(Element el) {
        for (Element e = el; e != null; e = e.getParentElement()) {
            Object dir = e.getAttributes().getAttribute(HTML.Attribute.DIR);
            if (dir != null) {
                return "rtl".equalsIgnoreCase(dir.toString());
            }
        }
        return false;
    }

    public static boolean isScriptTag(Element el) {
        HTML.Tag tag = getTag(el);
        return tag == HTML.Tag.SCRIPT;
    }

    public static boolean isEmptyTag(HTML.Tag tag) {
        return tag == HTML.Tag.IMG || tag == HTML.Tag.HR || tag == HTML.Tag.BR || tag == HTML.Tag.INPUT
                || tag == HTML.Tag.META || tag == HTML.Tag.LINK || tag == HTML.Tag.BASE || tag == HTML.Tag.AREA
                || tag == HTML.Tag.PARAM || tag == HTML.Tag.ISINDEX;
    }

    /** @return true when an element of the document already has the id or name */
    public static boolean idAlreadyExistsInDocument(String id, Document doc) {
        if (id == null) {
            return false;
        }
        ElementIterator it = new ElementIterator(doc);
        for (Element el = it.first(); el != null; el = it.next()) {
            AttributeSet attrs = el.getAttributes();
            if (id.equals(attrs.getAttribute(HTML.Attribute.ID)) || id.equals(attrs.getAttribute(HTML.Attribute.NAME))) {
                return true;
            }
            Object a = attrs.getAttribute(HTML.Tag.A);
            if (a instanceof AttributeSet) {
                AttributeSet anchor = (AttributeSet) a;
                if (id.equals(anchor.getAttribute(HTML.Attribute.NAME)) || id.equals(anchor.getAttribute(HTML.Attribute.ID))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** @return the attribute as the style sheet resolves it for the element */
    public static Object getStyledAttribute(Object key, HTMLPane pane, Element el) {
        Object value = el.getAttributes().getAttribute(key);
        if (value == null && pane != null && pane.getDocument() instanceof HTMLDocument) {
            StyleSheet sheet = ((HTMLDocument) pane.getDocument()).getStyleSheet();
            AttributeSet viewAttrs = sheet.getViewAttributes(new javax.swing.text.html.ParagraphView(el));
            if (key == StyleConstants.Foreground) {
                value = sheet.getForeground(viewAttrs);
            } else if (key == StyleConstants.Background) {
                value = viewAttrs.isDefined(StyleConstants.Background) || viewAttrs.isDefined(javax.swing.text.html.CSS.Attribute.BACKGROUND_COLOR)
                        ? sheet.getBackground(viewAttrs) : null;
            } else {
                value = viewAttrs.getAttribute(key);
            }
        }
        return value;
    }

    /** @return the selected cells: a row stands for its cells, a table for all of its cells */
    public static List getCellsFromSelection(List selection) {
        List cells = new ArrayList();
        for (Iterator it = selection.iterator(); it.hasNext();) {
            addCells((Element) it.next(), cells);
        }
        return cells;
    }

    private static void addCells(Element el, List cells) {
        if (isATableCell(el)) {
            if (!cells.contains(el)) {
                cells.add(el);
            }
            return;
        }
        for (int i = 0; i < el.getElementCount(); i++) {
            addCells(el.getElement(i), cells);
        }
    }

    /** @return a plain copy of a combining attribute set; other sets unchanged */
    public static AttributeSet collapseCombiningAttributeSets(AttributeSet attrs) {
        if (attrs instanceof CombiningAttributeSet) {
            return new SimpleAttributeSet(attrs);
        }
        return attrs;
    }

    /** Renames an implied paragraph to a P. */
    public static void convertImpliedToParagraph(LorvoriaHTMLDocument doc, Element paragraph) {
        renameParagraph(doc, paragraph, HTML.Tag.P);
    }

    /** Renames a P to an implied paragraph. */
    public static void convertParagraphToImplied(LorvoriaHTMLDocument doc, Element paragraph) {
        renameParagraph(doc, paragraph, HTML.Tag.IMPLIED);
    }

    private static void renameParagraph(LorvoriaHTMLDocument doc, Element paragraph, HTML.Tag tag) {
        SimpleAttributeSet add = new SimpleAttributeSet();
        add.addAttribute(StyleConstants.NameAttribute, tag);
        doc.setElementAttributes(paragraph, add, null);
    }

    /**
     * @return the text of the element with the PRE's line breaks written out as BR tags, inside
     * the block tag that the added attributes name, if they name one
     */
    public static String convertPreToContent(LorvoriaHTMLDocument doc, AttributeSet added, Element el) {
        try {
            String text = doc.getText(el.getStartOffset(), el.getEndOffset() - el.getStartOffset());
            if (text.endsWith("\n")) {
                text = text.substring(0, text.length() - 1);
            }
            StringBuffer buf = new StringBuffer();
            for (int i = 0; i < text.length(); i++) {
                char c = text.charAt(i);
                switch (c) {
                    case '\n': buf.append("<br>"); break;
                    case '<': buf.append("&lt;"); break;
                    case '>': buf.append("&gt;"); break;
                    case '&': buf.append("&amp;"); break;
                    default: buf.append(c);
                }
            }
            HTML.Tag tag = getTag(added);
            if (tag != null && tag != HTML.Tag.IMPLIED && tag != HTML.Tag.CONTENT && tag != HTML.Tag.PRE) {
                return "<" + tag + ">" + buf + "</" + tag + ">";
            }
            return buf.toString();
        } catch (BadLocationException e) {
            return "";
        }
    }
}
