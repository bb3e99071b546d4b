/*
 * Shows the paste options for the design view as a list, turning integer codes into localized
 * labels, and shows a description of the selected option under the list. The constructor stores
 * the codes and builds the UI, where each code becomes a list label. getPasteOption later maps the
 * selected label back to a code by comparing strings, so both mappings must use the same language
 * keys. One table from label to description is used twice: to size the description area at start
 * and to supply the text shown on each selection change.
 */
package com.lorvoria.editlive.java2.editor.clipboard;

import com.lorvoria.editlive.java2.editor.ui.OkCancelDialogBase;
import com.lorvoria.editlive.languages.Languages;
import com.lorvoria.editlive.util.guiutils.UIUtils;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.LineBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Dialog for choosing how pasted content is inserted.
 * Just for use with the design view
 */
public class PasteSpecialDesignViewDialog extends OkCancelDialogBase implements ListSelectionListener
{
  private JLabel promptLabel = new JLabel(Languages.getString(1160));
  private String[] pasteOptions;
  private JList optionList;
  /**
   * Keys are the option labels and values are their descriptions; valueChanged looks descriptions
   * up here by the selected label.
   */
  private Hashtable descriptions = new Hashtable();
  private JLabel descriptionLabel = new JLabel("");
  /**
   * Codes supplied by the caller; only 0 to 3 are recognised, and an empty array means all four
   * options are offered.
   */
  private Integer[] optionCodes;

  public PasteSpecialDesignViewDialog(Frame owner, Integer[] promptOptions)
  {
    super(owner);
    this.optionCodes = promptOptions;
    buildUi();
  }

