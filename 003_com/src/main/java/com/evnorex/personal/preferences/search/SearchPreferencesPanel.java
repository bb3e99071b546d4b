/*
 * Builds the search section of a preferences dialog: four checkboxes and six combo boxes whose
 * choices map to fields of a UserSettings object. The no-argument constructor creates the
 * controls, fills each combo from a static options array, sizes and lays them out, and links the
 * two attachment checkboxes to the combos that depend on them. The settings constructor runs that
 * first, then copies each setting into its control. It then adds listeners that write every later
 * change straight back into the same UserSettings instance. The index-based combo setters move the
 * selection directly, so on a panel built from settings they also update those settings through
 * the listeners.
 */
package com.evnorex.personal.preferences.search;

import com.evnorex.personal.model.settings.UserSettings;
import com.evnorex.personal.view.UiTextKeys;
import com.widgets.layout.wrap.WrapLayout;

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

public final class SearchPreferencesPanel extends JPanel implements ItemListener
{
  /**
   * Labels are looked up once, when the class is initialized, and every panel instance shares
   * them.
   */
  private static final UiTextKeys localizer = UiTextKeys.getInstance();
  
  private static final String relevanceText = localizer.getLabel("DIALOG_PREFERENCES_RELEVANCE_TEXT");
  private static final String dateModifiedText = localizer.getLabel("DIALOG_PREFERENCES_DATE_MODIFIED_TEXT");
  private static final String maximumFileSizeMbText = localizer.getLabel("DIALOG_PREFERENCES_MAXIMUM_FILE_SIZE_MB");
  private static final String neverText = localizer.getLabel("DIALOG_PREFERENCES_NEVER_TEXT");
  private static final String dailyText = localizer.getLabel("DIALOG_PREFERENCES_DAILY_TEXT");
  private static final String weeklyText = localizer.getLabel("DIALOG_PREFERENCES_WEEKLY_TEXT");
  private static final String monthlyText = localizer.getLabel("DIALOG_PREFERENCES_MONTHLY_TEXT");
  
  private static final String mergeResultsText = localizer.getLabel("DIALOG_PREFERENCES_MERGE_RESULTS_TEXT");
  private static final String avoidDuplicityText = localizer.getLabel("DIALOG_PREFERENCES_AVOID_DUPLICITY_TEXT");
  private static final String indexFileAttachmentsText = localizer.getLabel("DIALOG_PREFERENCES_INDEX_FILE_ATTACHMENTS_TEXT");
  private static final String indexUrlAttachmentsText = localizer.getLabel("DIALOG_PREFERENCES_INDEX_URL_ATTACHMENTS_TEXT");
  
  private static final String maximumResultsSizeText = localizer.getLabel("DIALOG_PREFERENCES_MAXIMUM_RESULTS_SIZE_TEXT");
  /**
   * Displayed entries for the result-limit combo; the listener in the settings constructor maps
   * index 0, 1, 2 back to 100, 1000, 10000 by its own chain, so editing this array alone changes
   * only the labels.
   */
  private static final int[] maximumResultsOptions = { 100, 1000, 10000 };
  
  private static final String resultsPerPageText = localizer.getLabel("DIALOG_PREFERENCES_RESULTS_PER_PAGE_TEXT");
  /**
   * Displayed entries only; the settings constructor hardcodes the same 10, 25, 50 when mapping
   * indices to counts.
   */
  private static final int[] resultsPerPageOptions = { 10, 25, 50 };
  
  private static final String sortText = localizer.getLabel("DIALOG_PREFERENCES_SORT_TEXT");
  /**
   * The combo shows these localized labels, but the settings store the fixed strings "Relevance"
   * or "Date modified", chosen by index.
   */
  private static final String[] sortOptions = { relevanceText, dateModifiedText };
  
  private static final String maximumFileSizeText = localizer.getLabel("DIALOG_PREFERENCES_MAXIMUM_FILE_SIZE_TEXT");
  /**
   * Each entry is a number followed by the localized megabyte label; the settings listener turns
   * index 0 to 7 into 1, 3, 5, 7, 10, 15, 20, 25 by its own chain, not by parsing these strings.
   */
  private static final String[] maximumFileSizeOptions = {
    new StringBuffer("1 ").append(maximumFileSizeMbText).toString(),
    new StringBuffer("3 ").append(maximumFileSizeMbText).toString(),
    new StringBuffer("5 ").append(maximumFileSizeMbText).toString(),
    new StringBuffer("7 ").append(maximumFileSizeMbText).toString(),
    new StringBuffer("10 ").append(maximumFileSizeMbText).toString(),
    new StringBuffer("15 ").append(maximumFileSizeMbText).toString(),
    new StringBuffer("20 ").append(maximumFileSizeMbText).toString(),
    new StringBuffer("25 ").append(maximumFileSizeMbText).toString() };
  
