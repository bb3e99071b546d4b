package com.evnorex.ui;

import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Button bar of the wizard: back, next, licence and cancel. Any other button added to the bar (the exit button of
 * the last step) closes the window.
 */
public final class ButtonPanel extends JPanel implements ActionListener {
    private JButton backButton = new JButton("< Back");
    private JButton nextButton = new JButton("Next >");
    private JButton licenseButton = new JButton("Licence");
    private JButton cancelButton = new JButton("Cancel");

    public ButtonPanel() {
        this.setOpaque(false);
        this.setLayout(new FlowLayout(FlowLayout.RIGHT));
        this.backButton.setActionCommand("back");
        this.nextButton.setActionCommand("next");
        this.licenseButton.setActionCommand("license");
        this.cancelButton.setActionCommand("cancel");
        JButton[] buttons = { this.licenseButton, this.backButton, this.nextButton, this.cancelButton };
        for (int i = 0; i < buttons.length; i++) {
            this.styleButton(buttons[i]);
            this.add(buttons[i]);
        }
    }

    /** Passes a button's action to the wizard panel that holds this bar. */
    public void actionPerformed(ActionEvent event) {
        Object source = event.getSource();
        WizardPanel owner = (WizardPanel) SwingUtilities.getAncestorOfClass(WizardPanel.class, this);
        if (source == this.nextButton) {
            owner.advance();
        } else if (source == this.backButton) {
            owner.previousStep();
        } else if (source == this.licenseButton) {
            owner.showLicense();
        } else {
            Window window = SwingUtilities.getWindowAncestor(this);
            if (window != null) {
                window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING));
            }
        }
    }

    /** Gives a button the bar's narrow margins and lets the bar handle it. */
    public void styleButton(JButton button) {
        Insets margin = button.getMargin();
        margin.left = 1;
        margin.right = 1;
        margin.top = 1;
        margin.bottom = 1;
        button.setMargin(margin);
        button.setOpaque(false);
        button.addActionListener(this);
    }
}
