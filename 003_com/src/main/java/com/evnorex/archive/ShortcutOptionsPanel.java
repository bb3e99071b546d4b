/*
 * Asks for exactly one way to handle shortcuts in the archive: leave them out, store them as URLs,
 * or copy the files they point to. The three radio buttons share a ButtonGroup, and the leave-out
 * choice starts selected. As a result, one and only one of the three getters returns true at any
 * time. The constructor stacks the title, the instruction and the indented options in one
 * GridBagLayout column at rows 1 to 5.
 */
package com.evnorex.archive;

import com.evnorex.gui.wizard.BasePanel;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JRadioButton;

public class ShortcutOptionsPanel extends BasePanel {
    private JLabel titleLabel = new JLabel("Shortcut Import Options");
    private JLabel instructionLabel = new JLabel("Choose one of these:");


    private JRadioButton noShortcutsOption = new JRadioButton("Do not include shortcuts in the archive (.lnk files).");
    private JRadioButton urlShortcutsOption = new JRadioButton("Include shortcuts to documents and files as URLs. (See Help for Details).");
    private JRadioButton fileShortcutsOption = new JRadioButton("Include actual documents and files the shortcuts point to.");

    private ButtonGroup buttonGroup = new ButtonGroup();

    public ShortcutOptionsPanel() {
        super();

        // Non-opaque buttons let whatever the panel paints behind them show through.
        this.noShortcutsOption.setOpaque(false);
        this.urlShortcutsOption.setOpaque(false);
        this.fileShortcutsOption.setOpaque(false);

        GridBagConstraints gbc1 = new GridBagConstraints();

        setLayout(new GridBagLayout());

        gbc1.gridx = 0;
        gbc1.gridy = 1;
        gbc1.gridwidth = 1;
        gbc1.gridheight = 1;
        gbc1.weightx = 0.0; // used when there is extra space in container
        gbc1.weighty = 0.0; // ditto
        gbc1.anchor = GridBagConstraints.WEST;  // where to place the widget if the widget doesn't fill all of its display area
        gbc1.fill = GridBagConstraints.NONE; // used when the widget is smaller than its display area
        gbc1.insets = new Insets(0, 0, 0, 0);
        gbc1.ipadx = 0;
        gbc1.ipady = 0;

        this.titleLabel.setFont(new Font("Dialog", Font.BOLD, 14));
        this.instructionLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
        this.noShortcutsOption.setFont(new Font("Dialog", Font.PLAIN, 12));
        this.urlShortcutsOption.setFont(new Font("Dialog", Font.PLAIN, 12));
        this.fileShortcutsOption.setFont(new Font("Dialog", Font.PLAIN, 12));

        GridBagConstraints gbc2 = (GridBagConstraints)gbc1.clone();
        gbc2.gridy = 2;
        GridBagConstraints gbc3 = (GridBagConstraints)gbc1.clone();
        gbc3.gridy = 3;
        GridBagConstraints gbc4 = (GridBagConstraints)gbc1.clone();
        gbc4.gridy = 4;
        GridBagConstraints gbc5 = (GridBagConstraints)gbc1.clone();
        gbc5.gridy = 5;

        // Indent some of the entries
        gbc3.insets.left = 20;
        gbc3.insets.top = 5;

        gbc4.insets.left = 20;

        gbc5.insets.left = 20;

        add(this.titleLabel, gbc1);
        add(this.instructionLabel, gbc2);

        add(this.noShortcutsOption, gbc3);
        add(this.urlShortcutsOption, gbc4);
        add(this.fileShortcutsOption, gbc5);

        // Sharing one ButtonGroup means selecting any option deselects the other two.
        this.buttonGroup.add(this.noShortcutsOption);
        this.buttonGroup.add(this.urlShortcutsOption);
        this.buttonGroup.add(this.fileShortcutsOption);

        // Without this default no option would be selected at first, and all three getters would
        // return false until the user clicks one.
        this.noShortcutsOption.setSelected(true);
    }

    /**
     * Reads the live button state, so the result reflects the user's latest choice.
     */
    public boolean isNoShortcutsSelected() {
        return this.noShortcutsOption.isSelected();
    }

    public boolean isUrlShortcutsSelected() {
        return this.urlShortcutsOption.isSelected();
    }

    public boolean isFileShortcutsSelected() {
        return this.fileShortcutsOption.isSelected();
    }
}
