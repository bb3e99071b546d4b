package com.evnorex.ui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JCheckBox;

/**
 * Wizard page with the six options of the archive's entries; the summary page lists the chosen ones in this order.
 */
public final class CheckPage extends FormPanel {
    private JCheckBox sizeBox = new JCheckBox("Store the sizes");
    private JCheckBox payloadBox = new JCheckBox("Store the contents");
    private JCheckBox methodBox = new JCheckBox("Compress the contents");
    private JCheckBox encryptedBox = new JCheckBox("Encrypt the contents");
    private JCheckBox timeBox = new JCheckBox("Store the times");
    private JCheckBox attributesBox = new JCheckBox("Store the attributes");

    /** @return whether the sizes are stored */
    public boolean isDetailsShown() {
        return this.sizeBox.isSelected();
    }

    /** @return whether the contents are stored */
    public boolean isConfirmed() {
        return this.payloadBox.isSelected();
    }

    /** @return whether the contents are compressed */
    public boolean isDetailsVisible() {
        return this.methodBox.isSelected();
    }

    /** @return whether the contents are encrypted */
    public boolean isReviewed() {
        return this.encryptedBox.isSelected();
    }

    /** @return whether the times are stored */
    public boolean isAgreementAccepted() {
        return this.timeBox.isSelected();
    }

    /** @return whether the attributes are stored */
    public boolean isFinishEnabled() {
        return this.attributesBox.isSelected();
    }

    @Override
    public void reset() {
        JCheckBox[] boxes = this.boxes();
        for (int i = 0; i < boxes.length; i++) {
            boxes[i].setSelected(false);
        }
    }

    private JCheckBox[] boxes() {
        return new JCheckBox[] { this.sizeBox, this.payloadBox, this.methodBox, this.encryptedBox, this.timeBox,
                this.attributesBox };
    }

    public CheckPage() {
        this.setLayout(new GridBagLayout());
        JCheckBox[] boxes = this.boxes();
        for (int i = 0; i < boxes.length; i++) {
            GridBagConstraints constraints = this.copyConstraints();
            constraints.gridx = i % 2;
            constraints.gridy = i / 2;
            boxes[i].setOpaque(false);
            this.add(boxes[i], constraints);
        }
    }
}