  private static final String refreshWebPagesIndexText = localizer.getLabel("DIALOG_PREFERENCES_REFRESH_WEB_PAGES_INDEX_TEXT");
  /**
   * Order must match the "Never", "Daily", "Weekly", "Monthly" mapping used in the settings
   * constructor.
   */
  private static final String[] refreshWebPagesOptions = { neverText, dailyText, weeklyText, monthlyText };
  
  private static final String onlyUnderActiveText = localizer.getLabel("DIALOG_PREFERENCES_FILTER_UNDER_ACTIVE_UP_TO_TEXT");
  private static final String clicksAwayText = localizer.getLabel("DIALOG_PREFERENCES_CLICKS_AWAY_TEXT");
  /**
   * Click counts shown in the inline combo of the last row; index 0, 1, 2 map to 3, 5, 7.
   */
  private static final int[] clicksAwayOptions = { 3, 5, 7 };
  
  /**
   * Pixel sizes for the rigid spacers; widthPadding is added to the widest of five combo widths,
   * longComboPadding only to the inline clicks-away combo.
   */
  private static final int topBorderHeight = 15;
  private static final int bottomBorderHeight = 15;
  private static final int leftBorderWidth = 20;
	private static final int rightBorderWidth = 20;
	private static final int verticalSeparatorHeight = 15;
	private static final int verticalSeparatorLargeHeight = 30;
	private static final int horizontalSeparatorWidth = 15;
	private static final int widthPadding = 50;
	private static final int longComboPadding = 10;
	private static final int componentSeparatorWidth = 5;
	
	private JCheckBox mergeResultsCheckBox;
	private JCheckBox avoidDuplicityCheckBox;
	private JCheckBox indexFileAttachmentsCheckBox;
	private JCheckBox indexUrlAttachmentsCheckBox;
	private JComboBox maximumResultsComboBox;
	private JComboBox resultsPerPageComboBox;
	private JComboBox sortComboBox;
	private JComboBox maximumFileSizeComboBox;
	private JComboBox refreshWebPagesComboBox;
	private JComboBox onlyUnderActiveComboBox;
	
	/**
	 * Set only by the settings constructor; a panel built with the no-argument constructor leaves
	 * it null and has no write-back listeners.
	 */
	private UserSettings userSettings = null;

  /**
   * Wraps a new panel in a titled border; the outer FlowLayout lays the inner panel out at its
   * preferred size rather than stretching it.
   */
  public static JPanel createSearchPanel(final UserSettings userSettings)
  {
    JPanel panel = new JPanel();
    panel.setBorder(new TitledBorder(localizer.getLabel("DIALOG_PREFERENCES_SEARCH_TEXT")));
    panel.setLayout(new FlowLayout());
    panel.add(new SearchPreferencesPanel(userSettings));
    return panel;
  }
	
