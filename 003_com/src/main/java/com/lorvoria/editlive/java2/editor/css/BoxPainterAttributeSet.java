package com.lorvoria.editlive.java2.editor.css;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import javax.swing.text.AttributeSet;
import javax.swing.text.html.CSS;

/**
 * The attributes of a view as Swing's box painter sees them: the same, but without the background
 * image, which the editor's own BackgroundPainter loads and draws. Swing's painter then draws
 * borders, margins and the background colour only.
 */
public class BoxPainterAttributeSet implements AttributeSet {

    private final AttributeSet attributes;

    public BoxPainterAttributeSet(AttributeSet attributes) {
        this.attributes = attributes;
    }

    private static boolean isHidden(Object name) {
        return name == CSS.Attribute.BACKGROUND_IMAGE;
    }

    public int getAttributeCount() {
        return attributes.getAttributeCount() - (attributes.isDefined(CSS.Attribute.BACKGROUND_IMAGE) ? 1 : 0);
    }

    public boolean isDefined(Object attrName) {
        return !isHidden(attrName) && attributes.isDefined(attrName);
    }

    public boolean isEqual(AttributeSet attr) {
        return getAttributeCount() == attr.getAttributeCount() && containsAttributes(attr);
    }

    public AttributeSet copyAttributes() {
        return this;
    }

    public Object getAttribute(Object key) {
        return isHidden(key) ? null : attributes.getAttribute(key);
    }

    public Enumeration getAttributeNames() {
        List names = new ArrayList();
        for (Enumeration e = attributes.getAttributeNames(); e.hasMoreElements();) {
            Object name = e.nextElement();
            if (!isHidden(name)) {
                names.add(name);
            }
        }
        return Collections.enumeration(names);
    }

    public boolean containsAttribute(Object name, Object value) {
        return !isHidden(name) && attributes.containsAttribute(name, value);
    }

    public boolean containsAttributes(AttributeSet attrs) {
        for (Enumeration e = attrs.getAttributeNames(); e.hasMoreElements();) {
            Object name = e.nextElement();
            if (!containsAttribute(name, attrs.getAttribute(name))) {
                return false;
            }
        }
        return true;
    }

    public AttributeSet getResolveParent() {
        AttributeSet parent = attributes.getResolveParent();
        return parent == null ? null : new BoxPainterAttributeSet(parent);
    }
}
