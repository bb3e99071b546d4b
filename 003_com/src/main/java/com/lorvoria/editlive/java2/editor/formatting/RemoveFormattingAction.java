package com.lorvoria.editlive.java2.editor.formatting;

import com.lorvoria.editlive.common.ElementUtils;
import com.lorvoria.editlive.java2.editor.DocumentModifier;
import com.lorvoria.editlive.java2.editor.LorvoriaEditorKit;
import com.lorvoria.editlive.java2.editor.HTMLPane;
import com.lorvoria.editlive.java2.editor.caret.ECaret;
import com.lorvoria.editlive.java2.editor.css.LorvoriaCSSAttributes;
import com.lorvoria.editlive.java2.editor.table.TableModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.Element;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.html.CSS;
import javax.swing.text.html.HTML;

/**
 * This action removes formatting from the selection.
 */
public class RemoveFormattingAction extends BasicFormattingUtils {
	private RemoveFormattingAction() {}

    /**
     * Remove all formatting.
     */
    public static void removeFormattingAction(DocumentModifier modifier, HTMLPane htmlPane, LorvoriaEditorKit htmlKit) {
        // The inherited toggle runs first. The sweep below then strips attributes from whole
        // elements inside the selection.
        new RemoveFormattingAction().performAction(modifier, htmlPane, htmlKit);

        // Blow away all the attributes for all the elements in the
        // selection.
        removeFormattingFromSelection(modifier, htmlPane);
    }

	/** Always reported as applied, because RemoveFormattingAction does not really
	 * toggle a style.
	 */
	protected boolean isFormatted(AttributeSet attr) {
		return true;
	}

	/** Never applied, because RemoveFormattingAction does not really
	 * toggle a style.
	 */
	protected boolean isStyleApplied(HTMLPane htmlPane) {
		return false;
	}

	/** Never apply anything, because we're removing formatting. */
	protected void applyFormat(MutableAttributeSet attr) {
    }

	/** Remove all formatting keys known to this class.
	 */
	protected void removeFormat(MutableAttributeSet attr) {
        for (final Iterator i = getRemoveVector().iterator(); i.hasNext();) {
            attr.removeAttribute(i.next());
        }
    }

	/** Formatting keys that should be disabled. For this class, this
	 * is basically all formatting keys, so this just calls
	 * getFormattingKeys().
	 */
	protected List getRemoveVector() {
        return getFormattingKeys();
    }

    /**
     * Get a list of all the formatting keys & attribute names.
     */
    public static List getFormattingKeys() {
        List remove = new ArrayList(20);
        remove.add(HTML.Tag.B);
        remove.add(HTML.Tag.STRONG);
        remove.add(HTML.Tag.I);
        remove.add(HTML.Tag.EM);
        remove.add(HTML.Tag.U);
        remove.add(HTML.Attribute.CLASS);

        remove.add(HTML.Tag.FONT);
        remove.add(HTML.Tag.STRIKE);
        remove.add(HTML.Tag.S);
        remove.add(HTML.Tag.SUP);
        remove.add(HTML.Tag.SUB);
        // Every standard CSS key is included, so margins, colours and sizes all go as well as the
        // tags listed above.
        remove.addAll(Arrays.asList(CSS.getAllAttributeKeys()));
        remove.addAll(Arrays.asList(LorvoriaCSSAttributes.allAttributes));

        return remove;

    }

    /**
     * Remove all formatting from just the elements in the selection.
     */
    private static void removeFormattingFromSelection(DocumentModifier modifier, HTMLPane htmlPane) {
        // gather up all of the elements completely contained within
        // the selection
        final Set selectedElements = collectSelectedElements(htmlPane);

        // the remove vector will contain all of the attributes that we should be removing
        final List baseRemoveVector = getFormattingKeys();

        // for each element that is completely selected, figure out
        // which attributes (if any) should be removed, then do it
        for (final Iterator i = selectedElements.iterator(); i.hasNext();) {
            final Element curElem = (Element) i.next();
            final AttributeSet attrSet = curElem.getAttributes();
            final HTML.Tag curTag  = (HTML.Tag)attrSet.getAttribute(StyleConstants.NameAttribute);
            // A fresh copy for each element, so block- or table-specific keys added below don't
            // carry over to the next element.
            final List removeVector = new LinkedList(baseRemoveVector);
            final SimpleAttributeSet addVector = new SimpleAttributeSet();

            // Only block elements lose class and style. Inline elements are touched only when they
            // carry a span.
            if(curTag.isBlock()){
                // Strip out the CLASS & STYLE attributes
                removeVector.add(HTML.Attribute.CLASS);
                removeVector.add(HTML.Attribute.STYLE);

                if (isTableStructureTag(curTag)) {
                    // Also strip table border, alignment, cellpadding,
                    // cellspacing and background
                    removeVector.add(CSS.Attribute.BORDER);
                    removeVector.add(HTML.Attribute.BORDER);

                    removeVector.add(CSS.Attribute.TEXT_ALIGN);
                    removeVector.add(HTML.Attribute.ALIGN);

                    removeVector.add(HTML.Attribute.CELLPADDING);
                    removeVector.add(HTML.Attribute.CELLSPACING);
                    removeVector.add(CSS.Attribute.BACKGROUND);
                    removeVector.add(HTML.Attribute.BACKGROUND);

                    removeVector.add(HTML.Attribute.BGCOLOR);

                    // Tables that defined these attributes get default values back
                    if (curTag == HTML.Tag.TABLE) {
                        if (attrSet.isDefined(HTML.Attribute.BORDER))
                            addVector.addAttribute(HTML.Attribute.BORDER, "1");
                        if (attrSet.isDefined(HTML.Attribute.CELLPADDING))
                            addVector.addAttribute(HTML.Attribute.CELLPADDING, "0");
                        if (attrSet.isDefined(HTML.Attribute.CELLSPACING))
                            addVector.addAttribute(HTML.Attribute.CELLSPACING, "0");
                    }
                }

                modifier.setElementAttributes(curElem, addVector, removeVector);
            } else {
                // Inline tags sit on content elements as attribute keys. A span key means the text
                // is wrapped in a span.
                if(attrSet.isDefined(HTML.Tag.SPAN)){
				    /*
				     * The element is a pure span element. This a special
                     * case. As we don't want to end up with     empty span
                     * tags in our source, we perform an     explicit remove
                     * on the span tag itself.
                     */
                    removeVector.add(HTML.Tag.SPAN);

                    // ensure that the vertical-align attribute remains
                    final SimpleAttributeSet spanAttr = (SimpleAttributeSet)attrSet.getAttribute(HTML.Tag.SPAN);
                    if (spanAttr.isDefined(CSS.Attribute.VERTICAL_ALIGN)) {
                        SimpleAttributeSet vertAlignAttrs = new SimpleAttributeSet();
                        vertAlignAttrs.addAttribute(CSS.Attribute.VERTICAL_ALIGN, spanAttr.getAttribute(CSS.Attribute.VERTICAL_ALIGN));
                        addVector.addAttribute(HTML.Tag.SPAN, vertAlignAttrs);
                    }
                    modifier.setElementAttributes(curElem, addVector, removeVector);
                }
            }
        }
    }

