package com.lorvoria.editlive.java2.editor.operation;

import com.lorvoria.editlive.java2.editor.LorvoriaHTMLDocument;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Element;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.html.HTML;

/**
 * Changes the character attributes of a range of text: the character elements are split at the
 * ends of the range and each one gets an element change of its own, kept as sub-operations.
 */
public class AdjustCharacterPropertiesOperation extends MultipleSetPropertiesOperation {

    /** An empty change, filled with sub-operations as the recorded changes are read back. */
    AdjustCharacterPropertiesOperation() {
        super();
    }

    public AdjustCharacterPropertiesOperation(int startOffset, int endOffset, AttributeSet add, Collection remove) {
        super(startOffset, endOffset, add, remove);
    }

    public void doOperation(LorvoriaHTMLDocument document) throws BadLocationException {
        int start = getStartAffectedRange();
        int end = getEndAffectedRange();
        if (end > start) {
            // Splits the character elements at both ends of the range, changing nothing else.
            document.setCharacterAttributes(start, end - start, SimpleAttributeSet.EMPTY, false);
            List elements = new ArrayList();
            for (int offset = start; offset < end;) {
                Element element = document.getCharacterElement(offset);
                elements.add(element);
                if (element.getEndOffset() <= offset) {
                    break;
                }
                offset = element.getEndOffset();
            }
            for (Iterator i = elements.iterator(); i.hasNext();) {
                Element element = (Element) i.next();
                MutableAttributeSet add = new SimpleAttributeSet(addedAttributes);
                Collection remove = new ArrayList(removedNames);
                adjustNestedTagSets(element.getAttributes(), add, remove);
                SetElementPropertiesOperation op = new SetElementPropertiesOperation(element, add, remove);
                op.doOperation(document);
                addSubOperation(op);
            }
        }
        setApplied(true);
    }

    /**
     * An element's tag sets (such as SPAN or FONT) are set whole, so each one is worked out from
     * the element's own: the removed names are taken out of it and the added tag set is laid over
     * it (font-size added keeps the span's font-family; text-decoration removed leaves its color).
     * A tag set left empty by the removal is removed with its tag. A tag named in the remove list
     * is replaced by the added one, as links are.
     */
    private void adjustNestedTagSets(AttributeSet current, MutableAttributeSet add, Collection remove) {
        for (Enumeration names = current.getAttributeNames(); names.hasMoreElements();) {
            Object name = names.nextElement();
            Object value = current.getAttribute(name);
            if (!(name instanceof HTML.Tag) || !(value instanceof AttributeSet) || removedNames.contains(name)) {
                continue;
            }
            MutableAttributeSet tagSet = new SimpleAttributeSet((AttributeSet) value);
            tagSet.removeAttributes(Collections.enumeration(removedNames));
            Object added = addedAttributes.getAttribute(name);
            if (added instanceof AttributeSet) {
                tagSet.addAttributes((AttributeSet) added);
                add.addAttribute(name, tagSet);
            } else if (tagSet.getAttributeCount() == 0 && ((AttributeSet) value).getAttributeCount() > 0) {
                remove.add(name);
            } else if (!tagSet.isEqual((AttributeSet) value)) {
                add.addAttribute(name, tagSet);
            }
        }
    }
}
