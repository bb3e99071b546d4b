/*
 * A dialog for choosing the bullet or numbering style of a list, along with an ordered list's
 * start value and the current item's value. The constructor builds two tabs of image toggle
 * buttons, then reads the list and list-item attribute sets it is given to select the matching
 * tab, button and number fields. Selecting a button highlights it and passes its action command to
 * both number fields, and switching tabs selects that tab's default button. Callers then read
 * getListSettings and getListItemSettings, which write the choices back into the same attribute
 * set objects passed to the constructor and return them.
 */
package com.lorvoria.editlive.java2.editor.lists;

import com.lorvoria.editlive.java2.config.XMLConfig;
import com.lorvoria.editlive.java2.editor.ui.OkCancelDialogBase;
import com.lorvoria.editlive.languages.Languages;
import com.lorvoria.editlive.util.guiutils.UIUtils;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.JToggleButton;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.html.CSS;
import javax.swing.text.html.HTML;

/**
 * Listens to its own style buttons through item events and to its tab pane through change events.
 */
public class ListPropertiesDialog extends OkCancelDialogBase implements ItemListener, ChangeListener {

  // UI Panels
  JTabbedPane tabbedPane;
  private JPanel ulPanel;
  JPanel startValuePanel;
  JPanel olPanel;

  // Unordered List buttons
  JToggleButton ulDefaultButton;
  JToggleButton ulDiscButton;
  JToggleButton ulCircleButton;
  JToggleButton ulSquareButton;

  // Ordered List buttons
  JToggleButton olDefaultButton;
  JToggleButton olDecimalButton;
  JToggleButton olUpperAlphaButton;
  JToggleButton olLowerAlphaButton;
  JToggleButton olUpperRomanButton;
  JToggleButton olLowerRomanButton;

  JLabel headerLabel;
  JSeparator separator;

  private JLabel startValueLabel;

  StartValueField startValueField;

  private JLabel valueLabel;
  StartValueField valueSelectedField;

  // Mutual exclusion for button groups
  private ButtonGroup olGroup = new ButtonGroup();
  private ButtonGroup ulGroup = new ButtonGroup();

  /**
   * A shared preferred size given to every style button by createTypeButton.
   */
  private Dimension buttonSize = new Dimension(141, 141);

  /**
   * The caller's sets are kept as given and changed in place by getListSettings and
   * getListItemSettings, not copied.
   */
  private MutableAttributeSet listProps;
  private MutableAttributeSet listItemProps;
  private XMLConfig config;

  public ListPropertiesDialog(Component parent, MutableAttributeSet listAttributes, MutableAttributeSet listItemAttributes, XMLConfig config) {
    super(JOptionPane.getFrameForComponent(parent));

    listProps = listAttributes;
    listItemProps = listItemAttributes;
    this.config = config;

    // buildContent must run first because applyAttributes selects buttons and tabs it creates.
    buildContent();
    applyAttributes(listProps, listItemProps);
    // The listener is added only after applyAttributes, so the tab switch made there does not call
    // stateChanged, which would select the default button.
    tabbedPane.addChangeListener(this);
    tabbedPane.setName("tabs");
  }

  private void createUlTab() {
    setTitle(Languages.getString(338));
    ulPanel = new JPanel();

    ulDefaultButton = createTypeButton("images/default.gif", "default", ulGroup); // NO18N
    ulDefaultButton.setName("ulDefault");

    ulDiscButton = createTypeButton("images/uldisc.gif", "disc", ulGroup); // NO18N
    ulCircleButton = createTypeButton("images/ulcircle.gif", "circle", ulGroup); // NO18N
    ulSquareButton = createTypeButton("images/ulsquare.gif", "square", ulGroup); // NO18N

    ulPanel.setLayout(new GridBagLayout());
    GridBagConstraints gbc = new GridBagConstraints();

    // The first three buttons share row 0, and only the last one in a row gets a right inset.
    gbc.insets.top = 5;
    gbc.insets.left = 5;
    ulPanel.add(ulDefaultButton, gbc);
    ulPanel.add(ulDiscButton, gbc);
    gbc.insets.right = 5;
    ulPanel.add(ulCircleButton, gbc);
    // The square button starts a second row in the first column.
    gbc.gridy = 1;
    gbc.insets.right = 0;
    ulPanel.add(ulSquareButton, gbc);
  }

