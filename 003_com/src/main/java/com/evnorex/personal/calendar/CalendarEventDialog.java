/*
 * Edits one Reminder in a modeless Swing dialog: title, start and end date and time, repeat
 * pattern and range, location, description, a reminder offset, percent complete and priority. The
 * static openNewEvent and openEvent create the dialog. The constructor runs buildUi and shows the
 * window, and only afterwards does loadEvent copy the Reminder's text, times, all-day flag and
 * priority into the form, so buildUi must come first. Dates and times change only through popups
 * opened by mouse clicks: a CalendarPopup for dates, and a JWindow holding a JList of 48 half-hour
 * slots for times. The date popups, the all-day box, the until radio and the repeat combo write
 * into the Reminder at once, while Save copies the rest of the form through saveTimes,
 * saveRepeatOptions and saveReminder and then calls the Reminder's saveEvent.
 */
package com.evnorex.personal.calendar;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.cache3.ScreenUtils;
import com.evnorex.database.schema.BrainSession;
import com.evnorex.personal.controller.App;
import com.evnorex.personal.accelerator.DateFormatter;
import com.evnorex.personal.os.OperatingSystem;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.UiTextKeys;
import com.evnorex.calendar.paint.CalendarEvent;
import com.evnorex.calendar.CalendarEvent2;
import com.evnorex.calendar.CalendarListener;
import com.evnorex.widgets.calendar.CalendarPopup;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Hashtable;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JWindow;
import javax.swing.ListSelectionModel;
import javax.swing.border.TitledBorder;

