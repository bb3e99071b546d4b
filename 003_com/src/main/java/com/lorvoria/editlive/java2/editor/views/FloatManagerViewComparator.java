package com.lorvoria.editlive.java2.editor.views;

import java.awt.Rectangle;
import java.util.Comparator;
import java.util.Map;

/**
 * Orders floated views by where their area lies from the margin, nearest first, as the float
 * manager's map of view areas gives it.
 */
class FloatManagerViewComparator implements Comparator {

    private final Map alignmentMap;

    FloatManagerViewComparator(Map alignmentMap) {
        this.alignmentMap = alignmentMap;
    }

    public int compare(Object a, Object b) {
        Rectangle ra = (Rectangle) alignmentMap.get(a);
        Rectangle rb = (Rectangle) alignmentMap.get(b);
        if (ra == null || rb == null) {
            return ra == rb ? 0 : (ra == null ? 1 : -1);
        }
        if (ra.x != rb.x) {
            return ra.x < rb.x ? -1 : 1;
        }
        return ra.y < rb.y ? -1 : (ra.y == rb.y ? 0 : 1);
    }
}
