package com.lorvoria.editlive.java2.editor.htmlreader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.text.AttributeSet;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.SimpleAttributeSet;

/**
 * The attributes of a tag nested inside itself, such as a span in a span: each level's
 * attributes are kept as their own set, outermost first, so the writer can open each level again.
 */
public class CombiningAttributeSet extends SimpleAttributeSet {

    private final List nested = new ArrayList();

    /** Adds the levels of another set: all of a combining set's, or the set as one level. */
    public void addAttributes(AttributeSet attributes) {
        if (attributes instanceof CombiningAttributeSet) {
            for (Iterator it = ((CombiningAttributeSet) attributes).iterator(); it.hasNext();) {
                addLevel((AttributeSet) it.next());
            }
        } else if (attributes != null) {
            addLevel(attributes);
        }
    }

    /** Adds the attributes of one more, inner, level. */
    public void addNestedAttributes(MutableAttributeSet attributes) {
        if (attributes != null) {
            addLevel(attributes);
        }
    }

    private void addLevel(AttributeSet level) {
        nested.add(level.copyAttributes());
        super.addAttributes(level);
    }

    /** @return the levels' attribute sets, outermost first */
    public Iterator iterator() {
        return nested.iterator();
    }

    /** @return true when one of the levels holds all the given attributes */
    public boolean containsAttributes(AttributeSet attributes) {
        for (Iterator it = nested.iterator(); it.hasNext();) {
            if (((AttributeSet) it.next()).containsAttributes(attributes)) {
                return true;
            }
        }
        return false;
    }

    public boolean equals(Object o) {
        return o instanceof CombiningAttributeSet && nested.equals(((CombiningAttributeSet) o).nested);
    }

    public int hashCode() {
        return nested.hashCode();
    }
}
