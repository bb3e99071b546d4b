package com.lorvoria.editlive.java2.editor.styles;

import java.util.Comparator;

/**
 * Orders the styles of the style list by the names the user sees, ignoring case.
 */
class UpdatingStyleComparator implements Comparator {

    public int compare(Object a, Object b) {
        return String.valueOf(a).compareToIgnoreCase(String.valueOf(b));
    }
}
