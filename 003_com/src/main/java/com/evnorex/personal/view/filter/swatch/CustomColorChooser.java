package com.evnorex.personal.view.filter.swatch;

import java.awt.Color;

import javax.swing.JColorChooser;

/**
 * A colour chooser that opens on a custom colour, such as the colour a tag already has.
 */
public class CustomColorChooser extends JColorChooser {

    /** Selects c, so that the chooser opens on it. */
    public void setCustomColor(Color c) {
        if (c != null) {
            setColor(c);
        }
    }
}
