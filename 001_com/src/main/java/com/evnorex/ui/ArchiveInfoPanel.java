/*
 * Shows a summary of the wizard's settings: three fixed heading labels, the source and target
 * paths, one label for each option that is switched on, and a footer. The constructor creates all
 * labels but adds only the headings. reset reads the current state from the WizardPanel two levels
 * above this panel. It removes everything after the headings except the last component, then adds
 * the paths, the option labels and the footer again. Option labels fill a two-column grid starting
 * at row 6, and SetArgs tracks the next free cell.
 */
package com.evnorex.ui;

import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Vector;

import javax.swing.JLabel;

import unnamed.StringDecryptor;

/**
 * Panel displaying a summary of the wizard's settings
 */
public final class ArchiveInfoPanel extends FormPanel {
    /**
     * Simple class for recording the current position in the grid
     */
    private final class SetArgs {
        int rowIndex = 0;
        /**
         * When true, the next placeNext puts a label in column 0; when false, in column 1.
         */
        boolean rightColumn = false;
        GridBagConstraints constraints = null;

        /**
         * Fills the left cell and then the right cell before moving down a row. Starting with
         * rowIndex 6 and rightColumn true, three calls give (0,6), (1,6), (0,7) and leave rowIndex
         * at 7. The left cell gets a 40-pixel right inset to separate the columns. Reusing one
         * constraints object works because GridBagLayout stores a copy on each add.
         */
        void placeNext() {
            constraints.gridy = rowIndex;
            if (rightColumn) {
                constraints.gridx = 0;
                constraints.insets.right = 40;
                rightColumn = false;
            } else {
                constraints.gridx = 1;
                constraints.insets.right = 0;
                rightColumn = true;
                rowIndex++;
            }
        }
    }

    private Vector fieldList = new Vector();
    private Vector labelList = new Vector();
    private JLabel heading;
    /**
     * Template that reset clones for the option grid and the footer, which both set their own
     * gridy.
     */
    GridBagConstraints baseConstraints;
    private JLabel line1Label;
    private JLabel sizeLabel;
    private JLabel line2Label;
    private JLabel attributesLabel;
    private JLabel footerLabel;
    private JLabel timeLabel;
    private JLabel encryptedLabel;
    private JLabel methodLabel;
    private JLabel payloadLabel;
    private JLabel dateLabel;
    private JLabel commentLabel;
    private JLabel inputValue;
    private JLabel outputValue;
    private Vector[] columnVectors = new Vector[2];
    /**
     * Full-width cells at rows 3 and 4 for the source and target values, reused on each reset.
     */
    GridBagConstraints inputConstraints;
    GridBagConstraints outputConstraints;

    @Override
    public void reset() {
        int count = this.getComponentCount();
        // keep the three heading labels and the last component
        for (int n = 3; n < count - 1; n++) {
            Component component = null;
            // Index 3 is removed on each pass because removing a component shifts the later ones
            // down. The loop runs count - 4 times, so with 10 components it removes 6 and keeps
            // the headings and the footer. On the first reset count is 3 and nothing is removed.
            if ((component = this.getComponent(3)) != null) {
                this.remove(component);
            }
        }

        // The cast assumes the grandparent is a WizardPanel. Anywhere else it throws
        // ClassCastException, and a panel with no parent throws NullPointerException.
        WizardPanel parent = (WizardPanel)this.getParent().getParent();

        // Each path is shown after a decrypted prefix text.
        inputValue.setText(StringDecryptor.decryptXorString("") + parent.getSourceDirectory());
        this.add(inputValue, inputConstraints);
        outputValue.setText(StringDecryptor.decryptXorString("") + parent.getTargetFile());
        this.add(outputValue, outputConstraints);

        // Options start at row 6, below the two path rows at 3 and 4, so row 5 stays empty.
        // rightColumn true sends the first option to column 0.
        SetArgs sargs = null;
        (sargs = new SetArgs()).rowIndex = 3 + 3;
        sargs.rightColumn = true;
        sargs.constraints = (GridBagConstraints)baseConstraints.clone();

        // The options are checked in a fixed order, so a label's cell depends on how many earlier
        // options are on.
        if (parent.isOptionSelected()) {
            sargs.placeNext();
            this.add(commentLabel, sargs.constraints);
        }

        if (parent.isOptionEnabled()) {
            sargs.placeNext();
            this.add(dateLabel, sargs.constraints);
        }

        if (parent.isSkipped()) {
            sargs.placeNext();
            this.add(sizeLabel, sargs.constraints);
        }

        if (parent.isAgreementAccepted()) {
            sargs.placeNext();
            this.add(payloadLabel, sargs.constraints);
        }

        if (parent.isDetailsShown()) {
            sargs.placeNext();
            this.add(methodLabel, sargs.constraints);
        }

        if (parent.isConfirmed()) {
            sargs.placeNext();
            this.add(encryptedLabel, sargs.constraints);
        }

        if (parent.isReviewed()) {
            sargs.placeNext();
            this.add(timeLabel, sargs.constraints);
        }

        if (parent.isFinishEnabled()) {
            sargs.placeNext();
            this.add(attributesLabel, sargs.constraints);
        }

        // The footer spans both columns one row below the last option row. With three options
        // rowIndex ends at 7 and the footer goes to row 8; with none it goes to row 7.
        GridBagConstraints footerConstraints;
        (footerConstraints = (GridBagConstraints)baseConstraints.clone()).gridwidth = 2;
        footerConstraints.gridy = sargs.rowIndex + 1;
        footerConstraints.gridx = 0;
        footerConstraints.insets.top = 10;
        this.add(footerLabel, footerConstraints);
    }