	/**
	 * Requires a non-null userSettings whose defaultSort and refreshWebPages are non-null, since
	 * both are read with equals.
	 */
	public SearchPreferencesPanel(final UserSettings userSettings)
	{
	  // this() must run first, because it creates every control and registers the attachment
	  // listener. The setSelected calls below therefore already toggle the dependent combos. For
	  // example, indexFileAttachments false unchecks a box that starts checked, which disables the
	  // file-size combo and resets it to index 0. The saved size is selected further down, so the
	  // combo shows it but stays disabled.
	  this();
    this.userSettings = userSettings;
	  
	  // Each control gets its value before its listener is attached. Checkbox action events come
	  // from user clicks, not from setSelected, so these four listeners follow what the user does.
	  mergeResultsCheckBox.setSelected(this.userSettings.mergeResults);
	  mergeResultsCheckBox.addActionListener(new ActionListener()
    {
      public void actionPerformed(final ActionEvent e)
      {
        SearchPreferencesPanel.this.userSettings.mergeResults = mergeResultsCheckBox.isSelected();
      }
    });
    
    avoidDuplicityCheckBox.setSelected(this.userSettings.avoidDuplicity);
    avoidDuplicityCheckBox.addActionListener(new ActionListener()
    {
      public void actionPerformed(final ActionEvent e)
      {
        SearchPreferencesPanel.this.userSettings.avoidDuplicity = avoidDuplicityCheckBox.isSelected();
      }
    });
    
    indexFileAttachmentsCheckBox.setSelected(this.userSettings.indexFileAttachments);
    indexFileAttachmentsCheckBox.addActionListener(new ActionListener()
    {
      public void actionPerformed(final ActionEvent e)
      {
        SearchPreferencesPanel.this.userSettings.indexFileAttachments = indexFileAttachmentsCheckBox.isSelected();
      }
    });
    
    indexUrlAttachmentsCheckBox.setSelected(this.userSettings.indexUrlAttachments);
    indexUrlAttachmentsCheckBox.addActionListener(new ActionListener()
    {
      public void actionPerformed(final ActionEvent e)
      {
        SearchPreferencesPanel.this.userSettings.indexUrlAttachments = indexUrlAttachmentsCheckBox.isSelected();
      }
    });
    
    // Only 1000 and 10000 have their own entries; any other value, 100 included, selects index 0.
    // A stored 5000 therefore shows as 100 but stays 5000 in the settings until the user picks an
    // entry. Selecting before addItemListener keeps this load from writing back.
    maximumResultsComboBox.setSelectedIndex(this.userSettings.maximumResultsSize == 1000 ? 1 : this.userSettings.maximumResultsSize == 10000 ? 2 : 0);
    maximumResultsComboBox.addItemListener(new ItemListener()
    {
      // A combo fires one event for the deselected item and one for the selected item; both read
      // getSelectedIndex, so both write the same value.
      public void itemStateChanged(final ItemEvent e)
      {
        SearchPreferencesPanel.this.userSettings.maximumResultsSize = maximumResultsComboBox.getSelectedIndex() == 1 ? 1000 :
          maximumResultsComboBox.getSelectedIndex() == 2 ? 10000 : 100;
      }
    });
    
    // 25 and 50 have entries; any other value falls to index 0, which the listener below writes
    // back as 10 once the user changes the choice.
    resultsPerPageComboBox.setSelectedIndex(this.userSettings.resultsPerPage == 25 ? 1 : this.userSettings.resultsPerPage == 50 ? 2 : 0);
    resultsPerPageComboBox.addItemListener(new ItemListener()
    {
      public void itemStateChanged(final ItemEvent e)
      {
        SearchPreferencesPanel.this.userSettings.resultsPerPage = resultsPerPageComboBox.getSelectedIndex() == 0 ? 10 :
          resultsPerPageComboBox.getSelectedIndex() == 1 ? 25 : 50;
      }
    });
    
    // Anything other than the exact string "Relevance" selects the date-modified entry. The stored
    // text is fixed English, independent of the localized labels shown.
    sortComboBox.setSelectedIndex(this.userSettings.defaultSort.equals("Relevance") ? 0 : 1);
    sortComboBox.addItemListener(new ItemListener()
    {
      public void itemStateChanged(final ItemEvent e)
      {
        SearchPreferencesPanel.this.userSettings.defaultSort = sortComboBox.getSelectedIndex() == 0 ? "Relevance" :
          "Date modified";
      }
    });
    
    // Exact matches for 1 through 20 pick indices 0 to 6; any other size, such as 12 or 30,
    // selects index 7, which is 25 MB.
    maximumFileSizeComboBox.setSelectedIndex(this.userSettings.maximumFileSize == 1 ? 0 :
      this.userSettings.maximumFileSize == 3 ? 1 :
        this.userSettings.maximumFileSize == 5 ? 2 :
          this.userSettings.maximumFileSize == 7 ? 3 :
            this.userSettings.maximumFileSize == 10 ? 4 : this.userSettings.maximumFileSize == 15 ? 5 :
              this.userSettings.maximumFileSize == 20 ? 6 : 7);
    // Besides user picks, this fires when unchecking the file attachment box makes
    // itemStateChanged reset the combo to index 0, so the setting becomes 1 at that point.
    maximumFileSizeComboBox.addItemListener(new ItemListener()
    {
      public void itemStateChanged(final ItemEvent e)
      {
        SearchPreferencesPanel.this.userSettings.maximumFileSize = maximumFileSizeComboBox.getSelectedIndex() == 0 ? 1 :
          maximumFileSizeComboBox.getSelectedIndex() == 1 ? 3 :
            maximumFileSizeComboBox.getSelectedIndex() == 2 ? 5 :
              maximumFileSizeComboBox.getSelectedIndex() == 3 ? 7 :
                maximumFileSizeComboBox.getSelectedIndex() == 4 ? 10 :
                  maximumFileSizeComboBox.getSelectedIndex() == 5 ? 15 :
                    maximumFileSizeComboBox.getSelectedIndex() == 6 ? 20 : 25;
      }
    });
    
    // Compared case-sensitively: "Never", "Daily" and "Weekly" map to 0 to 2, and any other
    // string, "monthly" included, maps to index 3.
    refreshWebPagesComboBox.setSelectedIndex(this.userSettings.refreshWebPages.equals("Never") ? 0 :
      this.userSettings.refreshWebPages.equals("Daily") ? 1 :
        this.userSettings.refreshWebPages.equals("Weekly") ? 2 : 3);
    // Also fires when unchecking the URL attachment box resets this combo to index 0, which writes
    // "Never".
    refreshWebPagesComboBox.addItemListener(new ItemListener()
    {
      public void itemStateChanged(final ItemEvent e)
      {
        SearchPreferencesPanel.this.userSettings.refreshWebPages = refreshWebPagesComboBox.getSelectedIndex() == 0 ?
          "Never" :
            refreshWebPagesComboBox.getSelectedIndex() == 1 ?
              "Daily" :
                refreshWebPagesComboBox.getSelectedIndex() == 2 ?
                  "Weekly" : "Monthly";
      }
    });
    
    // 3 and 5 map to their entries; every other value selects the entry for 7.
    onlyUnderActiveComboBox.setSelectedIndex(this.userSettings.onlyUnderActive == 3 ? 0 : this.userSettings.onlyUnderActive == 5 ? 1 : 2);
    onlyUnderActiveComboBox.addItemListener(new ItemListener()
    {
      public void itemStateChanged(final ItemEvent e)
      {
        SearchPreferencesPanel.this.userSettings.onlyUnderActive = onlyUnderActiveComboBox.getSelectedIndex() == 0 ? 3 :
          onlyUnderActiveComboBox.getSelectedIndex() == 1 ? 5 : 7;
      }
    });
	}
	