public class CalendarEventDialog extends JDialog implements ActionListener,
                                                               KeyListener,
                                                               MouseListener,
                                                               WindowFocusListener
{
  /**
   * Pixel gap shared by the BorderLayout and FlowLayout panels, and the horizontal ipadx padding
   * of the first detail row.
   */
  private static final int         DEFAULT_GAP           = 5;

  /**
   * Label lookup shared by every field initializer; the static arrays below are filled from it
   * once, when the class loads.
   */
  private static final UiTextKeys  labels                       = UiTextKeys
                                                                     .getInstance();
  /**
   * The index in this list is the repeat state. buildUi selects getState(), actionPerformed writes
   * the index back with setState, and updateRepeatPanels reads 1 to 4 as daily, weekly, monthly
   * and yearly, with 0 showing the percent-complete row. saveRepeatOptions also treats 0 and 2
   * specially, so the order must not change.
   */
  private static final String[]    repeatOptions                = {
                                                                  labels
                                                                     .getLabel("DOES_NOT_REPEAT_TEXT"),
                                                                  labels
                                                                     .getLabel("REPEATS_DAILY_TEXT"),
                                                                  labels
                                                                     .getLabel("REPEATS_WEEKLY_TEXT"),
                                                                  labels
                                                                     .getLabel("REPEATS_MONTHLY_TEXT"),
                                                                  labels
                                                                     .getLabel("REPEATS_YEARLY_TEXT")                                 };

  /**
   * The index sets the unit in saveReminder: index 0 keeps minutes, 1 multiplies by 60, 2 by 1440
   * and 3 by 10080. The stored code is 10 plus the index, and buildUi divides by the same factors
   * when it reads a reminder back.
   */
  private static final String[]    reminderUnits                = {
                                                                  labels
                                                                     .getLabel("REMINDER_MINUTES_TEXT"),
                                                                  labels
                                                                     .getLabel("REMINDER_HOURS_TEXT"),
                                                                  labels
                                                                     .getLabel("REMINDER_DAYS_TEXT"),
                                                                  labels
                                                                     .getLabel("REMINDER_WEEKS_TEXT")                                 };

  /**
   * Items are parsed with Integer.parseInt on save, so each must stay numeric. buildUi maps a
   * stored value back to an index only for these exact five numbers; any other value leaves the
   * combo on its first item.
   */
  private final String[]           percentOptions               = { "0", "25",
                                                                   "50", "75",
                                                                   "100"   };
  /**
   * The Reminder under edit. It is assigned in the constructor before showDialog because buildUi
   * already reads its state, interval, dates and reminder time. Popup and checkbox handlers change
   * this object before Save, so those changes are in memory even when Cancel is pressed.
   */
  private Reminder                 calendarEvent                = null;
  /**
   * Grid panel of the main section. updateRepeatPanels removes the repeat, weekly, monthly and
   * range panels from it and adds them back, which is why those panels are fields.
   */
  private JPanel                   detailsPanel                 = null;
  private JPanel                   repeatPanel                  = null;
  private JPanel                   rangeEndsPanel               = null;
  private JPanel                   weeklyPanel                  = null;
  private JPanel                   monthlyPanel                 = null;


  /**
   * Clones of the shared constraints for grid rows 3, 4 and 5 in column 1, taken in buildUi.
   * updateRepeatPanels adds the toggled panels back with them, so each lands in the same cell
   * every time.
   */
  GridBagConstraints               repeatConstraints;
  GridBagConstraints               cycleConstraints;
  GridBagConstraints               rangeConstraints;

  /**
   * Not focusable; a mouse click opens a calendar popup, and the name set in buildUi tells the
   * popup listener which Reminder date to change.
   */
  private JTextField               startDateField               = new JTextField(
                                                                   12);
  private JTextField               endDateField                 = new JTextField(
                                                                   12);
  /**
   * Separator placed between the start and end time fields, padded with a space on each side.
   */
  private JLabel                   toLabel                      = new JLabel(
                                                                   new StringBuffer()
                                                                      .append(
                                                                         " ")
                                                                      .append(
                                                                         labels
                                                                            .getLabel("REMINDER_TO"))
                                                                      .append(
                                                                         " ")
                                                                      .toString());
  /**
   * Filled by loadEvent or the time list. saveTimes splits its text at the colon and the first
   * space, so the text must keep the "12:00 AM" shape.
   */
  private JTextField               startTimeField               = new JTextField(
                                                                   10);
  private JTextField               endTimeField                 = new JTextField(
                                                                   10);
  /**
   * Starts selected, but loadEvent sets it from isStartTimeDefault. buildDateTimeRow and
   * actionPerformed hide both time fields while it is selected.
   */
  private JCheckBox                allDayCheckBox               = new JCheckBox(
                                                                   labels
                                                                      .getLabel("REMINDER_ALL_DAY"),
                                                                   true);
  private JTextField               titleField;
  private JPanel                   whenPanel;
  private JTextField               locationField;
  private JTextArea                descriptionArea;
  private JComboBox                repeatComboBox;
  /**
   * Reminder amount. It starts at "10" and stays disabled until the reminder box is checked or a
   * stored reminder is loaded; keyReleased reverts any non-digit that lengthens the text.
   */
  private JTextField               reminderAmountField          = new JTextField(
                                                                   "10", 3);
  private JComboBox                reminderUnitComboBox;
  /**
   * Enables the amount and unit fields. When it is unchecked at save time, saveReminder stores the
   * start time with zero milliseconds.
   */
  private JCheckBox                reminderCheckBox             = new JCheckBox(
                                                                   labels
                                                                      .getLabel("SET_REMINDER"));
  /**
   * This label and its combo are shown only when the repeat state is 0, as updateRepeatPanels
   * decides.
   */
  private JLabel                   percentCompleteLabel         = new JLabel(
                                                                   labels
                                                                      .getLabel("REMINDER_PERCENT_COMPLETE"));
  private JComboBox                percentCompleteComboBox      = new JComboBox(
                                                                   percentOptions);

  private JRadioButton             lowPriorityRadio;
  private JRadioButton             normalPriorityRadio;
  private JRadioButton             highPriorityRadio;
  /**
   * Its text is set in buildUi, before the widths of the two buttons are compared.
   */
  private JButton                  saveButton                   = new JButton();
  private JButton                  cancelButton                 = new JButton(
                                                                   labels
                                                                      .getLabel("REMINDER_CANCEL"));
  /**
   * Leads the repeat row: this label, then the interval combo, then whichever of the four unit
   * labels updateRepeatPanels makes visible.
   */
  private JLabel                   repeatEveryLabel             = new JLabel(
                                                                   labels
                                                                      .getLabel("REMINDER_REPEAT_EVERY"));
  private JLabel                   repeatEveryDayLabel          = new JLabel(
                                                                   labels
                                                                      .getLabel("REMINDER_REPEAT_EVERY_DAY"));
  private JLabel                   repeatEveryWeekLabel         = new JLabel(
                                                                   labels
                                                                      .getLabel("REMINDER_REPEAT_EVERY_WEEK"));
  private JLabel                   repeatEveryMonthLabel        = new JLabel(
                                                                   labels
                                                                      .getLabel("REMINDER_REPEAT_EVERY_MONTH"));
  private JLabel                   repeatEveryYearLabel         = new JLabel(
                                                                   labels
                                                                      .getLabel("REMINDER_REPEAT_EVERY_YEAR"));
  /**
   * Built by createCountComboBox while fields initialize, with items "1" to "30". An interval n is
   * shown as index n - 1 and saved as index + 1, so an interval of 7 round-trips through index 6.
   */
  private JComboBox                repeatCountComboBox          = createCountComboBox();
  /**
   * These two radios are not in a ButtonGroup; buildUi and actionPerformed select one and clear
   * the other by hand.
   */
  private JRadioButton             rangeNeverRadio              = new JRadioButton(
                                                                   labels
                                                                      .getLabel("REMINDER_RANGE_NEVER"));
  private JRadioButton             rangeUntilRadio              = new JRadioButton(
                                                                   labels
                                                                      .getLabel("REMINDER_RANGE_UNTIL"));
  /**
   * End date of the repeat range. It is not focusable, and a calendar popup opens for it only
   * while the until radio is selected.
   */
  private JTextField               rangeEndsField               = new JTextField(
                                                                   12);
  /**
   * Weekday boxes for the weekly option. saveRepeatOptions turns the ticked ones into a string of
   * Calendar day numbers, and updateWeekdays ticks them from the stored string.
   */
  private JCheckBox                sundayCheckBox               = new JCheckBox(
                                                                   labels
                                                                      .getLabel("REMINDER_WEEKLY_SUNDAY_INITIAL"));
  private JCheckBox                mondayCheckBox               = new JCheckBox(
                                                                   labels
                                                                      .getLabel("REMINDER_WEEKLY_MONDAY_INITIAL"));
  private JCheckBox                tuesdayCheckBox              = new JCheckBox(
                                                                   labels
                                                                      .getLabel("REMINDER_WEEKLY_TUESDAY_INITIAL"));
  private JCheckBox                wednesdayCheckBox            = new JCheckBox(
                                                                   labels
                                                                      .getLabel("REMINDER_WEEKLY_WEDNESDAY_INITIAL"));
  private JCheckBox                thursdayCheckBox             = new JCheckBox(
                                                                   labels
                                                                      .getLabel("REMINDER_WEEKLY_THURSDAY_INITIAL"));
  private JCheckBox                fridayCheckBox               = new JCheckBox(
                                                                   labels
                                                                      .getLabel("REMINDER_WEEKLY_FRIDAY_INITIAL"));
  private JCheckBox                saturdayCheckBox             = new JCheckBox(
                                                                   labels
                                                                      .getLabel("REMINDER_WEEKLY_SATURDAY_INITIAL"));
  /**
   * Monthly repeat choice. With no ButtonGroup, actionPerformed deselects the other radio, and
   * updateMonthlyRadios and updateRepeatPanels set both from getRecurrenceUnit.
   */
  private JRadioButton             dayOfMonthRadio              = new JRadioButton(
                                                                   labels
                                                                      .getLabel("REMINDER_MONTHLY_REPEAT_BY_DAY_OF_MONTH"));
  private JRadioButton             dayOfWeekRadio               = new JRadioButton(
                                                                   labels
                                                                      .getLabel("REMINDER_MONTHLY_REPEAT_BY_DAY_OF_WEEK"));
  /**
   * Rebuilt on each showTimePopup. Its name is set to the target field's toString, so mouseClicked
   * knows whether to fill the start or the end time.
   */
  JList                            timeList                     = null;
  /**
   * List index selected when the start-time list opened. mouseClicked subtracts it from the picked
   * index to learn how many half-hour steps to move the end time.
   */
  private int                      startTimeIndex;
  /**
   * The 48 half-hour labels from midnight, built by the latest showTimePopup. shiftEndTime looks
   * up the end time's index here, so the array must be filled before any start-time pick.
   */
  String[]                         timeValues                   = null;

  /**
   * Maps event.getParent() to the dialog opened for it; only openEvent reads or writes it.
   * Hashtable throws on a null key, so the parent must not be null. A disposed dialog stays mapped
   * until openEvent replaces it.
   */
  private static Hashtable openDialogs= new Hashtable();

  /**
   * Creates a Reminder for the thought, backed by the session database's event store, and opens a
   * dialog for it. New events are not put in openDialogs, so each call opens its own window.
   */
  public static void openNewEvent(Thought ownerThought, BrainSession brainSession)
  {
    EventManager eventsManager = brainSession.getDatabase().getEventStore();
    Reminder newEvent = new Reminder(ownerThought, eventsManager);
    CalendarEventDialog calendarEventDialog = new CalendarEventDialog(newEvent);
    calendarEventDialog.loadEvent(newEvent);
  }
  
  /**
   * Brings back a dialog already open for the same parent. A new one is built, filled and mapped
   * only when none is mapped or the mapped one has been disposed (isDisplayable is false).
   */
  public static void openEvent(Reminder event)
  {
    CalendarEventDialog existingDialog = (CalendarEventDialog) openDialogs.get(event.getParent());
    if (existingDialog != null && existingDialog.isDisplayable())
    {
      existingDialog.setVisible(true);
      return;
    }
    CalendarEventDialog calendarEventDialog = new CalendarEventDialog(event);
    calendarEventDialog.loadEvent(event);
    openDialogs.put(event.getParent(), calendarEventDialog);
  }
  
  /**
   * Modeless and owned by the main window. Listening to mouse clicks on the dialog itself lets a
   * click on its background close an open time popup. New and existing events get the same update
   * title.
   */
  private CalendarEventDialog(Reminder event)
  {
    super(App.getMainWindow(), false);    
    addMouseListener(this);
    setTitle(labels.getLabel("REMINDER_UPDATE"));
    calendarEvent = event;
    showDialog();
  }
  
  /**
   * Fills the fields that buildUi left empty. It runs after the dialog is already visible, because
   * the modeless setVisible in showDialog returns at once.
   */
  private void loadEvent(Reminder event)
  {
    titleField.setText(event.getTitle());
    locationField.setText(event.getLocation());
    descriptionArea.setText(event.getDescription());
    descriptionArea.setCaretPosition(0);
    String currentStartTime = event.getStartTimeText();
    String currentEndTime = event.getDueTimeText();
    // A time text with no colon is replaced, so "" becomes "12:00 AM" for the start and "12:00 PM"
    // for the end; saveTimes later splits at the colon and needs one to be present.
    if (currentStartTime.indexOf(":") == -1)
      currentStartTime = "12:00 AM";
    if (currentEndTime.indexOf(":") == -1) currentEndTime = "12:00 PM";

    startDateField.setText(event.getStartDateTimeText());
    startTimeField.setText(currentStartTime);
    endDateField.setText(event.getDueDateText());
    endTimeField.setText(currentEndTime);

    // A default start time marks the event as all day, which hides both time fields when the row
    // is rebuilt below.
    if (event.isStartTimeDefault()) {
      allDayCheckBox.setSelected(true);
    } else {
      allDayCheckBox.setSelected(false);
    }
    // status: 1 = high, -1 = low, otherwise normal
    if (event.status == 1) {
      highPriorityRadio.setSelected(true);
    } else if (event.status == -1) {
      lowPriorityRadio.setSelected(true);
    } else {
      normalPriorityRadio.setSelected(true);
    }

    // Rebuilt after the all-day box is set so the time fields' visibility matches it; buildUi
    // first built the row before this value was known.
    buildDateTimeRow();
  }

 

  /**
   * pack sizes the dialog to its contents and setResizable(false) keeps that size.
   * updateRepeatPanels and the all-day handler call pack again when rows appear or vanish.
   */
  private void showDialog()
  {
    buildUi();
    this.setResizable(false);
    this.pack();
    this.setLocationRelativeTo(App.getMainWindow());
    this.setVisible(true);
  }

  // Build interface
  private void buildUi()
  {
    // Creates every panel, fills the repeat, range, percent and reminder controls from the
    // Reminder, lays them out on two grids and registers listeners, then ends with
    // updateRepeatPanels. titleField, locationField and the priority radios are created here, so
    // nothing may touch them before this method runs.
    JPanel mainPanel = null;
    JPanel optionsPanel = null;
    JPanel cycleRemindersPanel = null;
    GridBagLayout gridBagLayout = null;

    gridBagLayout = new GridBagLayout();
    mainPanel = new JPanel(new BorderLayout(DEFAULT_GAP, DEFAULT_GAP));
    detailsPanel = new JPanel(gridBagLayout);
    optionsPanel = new JPanel(gridBagLayout);
    cycleRemindersPanel = new JPanel(new BorderLayout(DEFAULT_GAP, DEFAULT_GAP));

    Font currentFont = mainPanel.getFont();
    Font newTextFont = mainPanel.getFont();
    Font newLabelFont = mainPanel.getFont();
    try
    {
      // Fonts under 12 points are raised to 12 in the same face and style, so an 11-point panel
      // font gives 12-point text and 12-point bold labels. A font of 12 or more is kept as is and
      // only made bold for labels.
      if (currentFont.getSize() < 12)
      {
        newTextFont = new Font(currentFont.getName(), currentFont.getStyle(),
            12);
      }
      newLabelFont = new Font(newTextFont.getName(), Font.BOLD, newTextFont
          .getSize());
    }
    catch (Exception e)
    {
      // On failure the stack trace is printed, and any font not yet built keeps the panel font.
      e.printStackTrace();
    }

    detailsPanel.setFont(newTextFont);
    TitledBorder mainTitledBorder = new TitledBorder(labels
        .getLabel("REMINDER_MAIN"));
    TitledBorder optionsTitledBorder = new TitledBorder(labels
        .getLabel("REMINDER_OPTIONS"));
    mainTitledBorder.setTitleFont(newTextFont);
    optionsTitledBorder.setTitleFont(newTextFont);
    detailsPanel.setBorder(mainTitledBorder);
    optionsPanel.setBorder(optionsTitledBorder);
    // One constraints object is reused for every cell. GridBagLayout copies the constraints on
    // add, so changing fields after an add does not move components already placed.
    final GridBagConstraints gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.fill = GridBagConstraints.BOTH;
    gridBagConstraints.insets = new Insets(10, 7, 10, 7);

    JLabel whatLabel = new JLabel(labels.getLabel("REMINDER_WHAT_LABEL"));
    JLabel whenLabel = new JLabel(labels.getLabel("REMINDER_WHEN_LABEL"));
    JLabel whereLabel = new JLabel(labels.getLabel("REMINDER_WHERE_LABEL"));
    JLabel repeatsLabel = new JLabel(labels.getLabel("REMINDER_REPEATS_LABEL"));
    JLabel descriptionLabel = new JLabel(labels
        .getLabel("REMINDER_DESCRIPTION_LABEL"));
    JLabel reminderLabel = new JLabel(labels
        .getLabel("REMINDER_REMINDER_LABEL"));
    JLabel priorityLabel = new JLabel(labels
        .getLabel("REMINDER_PRIORITY_LABEL"));


    whatLabel.setFont(newLabelFont);
    whenLabel.setFont(newLabelFont);
    whereLabel.setFont(newLabelFont);
    repeatsLabel.setFont(newLabelFont);
    repeatEveryLabel.setFont(newLabelFont);
    descriptionLabel.setFont(newLabelFont);
    reminderLabel.setFont(newLabelFont);
    priorityLabel.setFont(newLabelFont);
    percentCompleteLabel.setFont(newLabelFont);

    // Build the panels

    // The title field
    titleField = new JTextField(50);

    // Returns the shared dateTimePanel field. Its initializer has already run, because field
    // initializers complete before the constructor body calls buildUi.
    whenPanel = buildDateTimeRow();
    

    repeatComboBox = new JComboBox(repeatOptions);
    // Selected before repeatComboBox gets its action listener, so this initial choice neither runs
    // actionPerformed nor writes back to the Reminder.
    repeatComboBox.setSelectedIndex(calendarEvent.getState());

    final JPanel repeatsComboBoxPanel = new JPanel(new FlowLayout(
        FlowLayout.LEFT));
    repeatsComboBoxPanel.add(repeatsLabel);
    repeatsComboBoxPanel.add(repeatComboBox);
    // An interval of 0 gives index -1, which leaves no item selected. An interval above 30 gives
    // an index JComboBox rejects with IllegalArgumentException.
    repeatCountComboBox.setSelectedIndex(calendarEvent.getRepeatInterval() - 1);
    repeatPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));

    // Labels for combobox
    repeatEveryDayLabel.setFont(newTextFont);
    repeatEveryWeekLabel.setFont(newTextFont);
    repeatEveryMonthLabel.setFont(newTextFont);
    repeatEveryYearLabel.setFont(newTextFont);

    repeatPanel.add(repeatEveryLabel);
    repeatPanel.add(repeatCountComboBox);
    repeatPanel.add(repeatEveryDayLabel);
    repeatPanel.add(repeatEveryWeekLabel);
    repeatPanel.add(repeatEveryMonthLabel);
    repeatPanel.add(repeatEveryYearLabel);

    // Range ends row
    if (calendarEvent.isAlarmSet() || calendarEvent.getState() == 0)
    {
      rangeNeverRadio.setSelected(true);
      rangeUntilRadio.setSelected(false);
      rangeEndsField.setText("");
    }
    else
    {
      rangeNeverRadio.setSelected(false);
      rangeUntilRadio.setSelected(true);
      Date endLastEventDate = calendarEvent.getLastEventDate();
      if (endLastEventDate == null)
      {
        Calendar calendar = Calendar.getInstance();
        endLastEventDate = calendarEvent.getDueDate();
        calendar.setTime(endLastEventDate);
        calendar.add(Calendar.DATE, 7);
        endLastEventDate = calendar.getTime();
      }
      rangeEndsField.setText(DateFormatter.formatDate(endLastEventDate, false));
    }
    // Unfocusable, so the range end changes only through the calendar popup opened in
    // mouseClicked.
    rangeEndsField.setFocusable(false);
    rangeNeverRadio.setFont(newTextFont);
    rangeUntilRadio.setFont(newTextFont);
    rangeEndsField.setFont(newTextFont);

    rangeEndsPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    final JLabel rangeEndsLabel = new JLabel(labels
        .getLabel("REMINDER_RANGE_ENDS"));
    rangeEndsLabel.setFont(newLabelFont);
    rangeEndsPanel.add(rangeEndsLabel);
    rangeEndsPanel.add(rangeNeverRadio);
    rangeEndsPanel.add(rangeUntilRadio);
    rangeEndsPanel.add(rangeEndsField);

    // Weekly repeat options
    weeklyPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    JLabel weeklyRepeatLabel = new JLabel(labels
        .getLabel("REMINDER_WEEKLY_REPEAT_ON"));
    weeklyRepeatLabel.setFont(newLabelFont);
    weeklyPanel.add(weeklyRepeatLabel);

    sundayCheckBox.setFont(newTextFont);
    mondayCheckBox.setFont(newTextFont);
    tuesdayCheckBox.setFont(newTextFont);
    wednesdayCheckBox.setFont(newTextFont);
    thursdayCheckBox.setFont(newTextFont);
    fridayCheckBox.setFont(newTextFont);
    saturdayCheckBox.setFont(newTextFont);

    weeklyPanel.add(sundayCheckBox);
    weeklyPanel.add(mondayCheckBox);
    weeklyPanel.add(tuesdayCheckBox);
    weeklyPanel.add(wednesdayCheckBox);
    weeklyPanel.add(thursdayCheckBox);
    weeklyPanel.add(fridayCheckBox);
    weeklyPanel.add(saturdayCheckBox);

    // Monthly repeat options
    monthlyPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    JLabel monthlyRepeatByLabel = new JLabel(labels
        .getLabel("REMINDER_MONTHLY_REPEAT_BY"));
    monthlyRepeatByLabel.setFont(newLabelFont);
    dayOfMonthRadio.setFont(newTextFont);
    dayOfWeekRadio.setFont(newTextFont);
    monthlyPanel.add(monthlyRepeatByLabel);
    monthlyPanel.add(dayOfMonthRadio);
    monthlyPanel.add(dayOfWeekRadio);

    // Remaining fields
    locationField = new JTextField(50);
    descriptionArea = new JTextArea(4, 1);
    descriptionArea.setLineWrap(true);
    descriptionArea.setWrapStyleWord(true);

    // Make text area scrollable
    JScrollPane scrollpane = new JScrollPane(descriptionArea,
        JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
        JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

    // Both start disabled; the stored reminder below or the reminder checkbox enables them.
    reminderAmountField.setEnabled(false);
    reminderUnitComboBox = new JComboBox(reminderUnits);
    reminderUnitComboBox.setEnabled(false);
    reminderCheckBox.setFont(newTextFont);
    
    // Maps the stored value to a combo index only for 0, 25, 50, 75 or 100. For example, 50
    // selects index 2, while 40 leaves index 0.
    int percentComplete = calendarEvent.getRecurrence();
    if (percentComplete == 0)
    {
      percentCompleteComboBox.setSelectedIndex(0);
    }
    else if (percentComplete == 25)
    {
      percentCompleteComboBox.setSelectedIndex(1);
    }
    else if (percentComplete == 50)
    {
      percentCompleteComboBox.setSelectedIndex(2);
    }
    else if (percentComplete == 75)
    {
      percentCompleteComboBox.setSelectedIndex(3);
    }
    else if (percentComplete == 100)
    {
      percentCompleteComboBox.setSelectedIndex(4);
    }

    JPanel reminderPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    reminderPanel.add(reminderCheckBox);
    reminderPanel.add(reminderAmountField);
    reminderPanel.add(reminderUnitComboBox);

    // Priority radios are created here with normal selected and grouped so only one is on;
    // loadEvent later selects the stored priority.
    highPriorityRadio = new JRadioButton(labels
        .getLabel("REMINDER_HIGH_PRIORITY"), false);
    normalPriorityRadio = new JRadioButton(labels
        .getLabel("REMINDER_NORMAL_PRIORITY"), true);
    lowPriorityRadio = new JRadioButton(labels
        .getLabel("REMINDER_LOW_PRIORITY"), false);

    final ButtonGroup priorityButtonGroup = new ButtonGroup();
    priorityButtonGroup.add(lowPriorityRadio);
    priorityButtonGroup.add(normalPriorityRadio);
    priorityButtonGroup.add(highPriorityRadio);

    titleField.setFont(newTextFont);
    whenPanel.setFont(newTextFont);

    locationField.setFont(newTextFont);
    descriptionArea.setFont(newTextFont);
    repeatComboBox.setFont(newTextFont);
    lowPriorityRadio.setFont(newTextFont);
    normalPriorityRadio.setFont(newTextFont);
    highPriorityRadio.setFont(newTextFont);

    saveButton.setText(labels.getLabel("REMINDER_SAVE_BUTTON"));

    // A stored reminder time is decoded into an amount and a unit. The milliseconds give the unit
    // code, and the minutes between the start date and the reminder time give the amount.
    if (calendarEvent.getSnoozedUntil() != null)
    {
      // The millisecond field of the reminder time stores the chosen unit (10-13)
      Calendar reminderCalendar = Calendar.getInstance();
      reminderCalendar.setTime(calendarEvent.getSnoozedUntil());
      int selectedMultiplier = reminderCalendar.get(Calendar.MILLISECOND);
      reminderCheckBox.setSelected(true);
      reminderUnitComboBox.setEnabled(true);
      reminderAmountField.setEnabled(true);
      reminderAmountField.setEditable(true);
      // The code is cleared before subtracting, so it does not enter the difference.
      reminderCalendar.set(Calendar.MILLISECOND, 0);

      Calendar startTime = Calendar.getInstance();
      startTime.setTime(calendarEvent.getStartDate());
      // Example: a 9:00 start and a 7:00 reminder with code 11 give 120 minutes, shown as 120 / 60
      // = 2 hours. Division is integer, so 90 minutes under code 11 would show 1.
      long reminderInMinutes = startTime.getTimeInMillis()
          - reminderCalendar.getTimeInMillis();
      reminderInMinutes /= 1000;
      reminderInMinutes /= 60;
      switch (selectedMultiplier)
      {
        case 10:
          reminderAmountField.setText(new StringBuffer().append(
              reminderInMinutes).toString());
          reminderUnitComboBox.setSelectedIndex(0);
          break;
        case 11:
          reminderAmountField.setText(new StringBuffer().append(
              reminderInMinutes / 60).toString());
          reminderUnitComboBox.setSelectedIndex(1);
          break;
        case 12:
          reminderAmountField.setText(new StringBuffer().append(
              reminderInMinutes / 1440).toString());
          reminderUnitComboBox.setSelectedIndex(2);
          break;
        case 13:
          reminderAmountField.setText(new StringBuffer().append(
              reminderInMinutes / 10080).toString());
          reminderUnitComboBox.setSelectedIndex(3);
          break;
        default:
          // Any other code undoes the enabling done above.
          reminderCheckBox.setSelected(false);
          reminderAmountField.setEnabled(false);
          reminderUnitComboBox.setEnabled(false);
      }

    }

    // Add the components to mainPanel
    // Main panel - "What" label
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.gridwidth = 1;
    // ipadx is set for this first row and cleared from the When row on, so it affects only the
    // label and the title.
    gridBagConstraints.ipadx = DEFAULT_GAP;

    detailsPanel.add(whatLabel, gridBagConstraints);

    // Main Panel - Title
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
    gridBagConstraints.ipadx = DEFAULT_GAP;
    detailsPanel.add(titleField, gridBagConstraints);

    // Main Panel - "When" label
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.ipadx = 0;
    detailsPanel.add(whenLabel, gridBagConstraints);

    // Main Panel - Date and time row
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 1;
    gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
    gridBagConstraints.ipadx = 0;
    detailsPanel.add(whenPanel, gridBagConstraints);

    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 2;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.ipadx = 0;
    detailsPanel.add(repeatsComboBoxPanel, gridBagConstraints);

    // These get toggled
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 3;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.ipadx = 0;
    // Rows 3 to 5 get no component now. The constraints are cloned because the shared object keeps
    // changing, and updateRepeatPanels adds panels with these copies.
    repeatConstraints = (GridBagConstraints) gridBagConstraints.clone();

    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 4;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.ipadx = 0;
    cycleConstraints = (GridBagConstraints) gridBagConstraints.clone();

    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 5;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.ipadx = 0;
    rangeConstraints = (GridBagConstraints) gridBagConstraints.clone();

    // Main - Where label
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 6;
    gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
    gridBagConstraints.ipadx = 0;
    detailsPanel.add(whereLabel, gridBagConstraints);

    // Main - Where text
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 6;
    gridBagConstraints.gridwidth = GridBagConstraints.RELATIVE;
    gridBagConstraints.ipadx = 0;
    detailsPanel.add(locationField, gridBagConstraints);

    // Main - Description label
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 7;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.ipadx = 0;
    detailsPanel.add(descriptionLabel, gridBagConstraints);

    // Main - Description area
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 7;
    gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
    // gridheight stays 4 on the shared object until the options section resets it to 1.
    gridBagConstraints.gridheight = 4;
    gridBagConstraints.ipadx = 0;
    detailsPanel.add(scrollpane, gridBagConstraints);

    // Options - Reminders
    gridBagConstraints.gridx = 0;
    // The options grid reuses the same constraints object, so gridheight is reset here.
    gridBagConstraints.gridy = 0;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.ipadx = 0;
    optionsPanel.add(reminderLabel, gridBagConstraints);

    // Options - 'Set Reminder' row
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
    gridBagConstraints.ipadx = 0;
    optionsPanel.add(reminderPanel, gridBagConstraints);

    // Options - Percent complete
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.ipadx = 0;
    optionsPanel.add(percentCompleteLabel, gridBagConstraints);

    final JPanel percentCompletePanel = new JPanel(new BorderLayout());
    percentCompletePanel.add(percentCompleteComboBox, BorderLayout.WEST);

    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.ipadx = 0;
    optionsPanel.add(percentCompletePanel, gridBagConstraints);

    // Options - Priority
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 2;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.ipadx = 0;
    // The first priority radio has a 10-pixel top inset and the other two have none, so the three
    // stack tightly beside the label; the insets keep the second value afterward.
    gridBagConstraints.insets = new Insets(10, 7, 0, 0);
    optionsPanel.add(priorityLabel, gridBagConstraints);

    // Options - High priority
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 2;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.ipadx = 0;
    optionsPanel.add(highPriorityRadio, gridBagConstraints);

    // Options - Normal priority
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 3;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.insets = new Insets(0, 7, 0, 0);
    optionsPanel.add(normalPriorityRadio, gridBagConstraints);

    // Options - Low priority
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 4;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.ipadx = 0;
    optionsPanel.add(lowPriorityRadio, gridBagConstraints);

    // Build our buttons Panel using the correct button order for the OS
    final JPanel buttonsPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT,
        DEFAULT_GAP, DEFAULT_GAP));

    // The flow is right-aligned, so the last button added sits at the right edge: Save on Mac,
    // Cancel elsewhere.
    if (OperatingSystem.isMac())
    {
      buttonsPanel.add(cancelButton);
      buttonsPanel.add(saveButton);
    }
    else
    {
      buttonsPanel.add(saveButton);
      buttonsPanel.add(cancelButton, gridBagConstraints);
    }

    // Make the save and cancel buttons the same width
    final Dimension saveReminderButtonSize = saveButton.getPreferredSize();
    final Dimension cancelReminderButtonSize = cancelButton.getPreferredSize();

    if (cancelReminderButtonSize.width > saveReminderButtonSize.width)
    {
      saveButton.setPreferredSize(cancelReminderButtonSize);
      saveButton.setMinimumSize(cancelReminderButtonSize);
      saveButton.setMaximumSize(cancelReminderButtonSize);
    }
    else
    {
      cancelButton.setPreferredSize(saveReminderButtonSize);
      cancelButton.setMinimumSize(saveReminderButtonSize);
      cancelButton.setMaximumSize(saveReminderButtonSize);
    }

    // Stack the main and options panels
    final JPanel holderPanel = new JPanel(new BorderLayout(DEFAULT_GAP, DEFAULT_GAP));

    // Details go above options, the buttons go below both, and an empty panel sits at the top of
    // the main panel.
    holderPanel.add(detailsPanel, BorderLayout.NORTH);
    holderPanel.add(optionsPanel, BorderLayout.SOUTH);
    mainPanel.add(cycleRemindersPanel, BorderLayout.NORTH);
    mainPanel.add(holderPanel, BorderLayout.CENTER);
    mainPanel.add(buttonsPanel, BorderLayout.SOUTH);
    getContentPane().add(mainPanel);

    // The popup listener compares getName() with these exact strings to pick which Reminder date
    // to set, so a rename must be made in both places.
    startDateField.setName("StartDate");
    endDateField.setName("EndDate");
    rangeEndsField.setName("RangeEndsTextField");

    
    // None of these fields can take focus, so typing cannot change them; the mouse listeners added
    // next open the popups that set their text.
    startDateField.setFocusable(false);
    startTimeField.setFocusable(false);
    endDateField.setFocusable(false);
    endTimeField.setFocusable(false);
    startDateField.addMouseListener(this);
    startTimeField.addMouseListener(this);
    endDateField.addMouseListener(this);
    endTimeField.addMouseListener(this);
    // Listeners are added only now, after every control has its initial value, so setting those
    // values did not trigger actionPerformed.
    dayOfMonthRadio.addActionListener(this);
    rangeUntilRadio.addActionListener(this);
    rangeNeverRadio.addActionListener(this);
    dayOfWeekRadio.addActionListener(this);
    repeatComboBox.addActionListener(this);

    rangeEndsField.addMouseListener(this);
    allDayCheckBox.addActionListener(this);
    reminderCheckBox.addActionListener(this);
    reminderAmountField.addKeyListener(this);
    saveButton.addActionListener(this);
    cancelButton.addActionListener(this);
    // Runs last because it needs the four optional panels and the three cloned constraints created
    // above; it also packs the dialog.
    updateRepeatPanels();
  }

  /**
   * Row panel with zero gaps. It is created when the object is built and reused by each
   * buildDateTimeRow call.
   */
  JPanel           dateTimePanel                = new JPanel(new FlowLayout(FlowLayout.LEFT,0,0));
  
  /**
   * Clears the row and re-adds start date, start time, "to", end time, end date and the all-day
   * box, in that order. Clearing first stops new spacer labels from piling up when loadEvent
   * rebuilds the row.
   */
  private JPanel buildDateTimeRow()
  {
  	dateTimePanel.removeAll();
  	dateTimePanel.add(startDateField);
  	dateTimePanel.add(new JLabel(" "));
  	dateTimePanel.add(startTimeField);
  	dateTimePanel.add(toLabel);
  	dateTimePanel.add(endTimeField);
  	dateTimePanel.add(new JLabel(" "));
  	dateTimePanel.add(endDateField);
  	dateTimePanel.add(allDayCheckBox);
  	if(allDayCheckBox.isSelected()){
  		startTimeField.setVisible(false);
  		endTimeField.setVisible(false);
  	}else{
  		startTimeField.setVisible(true);
  		endTimeField.setVisible(true);
  	}
  	
  	return dateTimePanel;
  }
  
  /**
   * At most one calendar popup exists. Its name records the field it belongs to, so a second click
   * on that field closes it.
   */
  private CalendarPopup calendarPopup = null;

  /**
   * The time-list popup. It is disposed when another popup opens, when the dialog body is clicked,
   * when a time is picked, or when it loses focus.
   */
  JWindow          popupWindow;

  
  
  /**
   * A click on the field whose calendar is already open only closes it. A click on another date
   * field closes the old popup and opens a new 200 by 200 one just below that field; any open time
   * popup is closed first.
   */
  public void showCalendarPopup(final JTextField textField)
  {
    if(popupWindow != null){
      popupWindow.dispose();
    }
    if(calendarPopup != null){
      boolean continueShowingPopup = false;
      if(textField.toString().equals(calendarPopup.getName())){
        continueShowingPopup = true;
      }
      calendarPopup.dispose();
      calendarPopup = null;
      if(continueShowingPopup)
        return;
    }

    int calWidth = 200;
    int calHeight = calWidth;
    final Rectangle bounds = textField.getBounds();

    Point point = textField.getLocationOnScreen(); 
    point.y += bounds.height;
    calendarPopup = new CalendarPopup(this, point, calWidth, calHeight);
    calendarPopup.setName(textField.toString());
    final Reminder currentReminder = calendarEvent; 
    final JTextField endDateTextField = endDateField;
    // Writes the picked date into the clicked field, then into the Reminder, choosing which date
    // to set by the field's name; the other listener callbacks do nothing here.
    CalendarListener calendarListener = new CalendarListener(){
      public void onDateSelected(GregorianCalendar date){
        textField.setText(DateFormatter.formatDate(date.getTime(), false));
        if(textField.getName().equals("StartDate"))
        {
          // Moving the start keeps the event's length. The gap between due and start is taken
          // before the start changes, and the picked day gets the old start's hour, minute,
          // second, millisecond and AM/PM. The due date is the start read back plus that gap, so a
          // start of 10 March 9:00 with a 10:30 due time, moved to 12 March, gives 12 March 9:00
          // to 10:30, and the end date field follows.
          long timeAdjustment = calendarEvent.getDueDate().getTime() - calendarEvent.getStartDate().getTime();
          Calendar startCalendar = Calendar.getInstance();
          startCalendar.setTime(calendarEvent.getStartDate());
          date.set(Calendar.HOUR, startCalendar.get(Calendar.HOUR));
          date.set(Calendar.MINUTE, startCalendar.get(Calendar.MINUTE));
          date.set(Calendar.SECOND, startCalendar.get(Calendar.SECOND));
          date.set(Calendar.MILLISECOND, startCalendar.get(Calendar.MILLISECOND));
          date.set(Calendar.AM_PM, startCalendar.get(Calendar.AM_PM));

          currentReminder.setStartDate(date.getTime());
          
          Calendar endTimeCalendar = Calendar.getInstance();
          endTimeCalendar.setTime(calendarEvent.getStartDate());
          endTimeCalendar.setTimeInMillis(endTimeCalendar.getTimeInMillis() + timeAdjustment);
          currentReminder.setDueDate(endTimeCalendar.getTime());
          endDateTextField.setText(DateFormatter.formatDate(endTimeCalendar.getTime(), false));
        }
        else if(textField.getName().equals("EndDate"))
        {
          // The due date takes the picked date as the popup supplies it, without the time copy
          // done for the start.
          currentReminder.setDueDate(date.getTime());
        }
        else if(textField.getName().equals("RangeEndsTextField"))
        {
          // Sets the last date of the repeat range.
          currentReminder.setLastEventDate(date.getTime());
        }
      }      
      public void onEventChanged(CalendarEvent calendarEvent){}
      public void onEventDeleted(CalendarEvent calendarEvent){}
      public void onCalendarChanged(){}
      public void onEventSelected(CalendarEvent calendarEvent){}
      public void onEventClicked(CalendarEvent2 event, MouseEvent mouseEvent){}
      public void onEventsSelected(MouseEvent event, java.util.List selectedEvents){}
      public void onEventHovered(CalendarEvent2 event){}
    };
    calendarPopup.registerListener(calendarListener);
    // Every date popup opens on the Reminder's due date, whichever field was clicked.
    GregorianCalendar cal = new GregorianCalendar();
    cal.setTime(currentReminder.getDueDate());
    calendarPopup.getView().setSelectedDate(cal);
    ScreenUtils.placeOnScreen(calendarPopup);
    calendarPopup.setVisible(true);
  }
  



  /**
   * Builds the 48 half-hour labels from midnight and selects the one equal to the field's text, or
   * else the slot from timeIndexFor, then shows the list in a JWindow under the field. For the end
   * field of a same-day event, the list is replaced by fillEndTimeList and the window is widened
   * by half.
   */
  public void showTimePopup(final JTextField textField)
  {
    int selection = -1;
    String selectedText = textField.getText();
    if(popupWindow != null){
      popupWindow.dispose();
    }
    final Rectangle bounds = textField.getBounds();
    int calWidth = bounds.width; 
    Point point = textField.getLocationOnScreen(); 
    point.y += bounds.height;


    Calendar timeCalendar = Calendar.getInstance();
    // Hour 0 AM with minute 0 is midnight of today. Each step adds 30 minutes, so on a 24-hour
    // count index 2h is h:00 and index 2h + 1 is h:30.
    timeCalendar.set(Calendar.HOUR, 0);
    timeCalendar.set(Calendar.MINUTE, 0);
    timeCalendar.set(Calendar.AM_PM, 0);

    timeValues = new String[48];
    for (int x = 0; x < timeValues.length; x++)
    {
      timeValues[x] = DateFormatter.formatTime(timeCalendar.getTime());
      if(timeValues[x].equals(selectedText))
      {
        selection = x;
      }
      timeCalendar.add(Calendar.MINUTE, 30);
    }
    
    timeList = new JList(timeValues);
    final JScrollPane timeListScrollPane = new JScrollPane(timeList);
    
    int timeIndex = timeIndexFor(calendarEvent);
    // timeIndexFor can reach 48: a default start at 23:45 gives 1 + 46 + 1. The index is therefore
    // capped at the last slot.
    if(timeIndex > 47)
      timeIndex = 47;

    if(selection >= 0){
      timeList.setSelectedValue(selectedText, true);
    }else{
      timeList.setSelectedIndex(timeIndex);
    }
    
    // Remembered only for the start list, as the base for shifting the end time when a new start
    // is picked.
    if(textField.equals(startTimeField))
      startTimeIndex = timeList.getSelectedIndex();

    timeList.setName(textField.toString());

    Calendar startCalendar = Calendar.getInstance();
    Calendar endCalendar = Calendar.getInstance();
    startCalendar.setTime(calendarEvent.getStartDate());
    endCalendar.setTime(calendarEvent.getDueDate());
    // Same calendar day means equal year, month and day of month; only then does the end list
    // begin at the start time.
    boolean startDateSameAsEndDate = startCalendar.get(Calendar.YEAR) == endCalendar.get(Calendar.YEAR) && 
                          startCalendar.get(Calendar.MONTH) == endCalendar.get(Calendar.MONTH) &&
                          startCalendar.get(Calendar.DATE) == endCalendar.get(Calendar.DATE);  
    if(textField.equals(endTimeField) && startDateSameAsEndDate)
    {
      // If the start text matches no list entry, the search in fillEndTimeList runs off the array,
      // and the catch restores the full 48-entry list while keeping the earlier timeIndex.
      try{
        timeIndex = fillEndTimeList(timeValues);
        // The compound assignment truncates back to int, so an 80-pixel field gives a 120-pixel
        // window for the longer labels.
        calWidth *= 1.5;
      }catch(Exception e){
        timeList.setListData(timeValues);
      }
    }

    timeList.addMouseListener(this);
    timeList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

    popupWindow = new JWindow(this);
    popupWindow.getContentPane().setLayout(new BorderLayout());
    popupWindow.getContentPane().add(timeListScrollPane, BorderLayout.CENTER);
    popupWindow.setLocation(point);
    Rectangle scrollTarget = timeList.getCellBounds(timeIndex,timeIndex);
    int rowHeight = scrollTarget.height;
    // The window is nine rows tall, measured from the selected row's cell height.
    popupWindow.setBounds(point.x, point.y, calWidth, rowHeight * 9);
    popupWindow.addWindowFocusListener(this);
    popupWindow.setVisible(true);

    // The scroll target starts four rows above the selected row and is nine rows tall, so the
    // selection sits near the middle. With 16-pixel rows and index 18, it covers rows 14 to 22.
    scrollTarget.y = scrollTarget.y - 4*rowHeight;
    scrollTarget.height = rowHeight * 9;
    timeList.scrollRectToVisible(scrollTarget);
    timeList.repaint();
  }


  /**
   * Returns the index of the previous selection within a list that begins at the start time, where
   * each entry is labelled with its distance from the start. The list ends at the last slot of the
   * day, so it has 48 minus the start's index entries.
   */
  private int fillEndTimeList(String[] times){

    String startTime= startTimeField.getText();
    int selectedIndex = timeList.getSelectedIndex();
    timeList.clearSelection();
    int counter = 0;

    // counter ends at the start's index, and selectedIndex drops by the same amount. A start of
    // "9:00 AM" at index 18 with index 21 selected gives 3.
    while(!times[counter].equals(startTime))
    {
      counter++;
      selectedIndex--;
    }
    String[] newList = new String[times.length - counter];
    int hourCounter = 1;
    String mins0 = "(0 mns)";
    String mins30 = "(30 mns)";
    String hour1 = "(1 hr)";
    String hours = "hrs)";
    // Labels are "(0 mns)" at offset 0, "(30 mns)" at 1 and "(1 hr)" at 2. From 3 on, odd offsets
    // add ".5" and then bump the hour, so 3 is "(1.5 hrs)", 4 "(2 hrs)", 5 "(2.5 hrs)" and 6 "(3
    // hrs)".
    for(int x = 0; x < newList.length; x++){
      if(x == 0)
        newList[x] = new StringBuffer(String.valueOf(times[counter+x])).append(" ").append(mins0).toString();
      else if (x == 1)
        newList[x] = new StringBuffer(String.valueOf(times[counter+x])).append(" ").append(mins30).toString();
      else if (x == 2)
        newList[x] = new StringBuffer(String.valueOf(times[counter+x])).append(" ").append(hour1).toString();
      else if((x % 2) != 0)
              newList[x] = new StringBuffer(String.valueOf(times[counter+x])).append(" (").append(hourCounter++).append(".5 ").append(hours).toString();        
      else
              newList[x] = new StringBuffer(String.valueOf(times[counter+x])).append(" (").append(hourCounter).append(" ").append(hours).toString();
    }
    timeList.setListData(newList);
    timeList.setSelectedIndex(selectedIndex);
    return selectedIndex;

   }

  /**
   * Dispatches on the event source; all controls registered in buildUi share this one handler.
   */
  public void actionPerformed(ActionEvent event)
  {
    Object sourceObject = event.getSource();
    if (sourceObject.equals(allDayCheckBox))
    {
      // Checking writes setAllDay into the Reminder at once, and unchecking zeroes the seconds of
      // the start date. Both hide or show the time fields, so the dialog is packed to its new
      // width.
      if (allDayCheckBox.isSelected())
      {
        calendarEvent.setAllDay();
        startTimeField.setVisible(false);
        endTimeField.setVisible(false);
      }
      else
      {
        startTimeField.setVisible(true);
        endTimeField.setVisible(true);
        Calendar c = Calendar.getInstance();
        c.setTime(calendarEvent.getStartDate());
        c.set(Calendar.SECOND, 0);
        calendarEvent.setStartDate(c.getTime());
      }
      pack();
    }
    else if (sourceObject.equals(reminderCheckBox))
    {
      if (reminderCheckBox.isSelected())
      {
        reminderAmountField.setEnabled(true);
        reminderUnitComboBox.setEnabled(true);
      }
      else
      {
        reminderAmountField.setEnabled(false);
        reminderUnitComboBox.setEnabled(false);
      }
    }
    else if (sourceObject.equals(saveButton))
    {
      // The form is saved into the Reminder and persisted before the dialog closes; the search
      // view is refreshed afterwards.
      saveEvent();
      dispose();
      MainFrame.getDynamicSearchManager().refresh();
    }
    else if (sourceObject.equals(cancelButton))
    {
      // Closes without copying the form. Changes the popups and the all-day, repeat and until
      // handlers already made stay in the in-memory Reminder.
      dispose();
    }

    else if (sourceObject.equals(repeatComboBox))
    {
      // The state goes into the Reminder first because updateRepeatPanels reads getState, not the
      // combo.
      calendarEvent.setState(repeatComboBox.getSelectedIndex());
      updateRepeatPanels();
    }
    else if (sourceObject.equals(dayOfMonthRadio))
    {
      // Manual radio pairing, since the two are not grouped.
      dayOfWeekRadio.setSelected(false);
    }
    else if (sourceObject.equals(dayOfWeekRadio))
    {
      dayOfMonthRadio.setSelected(false);
    }
    else if (sourceObject.equals(rangeUntilRadio))
    {
      // Choosing until always resets the range end to the due date plus seven days, in both the
      // Reminder and the field, even if another end was stored; a due date of 10 March gives 17
      // March.
      rangeUntilRadio.setSelected(true);
      rangeNeverRadio.setSelected(false);

      Date endLastEventDate = calendarEvent.getLastEventDate();
      Calendar calendar = Calendar.getInstance();
      endLastEventDate = calendarEvent.getDueDate();
      calendar.setTime(endLastEventDate);
      calendar.add(Calendar.DATE, 7);
      endLastEventDate = calendar.getTime();
      calendarEvent.setLastEventDate(endLastEventDate);
      rangeEndsField.setText(DateFormatter.formatDate(endLastEventDate, false));
    }
    else if (sourceObject.equals(rangeNeverRadio))
    {
      // Only the radios and the field change here. The last event date in the Reminder is left as
      // is, and saveRepeatOptions passes the indefinite flag instead.
      rangeUntilRadio.setSelected(false);
      rangeNeverRadio.setSelected(true);
      rangeEndsField.setText("");
    }
  }



  /**
   * Order matters. saveTimes sets the start and due dates, saveRepeatOptions then uses the due
   * date for a non-repeating event, and saveReminder counts back from the start date; priority,
   * stage and the final saveEvent come after.
   */
  private void saveEvent()
  {

    calendarEvent.setTitle(titleField.getText());

    saveTimes();
    saveRepeatOptions();
    calendarEvent.setLocation(locationField.getText());
    calendarEvent.setDescription(descriptionArea.getText());
    saveReminder();

    // Every item is one of the numeric strings in percentOptions, so parsing succeeds.
    calendarEvent.setRecurrence(Integer.parseInt((String)percentCompleteComboBox.getSelectedItem()));
    if (lowPriorityRadio.isSelected())
    {
      calendarEvent.status = -1;
    }
    else if (normalPriorityRadio.isSelected())
    {
      calendarEvent.status = 0;
    }
    else if (highPriorityRadio.isSelected())
    {
      calendarEvent.status = 1;
    }
    calendarEvent.snooze(null);
    // Stage 3 is set only when 100 percent is chosen and the event does not repeat; every other
    // save sets 0.
    if(percentCompleteComboBox.getSelectedIndex() == 4 && calendarEvent.getState() == 0)
    {
      calendarEvent.setStage(3);
    }
    else
    {
      calendarEvent.setStage(0);
    }
    calendarEvent.saveEvent();

  }

  /**
   * Collects the repeat settings into string arguments for setOptions: the indefinite flag, the
   * weekday digits, the monthly mode and the interval, with null for the rest.
   */
  private void saveRepeatOptions()
  {
    String rangeDateIndefinite = "false";
    String weekDaysToRepeat = "";
    // The combo's first item is "1", so index 0 stores an interval of 1.
    int repeatOptionNumber = repeatCountComboBox.getSelectedIndex() + 1;

    if (rangeNeverRadio.isSelected())
      rangeDateIndefinite = "true";

    // A non-repeating event gets its due date as its last event date. Weekdays are collected only
    // for weekly repeat, so daily, monthly and yearly send an empty string.
    if (repeatComboBox.getSelectedIndex() == 0)
    {
      calendarEvent.setLastEventDate(calendarEvent.getDueDate());
    }
    else if (repeatComboBox.getSelectedIndex() == 2)
    {

      // Calendar numbers Sunday 1 through Saturday 7, so ticking Monday and Wednesday builds "24",
      // the digits updateWeekdays looks for.
      if (sundayCheckBox.isSelected())
        weekDaysToRepeat = new StringBuffer(String.valueOf(weekDaysToRepeat))
            .append(Calendar.SUNDAY).toString();
      if (mondayCheckBox.isSelected())
        weekDaysToRepeat = new StringBuffer(String.valueOf(weekDaysToRepeat))
            .append(Calendar.MONDAY).toString();
      if (tuesdayCheckBox.isSelected())
        weekDaysToRepeat = new StringBuffer(String.valueOf(weekDaysToRepeat))
            .append(Calendar.TUESDAY).toString();
      if (wednesdayCheckBox.isSelected())
        weekDaysToRepeat = new StringBuffer(String.valueOf(weekDaysToRepeat))
            .append(Calendar.WEDNESDAY).toString();
      if (thursdayCheckBox.isSelected())
        weekDaysToRepeat = new StringBuffer(String.valueOf(weekDaysToRepeat))
            .append(Calendar.THURSDAY).toString();
      if (fridayCheckBox.isSelected())
        weekDaysToRepeat = new StringBuffer(String.valueOf(weekDaysToRepeat))
            .append(Calendar.FRIDAY).toString();
      if (saturdayCheckBox.isSelected())
        weekDaysToRepeat = new StringBuffer(String.valueOf(weekDaysToRepeat))
            .append(Calendar.SATURDAY).toString();

    }
    String monthRepeatOption;
    // The monthly mode is sent whatever the repeat type, read from the day-of-week radio.
    if(dayOfWeekRadio.isSelected()){
      monthRepeatOption = "DAY_OF_WEEK";
    }
    else
    {
      monthRepeatOption = "DAY_OF_MONTH";
    }
    calendarEvent.setOptions(null, rangeDateIndefinite, weekDaysToRepeat, monthRepeatOption, new StringBuffer().append(repeatOptionNumber).toString(), null, null,null);


  }

  /*
   * Save the reminder for the event
   */
  private void saveReminder()
  {
    // With no reminder or an empty amount, the reminder time is the start time with milliseconds
    // zeroed. A zero millisecond value matches none of the codes 10-13, so the next load shows the
    // box unchecked.
    if (!reminderCheckBox.isSelected() || reminderAmountField.getText().length() == 0)
    {
      Calendar c = Calendar.getInstance();
      c.setTime(calendarEvent.getStartDate());
      c.set(Calendar.MILLISECOND, 0);
      calendarEvent.setSnoozedUntil(c.getTime());
      return;
    }

    // The chosen unit (10-13) is stored in the millisecond field
    Calendar reminderCalendar = Calendar.getInstance();
    reminderCalendar.setTime(calendarEvent.getStartDate());
    // The amount is negated so that adding it moves the time before the start. For example, 2 in
    // the hours unit becomes -120 minutes with code 11. The key filter keeps the text to digits,
    // and empty text is saved above as no reminder.
    int reminderValue = Integer.parseInt(reminderAmountField.getText()) * -1;
    // The index follows reminderUnits; minutes keep the negated amount unscaled.
    int selectedMultiplier = reminderUnitComboBox.getSelectedIndex();
    switch (selectedMultiplier)
    {
      case 0:
        reminderCalendar.set(Calendar.MILLISECOND, 10);
        break;
      case 1:
        reminderValue = reminderValue * 60;
        reminderCalendar.set(Calendar.MILLISECOND, 11);
        break;
      case 2:
        // For example, three days becomes -3 × 1440 = -4320 minutes with code 12.
        reminderValue = reminderValue * 60 * 24;
        reminderCalendar.set(Calendar.MILLISECOND, 12);
        break;
      case 3:
        reminderValue = reminderValue * 60 * 24 * 7;
        reminderCalendar.set(Calendar.MILLISECOND, 13);        
        break;
      default:
        break;
    }
    // Adding minutes leaves the millisecond field untouched, so the unit code set above survives
    // and the time lands the chosen amount before the start.
    reminderCalendar.add(Calendar.MINUTE, reminderValue);
    calendarEvent.setSnoozedUntil(reminderCalendar.getTime());

  }

  /*
   * Sets up both the start date/time and end date/time
   */
  private void saveTimes()
  {
    // Parses both time fields as "hour:minutes suffix". The text is split at the colon, the
    // minutes run up to the first space, and a rest containing "am" in any case means AM,
    // otherwise PM. The dates themselves come from the Reminder's stored start and due dates.
    Calendar startCalendar = Calendar.getInstance();
    Calendar endCalendar = Calendar.getInstance();
    startCalendar.setTime(calendarEvent.getStartDate());
    endCalendar.setTime(calendarEvent.getDueDate());
    String[] startTimeArray = startTimeField.getText().split(":");
    String[] endTimeArray = endTimeField.getText().split(":");

    boolean startIsAM = false;
    boolean endIsAM = false;

    int startHour = Integer.parseInt(startTimeArray[0]);
    int startMinute = Integer.parseInt(startTimeArray[1].substring(0, startTimeArray[1]
        .indexOf(" ")));
    int endHour = Integer.parseInt(endTimeArray[0]);
    int endMinute = Integer.parseInt(endTimeArray[1].substring(0, endTimeArray[1]
        .indexOf(" ")));
    if (startTimeArray[1].toLowerCase().indexOf("am") != -1)
      startIsAM = true;
    if (endTimeArray[1].toLowerCase().indexOf("am") != -1)
      endIsAM = true;
    
    // Calendar.HOUR runs from 0 to 11, so 12 becomes 0: "12:00 AM" is midnight and "12:30 PM" is
    // half past noon.
    if (startHour == 12)
      startHour = 0;
    if (endHour == 12)
      endHour = 0;

    startCalendar.set(Calendar.HOUR, startHour);
    startCalendar.set(Calendar.MINUTE, startMinute);
    endCalendar.set(Calendar.HOUR, endHour);
    endCalendar.set(Calendar.MINUTE, endMinute);

    if (startIsAM)
    {
      startCalendar.set(Calendar.AM_PM, Calendar.AM);
    }
    else
    {
      startCalendar.set(Calendar.AM_PM, Calendar.PM);
    }

    if (endIsAM)
    {
      endCalendar.set(Calendar.AM_PM, Calendar.AM);
    }
    else
    {
      endCalendar.set(Calendar.AM_PM, Calendar.PM);
    }
    // With all day selected nothing is written, so the typed times are ignored.
    if (!allDayCheckBox.isSelected())
    {
      // A start after the end is swapped: 3:00 PM to 1:00 PM on the same day is saved as 1:00 PM
      // to 3:00 PM.
      if (startCalendar.getTimeInMillis() > endCalendar.getTimeInMillis())
      {
        calendarEvent.setStartDate(endCalendar.getTime());
        calendarEvent.setDueDate(startCalendar.getTime());
      }
      else
      {
        calendarEvent.setStartDate(startCalendar.getTime());
        calendarEvent.setDueDate(endCalendar.getTime());
      }
    }
  }

  //
  // mouse handling
  //
  public void mouseClicked(MouseEvent event)
  {
    // Handles clicks on the dialog, the date and time fields and the time list, all of which are
    // registered with this listener.
    Object sourceObject = event.getSource();
    // A click on the dialog body closes the time popup; the checks below still run on the same
    // source.
    if (sourceObject.equals(this))
    {
      if(popupWindow != null){
        popupWindow.dispose();
      }
    }
    if (sourceObject.equals(startTimeField))
    {
      showTimePopup(startTimeField);
    }
    else if (sourceObject.equals(endTimeField))
    {
      showTimePopup(endTimeField);
    }
    else if (sourceObject.equals(startDateField))
    {
      showCalendarPopup(startDateField);
    }
    else if (sourceObject.equals(endDateField))
    {
      showCalendarPopup(endDateField);
    }
    else if (sourceObject.equals(rangeEndsField))
    {
      // The range end opens a calendar only while the until radio is selected.
      if (!rangeUntilRadio.isSelected())
      {
        return;
      }
      showCalendarPopup(rangeEndsField);
    }
    else if (sourceObject.equals(timeList))
    {
        if(timeList.getName().equals(startTimeField.toString())) 
        {
          startTimeField.setText((String) timeList.getSelectedValue());
          // The end moves by as many half-hour slots as the start moved. Opening at 9:00 (index
          // 18) and picking 10:00 (index 20) moves the end one hour later.
          int changeAmount = timeList.getSelectedIndex() - startTimeIndex;
          shiftEndTime(changeAmount);
        }
        else if(timeList.getName().equals(endTimeField.toString()))
        {
          // End-list entries may carry a duration label, so only the first two space-separated
          // words are kept, turning "10:30 AM (1.5 hrs)" into "10:30 AM".
          String timeSelected = (String)timeList.getSelectedValue();
          String[] timeSelectedArray = timeSelected.split(" ");
          timeSelected = new StringBuffer(String.valueOf(timeSelectedArray[0])).append(" ").append(timeSelectedArray[1]).toString();
          endTimeField.setText(timeSelected);
        }
        // The popup is disposed after each pick; popupWindow still refers to it until
        // windowLostFocus or the next popup.
        popupWindow.dispose();
    }
  }

  /**
   * Moves the end time by changeAmount half-hour slots, starting from its index in timeValues. It
   * wraps across midnight by moving the Reminder's due date and the end date field a day forward
   * or back.
   */
  private void shiftEndTime(int changeAmount)
  {
    int endTimeCurrentIndex = 0;
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(calendarEvent.getDueDate());
    while(!endTimeField.getText().equals(timeValues[endTimeCurrentIndex]))
    {
      endTimeCurrentIndex++;
    }

    int newIndex = (endTimeCurrentIndex + changeAmount);
    // Example: an end at index 47 (23:30) moved by 2 gives 49, which becomes index 1 (00:30) on
    // the next day.
    if(newIndex > 47){
      newIndex -= 48;
      calendar.add(Calendar.DATE, 1);
      calendarEvent.setDueDate(calendar.getTime());
      endDateField.setText(DateFormatter.formatDate(calendar.getTime(), false));
    }
    else if(newIndex < 0)
    {
      newIndex += 48;
      calendar.add(Calendar.DATE, -1);
      calendarEvent.setDueDate(calendar.getTime());
      endDateField.setText(DateFormatter.formatDate(calendar.getTime(), false));
    }
    endTimeField.setText(timeValues[newIndex]);
  }

  public void mouseEntered(MouseEvent event)
  {
  }

  public void mouseExited(MouseEvent event)
  {
  }

  public void mousePressed(MouseEvent event)
  {
  }

  public void mouseReleased(MouseEvent event)
  {
  }

  //
  // window focus handling
  //
  public void windowGainedFocus(WindowEvent event)
  {
  }

  public void windowLostFocus(WindowEvent event)
  {
    // When the time popup loses focus it is disposed and the field is cleared, so later dispose
    // calls have nothing to act on.
    Object sourceObject = event.getSource();
    if (sourceObject.equals(popupWindow))
    {
      if(popupWindow != null){
        popupWindow.dispose();
      }
      popupWindow = null;
    }
  }

  //
  // key handling
  //

  private String   previousMinutesText = reminderAmountField.getText();

  public void keyPressed(KeyEvent keyEvent)
  {
  }

  public void keyReleased(KeyEvent keyEvent)
  {
    // Keeps the reminder amount to digits. After a release whose character is a non-digit and
    // lengthened the text, the last accepted text is restored; otherwise the current text is
    // accepted. The first accepted text is "10", because previousMinutesText is initialized after
    // reminderAmountField, so "10" plus "a" reverts to "10", while Backspace shortens the text and
    // is accepted.
    Object sourceObject = keyEvent.getSource();
    if (sourceObject.equals(reminderAmountField))
    {
      if (!(Character.isDigit(keyEvent.getKeyChar())))
      {
        if (reminderAmountField.getText().length() > previousMinutesText
            .length())
        {
          reminderAmountField.setText(previousMinutesText);
        }
        else
        {
          previousMinutesText = reminderAmountField.getText();
        }
      }
      else
      {
        previousMinutesText = reminderAmountField.getText();
      }
    }
  }

  public void keyTyped(KeyEvent keyEvent)
  {
  }

  /*
   * get the time list index for the event's start time
   */
  private int timeIndexFor(Reminder event)
  {
    // Counts two slots per hour on a 24-hour clock, plus one for 30 minutes or more, so 2:45 PM
    // gives 14 × 2 + 1 = 29. A default start uses the current time and adds one, pointing at the
    // next slot.
    int selectedIndex = 0;
    Calendar currentTimeCalendar = Calendar.getInstance();
    if (!event.isStartTimeDefault())
    {
      currentTimeCalendar.setTime(event.getStartDate());
    }
    else
    {
      selectedIndex = selectedIndex + 1;
    }
    int hour = currentTimeCalendar.get(Calendar.HOUR);
    if (currentTimeCalendar.get(Calendar.AM_PM) == Calendar.PM)
    {
      hour = hour + 12;
    }
    else if (hour == 12)
    {
      hour = 0;
    }
    selectedIndex = selectedIndex + hour * 2;
    if (currentTimeCalendar.get(Calendar.MINUTE) >= 30)
    {
      selectedIndex = selectedIndex + 1;
    }
    return selectedIndex;
  }

  /*
   * Create the combo box for the repeat interval (1-30)
   */
  private final JComboBox createCountComboBox()
  {
    // Called from a field initializer, so it runs while the object is being built and uses no
    // other field.
    int y;
    String[] options = new String[30];
    for (int x = 0; x < 30; x++)
    {
      y = x + 1;
      options[x] = new StringBuffer().append(y).toString();
    }
    JComboBox cb = new JComboBox(options);
    return cb;
  }

  /*
   * Show the panels that match the selected repeat option
   */
  private void updateRepeatPanels()
  {
    // Removes the four optional panels (Container.remove ignores a component that is not present)
    // and hides the unit labels. It then shows the percent-complete row only for state 0, adds
    // back the panels for states 1 to 4 at their saved constraints, and packs the dialog.
    detailsPanel.remove(repeatPanel);
    detailsPanel.remove(rangeEndsPanel);
    detailsPanel.remove(weeklyPanel);
    detailsPanel.remove(monthlyPanel);
    repeatEveryDayLabel.setVisible(false);
    repeatEveryWeekLabel.setVisible(false);
    repeatEveryMonthLabel.setVisible(false);
    repeatEveryYearLabel.setVisible(false);

    // A null recurrence unit or "DAY_OF_MONTH" selects repeat by day of month; any other value
    // selects day of week. This resets any radio change each time the panels are rebuilt.
    if(calendarEvent.getRecurrenceUnit() != null && !calendarEvent.getRecurrenceUnit().equals("DAY_OF_MONTH"))
    {
      dayOfMonthRadio.setSelected(false);
      dayOfWeekRadio.setSelected(true);
    }
    else{
      dayOfMonthRadio.setSelected(true);
      dayOfWeekRadio.setSelected(false);
    }
    int repeatOption = calendarEvent.getState();
    if(repeatOption == 0){
      percentCompleteComboBox.setVisible(true);
      percentCompleteLabel.setVisible(true);
    }else{
      percentCompleteComboBox.setVisible(false);
      percentCompleteLabel.setVisible(false);
    }
      
    if (repeatOption == 1)
    { // Daily
      repeatEveryDayLabel.setVisible(true);
      detailsPanel.add(repeatPanel, repeatConstraints);
      detailsPanel.add(rangeEndsPanel, rangeConstraints);
    }
    else if (repeatOption == 2)
    { // Weekly
      repeatEveryWeekLabel.setVisible(true);
      detailsPanel.add(weeklyPanel, cycleConstraints);
      // Called after the weekly panel is added, so the boxes reflect the stored days or the
      // start's weekday.
      updateWeekdays();
      detailsPanel.add(repeatPanel, repeatConstraints);
      detailsPanel.add(rangeEndsPanel, rangeConstraints);
    }
    else if (repeatOption == 3)
    { // Monthly
      repeatEveryMonthLabel.setVisible(true);
      updateMonthlyRadios();
      detailsPanel.add(monthlyPanel, cycleConstraints);
      detailsPanel.add(repeatPanel, repeatConstraints);
      detailsPanel.add(rangeEndsPanel, rangeConstraints);
    }
    else if (repeatOption == 4)
    { // Yearly
      repeatEveryYearLabel.setVisible(true);
      detailsPanel.add(repeatPanel, repeatConstraints);
      detailsPanel.add(rangeEndsPanel, rangeConstraints);
    }
    
    pack();
    repaint();

  }

  /*
   * update the option to repeat day of month, day of week
   */
  private void updateMonthlyRadios()
  {
    // Same rule as at the top of updateRepeatPanels, applied again when monthly is shown.
    if(calendarEvent.getRecurrenceUnit() != null && !calendarEvent.getRecurrenceUnit().equals("DAY_OF_MONTH"))
    {
      dayOfMonthRadio.setSelected(false);
      dayOfWeekRadio.setSelected(true);
    }
    else
    {
      dayOfMonthRadio.setSelected(true);
      dayOfWeekRadio.setSelected(false);
    }

  }

  /*
   * what days should the alert repeat (mon, tues, etc)
   */
  public void updateWeekdays()
  {
    // With no stored days and no box ticked, the start date's weekday is ticked, so a start on a
    // Tuesday ticks Tuesday.
    if(calendarEvent.getRecurrenceDays() == null  &&
           (!sundayCheckBox.isSelected() && !mondayCheckBox.isSelected() && !tuesdayCheckBox.isSelected() && 
            !wednesdayCheckBox.isSelected() && !thursdayCheckBox.isSelected() && !fridayCheckBox.isSelected() &&
           !saturdayCheckBox.isSelected())){
      Calendar c = Calendar.getInstance();
      c.setTime(calendarEvent.getStartDate());
      if(c.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY)
        this.sundayCheckBox.setSelected(true);
      else if(c.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY)
        this.mondayCheckBox.setSelected(true);
      else if(c.get(Calendar.DAY_OF_WEEK) == Calendar.TUESDAY)
        this.tuesdayCheckBox.setSelected(true);
      else if(c.get(Calendar.DAY_OF_WEEK) == Calendar.WEDNESDAY)
        this.wednesdayCheckBox.setSelected(true);
      else if(c.get(Calendar.DAY_OF_WEEK) == Calendar.THURSDAY)
        this.thursdayCheckBox.setSelected(true);
      else if(c.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY)
        this.fridayCheckBox.setSelected(true);
      else if(c.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY)
        this.saturdayCheckBox.setSelected(true);
    }
    // Stored days then set every box by its digit, so "246" ticks Monday, Wednesday and Friday and
    // clears the rest. This also replaces ticks made in the dialog each time weekly is chosen
    // again.
    String weeklyOptions = calendarEvent.getRecurrenceDays();
    if(weeklyOptions == null)
      return;

    if (weeklyOptions.indexOf("1") != -1)
    {
      this.sundayCheckBox.setSelected(true);
    }
    else
    {
      this.sundayCheckBox.setSelected(false);
    }

    if (weeklyOptions.indexOf("2") != -1)
    {
      this.mondayCheckBox.setSelected(true);
    }
    else
    {
      this.mondayCheckBox.setSelected(false);
    }

    if (weeklyOptions.indexOf("3") != -1)
    {
      this.tuesdayCheckBox.setSelected(true);
    }
    else
    {
      this.tuesdayCheckBox.setSelected(false);
    }

    if (weeklyOptions.indexOf("4") != -1)
    {
      this.wednesdayCheckBox.setSelected(true);
    }
    else
    {
      this.wednesdayCheckBox.setSelected(false);
    }

    if (weeklyOptions.indexOf("5") != -1)
    {
      this.thursdayCheckBox.setSelected(true);
    }
    else
    {
      this.thursdayCheckBox.setSelected(false);
    }

    if (weeklyOptions.indexOf("6") != -1)
    {
      this.fridayCheckBox.setSelected(true);
    }
    else
    {
      this.fridayCheckBox.setSelected(false);
    }
    if (weeklyOptions.indexOf("7") != -1)
    {
      this.saturdayCheckBox.setSelected(true);
    }
    else
    {
      this.saturdayCheckBox.setSelected(false);
    }
  }

}
