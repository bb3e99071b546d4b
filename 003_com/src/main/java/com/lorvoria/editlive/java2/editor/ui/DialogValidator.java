package com.lorvoria.editlive.java2.editor.ui;

import javax.swing.JDialog;

/**
 * Checks a dialog's values before the dialog accepts them.
 */
public interface DialogValidator {

    /** @return true when the values may be accepted; false keeps the dialog open */
    boolean validate(JDialog dialog);
}