	/**
	 * Builds every control with index 0 selected, merge and duplicity unchecked and both
	 * attachment boxes checked, so both dependent combos start enabled.
	 */
	public SearchPreferencesPanel()
	{
	  // create panel elements
		mergeResultsCheckBox = new JCheckBox(mergeResultsText, false);
		avoidDuplicityCheckBox = new JCheckBox(avoidDuplicityText, false);
		indexFileAttachmentsCheckBox = new JCheckBox(indexFileAttachmentsText, true);
		indexUrlAttachmentsCheckBox = new JCheckBox(indexUrlAttachmentsText, true);
		maximumResultsComboBox = new JComboBox();
		resultsPerPageComboBox = new JComboBox();
		sortComboBox = new JComboBox();
		maximumFileSizeComboBox = new JComboBox();
		refreshWebPagesComboBox = new JComboBox();
		onlyUnderActiveComboBox = new JComboBox();

		// add data to comboboxes
		for (int ii = 0; ii < maximumResultsOptions.length; ii++)
		  maximumResultsComboBox.addItem(new StringBuffer(" ").append(maximumResultsOptions[ii]).append(" ").toString());
		
		// The length checks guard setSelectedIndex, which throws for index 0 on an empty combo;
		// with the fixed arrays here each combo has entries.
		if (maximumResultsOptions.length > 0)
		  maximumResultsComboBox.setSelectedIndex(0);
		
		// Entries are padded with one space on each side, as in every combo here; the listeners
		// and getters use indices, never these texts.
		for (int ii = 0; ii < resultsPerPageOptions.length; ii++)
		  resultsPerPageComboBox.addItem(new StringBuffer(" ").append(resultsPerPageOptions[ii]).append(" ").toString());
		
		if (resultsPerPageOptions.length > 0)
		  resultsPerPageComboBox.setSelectedIndex(0);
		
		for (int ii = 0; ii < sortOptions.length; ii++)
		  sortComboBox.addItem(new StringBuffer(" ").append(sortOptions[ii]).append(" ").toString());
		
		if (sortOptions.length > 0)
		  sortComboBox.setSelectedIndex(0);
		
		for (int ii = 0; ii < maximumFileSizeOptions.length; ii++)
		  maximumFileSizeComboBox.addItem(new StringBuffer(" ").append(maximumFileSizeOptions[ii]).append(" ").toString());
		
		if (maximumFileSizeOptions.length > 0)
		  maximumFileSizeComboBox.setSelectedIndex(0);
		
		for (int ii = 0; ii < refreshWebPagesOptions.length; ii++)
		  refreshWebPagesComboBox.addItem(new StringBuffer(" ").append(refreshWebPagesOptions[ii]).append(" ").toString());
		
		if (refreshWebPagesOptions.length > 0)
		  refreshWebPagesComboBox.setSelectedIndex(0);
		
		for (int ii = 0; ii < clicksAwayOptions.length; ii++)
		  onlyUnderActiveComboBox.addItem(new StringBuffer(" ").append(clicksAwayOptions[ii]).append(" ").toString());
		
		if (clicksAwayOptions.length > 0)
		  onlyUnderActiveComboBox.setSelectedIndex(0);
		
		// even combobox sizes
		Dimension maximumResultsSizeSize = maximumResultsComboBox.getPreferredSize();
		Dimension resultsPerPageSize = resultsPerPageComboBox.getPreferredSize();
		Dimension defaultSortSize = sortComboBox.getPreferredSize();
		Dimension maximumFileSizeSize = maximumFileSizeComboBox.getPreferredSize();
		Dimension refreshWebPagesSize = refreshWebPagesComboBox.getPreferredSize();
	
		// Picks the widest preferred size among the five right-aligned combos; the clicks-away
		// combo is left out because it sits inside a sentence. Height comes from whichever combo
		// wins.
		Dimension greaterSize = maximumResultsSizeSize;
		if (resultsPerPageSize.width > greaterSize.width)
		  greaterSize = resultsPerPageSize;
		if (defaultSortSize.width > greaterSize.width)
		  greaterSize = defaultSortSize;
		if (maximumFileSizeSize.width > greaterSize.width)
		  greaterSize = maximumFileSizeSize;
		if (refreshWebPagesSize.width > greaterSize.width)
		  greaterSize = refreshWebPagesSize;
		
		// Example: a widest preferred width of 120 gives 170 for all five. Setting preferred,
		// minimum and maximum to the same size keeps BoxLayout from stretching or shrinking them,
		// so the combos form one even column.
		greaterSize.width += widthPadding;
		
		maximumResultsComboBox.setPreferredSize(greaterSize);
		maximumResultsComboBox.setMinimumSize(greaterSize);
		maximumResultsComboBox.setMaximumSize(greaterSize);
		
		resultsPerPageComboBox.setPreferredSize(greaterSize);
		resultsPerPageComboBox.setMinimumSize(greaterSize);
		resultsPerPageComboBox.setMaximumSize(greaterSize);
		
		sortComboBox.setPreferredSize(greaterSize);
		sortComboBox.setMinimumSize(greaterSize);
		sortComboBox.setMaximumSize(greaterSize);
		
		maximumFileSizeComboBox.setPreferredSize(greaterSize);
		maximumFileSizeComboBox.setMinimumSize(greaterSize);
		maximumFileSizeComboBox.setMaximumSize(greaterSize);
		
		refreshWebPagesComboBox.setPreferredSize(greaterSize);
		refreshWebPagesComboBox.setMinimumSize(greaterSize);
		refreshWebPagesComboBox.setMaximumSize(greaterSize);
    
    // Sized on its own, its own preferred width plus 10, so the short numeric combo stays compact
    // between its two labels.
    greaterSize = onlyUnderActiveComboBox.getPreferredSize();
    greaterSize.width += longComboPadding;
    
    onlyUnderActiveComboBox.setPreferredSize(greaterSize);
    onlyUnderActiveComboBox.setMinimumSize(greaterSize);
    onlyUnderActiveComboBox.setMaximumSize(greaterSize);
		
		// sizes
		Dimension topBorder = new Dimension(0, topBorderHeight);
		Dimension bottomBorder = new Dimension(0, bottomBorderHeight);
		Dimension rightBorder = new Dimension(rightBorderWidth, 0);
		Dimension leftBorder = new Dimension(leftBorderWidth, 0);
		Dimension verticalSeparator1 = new Dimension(0, verticalSeparatorHeight);
		Dimension verticalSeparator2 = new Dimension(0, verticalSeparatorLargeHeight);
		Dimension horizontalSeparator = new Dimension(horizontalSeparatorWidth, 0);
    Dimension componentSeparator = new Dimension(componentSeparatorWidth, 0);
		
		// layout panels
		JPanel leftPanelA = new JPanel();
		leftPanelA.setLayout(new BoxLayout(leftPanelA, BoxLayout.X_AXIS));
		leftPanelA.add(Box.createRigidArea(leftBorder));
		
		JPanel checkBoxPanel = new JPanel(new WrapLayout());
		checkBoxPanel.add(mergeResultsCheckBox);
		checkBoxPanel.add(avoidDuplicityCheckBox);
		checkBoxPanel.add(indexFileAttachmentsCheckBox);
		checkBoxPanel.add(indexUrlAttachmentsCheckBox);
		leftPanelA.add(checkBoxPanel);
		
		JPanel rightPanelA = new JPanel();
		rightPanelA.setLayout(new BoxLayout(rightPanelA, BoxLayout.X_AXIS));
		rightPanelA.add(Box.createRigidArea(rightBorder));
		
		JPanel panelA = new JPanel();
		panelA.setLayout(new BorderLayout());
		panelA.add(leftPanelA, BorderLayout.WEST);
		panelA.add(rightPanelA, BorderLayout.EAST);
		
		JPanel leftPanelB = new JPanel();
		leftPanelB.setLayout(new BoxLayout(leftPanelB, BoxLayout.X_AXIS));
		leftPanelB.add(Box.createRigidArea(leftBorder));
		leftPanelB.add(new JLabel(maximumResultsSizeText));
		
		JPanel rightPanelB = new JPanel();
		rightPanelB.setLayout(new BoxLayout(rightPanelB, BoxLayout.X_AXIS));
		rightPanelB.add(maximumResultsComboBox);
		rightPanelB.add(Box.createRigidArea(rightBorder));
		
		JPanel panelB = new JPanel();
		panelB.setLayout(new BorderLayout());
		panelB.add(leftPanelB, BorderLayout.WEST);
		panelB.add(Box.createRigidArea(horizontalSeparator), BorderLayout.CENTER); 
		panelB.add(rightPanelB, BorderLayout.EAST);
		
		JPanel leftPanelC = new JPanel();
		leftPanelC.setLayout(new BoxLayout(leftPanelC, BoxLayout.X_AXIS));
		leftPanelC.add(Box.createRigidArea(leftBorder));
		leftPanelC.add(new JLabel(resultsPerPageText));
		
		JPanel rightPanelC = new JPanel();
		rightPanelC.setLayout(new BoxLayout(rightPanelC, BoxLayout.X_AXIS));
		rightPanelC.add(resultsPerPageComboBox);
		rightPanelC.add(Box.createRigidArea(rightBorder));
		
		JPanel panelC = new JPanel();
		panelC.setLayout(new BorderLayout());
		panelC.add(leftPanelC, BorderLayout.WEST);
		panelC.add(Box.createRigidArea(horizontalSeparator), BorderLayout.CENTER);
		panelC.add(rightPanelC, BorderLayout.EAST);
		
		JPanel leftPanelD = new JPanel();
		leftPanelD.setLayout(new BoxLayout(leftPanelD, BoxLayout.X_AXIS));
		leftPanelD.add(Box.createRigidArea(leftBorder));
		leftPanelD.add(new JLabel(sortText));
		
		JPanel rightPanelD = new JPanel();
		rightPanelD.setLayout(new BoxLayout(rightPanelD, BoxLayout.X_AXIS));
		rightPanelD.add(sortComboBox);
		rightPanelD.add(Box.createRigidArea(rightBorder));
		
		JPanel panelD = new JPanel();
		panelD.setLayout(new BorderLayout());
		panelD.add(leftPanelD, BorderLayout.WEST);
		panelD.add(Box.createRigidArea(horizontalSeparator), BorderLayout.CENTER);
		panelD.add(rightPanelD, BorderLayout.EAST);
		
		JPanel leftPanelE = new JPanel();
		leftPanelE.setLayout(new BoxLayout(leftPanelE, BoxLayout.X_AXIS));
		leftPanelE.add(Box.createRigidArea(leftBorder));
		leftPanelE.add(new JLabel(maximumFileSizeText));
		
		JPanel rightPanelE = new JPanel();
		rightPanelE.setLayout(new BoxLayout(rightPanelE, BoxLayout.X_AXIS));
		rightPanelE.add(maximumFileSizeComboBox);
		rightPanelE.add(Box.createRigidArea(rightBorder));
		
		JPanel panelE = new JPanel();
		panelE.setLayout(new BorderLayout());
		panelE.add(leftPanelE, BorderLayout.WEST);
		panelE.add(Box.createRigidArea(horizontalSeparator), BorderLayout.CENTER);
		panelE.add(rightPanelE, BorderLayout.EAST);
		
		JPanel leftPanelF = new JPanel();
		leftPanelF.setLayout(new BoxLayout(leftPanelF, BoxLayout.X_AXIS));
		leftPanelF.add(Box.createRigidArea(leftBorder));
		leftPanelF.add(new JLabel(refreshWebPagesIndexText));
		
		JPanel rightPanelF = new JPanel();
		rightPanelF.setLayout(new BoxLayout(rightPanelF, BoxLayout.X_AXIS));
		rightPanelF.add(refreshWebPagesComboBox);
		rightPanelF.add(Box.createRigidArea(rightBorder));
		
		JPanel panelF = new JPanel();
		panelF.setLayout(new BorderLayout());
		panelF.add(leftPanelF, BorderLayout.WEST);
		panelF.add(Box.createRigidArea(horizontalSeparator), BorderLayout.CENTER);
		panelF.add(rightPanelF, BorderLayout.EAST);

	  // Row G reads as one sentence: leading text, the numeric combo, then trailing text, all kept
	  // left in WEST with 5-pixel gaps.
	  JPanel leftPanelG = new JPanel();
    leftPanelG.setLayout(new BoxLayout(leftPanelG, BoxLayout.X_AXIS));
    leftPanelG.add(Box.createRigidArea(leftBorder));
    leftPanelG.add(new JLabel(onlyUnderActiveText));
    leftPanelG.add(Box.createRigidArea(componentSeparator));
    leftPanelG.add(onlyUnderActiveComboBox);
    leftPanelG.add(Box.createRigidArea(componentSeparator));
    leftPanelG.add(new JLabel(clicksAwayText));
    
    JPanel rightPanelG = new JPanel();
    rightPanelG.setLayout(new BoxLayout(rightPanelG, BoxLayout.X_AXIS));
    rightPanelG.add(Box.createRigidArea(rightBorder));
    
    JPanel panelG = new JPanel();
    panelG.setLayout(new BorderLayout());
    panelG.add(leftPanelG, BorderLayout.WEST);
    panelG.add(rightPanelG, BorderLayout.EAST);
		
		// layout panel components
		JPanel panel = new JPanel();
		// Stacks the rows top to bottom with 15-pixel gaps, a 30-pixel gap before row G, and
		// 15-pixel margins at top and bottom.
		panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
		panel.add(Box.createRigidArea(topBorder));
		panel.add(panelA);
		panel.add(Box.createRigidArea(verticalSeparator1));
		panel.add(panelB);
		panel.add(Box.createRigidArea(verticalSeparator1));
		panel.add(panelC);
		panel.add(Box.createRigidArea(verticalSeparator1));
		panel.add(panelD);
		panel.add(Box.createRigidArea(verticalSeparator1));
		panel.add(panelE);
		panel.add(Box.createRigidArea(verticalSeparator1));
		panel.add(panelF);
  	panel.add(Box.createRigidArea(verticalSeparator2));
  	panel.add(panelG);
		panel.add(Box.createRigidArea(bottomBorder));
		
		// layout panel
		setLayout(new BorderLayout());
		// Placing the stack in NORTH keeps its preferred height at the top instead of stretching
		// it over a taller container.
		add(panel, BorderLayout.NORTH);
		
		// enable or disable the dependent comboboxes when the attachment checkboxes change
		indexFileAttachmentsCheckBox.addItemListener(this);
		indexUrlAttachmentsCheckBox.addItemListener(this);
	}
	
