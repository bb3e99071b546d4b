package com.lorvoria.editlive.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.List;

import javax.swing.text.AttributeSet;
import javax.swing.text.SimpleAttributeSet;

/**
 * An attribute set that lists its names in alphabetical order, so that what is written from it
 * comes out the same each time.
 */
public class SortedAttributeSet extends SimpleAttributeSet {

    public SortedAttributeSet(AttributeSet source) {
        super(source);
    }

    public Enumeration getAttributeNames() {
        List names = Collections.list(super.getAttributeNames());
        Collections.sort(names, new Comparator() {
            public int compare(Object a, Object b) {
                return String.valueOf(a).compareTo(String.valueOf(b));
            }
        });
        return Collections.enumeration(new ArrayList(names));
    }
}
