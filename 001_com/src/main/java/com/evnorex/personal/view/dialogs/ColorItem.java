/*
 * Wraps a label, an index and a colour so a list of them can be sorted by label text. toString
 * returns the label, and compareTo compares toString values after prefixing those that start with
 * a given marker, which moves such labels relative to the rest.
 */
package com.evnorex.personal.view.dialogs;

import java.awt.Color;

import unnamed.StringDecryptor;

/**
 * Class useful for displaying string with a color.
 */
final class ColorItem implements Comparable {

    int index;

    Color color;

    String label;

    @Override
    public String toString() {
        return label;
    }

    @Override
    public int compareTo(Object o) {
        String currentString = this.toString();
        String otherString = o.toString();
        if (currentString.startsWith(StringDecryptor.decryptWithCallerKey(""))) {
            currentString = StringDecryptor.decryptWithCallerKey("") + currentString;
        }
        if (otherString.startsWith(StringDecryptor.decryptWithCallerKey(""))) {
            otherString = StringDecryptor.decryptWithCallerKey("") + otherString;
        }
        return currentString.compareTo(otherString);
    }

    ColorItem(int index, String l, Color c) {
        this.index = index;
        this.label = l;
        this.color = c;
    }
}