  /**
   * Enables a dependent combo only while its checkbox is checked. Disabling returns the combo to
   * index 0, which is 1 MB or Never, and rechecking enables it again without restoring the earlier
   * choice. Events from any other source are ignored.
   */
  public void itemStateChanged(final ItemEvent itemEvent)
  {
    Object source = itemEvent.getItemSelectable();
    
    if (source == indexFileAttachmentsCheckBox)
    {
      maximumFileSizeComboBox.setEnabled(indexFileAttachmentsCheckBox.isSelected());
      
      if (!maximumFileSizeComboBox.isEnabled() && maximumFileSizeOptions.length > 0)
        maximumFileSizeComboBox.setSelectedIndex(0);
    }
    else if (source == indexUrlAttachmentsCheckBox)
    {
      refreshWebPagesComboBox.setEnabled(indexUrlAttachmentsCheckBox.isSelected());
      
      if (!refreshWebPagesComboBox.isEnabled() && refreshWebPagesOptions.length > 0)
        refreshWebPagesComboBox.setSelectedIndex(0);
    }
  }

	/**
	 * setSelected fires no action events, so the checkbox setters change the control but not
	 * userSettings; the two attachment setters do fire item events and so enable or disable their
	 * combos.
	 */
	public void setMergeResults(final boolean value)
	{
		mergeResultsCheckBox.setSelected(value);
	}
	
