/*
 * Display-only wizard page: a bold title above six plain text lines in one GridBagLayout column.
 * After construction, only the second line can change, through setLine2Text.
 */
package com.evnorex.gui.wizard;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;

import unnamed.StringDecryptor;

public final class InfoPanel2 extends BasePanel
{
  private JLabel titleLabel = new JLabel(StringDecryptor.decrypt(""));
  private JLabel line4Label;
  private JLabel line3Label;
  private JLabel line5Label;
  private JLabel line6Label;
  private JLabel line2Label = new JLabel(StringDecryptor.decrypt(""));
  private JLabel line1Label = new JLabel(StringDecryptor.decrypt(""));

  public void setLine2Text(String s)
  {
    this.line2Label.setText(s);
  }

  public InfoPanel2()
  {
    line3Label = new JLabel(StringDecryptor.decrypt(""));
    line4Label = new JLabel(StringDecryptor.decrypt(""));
    line5Label = new JLabel(StringDecryptor.decrypt(""));
    line6Label = new JLabel(StringDecryptor.decrypt(""));

    GridBagConstraints gbc = new GridBagConstraints();
    setLayout(new GridBagLayout());
    gbc.gridx = 0;
    gbc.gridy = 0;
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
    this.line1Label.setFont(new Font(StringDecryptor.decrypt(""), Font.PLAIN, 12));
    this.line2Label.setFont(new Font(StringDecryptor.decrypt(""), Font.PLAIN, 12));
    this.line3Label.setFont(new Font(StringDecryptor.decrypt(""), Font.PLAIN, 12));
    this.line4Label.setFont(new Font(StringDecryptor.decrypt(""), Font.PLAIN, 12));
    this.line5Label.setFont(new Font(StringDecryptor.decrypt(""), Font.PLAIN, 12));
    this.line6Label.setFont(new Font(StringDecryptor.decrypt(""), Font.PLAIN, 12));

    // The clones are taken before gbc.insets.bottom is set, and clone copies the Insets. So the
    // 10-pixel gap under the title applies to the title alone.
    GridBagConstraints l1 = (GridBagConstraints)gbc.clone(); l1.gridy = 1;
    GridBagConstraints l2 = (GridBagConstraints)gbc.clone(); l2.gridy = 2;
    GridBagConstraints l3 = (GridBagConstraints)gbc.clone(); l3.gridy = 3;
    GridBagConstraints l4 = (GridBagConstraints)gbc.clone(); l4.gridy = 4;
    GridBagConstraints l5 = (GridBagConstraints)gbc.clone(); l5.gridy = 5;
    GridBagConstraints l6 = (GridBagConstraints)gbc.clone(); l6.gridy = 6;
    gbc.insets.bottom = 10;
    l2.insets.bottom = 20;
    l4.insets.left = 10;
    l5.insets.left = 10;
    l6.insets.left = 20;
    add(this.titleLabel, gbc);
    add(this.line1Label, l1);
    add(this.line2Label, l2);
    add(this.line3Label, l3);
    add(this.line4Label, l4);
    add(this.line5Label, l5);
    add(this.line6Label, l6);
  }
}
