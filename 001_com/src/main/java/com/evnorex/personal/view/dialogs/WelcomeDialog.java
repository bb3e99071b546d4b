package com.evnorex.personal.view.dialogs;

import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.WelcomePanel;

import java.awt.BorderLayout;

import javax.swing.JDialog;

/**
 * Window that shows the welcome page beside the main window; the main window hides it again.
 */
public final class WelcomeDialog extends JDialog {

    private WelcomeDialog(MainFrame owner) {
        super(owner, false);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(new WelcomePanel(owner), BorderLayout.CENTER);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        pack();
        setLocationRelativeTo(owner);
    }

    /** Shows the welcome page and returns its window. */
    public static WelcomeDialog open(MainFrame owner) {
        WelcomeDialog dialog = new WelcomeDialog(owner);
        dialog.setVisible(true);
        return dialog;
    }
}