	public boolean isMergeResults()
	{
		return mergeResultsCheckBox.isSelected();
	}
	
	public void setAvoidDuplicity(final boolean value)
	{
		avoidDuplicityCheckBox.setSelected(value);
	}
	
	public boolean isAvoidDuplicity()
	{
		return avoidDuplicityCheckBox.isSelected();
	}
	
	public void setIndexFileAttachments(final boolean value)
	{
		indexFileAttachmentsCheckBox.setSelected(value);
	}
	
	public boolean isIndexFileAttachments()
	{
		return indexFileAttachmentsCheckBox.isSelected();
	}
	
	public void setIndexUrlAttachments(final boolean value)
	{
		indexUrlAttachmentsCheckBox.setSelected(value);
	}
	
	public boolean isIndexUrlAttachments()
	{
		return indexUrlAttachmentsCheckBox.isSelected();
	}
	
	/**
	 * Takes a combo index, not a count: 0 to 2 select 10, 25 or 50, and anything outside, such as
	 * 25, falls back to index 0. The -1 branch is reached only if the options array is empty. On a
	 * panel built from settings, the combo listener writes the matching count back.
	 */
	public void setResultsPerPage(final int resultsPerPage)
	{
		int selectedIndex = -1;
		if (resultsPerPage >= 0 && resultsPerPage < resultsPerPageOptions.length)
		  selectedIndex = resultsPerPage;
		else if (resultsPerPageOptions.length > 0) 
		  selectedIndex = 0;
		if (selectedIndex > -1)
		  resultsPerPageComboBox.setSelectedIndex(selectedIndex);
	}
	
