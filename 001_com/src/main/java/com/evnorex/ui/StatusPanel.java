/*
 * Builds a fixed single column of seven labels in a GridBagLayout: a bold title, a subtitle and
 * five detail lines. All label texts come from decrypted strings at construction. Afterwards only
 * the first detail line can change, through setMessage.
 */
package com.evnorex.ui;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;

import unnamed.StringDecryptor;

/**
 * Panel with a title, a subtitle and five detail lines
 */
public final class StatusPanel extends FormPanel {
    /**
     * The only label whose text changes after construction, through setMessage.
     */
    private JLabel firstDetailLabel;
    private JLabel fifthDetailLabel;
    private JLabel secondDetailLabel;
    private JLabel titleLabel = new JLabel(StringDecryptor.decryptXorString(""));
    private JLabel subtitleLabel = new JLabel(StringDecryptor.decryptXorString(""));
    private JLabel thirdDetailLabel;
    private JLabel fourthDetailLabel;

    public StatusPanel() {
        byte titleFontSize = 14;
        byte textFontSize = 12;
        this.firstDetailLabel = new JLabel(StringDecryptor.decryptXorString(""));
        this.secondDetailLabel = new JLabel(StringDecryptor.decryptXorString(""));
        this.thirdDetailLabel = new JLabel(StringDecryptor.decryptXorString(""));
        this.fourthDetailLabel = new JLabel(StringDecryptor.decryptXorString(""));
        this.fifthDetailLabel = new JLabel(StringDecryptor.decryptXorString(""));
        // Template for all seven rows; each row clones it and changes only gridy.
        GridBagConstraints titleConstraints = new GridBagConstraints();
        this.setLayout(new GridBagLayout());
        titleConstraints.gridx = 0;
        titleConstraints.gridy = 0;
        titleConstraints.gridwidth = 1;
        titleConstraints.gridheight = 1;
        titleConstraints.weightx = 0.0D;
        titleConstraints.weighty = 0.0D;
        titleConstraints.anchor = GridBagConstraints.WEST;
        titleConstraints.fill = GridBagConstraints.NONE;
        titleConstraints.insets = new Insets(0, 0, 0, 0);
        titleConstraints.ipadx = 0;
        titleConstraints.ipady = 0;
        // The title is bold at 14 points; every other label is plain at 12.
        this.titleLabel.setFont(new Font(StringDecryptor.decryptXorString(""), Font.BOLD, titleFontSize));
        this.subtitleLabel.setFont(new Font(StringDecryptor.decryptXorString(""), Font.PLAIN, textFontSize));
        this.firstDetailLabel.setFont(new Font(StringDecryptor.decryptXorString(""), Font.PLAIN, textFontSize));
        this.secondDetailLabel.setFont(new Font(StringDecryptor.decryptXorString(""), Font.PLAIN, textFontSize));
        this.thirdDetailLabel.setFont(new Font(StringDecryptor.decryptXorString(""), Font.PLAIN, textFontSize));
        this.fourthDetailLabel.setFont(new Font(StringDecryptor.decryptXorString(""), Font.PLAIN, textFontSize));
        this.fifthDetailLabel.setFont(new Font(StringDecryptor.decryptXorString(""), Font.PLAIN, textFontSize));
        // The rows run from gridy 0 for the title to gridy 6 for the fifth detail line, all in
        // column 0 and anchored WEST.
        GridBagConstraints subtitleConstraints;
        (subtitleConstraints = (GridBagConstraints)titleConstraints.clone()).gridy = 1;
        GridBagConstraints firstDetailConstraints;
        (firstDetailConstraints = (GridBagConstraints)titleConstraints.clone()).gridy = 2;
        GridBagConstraints secondDetailConstraints;
        (secondDetailConstraints = (GridBagConstraints)titleConstraints.clone()).gridy = 3;
        GridBagConstraints thirdDetailConstraints;
        (thirdDetailConstraints = (GridBagConstraints)titleConstraints.clone()).gridy = 4;
        GridBagConstraints fourthDetailConstraints;
        (fourthDetailConstraints = (GridBagConstraints)titleConstraints.clone()).gridy = 5;
        GridBagConstraints fifthDetailConstraints;
        (fifthDetailConstraints = (GridBagConstraints)titleConstraints.clone()).gridy = 6;
        // These inset changes come after the clones, which copy insets, so each one affects only
        // its own row. They give 10 pixels under the title and 20 under the first detail line, and
        // indent the third, fourth and fifth lines by 10, 10 and 20 pixels.
        titleConstraints.insets.bottom = 10;
        firstDetailConstraints.insets.bottom = 20;
        thirdDetailConstraints.insets.left = 10;
        fourthDetailConstraints.insets.left = 10;
        fifthDetailConstraints.insets.left = 20;
        this.add(this.titleLabel, titleConstraints);
        this.add(this.subtitleLabel, subtitleConstraints);
        this.add(this.firstDetailLabel, firstDetailConstraints);
        this.add(this.secondDetailLabel, secondDetailConstraints);
        this.add(this.thirdDetailLabel, thirdDetailConstraints);
        this.add(this.fourthDetailLabel, fourthDetailConstraints);
        this.add(this.fifthDetailLabel, fifthDetailConstraints);
    }

    /**
     * Replaces only the first detail line's text. The other labels keep the texts set at
     * construction.
     */
    public void setMessage(String message) {
        this.firstDetailLabel.setText(message);
    }
}
