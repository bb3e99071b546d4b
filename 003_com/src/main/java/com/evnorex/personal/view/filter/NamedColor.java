package com.evnorex.personal.view.filter;

import java.awt.Color;

/**
 * Pairs a color number and a display name with a Color, and sorts by name.
 */
class NamedColor implements Comparable {
    int colorNumber;
    String name;
    Color color;

    NamedColor(int colorNumber, String name, Color color) {
        this.colorNumber = colorNumber;
        this.name = name;
        this.color = color;
    }

    /**
     * Objects are compared via their names; names starting with
     * "Thoughts" sort before the others.
     */
    public int compareTo(Object o) {
        String compString = this.toString();
        String oCompString = o.toString();
        // To get THOUGHTS to sort in the right place
        if (compString.startsWith("Thoughts")) {
            // A leading space sorts before any letter or digit, so "Thoughts" names come first.
            // Two such names keep their order among themselves.
            compString = new StringBuffer(" ").append(compString).toString();
        }
        if (oCompString.startsWith("Thoughts")) {
            oCompString = new StringBuffer(" ").append(oCompString).toString();
        }
        return compString.compareTo(oCompString);
    }

    public String toString() {
        return name;
    }
}
