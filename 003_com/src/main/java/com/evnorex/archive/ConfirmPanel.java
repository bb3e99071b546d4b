/*
 * Builds the export wizard's confirmation page, which restates the chosen brain file, archive
 * location and export options before the export begins. The constructor lays out three fixed
 * header rows. updateSummary rebuilds everything below them from the answers held by the
 * ExportWizard two containers up, so it works only once the panel sits inside that wizard. It can
 * run again to show changed answers, because it first removes the previous summary. Option labels
 * fill a two-column grid through RowPlacer, and a closing hint spans both columns below the last
 * option row.
 */
package com.evnorex.archive;

import com.evnorex.gui.wizard.BasePanel;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Vector;

import javax.swing.JLabel;

public class ConfirmPanel extends BasePanel {
    private Vector[] rowBuffers = new Vector[2];


    private Vector spareVector = new Vector();
    private Vector otherSpareVector = new Vector();


    private JLabel titleLabel = new JLabel("Confirmation");
    private JLabel introLabel = new JLabel("You're just one click away from exporting your PersonalBrain!");
    private JLabel includeHeaderLabel = new JLabel("You chose to include:");
    private JLabel selectedBrainLabel = new JLabel();
    private JLabel selectedArchiveLabel = new JLabel();

    private JLabel forgottenThoughtsLabel = new JLabel("Forgotten Thoughts");
    private JLabel privateThoughtsLabel = new JLabel("Private Thoughts");
    private JLabel notesLabel = new JLabel("Notes");
    private JLabel internalFilesLabel = new JLabel("PersonalBrain internal files");
    private JLabel webLinksLabel = new JLabel("Web Links");
    private JLabel noShortcutsLabel = new JLabel("No shortcuts");
    private JLabel shortcutUrlsLabel = new JLabel("Include shortcuts as URLs");
    private JLabel shortcutFilesLabel = new JLabel("Include files the shortcuts point to");
    private JLabel nextHintLabel = new JLabel("Click Next to begin the export process.");

    /**
     * Kept as fields so that updateSummary can re-add the two path labels at rows 3 and 4 on every
     * call. Both span two columns, like the header rows.
     */
    GridBagConstraints selectedBrainConstraints;
    GridBagConstraints archiveConstraints;
    /**
     * Template for every cell: column 0, one cell, no weight, no fill, left-aligned and zero
     * insets. The header rows, option cells and closing hint all start from clones of it.
     */
    GridBagConstraints baseConstraints = new GridBagConstraints();

    public ConfirmPanel() {
        super();

        setLayout(new GridBagLayout());

        // Configure base constraints
        baseConstraints.gridx = 0;
        baseConstraints.gridy = 1;
        baseConstraints.gridwidth = 1;
        baseConstraints.gridheight = 1;
        baseConstraints.weightx = 0.0; // used when there is extra space in container
        baseConstraints.weighty = 0.0; // ditto
        baseConstraints.anchor = GridBagConstraints.WEST;  // where to place the widget if the widget doesn't fill all of its display area
        baseConstraints.fill = GridBagConstraints.NONE; // used when the widget is smaller than its display area
        baseConstraints.insets = new Insets(0, 0, 0, 0);
        baseConstraints.ipadx = 0;
        baseConstraints.ipady = 0;

        // Set label fonts
        titleLabel.setFont(new Font("Dialog", Font.BOLD, 14));
        introLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
        includeHeaderLabel.setFont(new Font("Dialog", Font.BOLD, 12));
        selectedBrainLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
        selectedArchiveLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
        forgottenThoughtsLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
        privateThoughtsLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
        notesLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
        internalFilesLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
        webLinksLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
        noShortcutsLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
        shortcutUrlsLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
        shortcutFilesLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
        nextHintLabel.setFont(new Font("Dialog", Font.PLAIN, 12));

        // Create grid bag constraint objects for labels
        GridBagConstraints gbc1 = (GridBagConstraints)baseConstraints.clone();
        // Header rows span two columns so they sit over both columns of option labels placed
        // later.
        gbc1.gridwidth = 2;
        gbc1.gridy = 0;
        gbc1.gridx = 0;
        GridBagConstraints gbc2 = (GridBagConstraints)gbc1.clone();
        gbc2.gridy = 1;
        gbc2.gridx = 0;
        // clone gives each copy its own Insets object, so this 10-pixel gap below the intro line
        // stays out of gbc1 and the later clones.
        gbc2.insets.bottom = 10;
        GridBagConstraints gbc3 = (GridBagConstraints)gbc1.clone();
        gbc3.gridy = 2;
        gbc3.gridx = 0;
        this.selectedBrainConstraints = (GridBagConstraints)gbc1.clone();
        this.selectedBrainConstraints.gridy = 3;
        this.selectedBrainConstraints.gridx = 0;
        this.archiveConstraints = (GridBagConstraints)gbc1.clone();
        this.archiveConstraints.gridy = 4;
        this.archiveConstraints.gridx = 0;

        // Add labels to panel
        add(titleLabel, gbc1);
        add(introLabel, gbc2);
        add(includeHeaderLabel, gbc3);
    }

