package com.evnorex.ui;

import javax.swing.JFrame;

/**
 * Window of the archive wizard: the WizardPanel's steps set its title.
 */
public final class AppWindow extends JFrame {

    /** Shows the title of the current step. */
    public void setStepTitle(String title) {
        this.setTitle(title);
    }
}
