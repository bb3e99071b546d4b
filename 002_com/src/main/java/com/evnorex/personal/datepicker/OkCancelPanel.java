package com.evnorex.personal.datepicker;

import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.UIManager;

import unnamed.StringDecryptor;

/**
 * OK / Cancel button bar of the {@link DatePickerDialog}; both buttons report to the dialog.
 */
public final class OkCancelPanel extends JPanel {

    private final JButton okButton;
    private final JButton cancelButton;

    public OkCancelPanel(DatePickerDialog dialog) {
        super(new FlowLayout(FlowLayout.RIGHT));
        okButton = new JButton(UIManager.getString("OptionPane.okButtonText"));
        okButton.setActionCommand(StringDecryptor.decrypt(""));
        cancelButton = new JButton(UIManager.getString("OptionPane.cancelButtonText"));
        cancelButton.setActionCommand(StringDecryptor.decrypt(""));
        okButton.addActionListener(dialog);
        cancelButton.addActionListener(dialog);
        okButton.addKeyListener(dialog);
        cancelButton.addKeyListener(dialog);
        add(okButton);
        add(cancelButton);
    }

    public void enableOkButton() {
        okButton.setEnabled(true);
    }

    public void disableOkButton() {
        okButton.setEnabled(false);
    }
}