	/**
	 * Returns an index, or -1 if nothing is selected; map it through resultsPerPageOptions to get
	 * the count.
	 */
	public int getResultsPerPage()
	{
		return resultsPerPageComboBox.getSelectedIndex();
	}
	
	/**
	 * Same clamping: 0 is relevance, 1 is date modified, and any other value selects 0.
	 */
	public void setDefaultSort(final int defaultSort)
	{
		int selectedIndex = -1;
	  if (defaultSort >= 0 && defaultSort < sortOptions.length)
	    selectedIndex = defaultSort;
	  else if (sortOptions.length > 0)
	    selectedIndex = 0;
	  if (selectedIndex > -1)
	    sortComboBox.setSelectedIndex(selectedIndex);
	}
	
	/**
	 * Returns 0 for relevance or 1 for date modified, not the stored sort string.
	 */
	public int getDefaultSort()
	{
		return sortComboBox.getSelectedIndex();
	}
	
	/**
	 * Index into maximumFileSizeOptions, so 3 means 7 MB, not 3 MB; values outside 0 to 7 select
	 * index 0. This works even while the combo is disabled.
	 */
	public void setMaximumFileSize(final int maximumFileSize)
	{
		int selectedIndex = -1;
	  if (maximumFileSize >= 0 && maximumFileSize < maximumFileSizeOptions.length)
	    selectedIndex = maximumFileSize;
	  else if (maximumFileSizeOptions.length > 0)
	    selectedIndex = 0;
	  if (selectedIndex > -1)
	    maximumFileSizeComboBox.setSelectedIndex(selectedIndex);
	}
	