    /**
     * Creates every label once with its font and adds only the three headings. reset adds and
     * removes the rest.
     */
    public ArchiveInfoPanel() {
        byte FS = 14, FS2 = 12;
        heading = new JLabel(StringDecryptor.decryptXorString(""));
        line1Label = new JLabel(StringDecryptor.decryptXorString(""));
        line2Label = new JLabel(StringDecryptor.decryptXorString(""));
        inputValue = new JLabel();
        outputValue = new JLabel();
        commentLabel = new JLabel(StringDecryptor.decryptXorString(""));
        dateLabel = new JLabel(StringDecryptor.decryptXorString(""));
        sizeLabel = new JLabel(StringDecryptor.decryptXorString(""));
        payloadLabel = new JLabel(StringDecryptor.decryptXorString(""));
        methodLabel = new JLabel(StringDecryptor.decryptXorString(""));
        encryptedLabel = new JLabel(StringDecryptor.decryptXorString(""));
        timeLabel = new JLabel(StringDecryptor.decryptXorString(""));
        attributesLabel = new JLabel(StringDecryptor.decryptXorString(""));
        footerLabel = new JLabel(StringDecryptor.decryptXorString(""));
        baseConstraints = new GridBagConstraints();

        this.setLayout(new GridBagLayout());
        baseConstraints.gridx = 0;
        baseConstraints.gridy = 1;
        baseConstraints.gridwidth = 1;
        baseConstraints.gridheight = 1;
        baseConstraints.weightx = 0.0;
        baseConstraints.weighty = 0.0;
        baseConstraints.anchor = GridBagConstraints.WEST;
        baseConstraints.fill = GridBagConstraints.NONE;
        baseConstraints.insets = new Insets(0, 0, 0, 0);
        baseConstraints.ipadx = 0;
        baseConstraints.ipady = 0;

        heading.setFont(new Font(StringDecryptor.decryptXorString(""), Font.BOLD, FS));
        line1Label.setFont(new Font(StringDecryptor.decryptXorString(""), Font.PLAIN, FS2));
        line2Label.setFont(new Font(StringDecryptor.decryptXorString(""), Font.BOLD, FS2));
        inputValue.setFont(new Font(StringDecryptor.decryptXorString(""), Font.PLAIN, FS2));
        outputValue.setFont(new Font(StringDecryptor.decryptXorString(""), Font.PLAIN, FS2));
        commentLabel.setFont(new Font(StringDecryptor.decryptXorString(""), Font.PLAIN, FS2));
        dateLabel.setFont(new Font(StringDecryptor.decryptXorString(""), Font.PLAIN, FS2));
        sizeLabel.setFont(new Font(StringDecryptor.decryptXorString(""), Font.PLAIN, FS2));
        payloadLabel.setFont(new Font(StringDecryptor.decryptXorString(""), Font.PLAIN, FS2));
        methodLabel.setFont(new Font(StringDecryptor.decryptXorString(""), Font.PLAIN, FS2));
        encryptedLabel.setFont(new Font(StringDecryptor.decryptXorString(""), Font.PLAIN, FS2));
        timeLabel.setFont(new Font(StringDecryptor.decryptXorString(""), Font.PLAIN, FS2));
        attributesLabel.setFont(new Font(StringDecryptor.decryptXorString(""), Font.PLAIN, FS2));
        footerLabel.setFont(new Font(StringDecryptor.decryptXorString(""), Font.PLAIN, FS2));

        // The heading lines span both columns at rows 0 to 2, with a 10-pixel gap under the second
        // line.
        GridBagConstraints headingConstraints, line1Constraints, line2Constraints;

        (headingConstraints = (GridBagConstraints)baseConstraints.clone()).gridwidth = 2;
        headingConstraints.gridy = 0;
        headingConstraints.gridx = 0;
        (line1Constraints = (GridBagConstraints)headingConstraints.clone()).gridy = 1;
        line1Constraints.gridx = 0;
        line1Constraints.insets.bottom = 10;
        (line2Constraints = (GridBagConstraints)headingConstraints.clone()).gridy = 2;
        line2Constraints.gridx = 0;

        // These path constraints are stored rather than used here, because the path values are
        // added only by reset.
        this.inputConstraints = (GridBagConstraints)headingConstraints.clone();
        this.inputConstraints.gridy = 3;
        this.inputConstraints.gridx = 0;

        this.outputConstraints = (GridBagConstraints)headingConstraints.clone();
        this.outputConstraints.gridy = 4;
        this.outputConstraints.gridx = 0;

        this.add(heading, headingConstraints);
        this.add(line1Label, line1Constraints);
        this.add(line2Label, line2Constraints);
    }
}
