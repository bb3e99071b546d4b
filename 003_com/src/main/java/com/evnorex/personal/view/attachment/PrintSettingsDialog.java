package com.evnorex.personal.view.attachment;

import java.awt.Frame;

import javax.swing.JOptionPane;

/**
 * Asks how many pages the print of the brain view spreads over (BrainAction.ACTION_NEW_BRAIN's
 * page-count choice). The choice is in selectedValue once the constructor returns; it is null when
 * the user closed the dialog without one.
 */
public class PrintSettingsDialog {

    public String selectedValue;

    public PrintSettingsDialog(Frame owner, String title, String description, boolean modal,
            String[] possibleValues) {
        // JOptionPane's input dialog is always modal; the flag is kept for the callers.
        Object choice = JOptionPane.showInputDialog(owner, description, title,
            JOptionPane.QUESTION_MESSAGE, null, possibleValues,
            possibleValues.length > 0 ? possibleValues[0] : null);
        selectedValue = (String) choice;
    }
}