  private void buildUi()
  {
    setTitle(Languages.getString(1159));
    descriptions.put(Languages.getString(1164), Languages.getString(1165));
    descriptions.put(Languages.getString(1166), Languages.getString(1167));
    descriptions.put(Languages.getString(1169), Languages.getString(1170));
    descriptions.put(Languages.getString(1162), Languages.getString(1163));


    ArrayList promptOptions = new ArrayList();

    // Each recognised code adds its label in the caller's order; other codes add nothing, so the
    // list can be shorter than the array.
    if (optionCodes.length > 0) {
      for (int x = 0; x < optionCodes.length; x++) {
      int option = optionCodes[x];
      switch (option) {
        case 0:
          promptOptions.add(Languages.getString(1162));
          break;
        case 1:
          promptOptions.add(Languages.getString(1164));
          break;
        case 2:
          promptOptions.add(Languages.getString(1166));
          break;
        case 3:
          promptOptions.add(Languages.getString(1169));
          break;
      }
    }
      pasteOptions = (String[]) promptOptions.toArray(new String[promptOptions.size()]);
    }
    else {
      // With no codes, the four options appear in the order of codes 0, 3, 1, 2, so the last row,
      // which is selected later, is code 2.
      pasteOptions = new String[]{Languages.getString(1162),
                                      Languages.getString(1169),
                                      Languages.getString(1164),
                                      Languages.getString(1166)};
    }

    optionList = new JList(pasteOptions);
    optionList.setName("pasteAsList");
    // Shows every option without scrolling.
    optionList.setVisibleRowCount(pasteOptions.length);
    JPanel buttons = createButtonPanel();

    this.getContentPane().setLayout(new GridBagLayout());
    GridBagConstraints gbc = new GridBagConstraints();

    gbc.anchor = GridBagConstraints.LINE_START;
    gbc.insets.top = 20;
    gbc.insets.left = 12;
    gbc.insets.right = 12;
    this.getContentPane().add(promptLabel, gbc);
    // The same constraints object is reused, so each row keeps the settings of the row above
    // unless they are changed; the description row inherits the list's 8-pixel top inset and
    // 20-pixel side insets.
    gbc.gridy = 1;
    gbc.fill = GridBagConstraints.BOTH;
    gbc.insets.top = 8;
    gbc.insets.left = 20;
    gbc.insets.right = 20;
    this.getContentPane().add(new JScrollPane(optionList), gbc);
    gbc.gridy = 3;
    gbc.fill = GridBagConstraints.NONE;
    this.getContentPane().add(descriptionLabel, gbc);
    gbc.gridy = 4;
    gbc.anchor = GridBagConstraints.LINE_END;
    gbc.insets.top = 12;
    gbc.insets.left = 0;
    gbc.insets.bottom = 20;
    gbc.insets.right = 12;
    this.getContentPane().add(buttons, gbc);

    descriptionLabel.setBorder(BorderFactory.createTitledBorder(
        new LineBorder(Color.LIGHT_GRAY), Languages.getString(1161)));
    // work out how much space we need for it

    descriptionLabel.setVerticalAlignment(SwingConstants.TOP);

    // Finds the description with the greatest pixel width in the label's font; the strict
    // comparison keeps the first one seen on ties, and Hashtable enumeration order is not defined.
    FontMetrics fm = descriptionLabel.getFontMetrics(descriptionLabel.getFont());
    String longestString = "";
    Enumeration e = descriptions.elements();
    int i = 0;
    while (e.hasMoreElements()) {
      String sTemp = (String) e.nextElement();
      if (i < SwingUtilities.computeStringWidth(fm, sTemp)) {
        i = SwingUtilities.computeStringWidth(fm, sTemp);
        longestString = sTemp;
      }
    }
    // The label holds the widest description only so its size can be measured; the selection made
    // below replaces this text.
    descriptionLabel.setText(longestString);
    // The width is the list's preferred width plus 20, but at least 300: a 180-pixel list gives
    // 300, and a 320-pixel list gives 340.
    int iWidth = Math.max((int) optionList.getPreferredSize().getWidth() + 20, 300);
    Rectangle r1 = new Rectangle(iWidth, (int)optionList.getPreferredSize().getWidth() *2);
    Rectangle r3 = new Rectangle();
    // Lays the text out inside r1 and writes the text bounds into r3, whose bottom edge then gives
    // the height the description needs.
    SwingUtilities.layoutCompoundLabel(
        descriptionLabel,
        descriptionLabel.getFontMetrics(descriptionLabel.getFont()),
        longestString,
        null,
        SwingConstants.CENTER,
        SwingConstants.CENTER,
        SwingConstants.TOP,
        SwingConstants.LEFT,
        r1,
        new Rectangle(),
        r3,
        0
        );
    // A fixed preferred size keeps the area from resizing when shorter descriptions are shown.
    descriptionLabel.setPreferredSize(new Dimension(iWidth, r3.y + r3.height));

    this.setResizable(false);
    // The listener must be attached before the initial selection so that valueChanged fills in the
    // description for it; selecting the last row picks the last code supplied, or code 2 with the
    // default list.
    optionList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    optionList.addListSelectionListener(this);
    optionList.setSelectedIndex(optionList.getModel().getSize()-1);

    // Packing comes after all sizes are set so the dialog fits the measured description area.
    pack();            
    UIUtils.positionDialog(this);
  }

  /**
   * Replaces the description with the one stored for the newly selected label.
   */
  public void valueChanged(ListSelectionEvent e)
  {
    descriptionLabel.setText((String)descriptions.get(optionList.getSelectedValue()));
  }

  /**
   * Compares the selected label with each localized option label; for codes {1, 3} the list holds
   * two rows, the last is selected at start, and this returns 3. With no match, including no
   * selection, it returns 2.
   */
  public int getPasteOption()
  {
    Object selected = optionList.getSelectedValue();
    if (Languages.getString(1162).equals(selected)) {
      return 0;
    }
    else if (Languages.getString(1164).equals(selected)) {
      return 1;
    }
    else if (Languages.getString(1166).equals(selected)) {
      return 2;
    }
    else if (Languages.getString(1169).equals(selected)) {
      return 3;
    }
    else  return 2;
  }
}
