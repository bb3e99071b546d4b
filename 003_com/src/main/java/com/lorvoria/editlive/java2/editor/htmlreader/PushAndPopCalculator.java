package com.lorvoria.editlive.java2.editor.htmlreader;

import javax.swing.text.Element;
import javax.swing.text.html.HTMLDocument;

/**
 * Works out how the reader must climb (pop) from the text before an offset and then descend
 * (push) to reach a parent element, so that parsed HTML is inserted inside that parent.
 */
public class PushAndPopCalculator {

    private int pop;
    private int push;
    private boolean insertPossible;

    public PushAndPopCalculator(HTMLDocument document, Element parent, int offset) {
        int lastOffset = Math.max(0, offset - 1);
        Element charElement = document.getCharacterElement(lastOffset);
        Element commonParent = parent;
        int pops = 0;
        int pushes = 0;
        if (parent != null && parent.getStartOffset() > lastOffset) {
            // The parent starts at the offset: climb to the element that also holds the text before.
            while (commonParent != null && commonParent.getStartOffset() > lastOffset) {
                commonParent = commonParent.getParentElement();
                pushes++;
            }
        }
        if (commonParent != null) {
            while (charElement != null && charElement != commonParent) {
                pops++;
                charElement = charElement.getParentElement();
            }
        }
        insertPossible = commonParent != null && charElement != null;
        // The reader's pop count excludes the character element itself.
        pop = Math.max(0, pops - 1);
        push = pushes;
    }

    public int getPop() {
        return pop;
    }

    public int getPush() {
        return push;
    }

    /** @return true when the parent and the text before the offset share an ancestor */
    public boolean isInsertPossible() {
        return insertPossible;
    }
}