    /**
     * Decides where the next option label goes, filling each row left then right. Every placeCell
     * call rewrites the one shared cellConstraints. This works because GridBagLayout keeps its own
     * copy of the constraints passed to add, so each label must be added right after its placeCell
     * call.
     */
    private class RowPlacer {
        int rowIndex = 0;
        boolean leftColumn = false;
        GridBagConstraints cellConstraints = null;

        void placeCell() {
            this.cellConstraints.gridy = this.rowIndex;

            if(this.leftColumn) {  // Place in left column
                this.cellConstraints.gridx = 0;
                // The 40-pixel right inset on left cells keeps the two columns apart. It is set
                // back to 0 for right cells because the same constraints object is reused.
                this.cellConstraints.insets.right = 40;
                this.leftColumn = false;
            } else {  // Place in right column
                this.cellConstraints.gridx = 1;
                this.cellConstraints.insets.right = 0;
                this.leftColumn = true;
                // Only a right-column placement moves to the next row, so labels pair up two per
                // row.
                this.rowIndex ++;
            }
        }
    }

    public void updateSummary() {
        // Clear the summary labels following the include header

        int count = this.getComponentCount();
        // Removes count-4 components, always at index 3. Suppose the panel holds the header, two
        // path labels, three option labels and the hint, so count is 9. Then i runs 3..7 and five
        // removals take the path and option labels. The hint is left at index 3 and is moved to
        // the end by the final add.
        for(int i=3; i < (count - 1); ++i) {
            Component c = this.getComponent(3);
            if(c != null)
                this.remove(c);
        }

        // Set the selected brain and archive label text then add them
        // to the panel.

        // Get a reference to the Export Wizard object
        ExportWizard wizCards = (ExportWizard)this.getParent().getParent();

        // Update the source PersonalBrain label
        this.selectedBrainLabel.setText(new StringBuffer("Selected Brain file: ").append(wizCards.getBrainPath()).toString());
        // Container.add takes a component out of its current parent first, so the same label
        // instance can be added on every call.
        this.add(this.selectedBrainLabel, this.selectedBrainConstraints);

        // Update the target archive file label
        this.selectedArchiveLabel.setText(new StringBuffer("Selected archive file location: ").append(wizCards.getArchivePath()).toString());
        this.add(this.selectedArchiveLabel, this.archiveConstraints);

        // Depending on the wizard export options, add more labels...

        // Create and configure a RowPlacer object for deciding cell placement
        RowPlacer args = new RowPlacer();
        // Options start at row 6, below the path labels at rows 3 and 4.
        args.rowIndex = 6;
        args.leftColumn = true;

        // Clone the base constraints and reuse them for all option labels
        args.cellConstraints = (GridBagConstraints)baseConstraints.clone();

        // Each selected option takes the next cell. With three options they land at (0,6), (1,6)
        // and (0,7), which leaves rowIndex at 7 and leftColumn false.
        if(wizCards.isForgottenThoughtsIncluded()) {
            args.placeCell();
            this.add(this.forgottenThoughtsLabel, args.cellConstraints);
        }

        if(wizCards.isPrivateThoughtsIncluded()) {
            args.placeCell();
            this.add(this.privateThoughtsLabel, args.cellConstraints);
        }

        if(wizCards.isNotesIncluded()) {
            args.placeCell();
            this.add(this.notesLabel, args.cellConstraints);
        }

        if(wizCards.isInternalFilesIncluded()) {
            args.placeCell();
            this.add(this.internalFilesLabel, args.cellConstraints);
        }

        if(wizCards.isWebLinksIncluded()) {
            args.placeCell();
            this.add(this.webLinksLabel, args.cellConstraints);
        }

        // Each shortcut answer is tested on its own, and every one that reports true gets its own
        // label.
        if(wizCards.isNoShortcutsSelected()) {
            args.placeCell();
            this.add(this.noShortcutsLabel, args.cellConstraints);
        }

        if(wizCards.isUrlShortcutsSelected()) {
            args.placeCell();
            this.add(this.shortcutUrlsLabel, args.cellConstraints);
        }

        if(wizCards.isFileShortcutsSelected()) {
            args.placeCell();
            this.add(this.shortcutFilesLabel, args.cellConstraints);
        }

        // Add the last label
        GridBagConstraints gbcx = (GridBagConstraints)baseConstraints.clone();
        gbcx.gridwidth = 2;
        // Three options end at rowIndex 7, so the hint goes to row 8. Two options also end at 7,
        // because the right cell advanced the row. With no options rowIndex stays 6 and the hint
        // goes to row 7.
        gbcx.gridy = args.rowIndex + 1;
        gbcx.gridx = 0;
        // A 10-pixel top inset separates the hint from the option rows.
        gbcx.insets.top = 10;
        this.add(this.nextHintLabel, gbcx);
    }
}