  private JToggleButton createTypeButton(String image, String actionCommand, ButtonGroup group) {
    JToggleButton btn = new JToggleButton(new ImageIcon(getClass().getResource(image)));
    btn.setBorder(BorderFactory.createLineBorder(Color.black));
    btn.setBackground(Color.white);
    btn.setBorderPainted(true);
    btn.setPreferredSize(buttonSize);
    // The action command doubles as the CSS list-style-type value later written by
    // applyListAttributes; "default" means no style is written. The group keeps one button
    // selected per tab.
    btn.addItemListener(this);
    btn.setActionCommand(actionCommand);
    btn.setName("button" + actionCommand);
    group.add(btn);

    return btn;
  }

  private void createOlTab() {

    olPanel = new JPanel();
    startValuePanel = new JPanel(new FlowLayout(FlowLayout.LEADING));

    olDefaultButton = createTypeButton("images/default.gif", "default", olGroup); // NO18N
    olDefaultButton.setName("olDefault");

    olDecimalButton = createTypeButton("images/oldecimal.gif", "decimal", olGroup); // NO18N
    olUpperAlphaButton = createTypeButton("images/olupperalpha.gif", "upper-alpha", olGroup); // NO18N
    olLowerAlphaButton = createTypeButton("images/olloweralpha.gif", "lower-alpha", olGroup); // NO18N
    olUpperRomanButton = createTypeButton("images/olupperroman.gif", "upper-roman", olGroup); // NO18N
    olLowerRomanButton = createTypeButton("images/ollowerroman.gif", "lower-roman", olGroup); // NO18N

    headerLabel = new JLabel(Languages.getString(341));
    separator = new JSeparator();

    startValueLabel = new JLabel(Languages.getString(342));
    startValueField = new StartValueField(4);
    startValueField.setName("startValue");

    valueLabel = new JLabel(Languages.getString(343));
    valueSelectedField = new StartValueField(4);
    valueSelectedField.setName("valueSelected");

    startValuePanel.add(startValueLabel);
    startValuePanel.add(startValueField);
    startValuePanel.add(valueLabel);
    startValuePanel.add(valueSelectedField);

    olPanel.setLayout(new GridBagLayout());
    GridBagConstraints gbc = new GridBagConstraints();

    // Each button spans two columns, so the three buttons per row cover six columns, leaving room
    // for the one-column header in addStartValueRow.
    gbc.gridwidth = 2;
    gbc.insets.top = 5;
    gbc.insets.left = 5;
    olPanel.add(olDefaultButton, gbc);
    olPanel.add(olDecimalButton, gbc);
    gbc.insets.right = 5;
    olPanel.add(olUpperAlphaButton, gbc);
    // Row 1 is left empty, and the second row of buttons goes in row 2.
    gbc.gridy = 2;
    gbc.insets.right = 0;
    olPanel.add(olLowerAlphaButton, gbc);
    olPanel.add(olUpperRomanButton, gbc);
    gbc.insets.right = 5;
    olPanel.add(olLowerRomanButton, gbc);

    // The row is left out only when the config item equals "true", ignoring case. The fields are
    // still created and read by getListSettings either way.
    if (!"true".equalsIgnoreCase(config.getItem("htmlFilter.xhtmlStrict"))) {
      addStartValueRow(gbc);
    }

  }

  /**
   * The header and separator share row 3. Because the separator's REMAINDER width ends that row,
   * the start panel, placed RELATIVE, falls onto the next row and stretches horizontally.
   */
  private void addStartValueRow(GridBagConstraints gbc) {
    gbc.gridy = 3;
    gbc.gridwidth = 1;
    gbc.anchor = GridBagConstraints.LINE_START;
    gbc.insets.top = 4;
    gbc.insets.left = 8;
    gbc.insets.right = 0;
    olPanel.add(headerLabel, gbc);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.insets.left = 0;
    gbc.insets.right = 8;
    olPanel.add(separator, gbc);
    gbc.gridy = GridBagConstraints.RELATIVE;
    gbc.anchor = GridBagConstraints.CENTER;
    gbc.insets.top = 0;
    gbc.insets.left = 12;
    gbc.insets.right = 0;
    olPanel.add(startValuePanel, gbc);
  }