    private static boolean isTableStructureTag(HTML.Tag checkMe) {
        return checkMe == HTML.Tag.TD || checkMe == HTML.Tag.TR ||
                checkMe == HTML.Tag.TH || checkMe == HTML.Tag.TABLE;
    }

    /**
     * Collect up all of the elements that are completely within the
     * selected text.
     */
    private static Set collectSelectedElements(HTMLPane htmlPane) {
        final Set selectedElements = new HashSet();
        final ECaret caret = (ECaret)htmlPane.getCaret();
        final List caretElements = caret.getSelectedElements();

        for (final Iterator i = caretElements.iterator(); i.hasNext();) {
            final Element selectedElem = (Element) i.next();
            if (!isWithinSelection(htmlPane, selectedElem))
                continue;

            selectedElements.add(selectedElem);
            addDescendants(selectedElem, selectedElements);

            Element parentElem = selectedElem.getParentElement();
            // An ancestor's range holds its child's, so once one ancestor reaches outside the
            // selection, all higher ones do too.
            while (parentElem != null && isWithinSelection(htmlPane, parentElem)) { // only add parents completely within the selection
                selectedElements.add(parentElem);
                parentElem = parentElem.getParentElement();
            }
        }

		/*
		 In table cell mode, the selected cells are added. A row is added
         when all of its cells are selected, and the table is added when
         all of its cells are selected.
         */
        if (caret.isTableCellMode()) {
            final List cellList = new LinkedList(caret.getSelectedCells());
            final Element reTable = caret.getTable((Element)cellList.get(0));

            final TableModel thisTable = new TableModel(reTable);
            selectedElements.addAll(cellList);

            for (final Iterator i = cellList.iterator(); i.hasNext();) {
                boolean allSelected = true;
                final Element thisCell = (Element)i.next();
                final Element thisRow = ElementUtils.getAncestorWithTag(HTML.Tag.TR, thisCell);

                // A row already added by an earlier cell needs no second check.
                if (selectedElements.contains(thisRow))
                    continue;

                // find gives the cell's grid position; y is its row. The row counts only if every
                // display column in it is selected.
                final int rowNum = thisTable.find(thisCell).y;
                for (int col = 0; col < thisTable.getDisplayCols(); col++)  {
                    if (!cellList.contains(thisTable.getElement(rowNum, col))) {
                        allSelected = false;
                        break;
                    }
                }
                if (allSelected)
                    selectedElements.add(thisRow);
            }

            // The table itself is added only when every cell is selected.
            if (cellList.containsAll(thisTable.getAllCells()))
                selectedElements.add(thisTable.getTableElement());
        }

        return selectedElements;
    }

    private static boolean isWithinSelection(HTMLPane htmlPane, Element parentElem) {
        // The end may be one past the selection end. This admits an element whose trailing newline
        // sits just after the selected text.
        return parentElem.getStartOffset() >= htmlPane.getSelectionStart() && parentElem.getEndOffset() <= htmlPane.getSelectionEnd() + 1;
    }

    private static void addDescendants(Element elem, Set childElements) {
        // Leaves have no children, so the recursion stops there.
        if (!(elem instanceof AbstractDocument.BranchElement)) {
            return;
        }

        for (Enumeration selectedChildren = ((AbstractDocument.BranchElement) elem).children(); selectedChildren.hasMoreElements();) {
            final Element childElem = (Element) selectedChildren.nextElement();
            childElements.add(childElem);
            addDescendants(childElem, childElements);
        }
    }

    public Collection getUpdateEvent(HTMLPane pane) {
        // No update event is reported for this action.
        return Collections.EMPTY_LIST;
    }
}
