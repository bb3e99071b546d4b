package com.evnorex.ui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JLabel;

/**
 * Wizard page shown while the archive is written, after the summary and before the closing status page.
 */
public final class StartupPanel extends FormPanel {
    private JLabel textLabel = new JLabel("Writing the archive...");

    public StartupPanel() {
        this.setLayout(new GridBagLayout());
        GridBagConstraints constraints = this.copyConstraints();
        this.add(this.textLabel, constraints);
    }
}
