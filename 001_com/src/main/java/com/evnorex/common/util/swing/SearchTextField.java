package com.evnorex.common.util.swing;

import javax.swing.JTextField;

/** The text field a search popup or dialog types its query into. */
public class SearchTextField extends JTextField {

    public SearchTextField(int columns) {
        super(columns);
    }
}
