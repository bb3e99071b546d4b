/*
 * Builds a Swing options panel whose four check boxes and six combo boxes edit the public fields
 * of one Settings object, each combo index standing for a fixed number or string. The no-argument
 * constructor creates and fills the controls, sizes them and stacks them in labelled rows. The
 * Settings constructor must call it first, then copy the current field values into the controls
 * before attaching listeners that write every later change straight back into that same Settings
 * instance. Two check boxes also enable or disable a dependent combo box through itemStateChanged,
 * resetting it to index 0 when disabled. The index setters clamp bad indexes to 0.
 */
package com.evnorex.personal.options;

import com.evnorex.personal.settings.Settings;
import com.evnorex.personal.view.EncodedStrings;
import com.evnorex.personal.view.dialogs.layout.DialogLayout;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

import unnamed.StringDecryptor;

public final class SettingsPanel extends JPanel
  implements ItemListener {
  /**
   * Shared instance that resolves every label and caption below, all read once when the class
   * loads.
   */
  private static final EncodedStrings encoded = EncodedStrings.getInstance();
  /**
   * Stays null for panels built with the no-argument constructor; only the Settings constructor
   * sets it, and only its listeners read it.
   */
  private Settings settings = null;
  private static final int padding = 20;
  private static final int wideGap = 20;
  private static final int labelGap = 10;
  private static final int fieldGap = 10;
  private static final int mediumGap = 15;
  private static final int smallGap = 5;
  private static final int outerGap = 10;
  private static final int innerGap = 10;
  private static final int smallInset = 5;
  private static final String enabledLabel = encoded.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
  private JCheckBox enabledBox;
  private static final String limitLabel = encoded.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
  private JCheckBox limitEnabledBox;
  private static final String flagLabel = encoded.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
  private JCheckBox flagBox;
  private static final String reverseLabel = encoded.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
  private JCheckBox reverseBox;

  private static final String formatLabelOne = encoded.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
  private static final String formatLabelTwo = encoded.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
  private static final String formatLabelThree = encoded.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
  private static final String formatLabelFour = encoded.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
  private static final String[] formatOptions = { formatLabelOne, formatLabelTwo, formatLabelThree, formatLabelFour };
  private JComboBox formatBox;

  private static final String sizeSuffix = encoded.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
  private static final String[] sizeOptions = { new StringBuilder(StringDecryptor.decrypt("")).append(sizeSuffix).toString(), new StringBuilder(StringDecryptor.decrypt("")).append(sizeSuffix).toString(), new StringBuilder(StringDecryptor.decrypt("")).append(sizeSuffix).toString(), new StringBuilder(StringDecryptor.decrypt("")).append(sizeSuffix).toString(), new StringBuilder(StringDecryptor.decrypt("")).append(sizeSuffix).toString(), new StringBuilder(StringDecryptor.decrypt("")).append(sizeSuffix).toString(), new StringBuilder(StringDecryptor.decrypt("")).append(sizeSuffix).toString(), new StringBuilder(StringDecryptor.decrypt("")).append(sizeSuffix).toString(), new StringBuilder(StringDecryptor.decrypt("")).append(sizeSuffix).toString(), new StringBuilder(StringDecryptor.decrypt("")).append(sizeSuffix).toString() };
  private static final String sizeCaption = encoded.getStringWithoutMnemonic(StringDecryptor.decrypt(""));

  private static final String modeOptionOne = encoded.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
  private static final String modeOptionTwo = encoded.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
  private static final String[] modeOptions = { modeOptionOne, modeOptionTwo };
  private JComboBox modeBox;

  private static final String modeLabel = encoded.getStringWithoutMnemonic(StringDecryptor.decrypt(""));

  private static final int[] intervalOptions = { 10, 25, 50 };

  private static final String intervalLabel = encoded.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
  private JComboBox intervalBox;

  private static final int[] countOptions = { 100, 1000, 10000 };

  private static final String countLabel = encoded.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
  private JComboBox countBox;

  private JComboBox sizeBox;

  private static final String formatCaption = encoded.getStringWithoutMnemonic(StringDecryptor.decrypt(""));

  private static final int[] threadOptions = { 3, 5, 7 };

  private static final String threadLabel = encoded.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
  private static final String unitLabel = encoded.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
  private JComboBox threadBox;

  private static final int maxSteps = 50;

  public int getThreadIndex()
  {
    return this.threadBox.getSelectedIndex(); }

  public boolean isReverse()
  {
    return this.reverseBox.isSelected(); } 
  /**
   * setSelected fires an item event but no action event, so this updates formatBox's enabled state
   * through itemStateChanged yet does not write settings.isHidden.
   */
  public void setEnabledChecked(boolean selected) {
    this.enabledBox.setSelected(selected); }

  /**
   * Like the other check box setters, this fires no action event, so settings.isFirst is not
   * updated by this call.
   */
  public void setFlagChecked(boolean selected)
  {
    this.flagBox.setSelected(selected); } 
  /**
   * Out-of-range input falls back to 0; for example setIntervalIndex(5) fails the 5 < 3 test and
   * selects index 0. A changed selection fires intervalBox's listener, which then writes pageSize
   * when a Settings is bound.
   */
  public void setIntervalIndex(int index) {
    int selection = -1;
    if ((index >= 0) && (index < intervalOptions.length))
      selection = index;
    else if (intervalOptions.length > 0) {
      selection = 0;
    }
    if (selection > -1)
      this.intervalBox.setSelectedIndex(selection); 
  }

  public int getIntervalIndex() { return this.intervalBox.getSelectedIndex(); }
  /**
   * Same clamping as setIntervalIndex over the four format entries; setFormatIndex(-1) selects
   * index 0.
   */
  public void setFormatIndex(int index) {
    int selection = -1;
    if ((index >= 0) && (index < formatOptions.length))
      selection = index;
    else if (formatOptions.length > 0) {
      selection = 0;
    }
    if (selection > -1)
      this.formatBox.setSelectedIndex(selection); 
  }

  /**
   * Same clamping over the ten size entries; any index from 0 to 9 is kept, anything else selects
   * 0.
   */
  public void setSizeIndex(int index) {
    int selection = -1;
    if ((index >= 0) && (index < sizeOptions.length))
      selection = index;
    else if (sizeOptions.length > 0) {
      selection = 0;
    }
    if (selection > -1)
      this.sizeBox.setSelectedIndex(selection); 
  }

  /**
   * Puts a new bound panel inside a titled frame; FlowLayout lets the inner panel keep its
   * preferred size instead of stretching to the frame.
   */
  public static JPanel createPanel(Settings settings) {
    JPanel framePanel = new JPanel();
    framePanel.setBorder(new TitledBorder(encoded.getStringWithoutMnemonic(StringDecryptor.decrypt(""))));
    framePanel.setLayout(new FlowLayout());
    framePanel.add(new SettingsPanel(settings));
    return framePanel; } 
  public boolean isEnabledChecked() {
    return this.enabledBox.isSelected(); }

  public boolean isFlagChecked()
  {
    return this.flagBox.isSelected(); } 
  public int getModeIndex() {
    return this.modeBox.getSelectedIndex(); }

  /**
   * Runs for both selection and deselection events, so the dependent box always mirrors the check
   * box. For example, unchecking limitEnabledBox disables sizeBox and selects index 0, and if that
   * changes the index, sizeBox's listener writes maxLines = 1 when a Settings is bound.
   */
  public void itemStateChanged(ItemEvent event)
  {
    Object source = event.getItemSelectable();
    if (source == this.limitEnabledBox) {
      this.sizeBox.setEnabled(this.limitEnabledBox.isSelected());
      if ((!this.sizeBox.isEnabled()) && (sizeOptions.length > 0))
        this.sizeBox.setSelectedIndex(0); 
    }
    else if (source == this.enabledBox) {
      this.formatBox.setEnabled(this.enabledBox.isSelected());
      if ((!this.formatBox.isEnabled()) && (formatOptions.length > 0))
        this.formatBox.setSelectedIndex(0); 
    }
  }

  /**
   * Same clamping over the three thread entries; setThreadIndex(3) selects index 0.
   */
  public void setThreadIndex(int index) {
    int selection = -1;
    if ((index >= 0) && (index < threadOptions.length))
      selection = index;
    else if (threadOptions.length > 0) {
      selection = 0;
    }
    if (selection > -1)
      this.threadBox.setSelectedIndex(selection); 
  }

  /**
   * Fires no action event, so settings.boldLabels is left unchanged by this call.
   */
  public void setReverseChecked(boolean selected) {
    this.reverseBox.setSelected(selected); } 
  /**
   * Same clamping over the two mode entries; setModeIndex(2) selects index 0.
   */
  public void setModeIndex(int index) {
    int selection = -1;
    if ((index >= 0) && (index < modeOptions.length))
      selection = index;
    else if (modeOptions.length > 0) {
      selection = 0;
    }
    if (selection > -1)
      this.modeBox.setSelectedIndex(selection); 
  }

  /**
   * this() has to run first because it creates every control used below. Each control is set from
   * settings before its listener is attached, so the initial sync does not write values back.
   */
  public SettingsPanel(Settings settings) {
    this();
    this.settings = settings;
    // Check box listeners use ActionListener, which fires on user clicks but not on setSelected,
    // so the programmatic setters never write these four booleans.
    this.flagBox.setSelected(this.settings.isFirst);
    this.flagBox.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent event) {
        SettingsPanel.this.settings.isFirst = SettingsPanel.this.flagBox.isSelected(); }
    });
    this.reverseBox.setSelected(this.settings.boldLabels);
    this.reverseBox.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent event) {
        SettingsPanel.this.settings.boldLabels = SettingsPanel.this.reverseBox.isSelected(); }
    });
    this.limitEnabledBox.setSelected(this.settings.isDefault);
    this.limitEnabledBox.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent event) {
        SettingsPanel.this.settings.isDefault = SettingsPanel.this.limitEnabledBox.isSelected(); }
    });
    this.enabledBox.setSelected(this.settings.isHidden);
    this.enabledBox.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent event) {
        SettingsPanel.this.settings.isHidden = SettingsPanel.this.enabledBox.isSelected(); }
    });
    // Unknown values fall back to index 0; for example historyLimit 500 shows the 100 entry but
    // stays 500 until the user changes the selection.
    this.countBox.setSelectedIndex(this.settings.historyLimit == 100 ? 0 : this.settings.historyLimit == 1000 ? 1 : this.settings.historyLimit == 10000 ? 2 : 0);

    this.countBox.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent event) {
        // Reads the index rather than the event, so the deselect and select events of one change
        // both write the same value; any index other than 1 or 2 writes 100.
        SettingsPanel.this.settings.historyLimit = (SettingsPanel.this.countBox.getSelectedIndex() == 1 ? 1000 : SettingsPanel.this.countBox.getSelectedIndex() == 2 ? 10000 : 100); }
    });
    // pageSize 25 selects index 1; a value outside 10, 25 and 50 shows index 0.
    this.intervalBox.setSelectedIndex(this.settings.pageSize == 10 ? 0 : this.settings.pageSize == 25 ? 1 : this.settings.pageSize == 50 ? 2 : 0);

    this.intervalBox.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent event) {
        // Index 0 writes 10, index 1 writes 25, and any other index writes 50.
        SettingsPanel.this.settings.pageSize = (SettingsPanel.this.intervalBox.getSelectedIndex() == 0 ? 10 : SettingsPanel.this.intervalBox.getSelectedIndex() == 1 ? 25 : 50); }
    });
    // A match with the fixed string selects index 0 and anything else selects 1; filter must be
    // non-null or equals throws.
    this.modeBox.setSelectedIndex(this.settings.filter.equals(StringDecryptor.decrypt("")) ? 0 : 1);
    this.modeBox.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent event) {
        SettingsPanel.this.settings.filter = (SettingsPanel.this.modeBox.getSelectedIndex() == 0 ? StringDecryptor.decrypt("") : StringDecryptor.decrypt("")); }
    });
    // Nine known values map to indexes 0 through 8 and every other value to 9; for example
    // maxLines 30 shows index 9, and reselecting that entry later writes 100, not 30.
    this.sizeBox.setSelectedIndex(this.settings.maxLines == 1 ? 0 : this.settings.maxLines == 3 ? 1 : this.settings.maxLines == 5 ? 2 : this.settings.maxLines == 7 ? 3 : this.settings.maxLines == 10 ? 4 : this.settings.maxLines == 15 ? 5 : this.settings.maxLines == 20 ? 6 : this.settings.maxLines == 25 ? 7 : this.settings.maxLines == 50 ? 8 : 9);

    this.sizeBox.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent event) {
        SettingsPanel.this.settings.maxLines = (SettingsPanel.this.sizeBox.getSelectedIndex() == 0 ? 1 : SettingsPanel.this.sizeBox.getSelectedIndex() == 1 ? 3 : SettingsPanel.this.sizeBox.getSelectedIndex() == 2 ? 5 : SettingsPanel.this.sizeBox.getSelectedIndex() == 3 ? 7 : SettingsPanel.this.sizeBox.getSelectedIndex() == 4 ? 10 : SettingsPanel.this.sizeBox.getSelectedIndex() == 5 ? 15 : SettingsPanel.this.sizeBox.getSelectedIndex() == 6 ? 20 : SettingsPanel.this.sizeBox.getSelectedIndex() == 7 ? 25 : SettingsPanel.this.sizeBox.getSelectedIndex() == 8 ? 50 : 100); }
    });
    // Three fixed strings select indexes 0 to 2 and any other fontName selects 3; fontName must be
    // non-null.
    this.formatBox.setSelectedIndex(this.settings.fontName.equals(StringDecryptor.decrypt("")) ? 0 : this.settings.fontName.equals(StringDecryptor.decrypt("")) ? 1 : this.settings.fontName.equals(StringDecryptor.decrypt("")) ? 2 : 3);

    this.formatBox.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent event) {
        SettingsPanel.this.settings.fontName = (SettingsPanel.this.formatBox.getSelectedIndex() == 0 ? StringDecryptor.decrypt("") : SettingsPanel.this.formatBox.getSelectedIndex() == 1 ? StringDecryptor.decrypt("") : SettingsPanel.this.formatBox.getSelectedIndex() == 2 ? StringDecryptor.decrypt("") : StringDecryptor.decrypt("")); }
    });
    // Unlike the other mappings, an unknown maxColumns falls to the last index, 2, which writes 7
    // if selected again.
    this.threadBox.setSelectedIndex(this.settings.maxColumns == 3 ? 0 : this.settings.maxColumns == 5 ? 1 : 2);

    this.threadBox.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent event) {
        SettingsPanel.this.settings.maxColumns = (SettingsPanel.this.threadBox.getSelectedIndex() == 0 ? 3 : SettingsPanel.this.threadBox.getSelectedIndex() == 1 ? 5 : 7); }
    });
  }

  /**
   * Fires the panel's item listener, so it toggles sizeBox's enabled state, but no action event,
   * so settings.isDefault is not updated.
   */
  public void setLimitChecked(boolean selected)
  {
    this.limitEnabledBox.setSelected(selected);
  }

  /**
   * Builds a stand-alone panel with no Settings bound. limitEnabledBox and enabledBox start
   * checked, so sizeBox and formatBox start enabled, in step with itemStateChanged.
   */
  public SettingsPanel() {
    this.flagBox = new JCheckBox(flagLabel, false);
    this.reverseBox = new JCheckBox(reverseLabel, false);
    this.limitEnabledBox = new JCheckBox(limitLabel, true);
    this.enabledBox = new JCheckBox(enabledLabel, true);
    this.countBox = new JComboBox();
    this.intervalBox = new JComboBox();
    this.modeBox = new JComboBox();
    this.sizeBox = new JComboBox();
    this.formatBox = new JComboBox();
    this.threadBox = new JComboBox();
    // Each item label wraps the option value in a fixed prefix and suffix; every box starts at
    // index 0 when it has entries.
    for (int i = 0; i < countOptions.length; i++) {
      this.countBox.addItem(new StringBuilder(StringDecryptor.decrypt("")).append(countOptions[i]).append(StringDecryptor.decrypt("")).toString());
    }
    if (countOptions.length > 0) {
      this.countBox.setSelectedIndex(0);
    }
    for (int i = 0; i < intervalOptions.length; i++) {
      this.intervalBox.addItem(new StringBuilder(StringDecryptor.decrypt("")).append(intervalOptions[i]).append(StringDecryptor.decrypt("")).toString());
    }
    if (intervalOptions.length > 0) {
      this.intervalBox.setSelectedIndex(0);
    }
    for (int i = 0; i < modeOptions.length; i++) {
      this.modeBox.addItem(new StringBuilder(StringDecryptor.decrypt("")).append(modeOptions[i]).append(StringDecryptor.decrypt("")).toString());
    }
    if (modeOptions.length > 0) {
      this.modeBox.setSelectedIndex(0);
    }
    for (int i = 0; i < sizeOptions.length; i++) {
      this.sizeBox.addItem(new StringBuilder(StringDecryptor.decrypt("")).append(sizeOptions[i]).append(StringDecryptor.decrypt("")).toString());
    }
    if (sizeOptions.length > 0) {
      this.sizeBox.setSelectedIndex(0);
    }
    for (int i = 0; i < formatOptions.length; i++) {
      this.formatBox.addItem(new StringBuilder(StringDecryptor.decrypt("")).append(formatOptions[i]).append(StringDecryptor.decrypt("")).toString());
    }
    if (formatOptions.length > 0) {
      this.formatBox.setSelectedIndex(0);
    }
    for (int i = 0; i < threadOptions.length; i++) {
      this.threadBox.addItem(new StringBuilder(StringDecryptor.decrypt("")).append(threadOptions[i]).append(StringDecryptor.decrypt("")).toString());
    }
    if (threadOptions.length > 0) {
      this.threadBox.setSelectedIndex(0);
    }
    // Give the five wide combo boxes the width of the widest one plus some room.
    Dimension countSize = this.countBox.getPreferredSize();
    Object size = this.intervalBox.getPreferredSize();
    Dimension modeSize = this.modeBox.getPreferredSize();
    Dimension sizeBoxSize = this.sizeBox.getPreferredSize();
    Dimension formatSize = this.formatBox.getPreferredSize();
    Dimension widest = countSize;
    if (((Dimension)size).width > widest.width) {
      widest = (Dimension)size;
    }
    if (modeSize.width > widest.width) {
      widest = modeSize;
    }
    if (sizeBoxSize.width > widest.width) {
      widest = sizeBoxSize;
    }
    if (formatSize.width > widest.width) {
      widest = formatSize;
    }
    // Example: if the widest preferred width is 120, all five boxes get a fixed width of 170,
    // since the same Dimension serves as preferred, minimum and maximum size.
    widest.width += 50;
    this.countBox.setPreferredSize(widest);
    this.countBox.setMinimumSize(widest);
    this.countBox.setMaximumSize(widest);
    this.intervalBox.setPreferredSize(widest);
    this.intervalBox.setMinimumSize(widest);
    this.intervalBox.setMaximumSize(widest);
    this.modeBox.setPreferredSize(widest);
    this.modeBox.setMinimumSize(widest);
    this.modeBox.setMaximumSize(widest);
    this.sizeBox.setPreferredSize(widest);
    this.sizeBox.setMinimumSize(widest);
    this.sizeBox.setMaximumSize(widest);
    this.formatBox.setPreferredSize(widest);
    this.formatBox.setMinimumSize(widest);
    this.formatBox.setMaximumSize(widest);
    // The thread box keeps its own narrower width, plus 10, because it sits inline between two
    // labels instead of in a field column.
    size = this.threadBox.getPreferredSize();
    widest = (Dimension)size;
    widest.width += 10;
    this.threadBox.setPreferredSize(widest);
    this.threadBox.setMinimumSize(widest);
    this.threadBox.setMaximumSize(widest);

    size = new Dimension();
    Dimension bottomSpace = new Dimension();
    ((Dimension)size).setSize(0, 10);
    bottomSpace.setSize(0, 10);

    Dimension rightIndent = new Dimension();
    Dimension leftIndent = new Dimension();
    rightIndent.setSize(20, 0);
    leftIndent.setSize(20, 0);

    Dimension rowGap = new Dimension();
    Dimension smallRowGap = new Dimension();
    rowGap.setSize(0, 10);
    smallRowGap.setSize(0, 5);

    Dimension labelSpacing = new Dimension();
    Dimension threadSpacing = new Dimension();
    labelSpacing.setSize(15, 0);
    threadSpacing.setSize(5, 0);

    // Check box column: a 20-pixel left indent, then the four boxes arranged by DialogLayout in
    // the order flag, reverse, limit, enabled.
    JPanel checkBoxRow = new JPanel();
    checkBoxRow.setLayout(new BoxLayout(checkBoxRow, BoxLayout.X_AXIS));
    checkBoxRow.add(Box.createRigidArea(leftIndent));
    JPanel checkBoxPanel = new JPanel(new DialogLayout());
    checkBoxPanel.add(this.flagBox);
    checkBoxPanel.add(this.reverseBox);
    checkBoxPanel.add(this.limitEnabledBox);
    checkBoxPanel.add(this.enabledBox);
    checkBoxRow.add(checkBoxPanel);

    JPanel checkBoxTrailer = new JPanel();
    checkBoxTrailer.setLayout(new BoxLayout(checkBoxTrailer, BoxLayout.X_AXIS));
    checkBoxTrailer.add(Box.createRigidArea(rightIndent));

    // The row and a 20-pixel trailer are placed by BorderLayout under the two constraint strings
    // given here.
    JPanel checkBoxSection = new JPanel();
    checkBoxSection.setLayout(new BorderLayout());
    checkBoxSection.add(checkBoxRow, StringDecryptor.decrypt(""));
    checkBoxSection.add(checkBoxTrailer, StringDecryptor.decrypt(""));

    // Each combo row pairs an indented label panel, a 15-pixel spacer and the fixed-width box with
    // a 20-pixel right indent, placed by BorderLayout; the next four rows repeat this pattern.
    JPanel countLabelPanel = new JPanel();
    countLabelPanel.setLayout(new BoxLayout(countLabelPanel, BoxLayout.X_AXIS));
    countLabelPanel.add(Box.createRigidArea(leftIndent));
    countLabelPanel.add(new JLabel(countLabel));

    JPanel countFieldPanel = new JPanel();
    countFieldPanel.setLayout(new BoxLayout(countFieldPanel, BoxLayout.X_AXIS));

    countFieldPanel.add(this.countBox);
    countFieldPanel.add(Box.createRigidArea(rightIndent));

    JPanel countSection = new JPanel();
    countSection.setLayout(new BorderLayout());
    countSection.add(countLabelPanel, StringDecryptor.decrypt(""));
    countSection.add(Box.createRigidArea(labelSpacing), StringDecryptor.decrypt(""));
    countSection.add(countFieldPanel, StringDecryptor.decrypt(""));

    JPanel intervalLabelPanel = new JPanel();
    intervalLabelPanel.setLayout(new BoxLayout(intervalLabelPanel, BoxLayout.X_AXIS));
    intervalLabelPanel.add(Box.createRigidArea(leftIndent));
    intervalLabelPanel.add(new JLabel(intervalLabel));

    JPanel intervalFieldPanel = new JPanel();
    intervalFieldPanel.setLayout(new BoxLayout(intervalFieldPanel, BoxLayout.X_AXIS));

    intervalFieldPanel.add(this.intervalBox);
    intervalFieldPanel.add(Box.createRigidArea(rightIndent));

    JPanel intervalSection = new JPanel();
    intervalSection.setLayout(new BorderLayout());
    intervalSection.add(intervalLabelPanel, StringDecryptor.decrypt(""));
    intervalSection.add(Box.createRigidArea(labelSpacing), StringDecryptor.decrypt(""));
    intervalSection.add(intervalFieldPanel, StringDecryptor.decrypt(""));

    JPanel modeLabelPanel = new JPanel();
    modeLabelPanel.setLayout(new BoxLayout(modeLabelPanel, BoxLayout.X_AXIS));
    modeLabelPanel.add(Box.createRigidArea(leftIndent));
    modeLabelPanel.add(new JLabel(modeLabel));

    JPanel modeFieldPanel = new JPanel();
    modeFieldPanel.setLayout(new BoxLayout(modeFieldPanel, BoxLayout.X_AXIS));

    modeFieldPanel.add(this.modeBox);
    modeFieldPanel.add(Box.createRigidArea(rightIndent));

    JPanel modeSection = new JPanel();
    modeSection.setLayout(new BorderLayout());
    modeSection.add(modeLabelPanel, StringDecryptor.decrypt(""));
    modeSection.add(Box.createRigidArea(labelSpacing), StringDecryptor.decrypt(""));
    modeSection.add(modeFieldPanel, StringDecryptor.decrypt(""));

    JPanel sizeLabelPanel = new JPanel();
    sizeLabelPanel.setLayout(new BoxLayout(sizeLabelPanel, BoxLayout.X_AXIS));
    sizeLabelPanel.add(Box.createRigidArea(leftIndent));
    sizeLabelPanel.add(new JLabel(sizeCaption));

    JPanel sizeFieldPanel = new JPanel();
    sizeFieldPanel.setLayout(new BoxLayout(sizeFieldPanel, BoxLayout.X_AXIS));

    sizeFieldPanel.add(this.sizeBox);
    sizeFieldPanel.add(Box.createRigidArea(rightIndent));

    JPanel sizeSection = new JPanel();
    sizeSection.setLayout(new BorderLayout());
    sizeSection.add(sizeLabelPanel, StringDecryptor.decrypt(""));
    sizeSection.add(Box.createRigidArea(labelSpacing), StringDecryptor.decrypt(""));
    sizeSection.add(sizeFieldPanel, StringDecryptor.decrypt(""));

    JPanel formatLabelPanel = new JPanel();
    formatLabelPanel.setLayout(new BoxLayout(formatLabelPanel, BoxLayout.X_AXIS));
    formatLabelPanel.add(Box.createRigidArea(leftIndent));
    formatLabelPanel.add(new JLabel(formatCaption));

    JPanel formatFieldPanel = new JPanel();
    formatFieldPanel.setLayout(new BoxLayout(formatFieldPanel, BoxLayout.X_AXIS));

    formatFieldPanel.add(this.formatBox);
    formatFieldPanel.add(Box.createRigidArea(rightIndent));

    JPanel formatSection = new JPanel();
    formatSection.setLayout(new BorderLayout());
    formatSection.add(formatLabelPanel, StringDecryptor.decrypt(""));
    formatSection.add(Box.createRigidArea(labelSpacing), StringDecryptor.decrypt(""));
    formatSection.add(formatFieldPanel, StringDecryptor.decrypt(""));

    // The thread row keeps label, box and unit label inline with 5-pixel spacers, instead of the
    // split label and field layout used above.
    JPanel threadRow = new JPanel();
    threadRow.setLayout(new BoxLayout(threadRow, BoxLayout.X_AXIS));
    threadRow.add(Box.createRigidArea(leftIndent));
    threadRow.add(new JLabel(threadLabel));
    threadRow.add(Box.createRigidArea(threadSpacing));

    threadRow.add(this.threadBox);
    threadRow.add(Box.createRigidArea(threadSpacing));
    threadRow.add(new JLabel(unitLabel));

    JPanel threadTrailer = new JPanel();
    threadTrailer.setLayout(new BoxLayout(threadTrailer, BoxLayout.X_AXIS));
    threadTrailer.add(Box.createRigidArea(rightIndent));

    JPanel threadSection = new JPanel();
    threadSection.setLayout(new BorderLayout());
    threadSection.add(threadRow, StringDecryptor.decrypt(""));
    threadSection.add(threadTrailer, StringDecryptor.decrypt(""));

    // Stacks the rows top to bottom: 10 pixels above, 10 pixels between the check box and combo
    // rows, only 5 before the thread row, and 10 at the bottom.
    JPanel content = new JPanel();
    content.setLayout(new BoxLayout(content, BoxLayout.Y_AXIS));
    content.add(Box.createRigidArea((Dimension)size));
    content.add(checkBoxSection);
    content.add(Box.createRigidArea(rowGap));
    content.add(countSection);
    content.add(Box.createRigidArea(rowGap));
    content.add(intervalSection);
    content.add(Box.createRigidArea(rowGap));
    content.add(modeSection);
    content.add(Box.createRigidArea(rowGap));
    content.add(sizeSection);
    content.add(Box.createRigidArea(rowGap));
    content.add(formatSection);
    content.add(Box.createRigidArea(smallRowGap));
    content.add(threadSection);
    content.add(Box.createRigidArea(bottomSpace));

    // BorderLayout makes the stacked content fill this panel under the given constraint string.
    setLayout(new BorderLayout());

    add(content, StringDecryptor.decrypt(""));

    // These two check boxes enable or disable their dependent combo boxes.
    this.limitEnabledBox.addItemListener(this);
    this.enabledBox.addItemListener(this);
  }

  public int getFormatIndex() {
    return this.formatBox.getSelectedIndex(); }

}
