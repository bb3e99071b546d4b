package com.lorvoria.editlive.java2.editor.color;

import java.awt.Color;

import javax.swing.JColorChooser;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Sets the colour chooser's colour from the hexadecimal value the user types, once it has six
 * digits.
 */
public class ColorDialogListener implements DocumentListener {

    private final JColorChooser chooser;
    private final JTextField hexField;

    public ColorDialogListener(JColorChooser chooser, JTextField hexField) {
        this.chooser = chooser;
        this.hexField = hexField;
    }

    private void update() {
        String text = hexField.getText();
        if (text != null && text.length() == 6) {
            try {
                Color c = new Color(Integer.parseInt(text, 16));
                if (!c.equals(chooser.getColor())) {
                    chooser.setColor(c);
                }
            } catch (NumberFormatException e) {
                // Not a colour yet.
            }
        }
    }

    public void insertUpdate(DocumentEvent e) {
        update();
    }

    public void removeUpdate(DocumentEvent e) {
        update();
    }

    public void changedUpdate(DocumentEvent e) {
        update();
    }
}
