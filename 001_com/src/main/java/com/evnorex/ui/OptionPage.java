package com.evnorex.ui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JCheckBox;

/**
 * Wizard page with the two options of the archive's header (comment and date); the summary page lists the chosen ones.
 */
public final class OptionPage extends FormPanel {
    private JCheckBox commentBox = new JCheckBox("Store a comment");
    private JCheckBox dateBox = new JCheckBox("Store the date");

    /** @return whether the first option (comment) is chosen */
    public boolean isOptionEnabled() {
        return this.commentBox.isSelected();
    }

    /** @return whether the second option (date) is chosen */
    public boolean isOptionSelected() {
        return this.dateBox.isSelected();
    }

    @Override
    public void reset() {
        this.commentBox.setSelected(false);
        this.dateBox.setSelected(false);
    }

    public OptionPage() {
        this.setLayout(new GridBagLayout());
        this.commentBox.setOpaque(false);
        this.dateBox.setOpaque(false);
        GridBagConstraints first = this.copyConstraints();
        GridBagConstraints second = (GridBagConstraints) first.clone();
        second.gridy = 1;
        this.add(this.commentBox, first);
        this.add(this.dateBox, second);
    }
}
