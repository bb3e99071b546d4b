/*
 * Builds the Search tab of the Advanced Search dialog and reads the user's choices back from it.
 * The constructor fills four text fields and the thought-type combo from an AdvancedSearchValues
 * object, but takes the date shown on the date button from the yyyyMMdd string held in the main
 * window's brain settings. It then lines the labels and controls up in two equal-width columns,
 * one row per control, stacked vertically. The dialog later reads the choices through the
 * accessors and isSearchable. Key presses in every control go to the parent dialog, and pressing
 * the date button opens a CalendarPopup whose dateSelected callback updates both the stored date
 * and the button text. saveModifiedSince writes the date back as a yyyyMMdd string.
 */
package com.evnorex.personal.search.advanced;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.cache3.ScreenUtils;
import com.evnorex.widgets.calendar.CalendarListener;
import com.evnorex.widgets.calendar.CalendarPopup;
import com.evnorex.widgets.calendar.CalendarValue;
import com.evnorex.personal.controller.App;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.view.UiStringKeys;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

//////////////////////////////////////////////////////////////////////////////
// This subclass of JPanel implements the specific controls within the
// Search tab of the Advanced Search dialog.
//////////////////////////////////////////////////////////////////////////////

class AdvancedSearchPanel extends JPanel implements ActionListener,
                                                    CalendarListener
{
    // This object contains all of the localized strings for this dialog.
    protected static final UiStringKeys localizer = UiStringKeys.getInstance();

    // These are the localized label texts, looked up by key.
    protected static final String searchText =
        localizer.getTextWithoutMnemonic(
                        "DIALOG_ADVANCED_SEARCH_SEARCH_TEXT");
    /**
     * Like every label text here, this is looked up once when the class is initialized, so all
     * panels built later share whatever text the localizer gave at that moment.
     */
    protected static final String allOfTheWordsText =
        localizer.getTextWithoutMnemonic(
                        "DIALOG_ADVANCED_SEARCH_ALL_OF_THE_WORDS_TEXT");
    protected static final String exactPhraseText =
        localizer.getTextWithoutMnemonic(
                        "DIALOG_ADVANCED_SEARCH_EXACT_PHRASE_TEXT");
    protected static final String atLeastOneOfTheWordsText =
        localizer.getTextWithoutMnemonic(
                        "DIALOG_ADVANCED_SEARCH_AT_LEAST_ONE_OF_THE_WORDS_TEXT");
    protected static final String withoutTheWordsText =
        localizer.getTextWithoutMnemonic(
                        "DIALOG_ADVANCED_SEARCH_WITHOUT_THE_WORDS_TEXT");
    protected static final String thoughtTypeText =
        localizer.getTextWithoutMnemonic(
                        "DIALOG_ADVANCED_SEARCH_THOUGHT_TYPE_TEXT");
    protected static final String allTypesText =
        localizer.getTextWithoutMnemonic(
                        "DIALOG_ADVANCED_SEARCH_ALL_TYPES_TEXT");
    protected static final String modifiedSinceText =
        localizer.getTextWithoutMnemonic(
                        "DIALOG_ADVANCED_SEARCH_MODIFIED_SINCE_TEXT");
    protected static final String ignoreDateModifiedText =
        localizer.getTextWithoutMnemonic(
                        "DIALOG_ADVANCED_SEARCH_IGNORE_DATE_MODIFIED_TEXT");

    // This is the command this panel gets when the date button is pressed.
    protected static final String calendarPopupCommand = "SHOW_CALENDAR_POPUP";

    /**
     * The column count sets each text field's preferred width. The popup width is used both as the
     * popup's size and, in showCalendarPopup, to shift the popup left so that its right edge meets
     * the button's right edge.
     */
    protected static final int textFieldColumns = 30;
    protected static final int calendarPopupWidth = 200;
    protected static final int calendarPopupHeight = 200;

    /**
     * Pixel sizes for the rigid areas between rows and columns; zeroInset fills the axis along
     * which a spacer should take no room.
     */
    protected static final int topBorderHeight = 15;
    protected static final int zeroInset = 0;
    protected static final int sideBorderWidth = 20;
    protected static final int sideMargin = 20;
    protected static final int verticalGap = 10;
    protected static final int sectionGap = 30;
    protected static final int horizontalGap = 10;

    // This is the parent dialog.
    protected AdvancedSearchDialog searchDialog;

    // This is the owning window which is used as the owner of the calendar
    // popup.
    protected Window owner;

    // This panel lets the user choose which content types should
    // be searched.
    protected ContentTypeSelectorPanel contentTypePanel;

    // These are the search text boxes.
    protected JTextField allOfTheWordsField;
    protected JTextField exactPhraseField;
    protected JTextField atLeastOneOfTheWordsField;
    protected JTextField withoutTheWordsField;

    /**
     * The combo's entry at index i + 1 stands for element i of this list, because index 0 holds
     * the all-types entry; the constructor and getThoughtType both rely on this offset.
     */
    protected Vector thoughtTypes;

    // This is a combo box populated with the names of the thought types.
    protected JComboBox thoughtTypeCombo;

    // These are the two choices for the user to specify when thoughts must
    // have been modified.
    protected JRadioButton modifiedSinceIgnoreButton;
    /**
     * Holds the date shown on modifiedSinceButton even while the ignore button is selected;
     * getModifiedSince hands it out only when modifiedSinceButton is the selected one.
     */
    protected Date modifiedSince;
    protected JRadioButton modifiedSinceButton;

    /**
     * previousValues is dereferenced at once, so it must not be null. It decides the text fields,
     * the selected thought type and which radio button is selected, but not the date itself, which
     * comes from loadSavedModifiedSince.
     */
    public AdvancedSearchPanel(AdvancedSearchDialog parent,
                               AdvancedSearchValues previousValues,
                               Window owningWindow)
    {
        PhoenixAPI phoenix = PhoenixAPI.getInstance();

        searchDialog = parent;
        owner = owningWindow;
        contentTypePanel = new ContentTypeSelectorPanel(this, previousValues);
        // The saved strings arrive already trimmed, and AdvancedSearchValues turns null into an
        // empty string, so each field starts either empty or with trimmed text.
        allOfTheWordsField = new JTextField(
            previousValues.getAllOfTheWords(), textFieldColumns);
        exactPhraseField = new JTextField(
            previousValues.getExactPhrase(), textFieldColumns);
        atLeastOneOfTheWordsField = new JTextField(
            previousValues.getAtLeastOneOfTheWords(), textFieldColumns);
        withoutTheWordsField = new JTextField(
            previousValues.getWithoutTheWords(), textFieldColumns);

        // Populate the combo box with strings representing the different
        // thought types.
        thoughtTypes = phoenix.getThoughtTypes();
        thoughtTypeCombo = new JComboBox();
        modifiedSinceIgnoreButton = new JRadioButton(ignoreDateModifiedText);
        // The date has to be loaded before modifiedSinceButton is created, because the button's
        // label is that date formatted by formatDate.
        modifiedSince = loadSavedModifiedSince();
        modifiedSinceButton = new JRadioButton(formatDate(modifiedSince));
        // The all-types entry is added first so that it sits at index 0. Every entry is padded
        // with one space on each side, so combo items differ from the raw thought names.
        thoughtTypeCombo.addItem(new StringBuffer(" ").append(
                                                        allTypesText).
                                                        append(" ").toString());

        // Tack on a space on either side of each thought type name.
        for (int i = 0; i < thoughtTypes.size(); i++)
        {
            // The cast expects every element from getThoughtTypes to be a Thought; any other
            // element would throw ClassCastException here.
            Thought thoughtType = (Thought)thoughtTypes.get(i);
            thoughtTypeCombo.addItem(
                new StringBuffer(" ").append(thoughtType.getName()).
                                      append(" ").toString());
        }

        // If the user specified a thought type before, show it now.
        Thought savedThoughtType = previousValues.getThoughtType();
        // Index 0 (all types) stays selected when no type was saved, or when the saved type's id
        // no longer matches any current thought type.
        int selectedIndex = 0;
        if (savedThoughtType != null)
        {
            // Find the index of this thought in the list of thought types.
            for (int i = 0; i < thoughtTypes.size(); i++)
            {
                Thought thoughtType = (Thought)thoughtTypes.get(i);
                // Ids are compared through their string form, not by object identity, so a Thought
                // object saved from an earlier search still finds its entry. For example, a match
                // at list position 2 selects combo index 3.
                if (thoughtType.getId().toString().equals(
                        savedThoughtType.getId().toString()))
                {
                    // Since the '[All Types]' entry is first, we add one.
                    selectedIndex = i + 1;
                    break;
                }
            }
        }
        thoughtTypeCombo.setSelectedIndex(selectedIndex);

        // The group makes the two date choices mutually exclusive, so getModifiedSince can decide
        // by checking modifiedSinceButton alone.
        ButtonGroup g = new ButtonGroup();
        g.add(modifiedSinceIgnoreButton);
        g.add(modifiedSinceButton);
        // A null saved date means the date filter was ignored. The date button still shows the
        // loaded date, ready to be chosen.
        if (previousValues.getModifiedSince() == null)
        {
            modifiedSinceIgnoreButton.setSelected(true);
        }
        else
        {
            modifiedSinceButton.setSelected(true);
        }
        // Only the date button gets this listener. A click both selects the button and opens the
        // calendar popup, while selecting the ignore button runs no code in this panel.
        modifiedSinceButton.setActionCommand(calendarPopupCommand);
        modifiedSinceButton.addActionListener(this);

        // Tell the parent dialog whenever any key goes down in any of these
        // controls.
        allOfTheWordsField.addKeyListener(parent);
        exactPhraseField.addKeyListener(parent);
        atLeastOneOfTheWordsField.addKeyListener(parent);
        withoutTheWordsField.addKeyListener(parent);
        thoughtTypeCombo.addKeyListener(parent);
        modifiedSinceIgnoreButton.addKeyListener(parent);
        modifiedSinceButton.addKeyListener(parent);

        // Put labels next to each of these text fields and combo boxes.
        JLabel searchLabel = new JLabel(searchText);
        JLabel allOfTheWordsLabel = new JLabel(allOfTheWordsText);
        JLabel exactPhraseLabel = new JLabel(exactPhraseText);
        JLabel atLeastOneOfTheWordsLabel = new JLabel(atLeastOneOfTheWordsText);
        JLabel withoutTheWordsLabel = new JLabel(withoutTheWordsText);
        JLabel thoughtTypeLabel = new JLabel(thoughtTypeText);
        JLabel modifiedSinceLabel = new JLabel(modifiedSinceText);
        // This empty label fills the left column of the last row, so the date button lines up
        // under the ignore button once equalizeWidths gives it the label column's width.
        JLabel dateSpaceLabel = new JLabel();

        // Arrange the labels and their controls in columns.
        equalizeWidths(searchLabel, allOfTheWordsLabel, exactPhraseLabel,
                       atLeastOneOfTheWordsLabel, withoutTheWordsLabel,
                       thoughtTypeLabel, modifiedSinceLabel, dateSpaceLabel);
        equalizeWidths(contentTypePanel, allOfTheWordsField, exactPhraseField,
                       atLeastOneOfTheWordsField, withoutTheWordsField,
                       thoughtTypeCombo,
                       modifiedSinceIgnoreButton, modifiedSinceButton);

        Dimension topBorder = new Dimension(zeroInset, topBorderHeight);
        Dimension topWindowBorder = new Dimension(zeroInset, zeroInset);
        Dimension leftWindowBorder = new Dimension(sideBorderWidth, zeroInset);
        Dimension rightWindowBorder = new Dimension(sideBorderWidth,
                                                    zeroInset);

        // Keep track of all of the rigid areas which are used in between
        // each row.
        Dimension verticalGap1 = new Dimension(zeroInset, verticalGap);
        // Rows within one group are 10 pixels apart, while sectionGap (30) separates the groups:
        // the content types, the four text fields, the thought type and the date choices.
        Dimension verticalGap10 = new Dimension(zeroInset, sectionGap);
        Dimension horizontalGap1 = new Dimension(horizontalGap, zeroInset);

        // Let each row have a set of components and their intervening
        // rigid areas.
        JPanel row1Panel = createRow(searchLabel, contentTypePanel,
                                     leftWindowBorder, rightWindowBorder,
                                     horizontalGap1);
        JPanel row2Panel = createRow(allOfTheWordsLabel, allOfTheWordsField,
                                     leftWindowBorder, rightWindowBorder,
                                     horizontalGap1);
        JPanel row3Panel = createRow(exactPhraseLabel, exactPhraseField,
                                     leftWindowBorder, rightWindowBorder,
                                     horizontalGap1);
        JPanel row4Panel = createRow(atLeastOneOfTheWordsLabel,
                                     atLeastOneOfTheWordsField,
                                     leftWindowBorder, rightWindowBorder,
                                     horizontalGap1);
        JPanel row5Panel = createRow(withoutTheWordsLabel,
                                     withoutTheWordsField, leftWindowBorder,
                                     rightWindowBorder, horizontalGap1);
        JPanel row6Panel = createRow(thoughtTypeLabel, thoughtTypeCombo,
                                     leftWindowBorder, rightWindowBorder,
                                     horizontalGap1);
        JPanel row7Panel = createRow(modifiedSinceLabel,
                                     modifiedSinceIgnoreButton,
                                     leftWindowBorder, rightWindowBorder,
                                     horizontalGap1);
        JPanel row8Panel = createRow(dateSpaceLabel, modifiedSinceButton,
                                     leftWindowBorder, rightWindowBorder,
                                     horizontalGap1);

        // Combine all of the created rows into one vertical stack with
        // any required borders and gaps.
        JPanel searchPanel = new JPanel();
        // The stacking order is: 15 pixels at the top, row 1, 30, rows 2 to 5 with 10 between
        // them, 30, row 6, 30, row 7, 10, row 8, then a spacer of zero height.
        searchPanel.setLayout(new BoxLayout(searchPanel, BoxLayout.Y_AXIS));
        searchPanel.add(Box.createRigidArea(topBorder));
        searchPanel.add(row1Panel);
        searchPanel.add(Box.createRigidArea(verticalGap10));
        searchPanel.add(row2Panel);
        searchPanel.add(Box.createRigidArea(verticalGap1));
        searchPanel.add(row3Panel);
        searchPanel.add(Box.createRigidArea(verticalGap1));
        searchPanel.add(row4Panel);
        searchPanel.add(Box.createRigidArea(verticalGap1));
        searchPanel.add(row5Panel);
        searchPanel.add(Box.createRigidArea(verticalGap10));
        searchPanel.add(row6Panel);
        searchPanel.add(Box.createRigidArea(verticalGap10));
        searchPanel.add(row7Panel);
        searchPanel.add(Box.createRigidArea(verticalGap1));
        searchPanel.add(row8Panel);
        searchPanel.add(Box.createRigidArea(topWindowBorder));

        // Position this panel with the top panel starting from the top
        // and growing downward.
        setLayout(new BorderLayout());
        add(searchPanel, BorderLayout.NORTH);
    }

    /**
     * Returns true only when at least one content type is checked and at least one of the
     * all-words, exact-phrase or at-least-one fields holds text after trimming. The without-words
     * field, the thought type and the date can't make a search runnable on their own. For example,
     * with notes checked and only "foo" in the without-words field, the result is false. The
     * else-if chain stops at the first checked content type.
     */
    public boolean isSearchable()
    {
        // Are we searching by any content type?
        boolean atLeastOneContentTypeSelected = false;
        if (contentTypePanel.isNamesSelected())
        {
            atLeastOneContentTypeSelected = true;
        }
        else if (contentTypePanel.isLabelsSelected())
        {
            atLeastOneContentTypeSelected = true;
        }
        else if (contentTypePanel.isTagsSelected())
        {
            atLeastOneContentTypeSelected = true;
        }
        else if (contentTypePanel.isNotesSelected())
        {
            atLeastOneContentTypeSelected = true;
        }
        else if (contentTypePanel.isEventsSelected())
        {
            atLeastOneContentTypeSelected = true;
        }
        else if (contentTypePanel.isAttachmentsSelected())
        {
            atLeastOneContentTypeSelected = true;
        }

        // Are we searching for any strings?
        if (atLeastOneContentTypeSelected &&
            (getAllOfTheWordsText().length() > 0 ||
             getExactPhraseText().length() > 0 ||
             getAtLeastOneOfTheWordsText().length() > 0))
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    // The following methods are simply accessors into the sub elements
    // of this panel.
    public boolean isNamesChecked()
    {
        return contentTypePanel.isNamesSelected();
    }

    public boolean isLabelsChecked()
    {
        return contentTypePanel.isLabelsSelected();
    }

    public boolean isTagsChecked()
    {
        return contentTypePanel.isTagsSelected();
    }

    public boolean isNotesChecked()
    {
        return contentTypePanel.isNotesSelected();
    }

    public boolean isEventsChecked()
    {
        return contentTypePanel.isEventsSelected();
    }

    public boolean isAttachmentsChecked()
    {
        return contentTypePanel.isAttachmentsSelected();
    }

    /**
     * The text is trimmed, so a field holding only spaces counts as empty in isSearchable.
     */
    public String getAllOfTheWordsText()
    {
        return allOfTheWordsField.getText().trim();
    }

    public String getExactPhraseText()
    {
        return exactPhraseField.getText().trim();
    }

    public String getAtLeastOneOfTheWordsText()
    {
        return atLeastOneOfTheWordsField.getText().trim();
    }

    public String getWithoutTheWordsText()
    {
        return withoutTheWordsField.getText().trim();
    }

    public Thought getThoughtType()
    {
        // An index of 0 (all types), or -1 when nothing is selected, gives null; any other index
        // maps back to the list, so index 3 returns thoughtTypes.get(2).
        int selectedIndex = thoughtTypeCombo.getSelectedIndex();

        // Remember that since the first (0) is the [All Types], then
        // we must subtract 1 from this index to get the actual array
        // index.
        if (selectedIndex > 0)
        {
            return (Thought)thoughtTypes.get(selectedIndex - 1);
        }
        else
        {
            return null;
        }
    }

    /**
     * Null means the date filter is ignored, the same convention AdvancedSearchValues uses for its
     * modifiedSince field.
     */
    public Date getModifiedSince()
    {
        if (modifiedSinceButton.isSelected() == true)
        {
            return modifiedSince;
        }
        else
        {
            return null;
        }
    }

    /**
     * A null event is ignored. The calendar command opens the popup here, and every other command
     * goes to the parent dialog's own actionPerformed.
     */
    public void actionPerformed(ActionEvent e)
    {
        // If the date button was pressed, ask the user to choose a date.
        // Otherwise, delegate the action to our parent dialog.
        if (e != null)
        {
            if (e.getActionCommand().equals(calendarPopupCommand))
            {
                showCalendarPopup();
            }
            else
            {
                searchDialog.actionPerformed(e);
            }
        }
    }

    /**
     * Delegates to the dialog so that it can refresh its buttons.
     */
    public void onSearchRequested()
    {
        searchDialog.refreshButtons();
    }

    /**
     * The calendar's full time is kept, time of day included. Only the button text is refreshed,
     * and the radio selection is left as it is; since the popup opens from a click on this button,
     * the button is already selected when a date comes back.
     */
    public void setModifiedSinceFromCalendar(GregorianCalendar date)
    {
        modifiedSince = date.getTime();
        modifiedSinceButton.setText(formatDate(modifiedSince));
    }

    public void calendarValueSelected(CalendarValue value)
    {
    }

    public void valueSelected(CalendarValue value)
    {
        calendarValueSelected(value);
    }

    /**
     * CalendarListener callback for a chosen date; it routes the date into
     * setModifiedSinceFromCalendar, which updates both the stored date and the label.
     */
    public void dateSelected(GregorianCalendar date)
    {
        setModifiedSinceFromCalendar(date);
    }

    /**
     * Parses the saved setting as eight characters in yyyyMMdd form, using substrings 0–4, 4–6 and
     * 6–8. A value that is null, or not eight characters after trimming, falls through to the
     * current moment. Eight characters that aren't all digits make Integer.parseInt throw
     * NumberFormatException, which this method doesn't catch.
     */
    public Date loadSavedModifiedSince()
    {
        String modified = App.getMainWindow().brainSettings.modifiedSince;

        // If we already have a saved modified date (yyyyMMdd), use it.
        if (modified != null)
        {
            modified = modified.trim();
            if (modified.length() == 8)
            {
                int year = Integer.parseInt(modified.substring(0, 4));
                int month = Integer.parseInt(modified.substring(4, 6));
                int day = Integer.parseInt(modified.substring(6, 8));

                // The default-zone Calendar is set field by field, and clearing the time fields
                // makes the result local midnight of the saved day. Calendar is lenient by
                // default, so an out-of-range day rolls over into the next month.
                Calendar cal = Calendar.getInstance();
                cal.set(Calendar.YEAR, year);
                // Calendar months start at zero, so a stored "03" becomes 2, which is
                // Calendar.MARCH.
                cal.set(Calendar.MONTH, month - 1);
                cal.set(Calendar.DATE, day);
                cal.set(Calendar.HOUR_OF_DAY, 0);
                cal.set(Calendar.MINUTE, 0);
                cal.set(Calendar.SECOND, 0);
                cal.set(Calendar.MILLISECOND, 0);

                return cal.getTime();
            }
        }

        // We couldn't find a saved date, so create one from today.
        Calendar cal = Calendar.getInstance();
        return cal.getTime();
    }

    /**
     * Writes the date back as yyyyMMdd into the same setting loadSavedModifiedSince reads. A null
     * date changes nothing, so the earlier saved string stays.
     */
    public void saveModifiedSince(Date date)
    {
        if (date != null)
        {
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            int year = cal.get(Calendar.YEAR);
            // Adding one turns the zero-based Calendar month back into 1–12 for the stored string.
            int month = cal.get(Calendar.MONTH) + 1;
            int day = cal.get(Calendar.DATE);

            String modified = Integer.toString(year);
            // Month and day are zero-padded to two digits, so month 3 and day 7 append "03" and
            // "07". The year is not padded, so a year below 1000 gives fewer than eight
            // characters, which loadSavedModifiedSince then treats as no saved date.
            if (month < 10)
            {
                modified = new StringBuffer(modified).append("0").toString();
            }
            modified = new StringBuffer(modified).append(month).toString();
            if (day < 10)
            {
                modified = new StringBuffer(modified).append("0").toString();
            }
            modified = new StringBuffer(modified).append(day).toString();

            App.getMainWindow().brainSettings.modifiedSince = modified;
        }
    }

    ////////////////////////////////////////////////////////////////////////
    // Private Methods
    ////////////////////////////////////////////////////////////////////////

    private String formatDate(Date date)
    {
        // Produces "<localized month> <day>, <year>", e.g. the March text followed by " 7, " and
        // the year. Only the month name is localized; the order and the digits are fixed. A null
        // date formats the current date.
        Calendar cal = Calendar.getInstance();
        if (date != null)
        {
            cal.setTime(date);
        }

        // The name stays empty if the month matches no case, leaving just the day and the year.
        String monthName = "";
        UiStringKeys localizer = UiStringKeys.getInstance();
        switch (cal.get(Calendar.MONTH))
        {
            case Calendar.JANUARY :
                monthName = localizer.getTextWithoutMnemonic(
                                "DATE_TIME_JANUARY_TEXT");
                break;

            case Calendar.FEBRUARY :
                monthName = localizer.getTextWithoutMnemonic(
                                "DATE_TIME_FEBRUARY_TEXT");
                break;

            case Calendar.MARCH :
                monthName = localizer.getTextWithoutMnemonic(
                                "DATE_TIME_MARCH_TEXT");
                break;

            case Calendar.APRIL :
                monthName = localizer.getTextWithoutMnemonic(
                                "DATE_TIME_APRIL_TEXT");
                break;

            case Calendar.MAY :
                monthName = localizer.getTextWithoutMnemonic(
                                "DATE_TIME_MAY_TEXT");
                break;

            case Calendar.JUNE :
                monthName = localizer.getTextWithoutMnemonic(
                                "DATE_TIME_JUNE_TEXT");
                break;

            case Calendar.JULY :
                monthName = localizer.getTextWithoutMnemonic(
                                "DATE_TIME_JULY_TEXT");
                break;

            case Calendar.AUGUST :
                monthName = localizer.getTextWithoutMnemonic(
                                "DATE_TIME_AUGUST_TEXT");
                break;

            case Calendar.SEPTEMBER :
                monthName = localizer.getTextWithoutMnemonic(
                                "DATE_TIME_SEPTEMBER_TEXT");
                break;

            case Calendar.OCTOBER :
                monthName = localizer.getTextWithoutMnemonic(
                                "DATE_TIME_OCTOBER_TEXT");
                break;

            case Calendar.NOVEMBER :
                monthName = localizer.getTextWithoutMnemonic(
                                "DATE_TIME_NOVEMBER_TEXT");
                break;

            case Calendar.DECEMBER :
                monthName = localizer.getTextWithoutMnemonic(
                                "DATE_TIME_DECEMBER_TEXT");
                break;
        }

        return new StringBuffer(String.valueOf(monthName)).append(" ").
                         append(cal.get(Calendar.DATE)).append(", ").
                         append(cal.get(Calendar.YEAR)).toString();
    }

    /**
     * Places the popup so that its top-right corner sits at the button's bottom-right corner. With
     * button bounds x=40, y=100, width 150 and height 25, the point is (40 + 150 − 200, 100 + 25)
     * = (−10, 125) in the parent's coordinates. The bounds are relative to the button's parent,
     * which is why the point is converted from that parent to the screen.
     */
    private void showCalendarPopup()
    {
        // Decide where the calender popup should be located so its top
        // right corner is at the bottom right corner of the button.
        Rectangle buttonBounds = modifiedSinceButton.getBounds();
        Point location = buttonBounds.getLocation();
        location.y += buttonBounds.height;
        location.x += buttonBounds.width;
        location.x -= calendarPopupWidth;

        // Convert this location into screen coordinates.
        SwingUtilities.convertPointToScreen(
            location, modifiedSinceButton.getParent());

        // Get the current date and show it in the calendar.
        GregorianCalendar date = new GregorianCalendar();
        // modifiedSince is never null here: loadSavedModifiedSince always returns a date, and the
        // calendar callback sets it from getTime. The popup therefore opens on the date the button
        // currently shows.
        date.setTime(modifiedSince);

        // Create the popup with the owning window as its owner, and with
        // the desired location and size.
        CalendarPopup popup = new CalendarPopup(
                                    owner, location,
                                    calendarPopupWidth, calendarPopupHeight);
        popup.getCalendarPanel().setSelectedDate(date);
        // Registering this panel sends the user's pick back through dateSelected.
        popup.addCalendarListener(this);

        // Show the popup.
        ScreenUtils.placeOnScreen(popup);
        popup.setVisible(true);
    }

    /**
     * Sets the preferred and minimum width of all eight components to the widest preferred width
     * among them, while each one keeps its own height; widths of 80, 120 and 95 all become 120.
     * The preferred size is fixed from then on, so later text changes, such as a new date on
     * modifiedSinceButton, don't change that component's width.
     */
    private void equalizeWidths(
        JComponent component1,
        JComponent component2,
        JComponent component3,
        JComponent component4,
        JComponent component5,
        JComponent component6,
        JComponent component7,
        JComponent component8)
    {
        Dimension size1 = component1.getPreferredSize();
        Dimension size2 = component2.getPreferredSize();
        Dimension size3 = component3.getPreferredSize();
        Dimension size4 = component4.getPreferredSize();
        Dimension size5 = component5.getPreferredSize();
        Dimension size6 = component6.getPreferredSize();
        Dimension size7 = component7.getPreferredSize();
        Dimension size8 = component8.getPreferredSize();

        // Figure out the max width of all dimensions;
        Dimension maxWidth = size1;
        if (size2.width > maxWidth.width)
        {
            maxWidth = size2;
        }
        if (size3.width > maxWidth.width)
        {
            maxWidth = size3;
        }
        if (size4.width > maxWidth.width)
        {
            maxWidth = size4;
        }
        if (size5.width > maxWidth.width)
        {
            maxWidth = size5;
        }
        if (size6.width > maxWidth.width)
        {
            maxWidth = size6;
        }
        if (size7.width > maxWidth.width)
        {
            maxWidth = size7;
        }
        if (size8.width > maxWidth.width)
        {
            maxWidth = size8;
        }

        // Each size's width is overwritten only after the maximum has been found, so the
        // comparisons above see the original widths.
        size1.width = maxWidth.width;
        component1.setPreferredSize(size1);
        component1.setMinimumSize(size1);
        size2.width = maxWidth.width;
        component2.setPreferredSize(size2);
        component2.setMinimumSize(size2);
        size3.width = maxWidth.width;
        component3.setPreferredSize(size3);
        component3.setMinimumSize(size3);
        size4.width = maxWidth.width;
        component4.setPreferredSize(size4);
        component4.setMinimumSize(size4);
        size5.width = maxWidth.width;
        component5.setPreferredSize(size5);
        component5.setMinimumSize(size5);
        size6.width = maxWidth.width;
        component6.setPreferredSize(size6);
        component6.setMinimumSize(size6);
        size7.width = maxWidth.width;
        component7.setPreferredSize(size7);
        component7.setMinimumSize(size7);
        size8.width = maxWidth.width;
        component8.setPreferredSize(size8);
        component8.setMinimumSize(size8);
    }

    /**
     * Builds one row: the left panel holds [leftSpacer][left component] and the right panel holds
     * [gap][right component][rightSpacer], each laid out along the x axis. Each side is wrapped in
     * a BorderLayout at NORTH, so when one side is taller, such as the content-type selector
     * beside its label, the shorter side stays at the top instead of stretching.
     */
    private JPanel createRow(JComponent leftComponent,
                             JComponent rightComponent,
                             Dimension leftSpacer, Dimension rightSpacer,
                             Dimension gapSpacer)
    {
        JPanel leftComponentPanel = new JPanel();
        leftComponentPanel.setLayout(
            new BoxLayout(leftComponentPanel, BoxLayout.X_AXIS));
        leftComponentPanel.add(Box.createRigidArea(leftSpacer));
        leftComponentPanel.add(leftComponent);

        JPanel rightComponentPanel = new JPanel();
        rightComponentPanel.setLayout(
            new BoxLayout(rightComponentPanel, BoxLayout.X_AXIS));
        rightComponentPanel.add(Box.createRigidArea(gapSpacer));
        rightComponentPanel.add(rightComponent);
        rightComponentPanel.add(Box.createRigidArea(rightSpacer));

        JPanel wrappedLeftComponentPanel = new JPanel();
        wrappedLeftComponentPanel.setLayout(new BorderLayout());
        wrappedLeftComponentPanel.add(leftComponentPanel, BorderLayout.NORTH);

        JPanel wrappedRightComponentPanel = new JPanel();
        wrappedRightComponentPanel.setLayout(new BorderLayout());
        wrappedRightComponentPanel.add(rightComponentPanel, BorderLayout.NORTH);

        JPanel rowPanel = new JPanel();
        rowPanel.setLayout(new BorderLayout());
        // WEST gives the label column its preferred width, and CENTER gives the control column all
        // the remaining width.
        rowPanel.add(wrappedLeftComponentPanel, BorderLayout.WEST);
        rowPanel.add(wrappedRightComponentPanel, BorderLayout.CENTER);

        // This outer wrapper holds the row at NORTH, which keeps the row at its preferred height
        // at the top of the wrapper.
        JPanel tmpRightComponentPanel = new JPanel();
        tmpRightComponentPanel.setLayout(new BorderLayout());
        tmpRightComponentPanel.add(rowPanel, BorderLayout.NORTH);

        return tmpRightComponentPanel;
    }
}
