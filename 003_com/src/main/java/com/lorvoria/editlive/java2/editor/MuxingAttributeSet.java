package com.lorvoria.editlive.java2.editor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.swing.text.AttributeSet;
import javax.swing.text.SimpleAttributeSet;

/**
 * An attribute set made of an ordered list of sets, such as the style rules that apply to one
 * element: an attribute is read from the first set in the list that defines it.
 */
public class MuxingAttributeSet implements AttributeSet {

    private List sets = new ArrayList();

    /** Sets the sets, the one that wins first. */
    protected void setMuxList(List attributeSets) {
        sets = attributeSets == null ? new ArrayList() : new ArrayList(attributeSets);
    }

    /** @return the sets, the one that wins first */
    protected List getMuxList() {
        return Collections.unmodifiableList(sets);
    }

    public int getAttributeCount() {
        return names().size();
    }

    public boolean isDefined(Object attrName) {
        for (int i = 0; i < sets.size(); i++) {
            if (((AttributeSet) sets.get(i)).isDefined(attrName)) {
                return true;
            }
        }
        return false;
    }

    public boolean isEqual(AttributeSet attr) {
        return getAttributeCount() == attr.getAttributeCount() && containsAttributes(attr);
    }

    public AttributeSet copyAttributes() {
        SimpleAttributeSet copy = new SimpleAttributeSet();
        for (int i = sets.size() - 1; i >= 0; i--) {
            copy.addAttributes((AttributeSet) sets.get(i));
        }
        return copy;
    }

    public Object getAttribute(Object key) {
        for (int i = 0; i < sets.size(); i++) {
            Object value = ((AttributeSet) sets.get(i)).getAttribute(key);
            if (value != null) {
                return value;
            }
        }
        return null;
    }

    private Set names() {
        Set names = new LinkedHashSet();
        for (int i = 0; i < sets.size(); i++) {
            Enumeration e = ((AttributeSet) sets.get(i)).getAttributeNames();
            while (e.hasMoreElements()) {
                names.add(e.nextElement());
            }
        }
        return names;
    }

    public Enumeration getAttributeNames() {
        return Collections.enumeration(names());
    }

    public boolean containsAttribute(Object name, Object value) {
        return value != null && value.equals(getAttribute(name));
    }

    public boolean containsAttributes(AttributeSet attrs) {
        Enumeration e = attrs.getAttributeNames();
        while (e.hasMoreElements()) {
            Object name = e.nextElement();
            if (!containsAttribute(name, attrs.getAttribute(name))) {
                return false;
            }
        }
        return true;
    }

    public AttributeSet getResolveParent() {
        return null;
    }
}
