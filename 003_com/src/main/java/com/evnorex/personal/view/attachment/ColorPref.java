package com.evnorex.personal.view.attachment;

import java.awt.Color;

/**
 * One named display color in the preferences list: its slot in the display settings, its name
 * and its current color. Sorts by name.
 */
class ColorPref implements Comparable {

    /** The slot of the color in the display settings (getColor/setColor). */
    final int index;

    /** The same slot, under the name the color picker uses. */
    final int colorIndex;

    final String name;

    Color color;

    ColorPref(int index, String name, Color color) {
        this.index = index;
        this.colorIndex = index;
        this.name = name;
        this.color = color;
    }

    public int compareTo(Object o) {
        return name.compareToIgnoreCase(((ColorPref) o).name);
    }

    public String toString() {
        return name;
    }
}