  /** Creates the Dialog */
  private void buildContent() {
    tabbedPane = new JTabbedPane(JTabbedPane.TOP);
    // The ordered tab is built first, but the unordered tab is added at index 0 and the ordered
    // tab at 1. applyAttributes, getListSettings, getListItemSettings and stateChanged all rely on
    // these indices.
    createOlTab();
    createUlTab();
    tabbedPane.addTab(Languages.getString(339), ulPanel);
    tabbedPane.addTab(Languages.getString(340), olPanel);

    JPanel buttons = createButtonPanel();

    getContentPane().setLayout(new GridBagLayout());
    GridBagConstraints gbc = new GridBagConstraints();
    // The tab pane fills its cell, while the OK/Cancel panel keeps its preferred size and sits at
    // the line end.
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gbc.anchor = GridBagConstraints.LINE_END;
    gbc.fill = GridBagConstraints.BOTH;
    getContentPane().add(tabbedPane, gbc);
    gbc.fill = GridBagConstraints.NONE;
    getContentPane().add(buttons, gbc);
    // The dialog is packed before it is positioned so that its final size is known.
    pack();
    setResizable(false);
    UIUtils.positionDialog(this);
  }

  void applyAttributes(MutableAttributeSet listAttr, MutableAttributeSet listItemAttr) {

    // The NameAttribute decides the tab. When it is neither UL nor OL, no tab or button is set
    // here and only the item value is applied.
    if (listAttr.containsAttribute(SimpleAttributeSet.NameAttribute, HTML.Tag.UL)) {
      tabbedPane.setSelectedIndex(0);
      String sType = getTypeAttribute(listAttr);
      // Only the first letter is compared, so "circle" selects the circle button and the " "
      // returned when no type exists falls to the default.
      switch (sType.charAt(0)) {
        case 'c':
          ulCircleButton.setSelected(true);
          highlightButton(ulCircleButton);
          break;
        case 's':
          ulSquareButton.setSelected(true);
          highlightButton(ulSquareButton);
          break;
        case 'd':
          ulDiscButton.setSelected(true);
          highlightButton(ulDiscButton);
          break;
        default:
          ulDefaultButton.setSelected(true);
          highlightButton(ulDefaultButton);
          break;
      }
    } else if (listAttr.containsAttribute(SimpleAttributeSet.NameAttribute, HTML.Tag.OL)) {
      tabbedPane.setSelectedIndex(1);
      String sType = getTypeAttribute(listAttr);
      // CSS names are reduced to the one-letter HTML codes so both forms share one switch. For
      // example, "upper-roman" becomes "I", while an HTML type "A" passes through unchanged.
      sType = typeCodeFor(sType);
      switch (sType.charAt(0)) {
        case '1':
          olDecimalButton.setSelected(true);
          highlightButton(olDecimalButton);
          break;
        case 'a':
          olLowerAlphaButton.setSelected(true);
          highlightButton(olLowerAlphaButton);
          break;
        case 'A':
          olUpperAlphaButton.setSelected(true);
          highlightButton(olUpperAlphaButton);
          break;
        case 'i':
          olLowerRomanButton.setSelected(true);
          highlightButton(olLowerRomanButton);
          break;
        case 'I':
          olUpperRomanButton.setSelected(true);
          highlightButton(olUpperRomanButton);
          break;
        default:
          olDefaultButton.setSelected(true);
          highlightButton(olDefaultButton);
          break;
      }
      if (listAttr.getAttribute(HTML.Attribute.START) != null) {
        startValueField.setDecimalValue(listAttr.getAttribute(HTML.Attribute.START).toString());
      }
    }
    // The item value is read for both list kinds.
    if (listItemAttr.getAttribute(HTML.Attribute.VALUE) != null) {
      valueSelectedField.setDecimalValue(listItemAttr.getAttribute(HTML.Attribute.VALUE).toString());
    }

  }

  private String typeCodeFor(String type) {
    // One-letter codes are returned without lowercasing, because 'a' and 'A' select different
    // buttons.
    if (type.length() == 1) {
      return type;
    }
    type = type.toLowerCase();
    if ("decimal".equals(type)) {// NOI18N
      return "1";// NOI18N
    }
    if ("upper-alpha".equals(type)) {// NOI18N
      return "A";
    }
    if ("lower-alpha".equals(type)) {// NOI18N
      return "a";
    }
    if ("upper-roman".equals(type)) {// NOI18N
      return "I";
    }
    if ("lower-roman".equals(type)) {// NOI18N
      return "i";
    }
    // An unknown name yields " ", which selects the ordered default button.
    return " ";
  }

