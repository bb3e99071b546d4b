/*
 * Offers two opt-in checkboxes for forgotten and private thoughts, which stay unchecked until the
 * user ticks them. The constructor stacks a title, two explanatory lines and the indented
 * checkboxes in one GridBagLayout column at rows 1 to 5. The two getters report the checkboxes'
 * state at the moment of each call.
 */
package com.evnorex.archive;

import com.evnorex.gui.wizard.BasePanel;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JCheckBox;
import javax.swing.JLabel;

public class OptionalItemsPanel extends BasePanel {
    private JLabel titleLabel = new JLabel("Optional Thoughts");
    private JLabel defaultNoteLabel = new JLabel("By default, your Brain will not transfer these items to the archive file.");
    private JLabel instructionLabel = new JLabel("To include them, select the appropriate checkboxes.");

    private JCheckBox forgottenThoughtsCheckBox = new JCheckBox(" Include Forgotten Thoughts");
    private JCheckBox privateThoughtsCheckBox  = new JCheckBox(" Include Private Thoughts");

    public OptionalItemsPanel() {
        super();

        // Non-opaque checkboxes let whatever the panel paints behind them show through.
        this.forgottenThoughtsCheckBox.setOpaque(false);
        this.privateThoughtsCheckBox.setOpaque(false);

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
        this.defaultNoteLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
        this.instructionLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
        this.forgottenThoughtsCheckBox.setFont(new Font("Dialog", Font.PLAIN, 12));
        this.privateThoughtsCheckBox.setFont(new Font("Dialog", Font.PLAIN, 12));

        GridBagConstraints gbc2 = (GridBagConstraints)gbc1.clone();
        gbc2.gridy = 2;
        GridBagConstraints gbc3 = (GridBagConstraints)gbc1.clone();
        gbc3.gridy = 3;
        GridBagConstraints gbc4 = (GridBagConstraints)gbc1.clone();
        gbc4.gridy = 4;
        GridBagConstraints gbc5 = (GridBagConstraints)gbc1.clone();
        gbc5.gridy = 5;

        // Indent some of the entries
        gbc4.insets.left = 20;
        gbc4.insets.top = 5;

        gbc5.insets.left = 20;

        add(this.titleLabel, gbc1);
        add(this.defaultNoteLabel, gbc2);
        add(this.instructionLabel, gbc3);
        add(this.forgottenThoughtsCheckBox, gbc4);
        add(this.privateThoughtsCheckBox, gbc5);
    }

    /**
     * Reads the checkbox at call time with nothing cached, so the result follows any later clicks.
     */
    public boolean isForgottenThoughtsSelected() {
        return this.forgottenThoughtsCheckBox.isSelected();
    }

    public boolean isPrivateThoughtsSelected() {
        return this.privateThoughtsCheckBox.isSelected();
    }
}
