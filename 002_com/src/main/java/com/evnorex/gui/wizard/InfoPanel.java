/*
 * Shows three text labels in a single left-anchored GridBagLayout column, each with a fixed font
 * and size. The second and third rows use clones of the first row's constraints, so each row can
 * get its own spacing.
 */
package com.evnorex.gui.wizard;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;

import unnamed.StringDecryptor;

/**
 * Projects information panel.
 */
public final class InfoPanel extends BasePanel  {

    private JLabel         titleLabel    = new JLabel(StringDecryptor.decrypt(""));
    private JLabel         subtitleLabel = new JLabel(StringDecryptor.decrypt(""));
    private JLabel         footerLabel   = new JLabel(StringDecryptor.decrypt(""));
    private int            offsetX = 0;
    private int            offsetY = 0;

    public InfoPanel() {
        super();
        GridBagConstraints gbc = new GridBagConstraints();
        setLayout(new GridBagLayout());

        // Default constraints
        gbc.gridx  = 0;
        gbc.gridy  = 0;
        gbc.gridwidth   = 1;
        gbc.gridheight  = 1;
        gbc.weightx  = 0;
        gbc.weighty  = 0;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill = GridBagConstraints.NONE;
        gbc.insets = new Insets(0, 0, 0, 0);
        gbc.ipadx  = 0;
        gbc.ipady  = 0;

        titleLabel.setFont(new Font(StringDecryptor.decrypt(""), Font.BOLD, 11));
        subtitleLabel.setFont(new Font(StringDecryptor.decrypt(""), Font.PLAIN, 13));
        footerLabel.setFont(new Font(StringDecryptor.decrypt(""), Font.PLAIN, 13));
        // GridBagConstraints.clone also copies its Insets, so the offsets set below on gbc stay on
        // the title row and do not leak into the clones.
        GridBagConstraints cons2 = (GridBagConstraints) gbc.clone();
        cons2.gridy  = 1;
        GridBagConstraints cons3 = (GridBagConstraints) gbc.clone();
        cons3.gridy  = 2;
        // Some little offsets
        gbc.insets.top   = 152;
        gbc.insets.left  = 186;
        cons2.insets.top = 20;
        cons3.insets.bottom   = 20;

        add(titleLabel, gbc);
        add(subtitleLabel, cons2);
        add(footerLabel, cons3);
    }
}