  /**
   * Gets the list's type attribute.
   * @return String type, or " " when none is set
   */
  private String getTypeAttribute(MutableAttributeSet listAttr) {
    // prefer CSS over old attributes
    String cssType = (String) listAttr.getAttribute(CSS.Attribute.LIST_STYLE_TYPE);
    // The CSS type wins over the HTML type attribute when both are present.
    if (cssType != null) {
      return cssType;
    }

    String htmlType = (String) listAttr.getAttribute(HTML.Attribute.TYPE);
    if (htmlType != null) {
      return htmlType;
    }

    return " ";
  }

  /**
   * Called when a JToggleButton is (de)selected.
   */
  public void itemStateChanged(ItemEvent e) {
    // The cast holds because only buttons made by createTypeButton register this listener. It also
    // fires when setSelected is called from code, for example in applyAttributes and stateChanged.
    JToggleButton jtb = (JToggleButton) e.getSource();
    if (jtb.isSelected()) {
      highlightButton(jtb);
      // Both fields get the command of whichever button was selected, whichever tab it is on.
      startValueField.setType(jtb.getActionCommand());
      valueSelectedField.setType(jtb.getActionCommand());
    } else {
      // A ButtonGroup deselects the previous button when another is chosen, which lands here and
      // restores the plain look.
      unhighlightButton(jtb);
    }
  }

  void highlightButton(JToggleButton jtb) {
    jtb.setBorder(BorderFactory.createLineBorder(Color.black));
    // The highlight borrows the look and feel's tree selection colors.
    jtb.setBackground(UIManager.getColor("Tree.selectionBackground"));
    jtb.setForeground(UIManager.getColor("Tree.selectionForeground"));
  }

  void unhighlightButton(JToggleButton jtb) {
    jtb.setBorder(BorderFactory.createLineBorder(Color.black));
    jtb.setBackground(Color.white);
    // A null foreground makes the button inherit its parent's foreground again.
    jtb.setForeground(null);
  }

  public MutableAttributeSet getListSettings() {
    String sType;

    if (tabbedPane.getSelectedIndex() == 0) {// UL
      sType = ulGroup.getSelection().getActionCommand();
      applyListAttributes(HTML.Tag.UL, sType);
    } else {
      sType = olGroup.getSelection().getActionCommand();
      applyListAttributes(HTML.Tag.OL, sType);

      // A value of -1 is treated as no start value, so the START attribute removed in
      // applyListAttributes stays absent.
      if (startValueField.getDecimalValue() != -1) {
        listProps.addAttribute(HTML.Attribute.START, String.valueOf(startValueField.getDecimalValue()));
      }

    }
    return listProps;
  }

  /**
   * The HTML type, the CSS type and START are all cleared first, so values from the old list never
   * linger. For example, choosing "square" leaves the name UL, list-style-type square and no
   * start. START must be re-added after this call, as getListSettings does.
   */
  private void applyListAttributes(HTML.Tag tagName, String sType) {
    listProps.addAttribute(SimpleAttributeSet.NameAttribute, tagName);

    listProps.removeAttribute(HTML.Attribute.TYPE);// remove old style type

    listProps.removeAttribute(CSS.Attribute.LIST_STYLE_TYPE);// remove css list type

    if (!sType.equals("default")) {// add new css list type unless default
      listProps.addAttribute(CSS.Attribute.LIST_STYLE_TYPE, sType);
    }

    listProps.removeAttribute(HTML.Attribute.START);
  }

  public MutableAttributeSet getListItemSettings() {

    // The old value is always removed first, so an unordered list or an unusable field drops any
    // earlier item value.
    listItemProps.removeAttribute(HTML.Attribute.VALUE);

    // Only the ordered tab writes an item value.
    if (tabbedPane.getSelectedIndex() == 1) {
      if (valueSelectedField.getDecimalValue() != -1) {
        listItemProps.addAttribute(HTML.Attribute.VALUE, String.valueOf(valueSelectedField.getDecimalValue()));
      }
    }
    return listItemProps;
  }

  public void stateChanged(ChangeEvent e) {
    // Switching tabs replaces the choice with that tab's default button instead of keeping the
    // selection last made there.
    if (tabbedPane.getSelectedIndex() == 0) {
      ulDefaultButton.setSelected(true);
    } else {
      olDefaultButton.setSelected(true);
    }
  }

}
