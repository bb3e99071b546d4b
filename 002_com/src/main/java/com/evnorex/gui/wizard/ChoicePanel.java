/*
 * Wizard page with a bold title, a plain subtitle and three mutually exclusive radio buttons
 * stacked in one GridBagLayout column. The first button is preselected. Callers read the choice
 * through the three boolean getters.
 */
package com.evnorex.gui.wizard;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JRadioButton;

import unnamed.StringDecryptor;

public final class ChoicePanel extends BasePanel
{
  private JLabel subtitleLabel;
  private JRadioButton secondRadio;
  private ButtonGroup optionGroup;
  private JRadioButton thirdRadio;
  private JRadioButton firstRadio;
  private JLabel titleLabel = new JLabel(StringDecryptor.decrypt(""));

  /**
   * The three buttons share one ButtonGroup and the first starts selected. Picking another button
   * clears the previous one, so a single getter returns true at a time.
   */
  public boolean isFirstSelected()
  {
    return this.firstRadio.isSelected();
  }
  public boolean isThirdSelected() {
    return this.thirdRadio.isSelected();
  }
  public boolean isSecondSelected() {
    return this.secondRadio.isSelected();
  }
  public ChoicePanel() {
    subtitleLabel = new JLabel(StringDecryptor.decrypt(""));
    firstRadio = new JRadioButton(StringDecryptor.decrypt(""));
    secondRadio = new JRadioButton(StringDecryptor.decrypt(""));
    thirdRadio = new JRadioButton(StringDecryptor.decrypt(""));
    optionGroup = new ButtonGroup();
    // Non-opaque buttons let whatever lies behind the page show through, as BasePanel already does
    // for the panel itself.
    firstRadio.setOpaque(false);
    secondRadio.setOpaque(false);
    thirdRadio.setOpaque(false);

    // Builds its own template rather than calling defaultConstraints(). The title starts at row 1,
    // so rows 1 to 5 are used and row 0 holds nothing.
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
    this.firstRadio.setFont(new Font(StringDecryptor.decrypt(""), Font.PLAIN, 12));
    this.secondRadio.setFont(new Font(StringDecryptor.decrypt(""), Font.PLAIN, 12));
    this.thirdRadio.setFont(new Font(StringDecryptor.decrypt(""), Font.PLAIN, 12));

    // Each row gets its own clone, and clone copies the Insets too. Changing one row's insets
    // below therefore leaves the title row's insets at zero.
    GridBagConstraints r2 = (GridBagConstraints)gbc.clone(); r2.gridy = 2;
    GridBagConstraints r3 = (GridBagConstraints)gbc.clone(); r3.gridy = 3;
    GridBagConstraints r4 = (GridBagConstraints)gbc.clone(); r4.gridy = 4;
    GridBagConstraints r5 = (GridBagConstraints)gbc.clone(); r5.gridy = 5;
    // The radio buttons sit 20 pixels in from the labels. The first one gets 5 extra pixels above
    // it to separate it from the subtitle.
    r3.insets.left = 20;
    r3.insets.top = 5;
    r4.insets.left = 20;
    r5.insets.left = 20;
    add(this.titleLabel, gbc);
    add(this.subtitleLabel, r2);
    add(this.firstRadio, r3);
    add(this.secondRadio, r4);
    add(this.thirdRadio, r5);
    // Grouping has to happen before the default selection so that the buttons exclude each other
    // from the start.
    this.optionGroup.add(this.firstRadio);
    this.optionGroup.add(this.secondRadio);
    this.optionGroup.add(this.thirdRadio);
    this.firstRadio.setSelected(true);
  }
}