	/**
	 * Returns the index 0 to 7, not the size in megabytes.
	 */
	public int getMaximumFileSize()
	{
		return maximumFileSizeComboBox.getSelectedIndex();
	}
	
	/**
	 * Index 0 to 3 for never through monthly; out-of-range values select never.
	 */
	public void setRefreshWebPages(final int refreshWebPages)
	{
		int selectedIndex = -1;
	  if (refreshWebPages >= 0 && refreshWebPages < refreshWebPagesOptions.length)
	    selectedIndex = refreshWebPages;
	  else if (refreshWebPagesOptions.length > 0)
	    selectedIndex = 0;
	  if (selectedIndex > -1)
	    refreshWebPagesComboBox.setSelectedIndex(selectedIndex);
	}
	
	/**
	 * Returns the index; on a panel built from settings the listener has already stored the
	 * matching string.
	 */
	public int getRefreshWebPages()
	{
		return refreshWebPagesComboBox.getSelectedIndex();
	}
	
	/**
	 * Index into clicksAwayOptions: 0, 1, 2 mean 3, 5, 7 clicks. For example, 5 is out of range
	 * and selects the entry for 3.
	 */
	public void setOnlyUnderActive(final int onlyUnderActive)
	{
	  int selectedIndex = -1;
	  if (onlyUnderActive >= 0 && onlyUnderActive < clicksAwayOptions.length)
	    selectedIndex = onlyUnderActive;
	  else if (clicksAwayOptions.length > 0)
	    selectedIndex = 0;
	  if (selectedIndex > -1)
	    onlyUnderActiveComboBox.setSelectedIndex(selectedIndex);	  
	}
	
	/**
	 * Returns the index, not the click count.
	 */
	public int getOnlyUnderActive()
	{
	  return onlyUnderActiveComboBox.getSelectedIndex();
	}
}
