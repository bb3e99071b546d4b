/*
 * Builds a Swing form for search preferences: four checkboxes and five drop-downs, each labelled
 * with text fetched through UiStringKeys, stacked as rows in one vertical box. The no-argument
 * constructor creates, fills and sizes the widgets and makes the panel listen to the two
 * attachment checkboxes, which enable or disable the file-size and web-refresh drop-downs. The
 * UserSettings constructor runs that first, then copies each settings field into its widget and
 * adds listeners that write later changes straight back into the same settings object, translating
 * drop-down positions into stored values. The public getters and setters work in drop-down
 * positions and checkbox states, touching only the widgets.
 */
package com.evnorex.personal.search.preferences;

import com.evnorex.personal.model.settings.UserSettings;
import com.evnorex.personal.view.UiStringKeys;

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

public final class SearchPreferencesPanel
    extends JPanel
    implements ItemListener
{
    /**
     * Static fields initialize in textual order, so this must stay above the labels; a label
     * declared earlier would call through a still-null reference and fail while the class loads.
     */
    private static final UiStringKeys messages = UiStringKeys.getInstance();
    
    /**
     * Each label is fetched once, when the class initializes, not each time a panel is built.
     */
    private static final String relevanceLabel = messages.getTextWithoutMnemonic("DIALOG_PREFERENCES_RELEVANCE_TEXT");
    private static final String dateModifiedLabel = messages.getTextWithoutMnemonic("DIALOG_PREFERENCES_DATE_MODIFIED_TEXT");
    private static final String maxFileSizeMbLabel = messages.getTextWithoutMnemonic("DIALOG_PREFERENCES_MAXIMUM_FILE_SIZE_MB");

    private static final String neverLabel = messages.getTextWithoutMnemonic("DIALOG_PREFERENCES_NEVER_TEXT");
    private static final String dailyLabel = messages.getTextWithoutMnemonic("DIALOG_PREFERENCES_DAILY_TEXT");
    private static final String weeklyLabel = messages.getTextWithoutMnemonic("DIALOG_PREFERENCES_WEEKLY_TEXT");
    private static final String monthlyLabel = messages.getTextWithoutMnemonic("DIALOG_PREFERENCES_MONTHLY_TEXT");

    private static final String mergeResultsLabel = messages.getTextWithoutMnemonic("DIALOG_PREFERENCES_MERGE_RESULTS_TEXT");
    private static final String avoidDuplicatesLabel = messages.getTextWithoutMnemonic("DIALOG_PREFERENCES_AVOID_DUPLICITY_TEXT");
    private static final String indexFileAttachmentsLabel = messages.getTextWithoutMnemonic("DIALOG_PREFERENCES_INDEX_FILE_ATTACHMENTS_TEXT");
    private static final String indexUrlAttachmentsLabel = messages.getTextWithoutMnemonic("DIALOG_PREFERENCES_INDEX_URL_ATTACHMENTS_TEXT");

    private static final String resultsPerPageLabel = messages.getTextWithoutMnemonic("DIALOG_PREFERENCES_RESULTS_PER_PAGE_TEXT");
    /**
     * Item order is the contract with the UserSettings constructor and the index-based accessors:
     * position 0 is 10, 1 is 25 and 2 is 50, and those positions are also hard-coded in the
     * conversion lines below.
     */
    private static final int[] resultsPerPageOptions ={10, 25, 50};

    private static final String sortLabel = messages.getTextWithoutMnemonic("DIALOG_PREFERENCES_SORT_TEXT");
    /**
     * Built from the two labels above, so it must stay after them; position 0 is stored as
     * "Relevance" and position 1 as "Date modified", whatever the localized text reads.
     */
    private static final String[] sortOptions ={relevanceLabel, dateModifiedLabel};

    private static final String maxFileSizeLabel = messages.getTextWithoutMnemonic("DIALOG_PREFERENCES_MAXIMUM_FILE_SIZE_TEXT");
    /**
     * Eight entries, each a number and a space before the unit label; they are padded again when
     * added, so an item reads as a space, the number, a space, the unit and a trailing space.
     * Positions 0 to 7 stand for 1, 3, 5, 7, 10, 15, 20 and 25, matching both conversion chains in
     * the UserSettings constructor.
     */
    private static final String[] maxFileSizeOptions =
    {
        new StringBuffer("1 ").append(maxFileSizeMbLabel).toString(), new StringBuffer("3 ").append(maxFileSizeMbLabel).toString(),
        new StringBuffer("5 ").append(maxFileSizeMbLabel).toString(), new StringBuffer("7 ").append(maxFileSizeMbLabel).toString(),
        new StringBuffer("10 ").append(maxFileSizeMbLabel).toString(), new StringBuffer("15 ").append(maxFileSizeMbLabel).toString(),
        new StringBuffer("20 ").append(maxFileSizeMbLabel).toString(), new StringBuffer("25 ").append(maxFileSizeMbLabel).toString(),
    };

    private static final String refreshWebPagesLabel = messages.getTextWithoutMnemonic("DIALOG_PREFERENCES_REFRESH_WEB_PAGES_INDEX_TEXT");
    /**
     * Positions 0 to 3 are saved as the fixed strings "Never", "Daily", "Weekly" and "Monthly",
     * independent of the localized labels.
     */
    private static final String[] refreshWebPagesOptions = {neverLabel, dailyLabel, weeklyLabel, monthlyLabel};


    private static final String filterUnderActiveLabel = messages.getTextWithoutMnemonic("DIALOG_PREFERENCES_FILTER_UNDER_ACTIVE_UP_TO_TEXT");
    private static final String clicksAwayLabel = messages.getTextWithoutMnemonic("DIALOG_PREFERENCES_CLICKS_AWAY_TEXT");
    /**
     * Choices for the drop-down placed between the two labels of the last row; positions 0, 1 and
     * 2 are saved as 3, 5 and 7.
     */
    private static final int[] onlyUnderActiveOptions = {3, 5, 7};

    /**
     * Spacing in pixels: rowPadding is each row's left and right margin, labelGap the space above
     * and below all rows, separatorGap and sectionGap the gaps between rows, columnGap and
     * tinyPadding the horizontal spacers, widePadding and narrowPadding the extra drop-down width.
     */
    private static final int buttonGap = 15;
    private static final int labelGap = 15;
    private static final int rowPadding = 20;
    private static final int panelPadding = 20;
    private static final int separatorGap = 15;
    private static final int sectionGap = 30;
    private static final int columnGap = 15;
    private static final int widePadding = 50;
    private static final int narrowPadding = 10;
    private static final int tinyPadding = 5;

    private JCheckBox mergeResultsBox;
    private JCheckBox avoidDuplicatesBox;
    private JCheckBox indexFileAttachmentsBox;
    private JCheckBox indexUrlAttachmentsBox;

    private JComboBox resultsPerPageCombo;
    private JComboBox sortCombo;

    private JComboBox maxFileSizeCombo;
    private JComboBox refreshWebPagesCombo;

    private JComboBox onlyUnderActiveCombo;

    /**
     * Stays null when only the no-argument constructor runs; then no listener writes anywhere and
     * values are read through the getters. Once set, it is the object every change is written
     * into.
     */
    private UserSettings settings = null;

    public SearchPreferencesPanel()
    {
        super();

        // Initial states are off, off, on, on; because both attachment boxes start checked, the
        // two drop-downs they control start enabled and nothing disables them here.
        this.mergeResultsBox = new JCheckBox(mergeResultsLabel, false);
        this.avoidDuplicatesBox = new JCheckBox(avoidDuplicatesLabel, false);
        this.indexFileAttachmentsBox = new JCheckBox(indexFileAttachmentsLabel, true);
        this.indexUrlAttachmentsBox = new JCheckBox(indexUrlAttachmentsLabel, true);

        this.resultsPerPageCombo = new JComboBox();
        this.sortCombo = new JComboBox();

        this.maxFileSizeCombo = new JComboBox();
        this.refreshWebPagesCombo = new JComboBox();

        this.onlyUnderActiveCombo = new JComboBox();

        //fill the comboboxes, each item padded with a space on both sides

        int ii = 0;
        // Each value becomes a padded string such as " 25 ", so the drop-down holds text and the
        // chosen value is recovered only from its position.
        for (ii = 0; ii < resultsPerPageOptions.length; ii++)
        {
            resultsPerPageCombo.addItem(new StringBuffer(" ").append(resultsPerPageOptions[ii]).append(" ").toString());
        }
        // The length checks only guard against an empty option array; with the arrays as declared,
        // each drop-down starts at position 0.
        if (resultsPerPageOptions.length > 0)
        {
            resultsPerPageCombo.setSelectedIndex(0);
        }

        for (ii = 0; ii < sortOptions.length; ii++)
        {
            sortCombo.addItem(new StringBuffer(" ").append(sortOptions[ii]).append(" ").toString());
        }
        if (sortOptions.length > 0)
        {
            sortCombo.setSelectedIndex(0);
        }

        for (ii = 0; ii < maxFileSizeOptions.length; ii++)
        {
            maxFileSizeCombo.addItem(new StringBuffer(" ").append(maxFileSizeOptions[ii]).append(" ").toString());
        }
        if (maxFileSizeOptions.length > 0)
        {
            maxFileSizeCombo.setSelectedIndex(0);
        }

        for (ii = 0; ii < refreshWebPagesOptions.length; ii++)
        {
            refreshWebPagesCombo.addItem(new StringBuffer(" ").append(refreshWebPagesOptions[ii]).append(" ").toString());
        }
        if (refreshWebPagesOptions.length > 0)
        {
            refreshWebPagesCombo.setSelectedIndex(0);
        }

        for (ii = 0; ii < onlyUnderActiveOptions.length; ii++)
        {
            onlyUnderActiveCombo.addItem(new StringBuffer(" ").append(onlyUnderActiveOptions[ii]).append(" ").toString());
        }
        if (onlyUnderActiveOptions.length > 0)
        {
            onlyUnderActiveCombo.setSelectedIndex(0);
        }


        //the comboboxes are all given the width of the widest one, based on their preferred sizes
        Dimension resultsPerPageSize = resultsPerPageCombo.getPreferredSize();
        Dimension defaultSortSize = sortCombo.getPreferredSize();

        Dimension maximumFileSizeSize = maxFileSizeCombo.getPreferredSize();
        Dimension refreshWebPagesSize = refreshWebPagesCombo.getPreferredSize();

        //set the preferred/minimum/maximum sizes on one group then reuse it
        //the actual preferred will be the same as it's the maximum across all

        Dimension maximumDimension = resultsPerPageSize;
        // Keeps whichever of the four preferred sizes is widest, its height included; for example,
        // if the sort drop-down is widest at 120 pixels, all four end up 170 wide after
        // widePadding is added below.
        if (defaultSortSize.width > maximumDimension.width)
        {
            maximumDimension = defaultSortSize;
        }

        if (maximumFileSizeSize.width > maximumDimension.width)
        {
            maximumDimension = maximumFileSizeSize;
        }

        if (refreshWebPagesSize.width > maximumDimension.width)
        {
            maximumDimension = refreshWebPagesSize;
        }

        // The enlarged size is given as preferred, minimum and maximum, so BoxLayout can neither
        // stretch nor shrink these four drop-downs and their edges line up down the middle rows.
        maximumDimension.width += widePadding;

        resultsPerPageCombo.setPreferredSize(maximumDimension);
        resultsPerPageCombo.setMinimumSize(maximumDimension);
        resultsPerPageCombo.setMaximumSize(maximumDimension);

        sortCombo.setPreferredSize(maximumDimension);
        sortCombo.setMinimumSize(maximumDimension);
        sortCombo.setMaximumSize(maximumDimension);

        maxFileSizeCombo.setPreferredSize(maximumDimension);
        maxFileSizeCombo.setMinimumSize(maximumDimension);
        maxFileSizeCombo.setMaximumSize(maximumDimension);

        refreshWebPagesCombo.setPreferredSize(maximumDimension);
        refreshWebPagesCombo.setMinimumSize(maximumDimension);
        refreshWebPagesCombo.setMaximumSize(maximumDimension);

        //set the preferred/minimum/maximum sizes for all remaining comboboxes; there is only one
        maximumDimension = onlyUnderActiveCombo.getPreferredSize();

        // The last row's drop-down is sized alone from its short numeric items plus narrowPadding,
        // so it fits inline between two labels instead of matching the wider drop-downs.
        maximumDimension.width += narrowPadding;

        onlyUnderActiveCombo.setPreferredSize(maximumDimension);
        onlyUnderActiveCombo.setMinimumSize(maximumDimension);
        onlyUnderActiveCombo.setMaximumSize(maximumDimension);

        //define horizontal and vertical separators
        Dimension topBorder = new Dimension(0, labelGap);
        Dimension bottomBorder = new Dimension(0, labelGap);
        Dimension rightBorder = new Dimension(rowPadding, 0);
        Dimension leftBorder = new Dimension(rowPadding, 0);

        // Rows are separated by separatorGap, except the last row, which gets the larger
        // sectionGap above it.
        Dimension verticalSeparator1 = new Dimension(0, separatorGap);
        Dimension verticalSeparator2 = new Dimension(0, sectionGap);

        Dimension horizontalSeparator = new Dimension(columnGap, 0);
        Dimension componentSeparator = new Dimension(tinyPadding, 0);

        //create components
        JPanel leftPanelA = new JPanel();
        // First row: the four checkboxes stacked in a ColumnLayout panel behind a left margin; its
        // right-hand panel holds only a margin spacer.
        leftPanelA.setLayout(new BoxLayout(leftPanelA, BoxLayout.X_AXIS));
        leftPanelA.add(Box.createRigidArea(leftBorder));

        JPanel checkBoxPanel = new JPanel(new com.widgets.layout.column.ColumnLayout());
        checkBoxPanel.add(mergeResultsBox);
        checkBoxPanel.add(avoidDuplicatesBox);
        checkBoxPanel.add(indexFileAttachmentsBox);
        checkBoxPanel.add(indexUrlAttachmentsBox);
        leftPanelA.add(checkBoxPanel);

        JPanel rightPanelA = new JPanel();
        rightPanelA.setLayout(new BoxLayout(rightPanelA, BoxLayout.X_AXIS));
        rightPanelA.add(Box.createRigidArea(rightBorder));

        //create component pairs: left label + combobox
        JPanel panelA = new JPanel();
        // Each row uses BorderLayout with the left part in WEST and the right part in EAST, so
        // labels sit against the left edge and the fixed-width drop-downs against the right edge
        // however wide the form becomes.
        panelA.setLayout(new BorderLayout());
        panelA.add(leftPanelA, BorderLayout.WEST);
        panelA.add(rightPanelA, BorderLayout.EAST);

        JPanel leftPanelB = new JPanel();
        leftPanelB.setLayout(new BoxLayout(leftPanelB, BoxLayout.X_AXIS));
        leftPanelB.add(Box.createRigidArea(leftBorder));
        leftPanelB.add(new JLabel(resultsPerPageLabel));

        JPanel rightPanelB = new JPanel();
        rightPanelB.setLayout(new BoxLayout(rightPanelB, BoxLayout.X_AXIS));
        rightPanelB.add(resultsPerPageCombo);
        rightPanelB.add(Box.createRigidArea(rightBorder));

        JPanel panelB = new JPanel();
        panelB.setLayout(new BorderLayout());
        panelB.add(leftPanelB, BorderLayout.WEST);
        // The CENTER spacer keeps at least columnGap pixels between label and drop-down when the
        // row is at its preferred width.
        panelB.add(Box.createRigidArea(horizontalSeparator), BorderLayout.CENTER);
        panelB.add(rightPanelB, BorderLayout.EAST);


        JPanel leftPanelC = new JPanel();
        leftPanelC.setLayout(new BoxLayout(leftPanelC, BoxLayout.X_AXIS));
        leftPanelC.add(Box.createRigidArea(leftBorder));
        leftPanelC.add(new JLabel(sortLabel));

        JPanel rightPanelC = new JPanel();
        rightPanelC.setLayout(new BoxLayout(rightPanelC, BoxLayout.X_AXIS));
        rightPanelC.add(sortCombo);
        rightPanelC.add(Box.createRigidArea(rightBorder));

        JPanel panelC = new JPanel();
        panelC.setLayout(new BorderLayout());
        panelC.add(leftPanelC, BorderLayout.WEST);
        panelC.add(Box.createRigidArea(horizontalSeparator), BorderLayout.CENTER);
        panelC.add(rightPanelC, BorderLayout.EAST);

        JPanel leftPanelD = new JPanel();
        leftPanelD.setLayout(new BoxLayout(leftPanelD, BoxLayout.X_AXIS));
        leftPanelD.add(Box.createRigidArea(leftBorder));
        leftPanelD.add(new JLabel(maxFileSizeLabel));

        JPanel rightPanelD = new JPanel();
        rightPanelD.setLayout(new BoxLayout(rightPanelD, BoxLayout.X_AXIS));
        rightPanelD.add(maxFileSizeCombo);
        rightPanelD.add(Box.createRigidArea(rightBorder));

        JPanel panelD = new JPanel();
        panelD.setLayout(new BorderLayout());
        panelD.add(leftPanelD, BorderLayout.WEST);
        panelD.add(Box.createRigidArea(horizontalSeparator), BorderLayout.CENTER);
        panelD.add(rightPanelD, BorderLayout.EAST);

        JPanel leftPanelE = new JPanel();
        leftPanelE.setLayout(new BoxLayout(leftPanelE, BoxLayout.X_AXIS));
        leftPanelE.add(Box.createRigidArea(leftBorder));
        leftPanelE.add(new JLabel(refreshWebPagesLabel));

        JPanel rightPanelE = new JPanel();
        rightPanelE.setLayout(new BoxLayout(rightPanelE, BoxLayout.X_AXIS));
        rightPanelE.add(refreshWebPagesCombo);
        rightPanelE.add(Box.createRigidArea(rightBorder));

        JPanel panelE = new JPanel();
        panelE.setLayout(new BorderLayout());
        panelE.add(leftPanelE, BorderLayout.WEST);
        panelE.add(Box.createRigidArea(horizontalSeparator), BorderLayout.CENTER);
        panelE.add(rightPanelE, BorderLayout.EAST);

        // The last row places label, drop-down and second label in one line on the WEST side,
        // separated by tinyPadding spacers, so the number reads inside the sentence.
        JPanel leftPanelF = new JPanel();
        leftPanelF.setLayout(new BoxLayout(leftPanelF, BoxLayout.X_AXIS));
        leftPanelF.add(Box.createRigidArea(leftBorder));
        leftPanelF.add(new JLabel(filterUnderActiveLabel));
        leftPanelF.add(Box.createRigidArea(componentSeparator));
        leftPanelF.add(onlyUnderActiveCombo);
        leftPanelF.add(Box.createRigidArea(componentSeparator));
        leftPanelF.add(new JLabel(clicksAwayLabel));

        JPanel rightPanelF = new JPanel();
        rightPanelF.setLayout(new BoxLayout(rightPanelF, BoxLayout.X_AXIS));
        rightPanelF.add(Box.createRigidArea(rightBorder));

        JPanel panelF = new JPanel();
        panelF.setLayout(new BorderLayout());
        panelF.add(leftPanelF, BorderLayout.WEST);
        panelF.add(rightPanelF, BorderLayout.EAST);

        //create complete panel
        JPanel panel = new JPanel();
        // Rows stack top to bottom in the order they are added.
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
        panel.add(Box.createRigidArea(verticalSeparator2));
        panel.add(panelF);
        panel.add(Box.createRigidArea(bottomBorder));

        // Placing the stack in NORTH keeps it at its preferred height at the top rather than
        // stretching it to fill a taller container.
        setLayout(new BorderLayout());
        add(panel, BorderLayout.NORTH);

        //the attachment checkboxes enable or disable their comboboxes
        indexFileAttachmentsBox.addItemListener(this);
        indexUrlAttachmentsBox.addItemListener(this);

        return;
    }

    /**
     * Wraps a settings-bound panel in a titled outer panel whose FlowLayout lets the inner panel
     * keep its preferred size. userSettings must be non-null, since the constructor reads its
     * fields at once.
     */
    public static JPanel createSearchPanel(UserSettings userSettings)
    {
        JPanel panel = new JPanel();
        panel.setBorder(new TitledBorder(messages.getTextWithoutMnemonic("DIALOG_PREFERENCES_SEARCH_TEXT")));
        panel.setLayout(new FlowLayout());
        panel.add(new SearchPreferencesPanel(userSettings));

        return panel;
    }

    /**
     * Needs a non-null userSettings whose defaultSort and refreshWebPages are non-null, because
     * equals is called on both strings. Each widget is set from its field before its write-back
     * listener is added, so the initial load writes nothing back.
     */
    public SearchPreferencesPanel(UserSettings userSettings)
    {
        this();

        this.settings = userSettings;

        mergeResultsBox.setSelected(settings.mergeResults);
        // ActionListeners run on user clicks; calling setSelected, as the public checkbox setters
        // do, raises item events but no action event, so those setters change the box without
        // updating settings.
        mergeResultsBox.addActionListener(new ActionListener()
        {
            @Override public void actionPerformed(ActionEvent e)
            {
                settings.mergeResults = mergeResultsBox.isSelected();
            }
        });

        avoidDuplicatesBox.setSelected(settings.avoidDuplicity);
        avoidDuplicatesBox.addActionListener(new ActionListener()
        {
            @Override public void actionPerformed(ActionEvent e)
            {
                settings.avoidDuplicity = avoidDuplicatesBox.isSelected();
            }
        });

        // A stored false changes the box from its initial checked state and fires
        // itemStateChanged, which disables the file-size drop-down and moves it to position 0; the
        // size load below then selects the stored position while the drop-down stays disabled.
        indexFileAttachmentsBox.setSelected(settings.indexFileAttachments);
        indexFileAttachmentsBox.addActionListener(new ActionListener()
        {
            @Override public void actionPerformed(ActionEvent e)
            {
                settings.indexFileAttachments = indexFileAttachmentsBox.isSelected();
            }
        });

        indexUrlAttachmentsBox.setSelected(settings.indexUrlAttachments);
        indexUrlAttachmentsBox.addActionListener(new ActionListener()
        {
            @Override public void actionPerformed(ActionEvent e)
            {
                settings.indexUrlAttachments = indexUrlAttachmentsBox.isSelected();
            }
        });

        // Stored value to position: 25 gives 1, 50 gives 2, and anything else, including an
        // unlisted value such as 100, gives 0.
        resultsPerPageCombo.setSelectedIndex(settings.resultsPerPage == 25 ? 1 : settings.resultsPerPage == 50 ? 2 : 0);
        resultsPerPageCombo.addItemListener(new ItemListener()
        {
            // A selection change raises two item events, one for the old item and one for the new;
            // both read the current position, so the second write stores the same value again.
            @Override public void itemStateChanged(ItemEvent e)
            {
                // Inverse of the load above: position 0 gives 10, 1 gives 25, any other gives 50.
                settings.resultsPerPage = resultsPerPageCombo.getSelectedIndex() == 0 ? 10 :
                    resultsPerPageCombo.getSelectedIndex() == 1 ? 25 : 50;
            }
        });

        // Only the exact string "Relevance" selects position 0; any other text, such as
        // "relevance", selects date modified.
        sortCombo.setSelectedIndex(settings.defaultSort.equals("Relevance") ? 0 : 1);
        sortCombo.addItemListener(new ItemListener()
        {
            @Override public void itemStateChanged(ItemEvent e)
            {
                settings.defaultSort = sortCombo.getSelectedIndex() == 0 ? "Relevance" : "Date modified";
            }
        });

        // Exact matches 1, 3, 5, 7, 10, 15 and 20 map to positions 0 to 6 and every other size
        // falls to position 7; a stored 12 therefore shows the 25 entry while settings keeps 12
        // until the selection changes.
        maxFileSizeCombo.setSelectedIndex(settings.maximumFileSize == 1 ? 0 :
            settings.maximumFileSize == 3 ? 1 :
            settings.maximumFileSize == 5 ? 2 :
            settings.maximumFileSize == 7 ? 3 :
            settings.maximumFileSize == 10 ? 4 : settings.maximumFileSize == 15 ? 5 : settings.maximumFileSize == 20 ? 6 : 7);
        maxFileSizeCombo.addItemListener(new ItemListener()
        {
            @Override public void itemStateChanged(ItemEvent e)
            {
                // Position to megabytes in the order of maxFileSizeOptions. This also runs when
                // itemStateChanged resets the drop-down after the file-attachment box is cleared,
                // storing 1 whenever that reset actually moves the position.
                settings.maximumFileSize = maxFileSizeCombo.getSelectedIndex() == 0 ? 1 :
                    maxFileSizeCombo.getSelectedIndex() == 1 ? 3 :
                    maxFileSizeCombo.getSelectedIndex() == 2 ? 5 :
                    maxFileSizeCombo.getSelectedIndex() == 3 ? 7 :
                    maxFileSizeCombo.getSelectedIndex() == 4 ? 10 : maxFileSizeCombo.getSelectedIndex() == 5 ? 15 :
                        maxFileSizeCombo.getSelectedIndex() == 6 ? 20 : 25;
            }
        });


        // Case-sensitive exact matches; any string other than "Never", "Daily" or "Weekly" selects
        // the monthly entry.
        refreshWebPagesCombo.setSelectedIndex(settings.refreshWebPages.equals("Never") ? 0 :
            settings.refreshWebPages.equals("Daily") ? 1 :
            settings.refreshWebPages.equals("Weekly") ? 2 : 3);
        refreshWebPagesCombo.addItemListener(new ItemListener()
        {
            @Override public void itemStateChanged(ItemEvent e)
            {
                // Clearing the URL-attachment box resets this drop-down to position 0, which
                // stores "Never" here whenever the position actually changes.
                settings.refreshWebPages = refreshWebPagesCombo.getSelectedIndex() == 0 ? "Never" :
                    refreshWebPagesCombo.getSelectedIndex() == 1 ? "Daily" :
                    refreshWebPagesCombo.getSelectedIndex() == 2 ? "Weekly" : "Monthly";
            }
        });

        // 3 gives position 0, 5 gives 1, and any other value gives 2, shown as 7.
        onlyUnderActiveCombo.setSelectedIndex(settings.onlyUnderActive == 3 ? 0 : settings.onlyUnderActive == 5 ? 1 : 2);
        onlyUnderActiveCombo.addItemListener(new ItemListener()
        {
            @Override public void itemStateChanged(ItemEvent e)
            {
                settings.onlyUnderActive = onlyUnderActiveCombo.getSelectedIndex() == 0 ? 3 :
                    onlyUnderActiveCombo.getSelectedIndex() == 1 ? 5 : 7;
            }
        });
        
        return;
    }

    /**
     * Acts only on events from the two attachment boxes registered in the no-argument constructor;
     * events from any other source fall through unchanged. JCheckBox raises an item event on both
     * checking and clearing, so this runs for each state change.
     */
    public void itemStateChanged(ItemEvent itemEvent)
    {
        //get the selectable object that issued the event
        Object source = itemEvent.getItemSelectable();

        //set the enabled status of the associated comboboxes
        if (source == indexFileAttachmentsBox)
        {
            // Enabled state follows the box; when disabled, the choice is reset to the first
            // entry, and the earlier choice is not restored when the box is checked again.
            maxFileSizeCombo.setEnabled(indexFileAttachmentsBox.isSelected());
            if (!maxFileSizeCombo.isEnabled() && maxFileSizeOptions.length > 0)
            {
                maxFileSizeCombo.setSelectedIndex(0);
            }
        }
        else if (source == indexUrlAttachmentsBox)
        {
            // Same rule for the URL box: clearing it disables the refresh drop-down at its first
            // entry.
            refreshWebPagesCombo.setEnabled(indexUrlAttachmentsBox.isSelected());
            if (!refreshWebPagesCombo.isEnabled() && refreshWebPagesOptions.length > 0)
            {
                refreshWebPagesCombo.setSelectedIndex(0);
            }
        }
        return;
    }

    public void setMergeResults(boolean value)
    {
        this.mergeResultsBox.setSelected(value);

        return;
    }

    public boolean isMergeResults()
    {
        return this.mergeResultsBox.isSelected();
    }

    public void setAvoidDuplicates(boolean value)
    {
        this.avoidDuplicatesBox.setSelected(value);

        return;
    }

    public boolean isAvoidDuplicates()
    {
        return this.avoidDuplicatesBox.isSelected();
    }

    /**
     * A state change here also runs itemStateChanged, enabling or disabling the file-size
     * drop-down as a click would.
     */
    public void setIndexFileAttachments(boolean value)
    {
        this.indexFileAttachmentsBox.setSelected(value);

        return;
    }

    public boolean isIndexFileAttachments()
    {
        return this.indexFileAttachmentsBox.isSelected();
    }

    /**
     * A state change here likewise enables or disables the refresh drop-down through
     * itemStateChanged.
     */
    public void setIndexUrlAttachments(boolean value)
    {
        this.indexUrlAttachmentsBox.setSelected(value);

        return;
    }

    public boolean isIndexUrlAttachments()
    {
        return this.indexUrlAttachmentsBox.isSelected();
    }

    /**
     * Takes a position, not a count: 0, 1 and 2 select 10, 25 and 50, while an out-of-range
     * argument such as 25 falls back to position 0. With settings bound, a changed position also
     * updates settings.resultsPerPage through its item listener.
     */
    public void setResultsPerPage(int resultsPerPage)
    {
        if (resultsPerPage >= 0 && resultsPerPage < resultsPerPageOptions.length)
        {
            resultsPerPageCombo.setSelectedIndex(resultsPerPage);
        }
        else if (resultsPerPageOptions.length > 0)
        {
            resultsPerPageCombo.setSelectedIndex(0);
        }

        return;
    }

    /**
     * Returns the position; resultsPerPageOptions at that position gives the count.
     */
    public int getResultsPerPage()
    {
        return resultsPerPageCombo.getSelectedIndex();
    }

    /**
     * Position 0 is relevance and 1 is date modified; any other argument selects 0.
     */
    public void setDefaultSort(int defaultSort)
    {
        if (defaultSort >= 0 && defaultSort < sortOptions.length)
        {
            sortCombo.setSelectedIndex(defaultSort);
        }
        else if (sortOptions.length > 0)
        {
            sortCombo.setSelectedIndex(0);
        }

        return;
    }

    public int getDefaultSort()
    {
        return sortCombo.getSelectedIndex();
    }

    /**
     * Takes a position from 0 to 7, not megabytes; setMaximumFileSize(10) is out of range and
     * selects position 0, the 1 entry.
     */
    public void setMaximumFileSize(int maximumFileSize)
    {
        if (maximumFileSize >= 0 && maximumFileSize < maxFileSizeOptions.length)
        {
            maxFileSizeCombo.setSelectedIndex(maximumFileSize);
        }
        else if (maxFileSizeOptions.length > 0)
        {
            maxFileSizeCombo.setSelectedIndex(0);
        }

        return;
    }

    /**
     * Returns the position; position 4, for example, is the 10 entry.
     */
    public int getMaximumFileSize()
    {
        return maxFileSizeCombo.getSelectedIndex();
    }

    /**
     * Position 0 to 3 for the never, daily, weekly and monthly entries; anything else selects
     * never.
     */
    public void setRefreshWebPages(int refreshWebPages)
    {
        if (refreshWebPages >= 0 && refreshWebPages < refreshWebPagesOptions.length)
        {
            refreshWebPagesCombo.setSelectedIndex(refreshWebPages);
        }
        else if (refreshWebPagesOptions.length > 0)
        {
            refreshWebPagesCombo.setSelectedIndex(0);
        }

        return;
    }

    public int getRefreshWebPages()
    {
        return refreshWebPagesCombo.getSelectedIndex();
    }

    /**
     * Position 0 to 2 for 3, 5 and 7; setOnlyUnderActive(5) is out of range and selects position
     * 0, the value 3.
     */
    public void setOnlyUnderActive(int onlyUnderActive)
    {
        if (onlyUnderActive >= 0 && onlyUnderActive < onlyUnderActiveOptions.length)
        {
            onlyUnderActiveCombo.setSelectedIndex(onlyUnderActive);
        }
        else if (onlyUnderActiveOptions.length > 0)
        {
            onlyUnderActiveCombo.setSelectedIndex(0);
        }

        return;
    }

    /**
     * Returns the position; onlyUnderActiveOptions at that position gives the number shown.
     */
    public int getOnlyUnderActive()
    {
        return onlyUnderActiveCombo.getSelectedIndex();
    }
}
