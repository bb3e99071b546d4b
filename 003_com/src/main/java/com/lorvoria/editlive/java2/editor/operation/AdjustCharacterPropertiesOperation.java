package com.lorvoria.editlive.java2.editor.operation;

import com.lorvoria.editlive.java2.editor.LorvoriaHTMLDocument;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Element;
import javax.swing.text.SimpleAttributeSet;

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
                SetElementPropertiesOperation op = new SetElementPropertiesOperation((Element) i.next(), addedAttributes, removedNames);
                op.doOperation(document);
                addSubOperation(op);
            }
        }
        setApplied(true);
    }
}
