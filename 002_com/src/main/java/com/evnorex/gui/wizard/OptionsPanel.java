/*
 * Wizard page with a title, a subtitle, two independent check boxes and radio buttons that are
 * only usable while enableCheck is ticked. An ItemListener on enableCheck keeps the radios in
 * step. Ticking it enables them and selects radioA; unticking it disables them. Callers read the
 * current state through the boolean getters, which report the components' selection directly.
 */
package com.evnorex.gui.wizard;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JRadioButton;

import unnamed.StringDecryptor;

public final class OptionsPanel extends BasePanel
{
  private JRadioButton secondRadioGroupItem;
  private JCheckBox enableCheck;
  private JLabel titleLabel = new JLabel(StringDecryptor.decrypt(""));
  private JRadioButton radioB;
  private JRadioButton radioA;
  private JLabel subtitleLabel = new JLabel(StringDecryptor.decrypt(""));
  private JCheckBox checkB;
  private JCheckBox checkA = new JCheckBox(StringDecryptor.decrypt(""));
  private ButtonGroup optionGroup;

  /**
   * Each getter reflects the component's selection at the moment of the call; nothing is cached.
   */
  public boolean isEnableChecked()
  {
    return this.enableCheck.isSelected();
  }
  public boolean isCheckBChecked() {
    return this.checkB.isSelected();
  }
  public boolean isRadioBSelected() {
    return this.radioB.isSelected();
  }
  public boolean isRadioCSelected() {
    return this.secondRadioGroupItem.isSelected();
  }
  public boolean isCheckAChecked() {
    return this.checkA.isSelected();
  }
  public boolean isRadioASelected() {
    return this.radioA.isSelected();
  }

  public OptionsPanel() {
    this.enableCheck = new JCheckBox(StringDecryptor.decrypt(""));
    this.checkB = new JCheckBox(StringDecryptor.decrypt(""));
    this.radioA = new JRadioButton(StringDecryptor.decrypt(""));
    this.radioB = new JRadioButton(StringDecryptor.decrypt(""));
    this.secondRadioGroupItem = new JRadioButton(StringDecryptor.decrypt(""));
    this.optionGroup = new ButtonGroup();
    this.enableCheck.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent e) {
        // The value 1 is ItemEvent.SELECTED, so this branch runs when enableCheck becomes ticked.
        // Selecting radioA then gives the newly usable radios a default answer.
        if (e.getStateChange() == 1) {
          OptionsPanel.this.radioA.setEnabled(true);
          OptionsPanel.this.radioB.setEnabled(true);
          OptionsPanel.this.secondRadioGroupItem.setEnabled(true);
          OptionsPanel.this.radioA.setSelected(true);
        } else {
          OptionsPanel.this.radioA.setSelected(false);
          OptionsPanel.this.radioB.setSelected(false);
          OptionsPanel.this.secondRadioGroupItem.setSelected(false);
          OptionsPanel.this.radioA.setEnabled(false);
          OptionsPanel.this.radioB.setEnabled(false);
          OptionsPanel.this.secondRadioGroupItem.setEnabled(false);
        }
      }
    });
    // Non-opaque controls let what lies behind the page show through.
    this.checkA.setOpaque(false);
    this.enableCheck.setOpaque(false);
    this.checkB.setOpaque(false);
    this.radioA.setOpaque(false);
    this.radioB.setOpaque(false);
    this.secondRadioGroupItem.setOpaque(false);

    // Own template starting at row 1, with rows 2 to 8 cloned from it. Because clone copies the
    // Insets, each row's insets change independently.
    GridBagConstraints gbc = new GridBagConstraints();
    setLayout(new GridBagLayout());
    gbc.gridx = 0;
    gbc.gridy = 1;
    gbc.gridwidth = 1;
    gbc.gridheight = 1;
    gbc.weightx = 0.0D;
    gbc.weighty = 0.0D;
    gbc.anchor = GridBagConstraints.WEST;
    gbc.fill = GridBagConstraints.NONE;
    gbc.insets = new Insets(0, 0, 0, 0);
    gbc.ipadx = 0;
    gbc.ipady = 0;

    this.titleLabel.setFont(new Font(StringDecryptor.decrypt(""), Font.BOLD, 14));
    this.subtitleLabel.setFont(new Font(StringDecryptor.decrypt(""), Font.PLAIN, 12));
    this.checkA.setFont(new Font(StringDecryptor.decrypt(""), Font.PLAIN, 12));
    this.enableCheck.setFont(new Font(StringDecryptor.decrypt(""), Font.PLAIN, 12));
    this.checkB.setFont(new Font(StringDecryptor.decrypt(""), Font.PLAIN, 12));
    // The radios use 11-point text, one point smaller than the check boxes and subtitle.
    this.radioA.setFont(new Font(StringDecryptor.decrypt(""), Font.PLAIN, 11));
    this.radioB.setFont(new Font(StringDecryptor.decrypt(""), Font.PLAIN, 11));
    this.secondRadioGroupItem.setFont(new Font(StringDecryptor.decrypt(""), Font.PLAIN, 11));

    GridBagConstraints r2 = (GridBagConstraints)gbc.clone(); r2.gridy = 2;
    GridBagConstraints r3 = (GridBagConstraints)gbc.clone(); r3.gridy = 3;
    GridBagConstraints r4 = (GridBagConstraints)gbc.clone(); r4.gridy = 4;
    GridBagConstraints r5 = (GridBagConstraints)gbc.clone(); r5.gridy = 5;
    GridBagConstraints r6 = (GridBagConstraints)gbc.clone(); r6.gridy = 6;
    GridBagConstraints r7 = (GridBagConstraints)gbc.clone(); r7.gridy = 7;
    GridBagConstraints r8 = (GridBagConstraints)gbc.clone(); r8.gridy = 8;
    // Set after cloning, so the 40-pixel top gap applies only to the title.
    gbc.insets.top = 40;
    // Check boxes sit 20 pixels in and the radios 36, nesting the radios under enableCheck. The
    // check box on row 8 goes back to 20.
    r3.insets.left = 20;
    r3.insets.top = 5;
    r4.insets.left = 20;
    r5.insets.left = 36;
    r6.insets.left = 36;
    r7.insets.left = 36;
    r8.insets.left = 20;
    add(this.titleLabel, gbc);
    add(this.subtitleLabel, r2);
    add(this.checkA, r3);
    add(this.enableCheck, r4);

    // The radios start disabled to match enableCheck, which starts unticked. The listener only
    // reacts to later changes.
    this.radioA.setEnabled(false);
    this.radioB.setEnabled(false);
    this.secondRadioGroupItem.setEnabled(false);
    add(this.radioA, r5);
    add(this.secondRadioGroupItem, r7);
    add(this.checkB, r8);
    // Grouping makes the grouped radios mutually exclusive, so selecting radioA in the listener
    // deselects the other one.
    this.optionGroup.add(this.radioA);
    this.optionGroup.add(this.secondRadioGroupItem);
  }
}
