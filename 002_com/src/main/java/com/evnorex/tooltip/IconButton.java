/*
 * A JButton subclass that adds no behavior of its own; it is built either empty or showing the
 * given icon.
 */
package com.evnorex.tooltip;

import javax.swing.Icon;
import javax.swing.JButton;

public class IconButton extends JButton {

    public IconButton() {
    }

    public IconButton(Icon icon) {
        super(icon);
    }
}
