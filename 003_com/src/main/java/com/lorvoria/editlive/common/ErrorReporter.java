package com.lorvoria.editlive.common;

import java.awt.Component;

import javax.swing.JOptionPane;

/**
 * Shows the editor's messages and questions to the user.
 */
public class ErrorReporter {

    public void displayMessage(Component parent, String message) {
        JOptionPane.showMessageDialog(parent, message);
    }

    /** @return the option chosen: JOptionPane.YES_OPTION, NO_OPTION or CANCEL_OPTION */
    public int displayConfirmation(Component parent, String message, String title) {
        return JOptionPane.showConfirmDialog(parent, message, title, JOptionPane.YES_NO_OPTION);
    }
}
