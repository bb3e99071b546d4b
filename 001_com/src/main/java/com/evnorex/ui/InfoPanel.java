package com.evnorex.ui;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JLabel;

/**
 * First page of the wizard: what it does.
 */
public final class InfoPanel extends FormPanel {
    private JLabel titleLabel = new JLabel("Archive wizard");
    private JLabel textLabel = new JLabel("This wizard packs a folder into an archive file.");

    public InfoPanel() {
        this.setLayout(new GridBagLayout());
        Font font = this.titleLabel.getFont();
        this.titleLabel.setFont(new Font(font.getName(), Font.BOLD, 14));
        GridBagConstraints titleConstraints = this.copyConstraints();
        GridBagConstraints textConstraints = (GridBagConstraints) titleConstraints.clone();
        textConstraints.gridy = 1;
        textConstraints.insets.top = 10;
        this.add(this.titleLabel, titleConstraints);
        this.add(this.textLabel, textConstraints);
    }
}
