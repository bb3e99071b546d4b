/*
 * Edits one Task in a non-modal Swing dialog: start and end date and time, an all-day flag, a
 * repeat rule with its end condition, location, notes, a reminder offset, progress and priority.
 * The static open methods construct the dialog, call display to build the widgets, then call
 * loadEntry to copy the task into them. OK runs saveEntry, which validates the fields and writes
 * them back to the same task object. The dialog is the listener for its own widgets and dispatches
 * on the event source. Date fields open a calendar popup and time fields open a half-hour list,
 * each matched to its field by component name, and baseTime lets the end follow changes to the
 * start.
 */
package com.evnorex.personal.reminder;

import com.evnorex.cache.ScreenBounds;
import com.evnorex.calendar.CalendarEvent2;
import com.evnorex.calendar.CalendarListener;
import com.evnorex.calendar.PopupWindow;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.backup.DocumentFacade;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.support.DateUtils;
import com.evnorex.personal.view.LocalizedStrings;
import com.evnorex.personal.view.MainFrame;
import unnamed.StringDecryptor;

import java.awt.AWTKeyStroke;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.KeyboardFocusManager;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ButtonGroup;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JWindow;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;

import org.apache.commons.lang.StringUtils;

/**
 * Single listener for all of its own widgets. Each handler compares e.getSource() with the fields
 * below, so a widget reacts only if buildUi registered this dialog on it.
 */
public final class ReminderDialog2 extends JDialog implements ActionListener,
		KeyListener, MouseListener, WindowFocusListener, FocusListener {

	/**
	 * Shared lookup for localized labels. The static arrays below are filled from it when the
	 * class loads.
	 */
	private static final LocalizedStrings resources = LocalizedStrings.getInstance();
	/**
	 * One list instance reused by every time-suggestion popup. Its name is set to the owning
	 * field's name so that a click on it can be routed back to that field.
	 */
	JList suggestionList;
	private JTextField locationField;
	private JRadioButton specificDateRadio;
	/**
	 * Interval multiplier built by buildCountBox with the items 1 to 30. Its index plus
	 * FIRST_INDEX becomes the spacing passed on by buildRepeatRule.
	 */
	private JComboBox countBox;
	private JLabel weeklyLabel;
	private JCheckBox allDayBox;
	private JLabel yearlyLabel;
	private JPanel fieldsPanel;
	/**
	 * Grid cell at row 5 of repeatContainer, captured in buildUi. refreshLayout places recurPanel
	 * here.
	 */
	GridBagConstraints panelConstraints;
	private JRadioButton otherRadio;
	private JCheckBox sundayBox;
	private JLabel unitLabel;
	/**
	 * Five repeat modes whose selected index is stored as the task's count. refreshLayout shows no
	 * repeat rows for 0 and one of dailyLabel, weeklyLabel, monthlyLabel or yearlyLabel for 1 to
	 * 4. buildRepeatRule also treats index 2 as the weekday set and index 3 as the month mode.
	 */
	private static final String[] repeatChoices = {
			resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")),
			resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")),
			resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")),
			resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")),
			resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")) };
	private JComboBox repeatBox;
	private JLabel everyLabel;
	/**
	 * Row holding everyLabel, countBox and the four unit labels, which refreshLayout removes and
	 * re-adds at row 3. buildUi also declares a local variable with the same name for the repeat
	 * selector row, and that local row stays fixed at row 2.
	 */
	private JPanel repeatPanel;
	private JLabel dailyLabel;
	/**
	 * Frame whose calendar panel saveEntry refreshes. The dialog's window parent is taken from
	 * Launcher instead.
	 */
	private MainFrame owner;
	private JCheckBox saturdayBox;
	/**
	 * Used by the Up-key handlers: the view scrolls up only while the selected index is at most 48
	 * - 5 = 43.
	 */
	private static final int VISIBLE_ROWS = 5;
	/**
	 * Set when Down moves focus from a date field into the calendar popup. focusLost reads it and
	 * then clears it to decide whether to hide the popup.
	 */
	private boolean listFocused;
	
	/**
	 * Grid cell at row 4 of repeatContainer, where refreshLayout puts weekDaysPanel or monthPanel.
	 */
	GridBagConstraints secondaryConstraints;
	private JTextField endDateField;
	private JTextField endTimeField;
	private JTextField intervalField;
	/**
	 * Items of percentBox. saveEntry parses the selected item with Integer.parseInt, and buildUi
	 * maps progress values 0, 25, 50, 75 and 100 to indices 0 to 4.
	 */
	private final String[] reminderOffsets = 
	{
		StringDecryptor.decryptXorString(""),
		StringDecryptor.decryptXorString(""),
		StringDecryptor.decryptXorString(""),
		StringDecryptor.decryptXorString(""),
		StringDecryptor.decryptXorString("") };
	private JTextField startTimeField;
	private JTextField untilDateField;
	private JTextField dayCountField;
	private JRadioButton highRadio;
	private JLabel monthlyLabel;
	private JCheckBox tuesdayBox;
	private JRadioButton noEndRadio;
	private JPanel repeatContainer;
	private JLabel endWarningLabel;
	private JButton cancelButton;
	private JCheckBox mondayBox;
	/**
	 * Grid cell at row 3 of repeatContainer, where refreshLayout puts the repeatPanel field.
	 */
	GridBagConstraints primaryConstraints;
	/**
	 * Start date-time as it was before the current edit. refreshEndFields moves the end by end
	 * minus baseTime, so baseTime must be recaptured after each start change; otherwise a later
	 * refresh moves the end a second time.
	 */
	private Calendar baseTime;
		
	/**
	 * Task being edited. buildUi, refreshLayout and the save path read it and write to it
	 * directly, so every change lands on the object that was passed in.
	 */
	private Task entry = null;
	private JCheckBox alarmBox;
	private JRadioButton normalRadio;
	private JButton okButton;
	private JLabel toLabel;
	private JCheckBox thursdayBox;
	/**
	 * Window that shows suggestionList under a time field. It is replaced on each showSuggestions
	 * call and disposed when the field loses focus or a value is picked.
	 */
	JWindow suggestionPopup;
	/**
	 * The 48 half-hour labels that fillTimeSlots rebuilds for each popup. keyReleased also uses
	 * its length as a scroll bound.
	 */
	String[] timeSlots;	
	private JCheckBox fridayBox;
	private JPanel recurPanel;
	private JPanel startPanel;
	/**
	 * Open edit dialogs keyed by entry.getOwner(). openEntry reuses the dialog found here while it
	 * is still displayable.
	 */
	private static Hashtable openDialogs = new Hashtable();
	/**
	 * Date picker for whichever date field opened it. Its name equals that field's name.
	 */
	private PopupWindow calendarPopup;
	JPanel dayPanel;
	/**
	 * Shown only when the repeat count is 0. Index 4 together with a count of 0 marks the task
	 * done on save.
	 */
	private JComboBox percentBox;

	private JTextField startDateField;

	private JRadioButton daysRadio;
	/**
	 * Converts countBox's zero-based index into the 1-based spacing.
	 */
	private static final int FIRST_INDEX = 1;

	private JCheckBox wednesdayBox;

	private JTextArea notesArea;

	/**
	 * Last accepted text of intervalField. keyReleased restores it when a non-digit key makes the
	 * text longer.
	 */
	private String previousInterval;
	private JRadioButton lowRadio;
	/**
	 * Four reminder units. In applyReminderOffset, index 0 to 3 multiplies the interval by 1, 60,
	 * 1440 or 10080 minutes and is stored as a millisecond tag from 10 to 13.
	 */
	private static final String[] offsetUnits = new String[] {
			resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")),
			resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")),
			resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")),
			resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")) };
	private JPanel weekDaysPanel;
	private JPanel monthPanel;
	private JTextField titleField;
	private JComboBox offsetUnitBox;
	private JRadioButton noneRadio;

	/**
	 * Registered on suggestionPopup. When that window loses focus it is disposed and the reference
	 * is cleared, so the next showSuggestions builds a fresh window. Events from other windows are
	 * ignored.
	 */
	public void windowLostFocus(WindowEvent e) {
		if (e.getSource().equals(suggestionPopup)) {
			if (suggestionPopup != null) {
				suggestionPopup.dispose();
			}
			suggestionPopup = null;
		}
	}

	/**
	 * Opens the date picker under field, unless a visible picker already belongs to that field by
	 * name. Any other picker and any open suggestion list are disposed first, so only one popup is
	 * shown at a time.
	 */
	public void showCalendarFor(final JTextField field) {
		if (calendarPopup != null) {
			boolean sameField = false;
			if (calendarPopup.isVisible()
					&& field.getName().equals(calendarPopup.getName())) {
				sameField = true;
			}
			if (sameField) {
				return;
			} else {
				calendarPopup.dispose();
				calendarPopup = null;
			}
		}
		if (suggestionPopup != null) {
			suggestionPopup.dispose();
		}
		Rectangle bounds = field.getBounds();
		Point location = field.getLocationOnScreen();
		// Puts the popup's top edge at the field's bottom edge on screen.
		location.y += bounds.height;
		// The subclass overrides focus traversal so that Tab and Shift+Tab out of the picker
		// continue in the form's order, chosen by the field the popup belongs to.
		calendarPopup = new PopupWindow(this, location, 200, 200) {

			// Backward: start date goes to the title. End date goes to the start date when all-day
			// hides the time fields, otherwise to the end time. Until date goes to
			// specificDateRadio.
			public void transferFocusBackward() {
				if (this.getName().equalsIgnoreCase(startDateField.getName())) {
					titleField.requestFocus();
				} else if (this.getName().equalsIgnoreCase(
						endDateField.getName())) {
					if (allDayBox.isSelected()) {
						startDateField.requestFocus();
					} else {
						endTimeField.requestFocus();
					}
				} else if (this.getName().equalsIgnoreCase(
						untilDateField.getName())) {
					specificDateRadio.requestFocus();
				} else {
					super.transferFocusBackward();
				}
			}

			// Forward: start date goes to the end date when all-day is set, otherwise to the start
			// time. End date goes to repeatBox, and until date goes to locationField.
			public void transferFocus() {
				if (this.getName().equalsIgnoreCase(startDateField.getName())) {
					if (allDayBox.isSelected()) {
						endDateField.requestFocus();
					} else {
						startTimeField.requestFocus();
					}
				} else if (this.getName().equalsIgnoreCase(
						endDateField.getName())) {
					repeatBox.requestFocus();
				} else if (this.getName().equalsIgnoreCase(
						untilDateField.getName())) {
					locationField.requestFocus();
				} else {
					super.transferFocus();
				}
			}

			// Closes the picker as soon as it loses focus and clears the outer reference, after
			// the base class has handled the event.
			public void windowLostFocus(WindowEvent e) {
				super.windowLostFocus(e);
				calendarPopup.dispose();
				calendarPopup = null;
			}

		};
		// This name ties the popup to its field. The traversal overrides and the same-field check
		// both compare against it.
		calendarPopup.setName(field.getName().toString());
		calendarPopup.addKeyListener(this);
		// Captured in a final local so the anonymous listener can write the until date to the
		// task.
		final Task task = entry;
		calendarPopup.registerListener(new CalendarListener() {

			// Writes the picked date into the field, then updates the state for that field. End
			// date rechecks the long-span warning. Start date shifts the end by the old duration.
			// Until date selects specificDateRadio and stores the date on the task.
			public void onDateSelected(GregorianCalendar cal) {
				field.setText(DateUtils.formatRelativeDate(cal.getTime(), false));
				if (field.getName().equals(endDateField.getName())) {
					updateEndWarning();
				} else if (field.getName().equals(startDateField.getName())) {
					// refreshEndFields must run before baseTime is replaced. If baseTime already
					// held the new start, end minus baseTime would cancel the change and the end
					// would not move.
					refreshEndFields();
					baseTime = parseStartDateTime();
				} else if (field.getName().equals(untilDateField.getName())) {
					specificDateRadio.setSelected(true);
					task.setEndOfDay(cal.getTime());
				}
			}

			public void onEventClicked(CalendarEvent2 event, MouseEvent e) {
			}

			public void onEventHovered(CalendarEvent2 event) {
			}

			public void onEventsSelected(MouseEvent e, List events) {
			}

		});
		// The picker opens on the task's stored end date for every field, not on the text of the
		// field that opened it.
		GregorianCalendar cal = new GregorianCalendar();
		cal.setTime(task.getEndDate());
		calendarPopup.getPanel().onDateSelected(cal);
		ScreenBounds.ensureVisible(calendarPopup);

		calendarPopup.setVisible(true);
	}

	/**
	 * Keys are handled on release. A key press does nothing.
	 */
	public void keyPressed(KeyEvent e) {
		if (e.getSource().equals(calendarPopup)) {
			return;
		}
	}

	public void keyTyped(KeyEvent e) {

	}

	/**
	 * Routes clicks by source. A click on the dialog body closes the suggestion list. Time fields
	 * open suggestions and date fields open the calendar. dayCountField switches to the day-count
	 * end condition. A list click applies the chosen value to the field named by the list, then
	 * closes the list.
	 */
	public void mouseClicked(MouseEvent e) {
		Object c = e.getSource();
		if (c.equals(this)) {
			if (suggestionPopup != null) {
				suggestionPopup.dispose();
			}
		} else if (c.equals(startTimeField)) {
			// baseTime is recorded first so that a later change to the start can shift the end by
			// the same amount.
			baseTime = parseStartDateTime();
			showSuggestions(startTimeField);
		} else if (c.equals(endTimeField)) {
			showSuggestions(endTimeField);
		} else if (c.equals(startDateField)) {
			showCalendarFor(startDateField);
		} else if (c.equals(endDateField)) {
			showCalendarFor(endDateField);
		} else if (c.equals(dayCountField)) {
			selectDaysRepeat();
		} else if (c.equals(untilDateField)) {
			showCalendarFor(untilDateField);
		} else if (c.equals(suggestionList)) {
			String suggestion = (String) suggestionList.getSelectedValue();
			if (suggestionList.getName().equals(endTimeField.getName())) {
				applyEndTime(suggestion);
			} else if (suggestionList.getName().equals(startTimeField.getName())) {
				applyStartTime(suggestion);
			} else if (suggestionList.getName().equals(untilDateField.getName())) {
				// Picking from a list named for the until field also selects the specific-date end
				// condition.
				specificDateRadio.setSelected(true);
				untilDateField.setText(suggestion);
			}
			suggestionPopup.dispose();
		}
	}

	/**
	 * Keeps the event's duration when the start changes: it adds end minus baseTime to the current
	 * start and writes the result into both end fields. Example: baseTime 09:00, end 10:30 and a
	 * new start of 13:00 give a shift of 90 minutes and an end of 14:30. It does nothing when
	 * baseTime is null. When either field fails to parse, the resulting exception is caught and
	 * printed and the end fields keep their text.
	 */
	private void refreshEndFields() {
		try {
			Calendar end = parseEndDateTime();
			Calendar start = parseStartDateTime();
			if (baseTime == null) {
				return;
			} 
			// The millisecond gap is cast to int, which covers gaps under 2^31 ms, about 24.8
			// days.
			int diff = (int) (end.getTimeInMillis() - baseTime.getTimeInMillis());
			start.add(Calendar.MILLISECOND, diff);
			endDateField.setText(DateUtils.formatRelativeDate(start.getTime(),
					false));
			endTimeField.setText(DateUtils.formatShortTime(start.getTime()));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Stores the reminder as the task's deadline and uses the millisecond field as a tag that
	 * buildUi reads back: 0 means no reminder, and 10 to 13 record the unit chosen. With the alarm
	 * off, it keeps the existing deadline, or the start if there is none, and only clears the
	 * milliseconds.
	 */
	private void applyReminderOffset() {
		if (!alarmBox.isSelected()) {
			Calendar cal = Calendar.getInstance();
			if (entry.getDeadline() == null) {
				cal.setTime(entry.getStartDate());
			} else {
				cal.setTime(entry.getDeadline());
			}
			cal.set(Calendar.MILLISECOND, 0);
			entry.setDeadline(cal.getTime());
			return;
		}
		// Alarm on: the deadline is the start minus the interval converted to minutes. Example: an
		// interval of 2 with unit index 1 gives -120 minutes and tag 11, so a 14:00 start yields
		// 12:00 with 11 ms.
		Calendar cal = Calendar.getInstance();
		cal.setTime(entry.getStartDate());
		// intervalField is expected to hold an integer here. keyReleased rejects non-digit keys
		// that make its text longer.
		int offset = Integer.parseInt(intervalField.getText()) * -1;
		// the millisecond field records which unit the offset was entered in
		switch (offsetUnitBox.getSelectedIndex()) {
		case 0:
			cal.set(Calendar.MILLISECOND, 10);
			break;
		case 1:
			offset = offset * 60;
			cal.set(Calendar.MILLISECOND, 11);
			break;
		case 2:
			offset = offset * 60 * 24;
			cal.set(Calendar.MILLISECOND, 12);
			break;
		case 3:
			offset = offset * 60 * 24 * 7;
			cal.set(Calendar.MILLISECOND, 13);
			break;
		}
		cal.add(Calendar.MINUTE, offset);
		entry.setDeadline(cal.getTime());
	}

	/**
	 * Fills 48 labels at 30-minute steps, which covers one full day. When baseOffsetFromStartTime
	 * is true and start and end fall on the same day, the list begins at the start time. Otherwise
	 * it begins at 00:00 today.
	 */
	private void fillTimeSlots(boolean baseOffsetFromStartTime) {
		timeSlots = new String[48];
		Calendar cal = Calendar.getInstance();
		boolean started = false;
		if (baseOffsetFromStartTime && isSameDay()) {
			cal = parseStartDateTime();
			started = true;
		}
		if (!started) {
			// Setting HOUR to 0 with AM_PM set to AM gives 00:00. Seconds and milliseconds keep
			// their current values.
			cal.set(Calendar.HOUR, 0);
			cal.set(Calendar.MINUTE, 0);
			cal.set(Calendar.AM_PM, Calendar.AM);
		}
		for (int i = 0; i < timeSlots.length; i++) {
			String slotText = DateUtils.formatShortTime(cal.getTime());
			timeSlots[i] = slotText;
			cal.add(Calendar.MINUTE, 30);
		}
	}

	/**
	 * Rebuilds dayPanel in a fixed order: start date, a constant label, start time, toLabel, end
	 * time, another constant label, end date and the all-day box. removeAll runs first so repeated
	 * calls do not add the widgets twice. The time fields are hidden while all-day is selected.
	 */
	private JPanel buildDateFields() {
		dayPanel.removeAll();
		dayPanel.add(startDateField);
		dayPanel.add(new JLabel(StringDecryptor.decryptXorString("")));
		dayPanel.add(startTimeField);
		dayPanel.add(toLabel);
		dayPanel.add(endTimeField);
		dayPanel.add(new JLabel(StringDecryptor.decryptXorString("")));
		dayPanel.add(endDateField);
		dayPanel.add(allDayBox);

		if (allDayBox.isSelected()) {
			startTimeField.setVisible(false);
			endTimeField.setVisible(false);
		} else {
			startTimeField.setVisible(true);
			endTimeField.setVisible(true);
		}
		return dayPanel;
	}

	/**
	 * Sets the start time, shifts the end by the old duration, then captures the new start as
	 * baseTime. If the last two steps were swapped, the end would not move.
	 */
	private void applyStartTime(String suggestion) {
		startTimeField.setText(suggestion);
		refreshEndFields();
		baseTime = parseStartDateTime();
	}

	/**
	 * Makes Tab and Shift+Tab move focus out of the text area and binds Ctrl+Tab to insert a fixed
	 * string at the caret. It changes nothing unless each traversal set holds exactly one stroke
	 * and both are still the Ctrl-based Tab defaults checked below, so an area whose keys were
	 * already customized is left as it is.
	 */
	public static void bindTabInsertion(final JTextArea jTextArea) {
		Set oldForwardFocusKeys = jTextArea
				.getFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS);
		Set oldBackFocusKeys = jTextArea
				.getFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS);
		if (oldForwardFocusKeys.size() != 1 || oldBackFocusKeys.size() != 1) {
			return;
		}
		AWTKeyStroke forwardCtrlTab = (AWTKeyStroke) oldForwardFocusKeys
				.iterator().next();
		AWTKeyStroke backCtrlShiftTab = (AWTKeyStroke) oldBackFocusKeys
				.iterator().next();
		int forwardMod = forwardCtrlTab.getModifiers();
		int backMod = backCtrlShiftTab.getModifiers();
		// Both the old-style and the new-style modifier bits are accepted, since a stroke may
		// carry either.
		final int ctrlMask = InputEvent.CTRL_MASK | InputEvent.CTRL_DOWN_MASK;
		final int ctrlShiftMask = ctrlMask | InputEvent.SHIFT_MASK
				| InputEvent.SHIFT_DOWN_MASK;
		// only rebind while the defaults are still Ctrl+Tab and Ctrl+Shift+Tab
		if (forwardCtrlTab.getKeyCode() != KeyEvent.VK_TAB
				|| (forwardMod & ctrlMask) == 0
				|| ((forwardMod & ctrlMask) != forwardMod)
				|| backCtrlShiftTab.getKeyCode() != KeyEvent.VK_TAB
				|| (backMod & ctrlShiftMask) == 0
				|| ((backMod & ctrlShiftMask) != backMod)) {
			return;
		}
		// Plain Tab with no modifiers becomes the only forward traversal key, and Shift+Tab
		// becomes the only backward one.
		Set newForwardKeys = new HashSet(1);
		newForwardKeys.add(AWTKeyStroke.getAWTKeyStroke(KeyEvent.VK_TAB, 0));
		jTextArea.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, Collections.unmodifiableSet(newForwardKeys));
		Set newBackKeys = new HashSet(1);
		newBackKeys.add(AWTKeyStroke.getAWTKeyStroke(KeyEvent.VK_TAB,
				InputEvent.SHIFT_MASK | InputEvent.SHIFT_DOWN_MASK));
		jTextArea.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, Collections.unmodifiableSet(newBackKeys));

		// Inserts at the caret position, so a selection is not replaced.
		Action tabAction = new AbstractAction() {

			private static final long serialVersionUID = 1L;

			public void actionPerformed(ActionEvent ignore) {
				jTextArea.insert(StringDecryptor.decryptXorString(""),
						jTextArea.getCaretPosition());
			}
		};

		// The binding applies only while the area has focus, and it uses the same combined Ctrl
		// mask that was checked above.
		InputMap inputMap = jTextArea.getInputMap(JComponent.WHEN_FOCUSED);
		KeyStroke tab = KeyStroke.getKeyStroke(KeyEvent.VK_TAB, ctrlMask);
		inputMap.put(tab, tabAction);
	}

	/**
	 * Rebuilds the variable rows of repeatContainer from entry.getCount(). It removes the four
	 * movable panels and hides the unit labels. Then count 1 and count 4 add repeatPanel and
	 * recurPanel, count 2 also adds the weekday row and syncs it, and count 3 adds the month-mode
	 * row. The panels go to rows 3, 4 and 5 through the stored constraints. A count of 0, or any
	 * count above 4, leaves those rows empty.
	 */
	private void refreshLayout() {

		repeatContainer.remove(repeatPanel);
		repeatContainer.remove(recurPanel);
		repeatContainer.remove(weekDaysPanel);
		repeatContainer.remove(monthPanel);
		dailyLabel.setVisible(false);
		weeklyLabel.setVisible(false);
		monthlyLabel.setVisible(false);
		yearlyLabel.setVisible(false);
		// Chooses noneRadio or otherRadio from the task's time-slot text. For count 3,
		// syncRepeatRadios runs further down and makes this choice again.
		if(entry.getTimeSlot().equals(StringDecryptor.decryptXorString(""))){
			noneRadio.setSelected(false);
			this.otherRadio.setSelected(true);
		} else {
			noneRadio.setSelected(true);
			this.otherRadio.setSelected(false);
		}
		
		
		// Progress and its label are offered only for non-repeating tasks, count 0.
		int count = entry.getCount();
		if (count == 0) {
			percentBox.setVisible(true);
			unitLabel.setVisible(true);
		} else {
			percentBox.setVisible(false);
			unitLabel.setVisible(false);
		}

		if (count == 1) {
			dailyLabel.setVisible(true);
			repeatContainer.add(repeatPanel, primaryConstraints);
			repeatContainer.add(recurPanel, panelConstraints);
		} else if (count == 2) {
			weeklyLabel.setVisible(true);
			repeatContainer.add(weekDaysPanel, secondaryConstraints);
			// Runs after the row is added, so the boxes reflect the task's day code or the weekday
			// of its start.
			syncWeekdays();
			
			repeatContainer.add(repeatPanel, primaryConstraints);
			repeatContainer.add(recurPanel, panelConstraints);
			

		} else if (count == 3) {
			monthlyLabel.setVisible(true);
			syncRepeatRadios();
			repeatContainer.add(monthPanel, secondaryConstraints);
			repeatContainer.add(repeatPanel, primaryConstraints);
			repeatContainer.add(recurPanel, panelConstraints);
		} else if (count == 4) {
			yearlyLabel.setVisible(true);
			repeatContainer.add(repeatPanel, primaryConstraints);
			repeatContainer.add(recurPanel, panelConstraints);
		}
		
		// validate lays out the changed container, and pack resizes the dialog to the new set of
		// rows.
		this.validate();
		this.pack();
		this.repaint();
	}

	/**
	 * Fills suggestionList for field and returns findMatchingIndex's result, which it also selects
	 * when that result is not negative. Start-time lists, and end-time lists when the end is on
	 * another day, show bare slot labels. End-time lists on the start's own day begin at the start
	 * and carry suffixes: the first three slots get extraStr, dayExtra and monthExtra, and each
	 * later slot carries a number.
	 */
	private int populateSuggestions(JTextField field) {
		fillTimeSlots(field.equals(endTimeField));
		suggestionList.clearSelection();

		String[] timeText = new String[timeSlots.length];
		int bound = -1;
		String extraStr = StringDecryptor.decryptXorString("");
		String star = StringDecryptor.decryptXorString("");
		String day = StringDecryptor.decryptXorString("");
		String month = StringDecryptor.decryptXorString("");
		String year = StringDecryptor.decryptXorString("");
		String extraStrSuffix = StringDecryptor.decryptXorString("");
		String dayExtra = StringDecryptor.decryptXorString("");
		String monthExtra = StringDecryptor.decryptXorString("");
		String yearExtra = StringDecryptor.decryptXorString("");
		boolean sameDay = isSameDay();
		boolean appendDay = false;
		if (field.equals(endTimeField) && sameDay) {
			// bound counts whole hours since the start for the suffix. It starts at 0, is reset to
			// 1 at slot 2, and from then on the appendDay toggle raises it on every second slot.
			// Trace: slot 3 gives 1 with star, slot 4 gives 2, slot 5 gives 2 with star and slot 6
			// gives 3. That number is i / 2 rounded down, with star on odd slots.
			bound = 0;
			day = resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
			month = resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
			year = resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
			extraStr = StringDecryptor.decryptXorString("") + day
					+ StringDecryptor.decryptXorString("");
			dayExtra = StringDecryptor.decryptXorString("") + day
					+ StringDecryptor.decryptXorString("");
			monthExtra = StringDecryptor.decryptXorString("") + month
					+ StringDecryptor.decryptXorString("");
			yearExtra = StringDecryptor.decryptXorString("") + year
					+ StringDecryptor.decryptXorString("");

			for (int i = 0; i < timeText.length; i++) {
				if (bound >= 0) {
					if (appendDay) {
						extraStrSuffix = StringDecryptor.decryptXorString("")
								+ (++bound) + StringDecryptor.decryptXorString("")
								+ yearExtra;
						appendDay = false;
					} else {
						extraStrSuffix = StringDecryptor.decryptXorString("")
								+ bound + star + StringDecryptor.decryptXorString("")
								+ yearExtra;
						appendDay = true;
					}

				}
				if(sameDay && i == 0) {
					timeText[i] = timeSlots[i] + extraStr;
				} else if(sameDay && i == 1) {
					timeText[i] = timeSlots[i] + dayExtra;
				} else if(sameDay && i == 2) {
					timeText[i] = timeSlots[i] + monthExtra;
					appendDay = false;
					bound = 1;
				} else {
					if (i % 2 != 0) {
						timeText[i] = timeSlots[i] + extraStrSuffix;
					} else {
						timeText[i] = timeSlots[i] + extraStrSuffix;
					}
				}
			}
			suggestionList.setListData(timeText);

		} else {
			suggestionList.setListData(timeSlots);
		}
		// A result of -1 leaves the list with no selection, because clearSelection ran above.
		int indexToSelect;
		if ((indexToSelect = findMatchingIndex(field, suggestionList)) >= 0) {
			suggestionList.setSelectedIndex(indexToSelect);
		}
		return indexToSelect;
	}

	/**
	 * Opens a borderless window of time slots under field, or does nothing if one is already
	 * visible for the same field. The window is not focusable, so keyboard focus stays in the text
	 * field and keyReleased there drives the list selection. The window is nine rows high and
	 * scrolled so that the selected row sits fifth, with four rows above it.
	 */
	public void showSuggestions(final JTextField field) {
		if (suggestionPopup != null) {
			if (suggestionPopup.isVisible()
					&& field.getName().equals(suggestionList.getName())) {
				return;
			} else {
				suggestionPopup.dispose();
			}
		}
		Rectangle bounds = field.getBounds();

		int width = bounds.width;
		Point location = field.getLocationOnScreen();
		location.y += bounds.height;
		int indexToSelect = populateSuggestions(field);
		if (field.equals(endTimeField)) {
			if (isSameDay()) {
				// Same-day end lists carry suffixes, so the window is widened by a factor of 1.7.
				// For example, a 100-pixel field gives a 170-pixel list.
				width = (int) (width * 1.7);
			}
		}

		JScrollPane pane = new JScrollPane(suggestionList);
		// The list takes the field's name, and mouseClicked uses that name to decide which field
		// receives the picked value.
		suggestionList.setName(field.getName().toString());
		suggestionList.addMouseListener(this);

		suggestionList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		suggestionPopup = new JWindow(this);
		suggestionPopup.getContentPane().setLayout(new BorderLayout());
		suggestionPopup.getContentPane().add(pane,
				StringDecryptor.decryptXorString(""));
		suggestionPopup.setLocation(location);
		// The selected row's bounds give the row height. With 16-pixel rows, the window is 9 × 16
		// = 144 pixels tall.
		Rectangle cellBounds = suggestionList.getCellBounds(indexToSelect,
				indexToSelect);
		int itemHeight = cellBounds.height;
		suggestionPopup.setBounds(location.x, location.y, width,
				itemHeight * 9);
		suggestionPopup.addWindowFocusListener(this);
		suggestionPopup.addKeyListener(this);
		suggestionPopup.setFocusableWindowState(false);
		suggestionPopup.setVisible(true);

		// Moving the rectangle up four rows and making it nine rows tall puts the selection in the
		// middle of the view once it is scrolled into place.
		cellBounds.y -= itemHeight * 4;
		cellBounds.height = itemHeight * 9;

		suggestionList.scrollRectToVisible(cellBounds);
		suggestionList.repaint();
	}

	/**
	 * True when the parsed start and end share year, month and day of month. Time of day is
	 * ignored, so 23:00 and 00:30 on the next day count as different days.
	 */
	private boolean isSameDay() {
		Calendar start = parseStartDateTime();
		Calendar end = parseEndDateTime();
		boolean sameDay = (start.get(Calendar.YEAR) == end
				.get(Calendar.YEAR))
				&& (start.get(Calendar.MONTH) == end.get(Calendar.MONTH))
				&& (start.get(Calendar.DAY_OF_MONTH) == end
						.get(Calendar.DAY_OF_MONTH));
		return sameDay;
	}

	/**
	 * Finds the list row to preselect for the field's text. The first row that starts with the
	 * whole text wins. Failing that, it keeps only rows that contain todayAM and tries prefixes of
	 * the text four, three, two and one characters long, returning the first row that starts with
	 * one. If nothing matches it returns 12, which is six hours after the first slot at 30 minutes
	 * per row. A null text is logged and returns -1.
	 */
	private static int findMatchingIndex(JTextField field, JList list) {
		String text = field.getText();
		if (text == null) {
			System.err.println(StringDecryptor.decryptXorString(""));
			return -1;
		}
		for (int i = 0; i < list.getModel().getSize(); i++) {
			String item = (String) list.getModel().getElementAt(i);
			if (item.startsWith(text)) {
				return i;
			}
		}

		SimpleDateFormat df = new SimpleDateFormat(StringDecryptor.decryptXorString(""));
		String todayAM = StringDecryptor.decryptXorString("");

		try {
			// If the text parses as a time of day, todayAM becomes the current moment formatted
			// with df. A parse failure is printed and the initial value is kept.
			Calendar parsed = DateUtils.parseTimeToday(field.getText());
			if (parsed.get(Calendar.AM_PM) == Calendar.AM) {
				todayAM = df.format(new Date());
			} else {
				todayAM = df.format(new Date());
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}

		// add some sort of fuzzy matching
		for (int charMatchCount = 4; charMatchCount != 0; charMatchCount--) {

			for (int j = 0; j < list.getModel().getSize(); j++) {
				String item = (String) list.getModel().getElementAt(j);
				if (item.indexOf(todayAM) == -1) {
					continue;
				}
				if (item.startsWith(text.substring(0, charMatchCount))) {
					return j;
				}
			}
		}
		return 12;
	}

	public void mousePressed(MouseEvent e) {

	}

	public void mouseReleased(MouseEvent e) {

	}

	/**
	 * Opens the matching popup when a field gains focus, in the same way as mouseClicked. Date
	 * fields ignore focus whose opposite component is null, which happens when focus comes from
	 * outside the application, so reactivating the dialog does not reopen a calendar. Focus on
	 * allDayBox hides a calendar that was left open.
	 */
	public void focusGained(FocusEvent e) {
		Object c = e.getSource();
		if (c.equals(startTimeField)) {
			baseTime = parseStartDateTime();
			showSuggestions(startTimeField);
		} else if (c.equals(endTimeField)) {
			showSuggestions(endTimeField);
		} else if (c.equals(startDateField)) {
			if (e.getOppositeComponent() == null) {
				return;
			}
			baseTime = parseStartDateTime();			
			showCalendarFor(startDateField);
			// Puts focus back on the start date field after the calendar is shown, so typing
			// continues there.
			startDateField.requestFocusInWindow();
		} else if (c.equals(endDateField)) {
			if (e.getOppositeComponent() == null) {
				return;
			}
			showCalendarFor(endDateField);
		} else if (c.equals(untilDateField)) {
			if (e.getOppositeComponent() == null) {
				return;
			}
			showCalendarFor(untilDateField);
		} else if (c.equals(this.allDayBox)) {
			if (calendarPopup != null) {
				calendarPopup.setVisible(false);
			}
		}
	}

	public void mouseEntered(MouseEvent e) {

	}

	public void mouseExited(MouseEvent e) {

	}

	/**
	 * Creates and arranges every panel, restores widget state from entry and registers this dialog
	 * as the listener. It runs once, from display, before loadEntry. repeatContainer uses
	 * GridBagLayout with the title at row 0, dates at row 1, the repeat selector at row 2,
	 * location at row 6 and notes at row 7. Rows 3 to 5 are left for refreshLayout, which runs at
	 * the end.
	 */
	private void buildUi() {
		GridBagLayout gb = new GridBagLayout();
		JPanel panel = new JPanel(new BorderLayout(1, 5));
		repeatContainer = new JPanel(gb);
		JPanel optionsPanel = new JPanel(gb);
		JPanel buttonPanel = new JPanel(new BorderLayout(1, 5));

		Font defaultFont = panel.getFont();
		Font biggerFont = panel.getFont();
		Font biggerBold = panel.getFont();
		try {
			// A font under 12 points is raised to 12, and a larger font is kept. Bold is derived
			// from the result. If derivation throws, the panel font is used.
			if (defaultFont.getSize() < 12) {
				biggerFont = defaultFont.deriveFont((float) 12);
			}
			biggerBold = biggerFont.deriveFont(Font.BOLD);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		repeatContainer.setFont(biggerFont);
		TitledBorder titleBorder = new TitledBorder(
				resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
		TitledBorder optionsBorder = new TitledBorder(
				resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
		titleBorder.setTitleFont(biggerFont);
		optionsBorder.setTitleFont(biggerFont);

		repeatContainer.setBorder(titleBorder);
		optionsPanel.setBorder(optionsBorder);

		GridBagConstraints gbc = new GridBagConstraints();
		gbc.fill = GridBagConstraints.BOTH;
		gbc.insets = new Insets(2, 7, 2, 7);

		JLabel titleLabel = new JLabel(
				resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
		JLabel startDateLabel = new JLabel(
				resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
		JLabel locationLabel = new JLabel(
				resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));

		JLabel repeatLabel = new JLabel(
				resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
		JLabel noteLabel = new JLabel(
				resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
		JLabel reminderLabel = new JLabel(
				resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
		JLabel optionsHeading = new JLabel(
				resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
		titleLabel.setFont(biggerBold);
		startDateLabel.setFont(biggerBold);
		locationLabel.setFont(biggerBold);
		repeatLabel.setFont(biggerBold);
		everyLabel.setFont(biggerBold);
		noteLabel.setFont(biggerBold);
		reminderLabel.setFont(biggerBold);
		optionsHeading.setFont(biggerBold);
		unitLabel.setFont(biggerBold);

		startPanel = new JPanel(new BorderLayout());
		titleField = new JTextField(50);
		fieldsPanel = buildDateFields();
		startPanel.add(fieldsPanel, StringDecryptor.decryptXorString(""));

		repeatBox = new JComboBox(repeatChoices);
		// repeatBox's index mirrors entry.getCount(), the same value that refreshLayout switches
		// on.
		repeatBox.setSelectedIndex(entry.getCount());

		String end = resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
		end = end.replace(StringDecryptor.decryptXorString(""),
				StringDecryptor.decryptXorString(""));
		endWarningLabel = new JLabel(end);
		startPanel.add(endWarningLabel, StringDecryptor.decryptXorString(""));

		// Local row for the repeat selector. It shadows the field of the same name; the field is
		// created just below, and it is the row that refreshLayout moves.
		JPanel repeatPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		repeatPanel.add(repeatLabel);
		repeatPanel.add(repeatBox);

		// A repeat count from 1 to 30 maps to indices 0 to 29. A count of 0 gives -1, which clears
		// the selection.
		countBox.setSelectedIndex(entry.getRepeatCount() - 1);
		this.repeatPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		dailyLabel.setFont(biggerFont);
		weeklyLabel.setFont(biggerFont);
		monthlyLabel.setFont(biggerFont);
		yearlyLabel.setFont(biggerFont);

		this.repeatPanel.add(everyLabel);
		this.repeatPanel.add(countBox);
		this.repeatPanel.add(dailyLabel);
		this.repeatPanel.add(weeklyLabel);
		this.repeatPanel.add(monthlyLabel);
		this.repeatPanel.add(yearlyLabel);

		JLabel dayLabel = new JLabel(
				resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
		JLabel daysLabel = dayLabel;
		// End-condition radios: a task with a link, or with no repeat, starts with no end.
		// Otherwise a non-negative repeat interval means a day count, and a negative one means an
		// until date taken from getEndOfDay.
		if (entry.hasLink() || entry.getCount() == 0) {
			noEndRadio.setSelected(true);
			untilDateField.setText(StringDecryptor.decryptXorString(""));
			dayCountField.setText(StringDecryptor.decryptXorString(""));
		} else {
			if (entry.getRepeatInterval() >= 0) {
				daysRadio.setSelected(true);
				untilDateField.setText(StringDecryptor.decryptXorString(""));
				dayCountField.setText(entry.getRepeatInterval() + "");
			} else {
				specificDateRadio.setSelected(true);
				untilDateField.setText(DateUtils.formatRelativeDate(entry
						.getEndOfDay(), false));
				dayCountField.setText(StringDecryptor.decryptXorString(""));
			}
		}
		final JLabel recurHeadingLabel = new JLabel(
				resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
		noEndRadio.setFont(biggerFont);
		daysRadio.setFont(biggerFont);
		specificDateRadio.setFont(biggerFont);
		dayCountField.setFont(biggerFont);
		untilDateField.setFont(biggerFont);
		daysLabel.setFont(biggerFont);
		// The heading goes in column 0, and the three end-condition lines are stacked in column 1
		// on rows 0 to 2.
		JPanel recurDetailsPanel = new JPanel(new GridBagLayout());
		JPanel recurDetailsLinePanel1 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		JPanel recurDetailsLinePanel2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		JPanel recurDetailsLinePanel3 = new JPanel(new FlowLayout(FlowLayout.LEFT));	
		recurHeadingLabel.setFont(biggerBold);
		recurDetailsLinePanel1.add(noEndRadio);
		recurDetailsLinePanel2.add(daysRadio);
		recurDetailsLinePanel2.add(dayCountField);
		recurDetailsLinePanel2.add(daysLabel);
		recurDetailsLinePanel3.add(specificDateRadio);
		recurDetailsLinePanel3.add(untilDateField);
		
		GridBagConstraints recurPanelConstraints = new GridBagConstraints();
		recurPanelConstraints.fill = GridBagConstraints.BOTH;
		recurPanelConstraints.insets = new Insets(0, 0, 0, 0);
		recurPanelConstraints.gridx = 0;
		recurPanelConstraints.gridy = 0;
		recurPanelConstraints.gridwidth = 1;
		recurPanelConstraints.ipadx = 0;
		recurDetailsPanel.add(recurHeadingLabel, recurPanelConstraints);
		recurPanelConstraints.gridx = 1;
		recurPanelConstraints.gridy = 0;
		recurPanelConstraints.ipadx = 1;
		recurDetailsPanel.add(recurDetailsLinePanel1, recurPanelConstraints);
		
		recurPanelConstraints.gridx = 1;
		recurPanelConstraints.gridy = 1;
		recurPanelConstraints.ipadx = 1;
		recurDetailsPanel.add(recurDetailsLinePanel2, recurPanelConstraints);
		
		recurPanelConstraints.gridx = 1;
		recurPanelConstraints.gridy = 2;
		recurPanelConstraints.ipadx = 1;
		recurDetailsPanel.add(recurDetailsLinePanel3, recurPanelConstraints);
	
		recurPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		recurPanel.add(recurDetailsPanel);

		weekDaysPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		JLabel weekHeadingLabel = new JLabel(
				resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
		weekHeadingLabel.setFont(biggerBold);
		weekDaysPanel.add(weekHeadingLabel);
		sundayBox.setFont(biggerFont);
		mondayBox.setFont(biggerFont);
		tuesdayBox.setFont(biggerFont);
		wednesdayBox.setFont(biggerFont);
		thursdayBox.setFont(biggerFont);
		fridayBox.setFont(biggerFont);
		saturdayBox.setFont(biggerFont);
		sundayBox.addKeyListener(this);
		mondayBox.addKeyListener(this);
		tuesdayBox.addKeyListener(this);
		wednesdayBox.addKeyListener(this);
		thursdayBox.addKeyListener(this);
		fridayBox.addKeyListener(this);
		saturdayBox.addKeyListener(this);

		weekDaysPanel.add(sundayBox);
		weekDaysPanel.add(mondayBox);
		weekDaysPanel.add(tuesdayBox);
		weekDaysPanel.add(wednesdayBox);
		weekDaysPanel.add(thursdayBox);
		weekDaysPanel.add(fridayBox);
		weekDaysPanel.add(saturdayBox);

		monthPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		JLabel monthHeading = new JLabel(
				resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
		monthHeading.setFont(biggerBold);
		noneRadio.setFont(biggerFont);
		otherRadio.setFont(biggerFont);
		monthPanel.add(monthHeading);
		monthPanel.add(noneRadio);
		monthPanel.add(otherRadio);

		locationField = new JTextField(50);
		notesArea = new JTextArea(4, 1);
		bindTabInsertion(notesArea);
		notesArea.setLineWrap(true);
		notesArea.setWrapStyleWord(true);
		JScrollPane notesPane = new JScrollPane(notesArea,
				JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
				JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		// The reminder inputs stay disabled until the alarm box is checked, either by the user or
		// by the saved deadline's unit tag further down.
		intervalField.setEnabled(false);

		offsetUnitBox = new JComboBox(offsetUnits);
		offsetUnitBox.setEnabled(false);
		alarmBox.setFont(biggerFont);
		
		int value;
		// Progress 0, 25, 50, 75 and 100 selects indices 0 to 4. Any other value keeps the combo's
		// default selection.
		if((value = entry.getProgress()) == 0) {
			percentBox.setSelectedIndex(0);
		} else if(value == 25) {
			percentBox.setSelectedIndex(1);
		} else if(value == 50) {
			percentBox.setSelectedIndex(2);
		} else if(value == 75) {
			percentBox.setSelectedIndex(3);
		} else if(value == 100) {
			percentBox.setSelectedIndex(4);
		} 

		JPanel reminderPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		reminderPanel.add(alarmBox);
		reminderPanel.add(intervalField);
		reminderPanel.add(offsetUnitBox);

		highRadio = new JRadioButton(
				resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")), false);
		normalRadio = new JRadioButton(
				resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")), true);
		lowRadio = new JRadioButton(
				resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")), false);
		highRadio.addKeyListener(this);
		normalRadio.addKeyListener(this);
		lowRadio.addKeyListener(this);
		// The group makes the priority radios exclusive. normalRadio starts selected, and
		// loadEntry sets the task's actual choice.
		ButtonGroup priorityGroup = new ButtonGroup();
		priorityGroup.add(lowRadio);
		priorityGroup.add(normalRadio);
		priorityGroup.add(highRadio);

		titleField.setFont(biggerFont);
		fieldsPanel.setFont(biggerFont);
		endWarningLabel.setFont(biggerFont);
		locationField.setFont(biggerFont);
		notesArea.setFont(biggerFont);
		repeatBox.setFont(biggerFont);
		// Runs after endWarningLabel is created, because it toggles that label from the task's
		// stored dates.
		updateEndWarning();

		lowRadio.setFont(biggerFont);
		normalRadio.setFont(biggerFont);
		highRadio.setFont(biggerFont);
		
		okButton.setText(resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));

		// Rebuilds the reminder inputs from the millisecond tag that applyReminderOffset wrote.
		// The offset is the start minus the deadline with the tag zeroed, in whole minutes,
		// divided by the unit. Example: tag 12 with a deadline two days before the start gives
		// 2880 minutes, so the text is 2 and the unit index is 2.
		Calendar alarmTime;
		if (entry.getDeadline() != null) {
			alarmTime = Calendar.getInstance();
			alarmTime.setTime(entry.getDeadline());
			int offsetType;
			if ((offsetType = alarmTime.get(Calendar.MILLISECOND)) != 0) {
				alarmBox.setSelected(true);
				offsetUnitBox.setEnabled(true);
				intervalField.setEnabled(true);
				intervalField.setEditable(true);
				alarmTime.set(Calendar.MILLISECOND, 0);
				Calendar now = Calendar.getInstance();
				now.setTime(entry.getStartDate());
				long offsetMillis = (now.getTimeInMillis() - alarmTime
						.getTimeInMillis());
				long offsetSecs = offsetMillis / 1000;
				long offsetMins = offsetSecs / 60;
				switch (offsetType) {
				case 10:
					intervalField.setText(offsetMins + "");
					offsetUnitBox.setSelectedIndex(0);
					break;
				case 11:
					intervalField.setText(offsetMins / 60 + "");
					offsetUnitBox.setSelectedIndex(1);
					break;
				case 12:
					intervalField.setText(offsetMins / (60 * 24) + "");
					offsetUnitBox.setSelectedIndex(2);
					break;
				case 13:
					intervalField.setText(offsetMins / (60 * 24 * 7) + "");
					offsetUnitBox.setSelectedIndex(3);
					break;
				// A tag outside 10 to 13 unchecks the alarm box again; the inputs keep the enabled
				// state set above.
				default:
					alarmBox.setSelected(false);
				}
			}
		}

		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.gridwidth = 1;
		gbc.ipadx = 1;
		repeatContainer.add(titleLabel, gbc);
		gbc.gridx = 1;
		gbc.gridy = 0;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.ipadx = 1;
		repeatContainer.add(titleField, gbc);

		gbc.gridx = 0;
		gbc.gridy = 1;
		gbc.gridwidth = 1;
		gbc.ipadx = 0;
		repeatContainer.add(startDateLabel, gbc);
		gbc.gridx = 1;
		gbc.gridy = 1;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.ipadx = 0;
		repeatContainer.add(startPanel, gbc);
		gbc.gridx = 1;
		gbc.gridy = 2;
		gbc.gridwidth = 1;
		gbc.ipadx = 0;
		repeatContainer.add(repeatPanel, gbc);
		gbc.gridx = 1;
		gbc.gridy = 3;
		gbc.gridwidth = 1;
		gbc.ipadx = 0;
		// Rows 3, 4 and 5 are not filled here. Clones of gbc at those rows are kept for
		// refreshLayout, so later changes to gbc do not affect them.
		primaryConstraints = (GridBagConstraints) gbc.clone();
		gbc.gridx = 1;
		gbc.gridy = 4;
		gbc.gridwidth = 1;
		gbc.ipadx = 0;
		secondaryConstraints = (GridBagConstraints) gbc.clone();
		gbc.gridx = 1;
		gbc.gridy = 5;
		gbc.gridwidth = 1;
		gbc.ipadx = 0;
		panelConstraints = (GridBagConstraints) gbc.clone();
		gbc.gridx = 0;
		gbc.gridy = 6;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.ipadx = 0;
		repeatContainer.add(locationLabel, gbc);
		gbc.gridx = 1;
		gbc.gridy = 6;
		gbc.gridwidth = -1;
		gbc.ipadx = 0;
		repeatContainer.add(locationField, gbc);
		gbc.gridx = 0;
		gbc.gridy = 7;
		gbc.gridwidth = 1;
		gbc.ipadx = 0;
		repeatContainer.add(noteLabel, gbc);
		gbc.gridx = 1;
		gbc.gridy = 7;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.gridheight = 1;
		gbc.ipadx = 0;
		repeatContainer.add(notesPane, gbc);

		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.gridheight = 1;
		gbc.gridwidth = 1;
		gbc.ipadx = 0;
		optionsPanel.add(reminderLabel, gbc);
		gbc.gridx = 1;
		gbc.gridy = 0;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.ipadx = 0;
		optionsPanel.add(reminderPanel, gbc);
		gbc.gridx = 0;
		gbc.gridy = 1;
		gbc.gridwidth = 1;
		gbc.ipadx = 0;
		optionsPanel.add(unitLabel, gbc);
		JPanel panel1_ = new JPanel(new BorderLayout());
		panel1_.add(percentBox,
				StringDecryptor.decryptXorString(""));
		gbc.gridx = 1;
		gbc.gridy = 1;
		gbc.gridwidth = 1;
		gbc.ipadx = 0;
		optionsPanel.add(panel1_, gbc);

		gbc.gridx = 0;
		gbc.gridy = 2;
		gbc.gridheight = 1;
		gbc.gridwidth = 1;
		gbc.ipadx = 0;
		// A top inset of 10 separates the priority block from the reminder rows.
		gbc.insets = new Insets(10, 7, 0, 0);
		optionsPanel.add(optionsHeading, gbc);
		gbc.gridx = 1;
		gbc.gridy = 2;
		gbc.gridwidth = 1;
		gbc.ipadx = 0;
		optionsPanel.add(highRadio, gbc);
		gbc.gridx = 1;
		gbc.gridy = 3;
		gbc.gridwidth = 1;
		gbc.ipadx = 0;
		gbc.insets = new Insets(0, 7, 0, 0);
		optionsPanel.add(normalRadio, gbc);
		gbc.gridx = 1;
		gbc.gridy = 4;
		gbc.gridwidth = 1;
		gbc.ipadx = 0;
		optionsPanel.add(lowRadio, gbc);

		JPanel buttonBoxPanel = new JPanel(new FlowLayout(
				FlowLayout.RIGHT, 5, 5));
		// Button order depends on FileDialogs.isEmbeddedMode(): Cancel comes first in that mode,
		// and OK comes first otherwise.
		if (FileDialogs.isEmbeddedMode()) {
			buttonBoxPanel.add(cancelButton);
			buttonBoxPanel.add(okButton);
		} else {			
			buttonBoxPanel.add(okButton);
			buttonBoxPanel.add(cancelButton, gbc);
		}

		Dimension okdim = okButton.getPreferredSize();
		Dimension canceldim = cancelButton.getPreferredSize();

		// Both buttons get the larger of the two preferred sizes so that they match.
		if (canceldim.width > okdim.width) {
			okButton.setPreferredSize(canceldim);
			okButton.setMinimumSize(canceldim);
			okButton.setMaximumSize(canceldim);
		} else {
			cancelButton.setPreferredSize(okdim);
			cancelButton.setMinimumSize(okdim);
			cancelButton.setMaximumSize(okdim);
		}

		JPanel bigPanel = new JPanel(new BorderLayout(5, 5));
		bigPanel.add(repeatContainer, StringDecryptor.decryptXorString(""));
		bigPanel.add(optionsPanel, StringDecryptor.decryptXorString(""));

		panel.add(buttonPanel, StringDecryptor.decryptXorString(""));
		panel.add(bigPanel, StringDecryptor.decryptXorString(""));
		panel.add(buttonBoxPanel,
				StringDecryptor.decryptXorString(""));
		getContentPane().add(panel);

		// Popups and the suggestion list compare these names to route results. The time fields are
		// named in loadEntry.
		startDateField.setName(StringDecryptor.decryptXorString(""));
		endDateField.setName(StringDecryptor.decryptXorString(""));
		untilDateField.setName(StringDecryptor.decryptXorString(""));
		// These listeners connect the date and time fields to the popup logic. allDayBox's focus
		// listener only hides the calendar.
		startDateField.addFocusListener(this);
		startTimeField.addFocusListener(this);
		endDateField.addFocusListener(this);
		endTimeField.addFocusListener(this);
		untilDateField.addFocusListener(this);
		allDayBox.addFocusListener(this);

		startDateField.addKeyListener(this);
		startTimeField.addKeyListener(this);
		endDateField.addKeyListener(this);
		endTimeField.addKeyListener(this);
		untilDateField.addKeyListener(this);
		startDateField.addMouseListener(this);
		startTimeField.addMouseListener(this);
		endDateField.addMouseListener(this);
		endTimeField.addMouseListener(this);

		untilDateField.addMouseListener(this);
		noneRadio.addActionListener(this);
		noneRadio.addKeyListener(this);
		specificDateRadio.addActionListener(this);
		daysRadio.addActionListener(this);
		noEndRadio.addActionListener(this);
		otherRadio.addActionListener(this);
		otherRadio.addKeyListener(this);
		repeatBox.addActionListener(this);
		this.allDayBox.addActionListener(this);
		this.allDayBox.addKeyListener(this);

		alarmBox.addActionListener(this);
		alarmBox.addKeyListener(this);
		intervalField.addKeyListener(this);
		okButton.addActionListener(this);
		cancelButton.addActionListener(this);

		// Places the movable rows for the current count before the first pack.
		refreshLayout();
	}

	/**
	 * Selects the day-count end condition and fills its field with the task's repeat interval. An
	 * interval below 1, such as 0 or -1, shows 35.
	 */
	private void selectDaysRepeat() {
		daysRadio.setSelected(true);
		int days = entry.getRepeatInterval();
		if (days < 1) {
			days = 35;
		}
		dayCountField.setText(days + "");
	}

	/**
	 * Combines the end date field with the end time field. Any parse or runtime error is printed
	 * and null is returned instead of an exception.
	 */
	private Calendar parseEndDateTime() {
		try {
			Calendar cal = DateUtils.parseDate(endDateField.getText());
			cal = DateUtils.parseDateTime(cal.getTime(), endTimeField.getText());
			return cal;
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	/**
	 * Same as parseEndDateTime, but for the start fields. baseTime, isSameDay and refreshEndFields
	 * all read its result.
	 */
	private Calendar parseStartDateTime() {
		try {
			Calendar cal = DateUtils.parseDate(startDateField.getText());
			cal = DateUtils.parseDateTime(cal.getTime(), startTimeField.getText());
			return cal;
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	/**
	 * Writes the all-day state to the task immediately, before any save, then shows or hides both
	 * time fields and repacks the dialog to its new width.
	 */
	private void onAllDayToggled() {
		entry.setFlagged(allDayBox.isSelected());
		if (allDayBox.isSelected()) {
			startTimeField.setVisible(false);
			endTimeField.setVisible(false);
		} else {
			startTimeField.setVisible(true);
			endTimeField.setVisible(true);
		}
		pack();
	}

	/**
	 * Creates the widgets that buildUi arranges later. The panels built there start out null. The
	 * window parent is the active frame from Launcher, and the dialog is non-modal, so the main
	 * window stays usable.
	 */
	private ReminderDialog2(MainFrame owner, Task entry) {
		super(Launcher.getMainFrame().getActiveFrame(), false);
		baseTime = null;
		repeatContainer = null;
		repeatPanel = null;
		recurPanel = null;
		weekDaysPanel = null;
		monthPanel = null;
		startDateField = new JTextField(12);
		endDateField = new JTextField(12);
		toLabel = new JLabel(
				StringDecryptor.decryptXorString("")
				+ resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""))
				+ StringDecryptor.decryptXorString(""));
		startTimeField = new JTextField(10);
		endTimeField = new JTextField(10);
		// Starts checked. loadEntry replaces this state from the task.
		allDayBox = new JCheckBox(
				resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")), true);
		intervalField = new JTextField(StringDecryptor.decryptXorString(""),
				3);
		alarmBox = new JCheckBox(
				resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));

		unitLabel = new JLabel(
				resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));

		percentBox = new JComboBox(reminderOffsets);
		
		okButton = new JButton();
		cancelButton = new JButton(
				resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));

		everyLabel = new JLabel(
				resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
		dailyLabel = new JLabel(
				resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
		weeklyLabel = new JLabel(
				resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
		monthlyLabel = new JLabel(
				resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
		yearlyLabel = new JLabel(
				resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
		countBox = buildCountBox();

		noEndRadio = new JRadioButton(resources
				.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
		daysRadio = new JRadioButton(resources
				.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
		specificDateRadio = new JRadioButton(resources
				.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
		// Exclusive end-condition choice: no end, a day count or an until date.
		ButtonGroup group = new ButtonGroup();
		group.add(noEndRadio);
		group.add(daysRadio);
		group.add(specificDateRadio);
		dayCountField = new JTextField(6);
		untilDateField = new JTextField(12);

		sundayBox = new JCheckBox(resources
				.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
		mondayBox = new JCheckBox(resources
				.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
		tuesdayBox = new JCheckBox(resources
				.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
		wednesdayBox = new JCheckBox(resources
				.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
		thursdayBox = new JCheckBox(resources
				.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
		fridayBox = new JCheckBox(resources
				.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
		saturdayBox = new JCheckBox(resources
				.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
		noneRadio = new JRadioButton(resources
				.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
		otherRadio = new JRadioButton(resources
				.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
		timeSlots = null;

		dayPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
		calendarPopup = null;
		suggestionList = new JList();
		// Seeds keyReleased's interval filter with the field's initial text.
		previousInterval = intervalField.getText();
		listFocused = false;
		this.owner = owner;
		this.addMouseListener(this);
		this
				.setTitle(resources
						.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
		// entry is set here, before display, because buildUi reads it.
		this.entry = entry;

	}

	public void windowGainedFocus(WindowEvent e) {

	}

	/**
	 * Strings 1 to 30, so index i stands for i + 1.
	 */
	private JComboBox buildCountBox() {
		String[] numbers = new String[30];
		for (int i = 0; i < 30; i++) {
			numbers[i] = ((i + 1) + "");
		}
		JComboBox combo = new JComboBox(numbers);
		return combo;
	}

	/**
	 * Brings back the dialog already open for this task's owner when it is still displayable,
	 * instead of creating a second one. Otherwise it builds a new dialog, lays it out, loads the
	 * task into it and registers it under entry.getOwner(). display queues setVisible with
	 * invokeLater, so when this runs on the event thread, loadEntry fills the fields before the
	 * window appears.
	 */
	public static void openEntry(MainFrame owner, Task entry) {
		ReminderDialog2 dialog = null;
		if (((dialog = (ReminderDialog2) openDialogs.get(entry.getOwner())) != null)
				&& dialog.isDisplayable()) {
			dialog.setVisible(true);
			return;
		}
		dialog = new ReminderDialog2(owner, entry);
		dialog.display();
		dialog.loadEntry(entry);
		openDialogs.put(entry.getOwner(), dialog);
	}

	/**
	 * Creates a new Task for node in the document's event store at cal and edits it. These dialogs
	 * are not put in openDialogs, so each call opens a separate window.
	 */
	public static void openNewEntry(Node2 node, MainFrame owner, Calendar cal) {
		EventStore store = DocumentFacade.getFacade(owner)
				.getAssetStore();
		Task entry = new Task(node, store, cal);
		ReminderDialog2 dialog = new ReminderDialog2(owner, entry);
		dialog.display();
		dialog.loadEntry(entry);
	}

	/**
	 * Creates a task for the frame's current selection at cal.
	 */
	public static void openForDate(MainFrame owner, Calendar cal) {
		openNewEntry(owner.getCurrentSelection(), owner, cal);
	}

	/**
	 * Builds the UI, makes the size fixed, packs and centres the dialog on the main frame. On a
	 * later turn of the event queue it redoes the layout and shows the dialog, so a loadEntry call
	 * made right after display has already run by then.
	 */
	public void display() {
		buildUi();
		setResizable(false);		
		pack();
		setLocationRelativeTo(Launcher.getMainFrame());
		SwingUtilities.invokeLater(new Runnable() {

			public void run() {
				refreshLayout();
				setVisible(true);
			}

		});
	}

	/**
	 * Applies a picked or typed end time. When the text contains the suffix marker, everything
	 * from its last occurrence onward is cut off and the rest trimmed to leave the bare time. On
	 * the start's own day, a time earlier than the start moves the end date one day later: with a
	 * 22:00 start, choosing 01:00 gives 01:00 on the next day.
	 */
	private void applyEndTime(String suggestion) {
		if (suggestion.indexOf(StringDecryptor.decryptXorString("")) != -1) {
			int index = suggestion.lastIndexOf(StringDecryptor
					.decryptXorString(""));
			suggestion = suggestion.substring(0, index).trim();
			if (isSameDay()) {
				Calendar cal = parseStartDateTime();
				long mills = cal.getTimeInMillis();
				try {
					cal = DateUtils.applyTime(cal, suggestion);
				} catch (ParseException e) {
					e.printStackTrace();
				}
				// Compared with the start moment. The end date field is advanced from its own
				// text, not from the start date.
				if (mills > cal.getTimeInMillis()) {
					try {
						cal = DateUtils.parseDate(endDateField.getText());
						cal.add(Calendar.DATE, 1);
						endDateField.setText(DateUtils.formatRelativeDate(cal
								.getTime(), false));
					} catch (ParseException e) {
						e.printStackTrace();
					}
				}
			}
		}
		endTimeField.setText(suggestion);
	}

	/**
	 * Shows endWarningLabel when the task's end lies more than 32 days after its start, that is,
	 * when the start plus 32 days falls before the end. An end 33 days out shows the label, and an
	 * end exactly 32 days out does not. It reads the task's stored dates, not the fields.
	 */
	private void updateEndWarning() {
		Calendar warnOffset = Calendar.getInstance();
		Calendar endDate = Calendar.getInstance();
		warnOffset.setTime(entry.getStartDate());
		endDate.setTime(entry.getEndDate());
		warnOffset.add(Calendar.DATE, 32);
		if (warnOffset.before(endDate)) {
			endWarningLabel.setVisible(true);
		} else {
			endWarningLabel.setVisible(false);
		}
	}

	/**
	 * Validates and applies the dates first and returns false if that fails. It then writes the
	 * title, repeat rule, location, notes, reminder, progress and priority. applyReminderOffset
	 * reads the task's start date after validateAndApply has called updateDate. Priority maps low,
	 * normal and high to -1, 0 and 1. Finally the owner is resolved and the owner frame's calendar
	 * is refreshed.
	 */
	private boolean saveEntry() {
		if (!validateAndApply())
			return false;
		entry.setTitle(titleField.getText());
		buildRepeatRule();
		entry.setLocation(locationField.getText());
		entry.setCategory(notesArea.getText());
		applyReminderOffset();
		entry.setProgress(Integer.parseInt((String)percentBox.getSelectedItem()));
		if (lowRadio.isSelected()) {
			entry.priority = -1;
		} else if (normalRadio.isSelected()) {
			entry.priority = 0;
		} else if (highRadio.isSelected()) {
			entry.priority = 1;
		}
		entry.setSnoozeDate((Date) null);
		// A non-repeating task with progress index 4 is marked done. Every other combination is
		// marked open.
		if(percentBox.getSelectedIndex() == 4 && entry.getCount() == 0) {
			entry.setStatus(Task.STATUS_DONE);
		} else {
			entry.setStatus(Task.STATUS_OPEN);
		}
		entry.resolveOwner();
		if (owner.getCalendarPanel() != null) owner.getCalendarPanel().refresh();
		return true;
	}

	/**
	 * Parses start date, start time, end date and end time in turn. At the first failure it shows
	 * that step's alert and returns false before anything is written. A start later than the end
	 * is rejected, while equal times pass. Next it writes the start, the due date and the all-day
	 * flag. Then it checks the end condition, so an unparsable until date returns false after
	 * those writes have already been made.
	 */
	private boolean validateAndApply() {
		Calendar startDay = null;
		Calendar endDay = null;
		try {
			startDay = DateUtils.parseDate(startDateField.getText());
		} catch (ParseException ex) {
			Launcher.showAlert(resources
					.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
			return false;
		}
		try {
			startDay = DateUtils.applyTime(startDay, startTimeField
					.getText());
		} catch (ParseException ex1) {
			Launcher.showAlert(resources
					.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
			return false;
		}
		try {
			endDay = DateUtils.parseDate(endDateField.getText());
		} catch (ParseException ex2) {
			Launcher.showAlert(resources
					.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
			return false;
		}
		try {
			endDay = DateUtils.applyTime(endDay, endTimeField.getText());
		} catch (ParseException ex3) {
			Launcher.showAlert(resources
					.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
			return false;
		}

		if (startDay.getTimeInMillis() > endDay.getTimeInMillis()) {
			Launcher.showAlert(resources
					.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
			return false;
		}

		// These writes happen only after both moments have parsed and are in order.
		entry.updateDate(startDay.getTime(), true);
		entry.setDueDate(endDay.getTime());
		entry.setFlagged(allDayBox.isSelected());

		if (daysRadio.isSelected()) {
			String days = dayCountField.getText();
			if (StringUtils.isNumeric(days) && !days.trim().equals(StringDecryptor.decryptXorString(""))) {
				if (Integer.parseInt(days) < 0) {
					Launcher.showAlert(resources
							.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
				}
			} else {
				Launcher.showAlert(resources
						.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
			}
		} else if (specificDateRadio.isSelected()) {
			try {
				Calendar date = DateUtils.parseDate(untilDateField.getText());
				entry.setEndOfDay(date.getTime());
			} catch (ParseException e) {
				Launcher.showAlert(resources
						.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
				return false;
			}
		}
		return true;

	}

	/**
	 * Collects the repeat settings and passes them to entry.buildFields in one call. spacing is
	 * countBox's index plus 1. Repeat index 0 sets the end of day to the task's end date. Index 2
	 * builds a string of Calendar weekday numbers from the checked boxes, Sunday 1 to Saturday 7,
	 * so Monday and Wednesday give 24.
	 */
	private void buildRepeatRule() {
		String weeks = StringDecryptor.decryptXorString("");
		String days = null;
		String buffer = StringDecryptor.decryptXorString("");
		int spacing = countBox.getSelectedIndex() + FIRST_INDEX;
		if (noEndRadio.isSelected()) {
			weeks = StringDecryptor.decryptXorString("");
		} else if (daysRadio.isSelected()) {
			days = dayCountField.getText();
		}

		if (repeatBox.getSelectedIndex() == 0) {
			entry.setEndOfDay(entry.getEndDate());
		} else if (repeatBox.getSelectedIndex() == 2) {
			if (sundayBox.isSelected()) {
				buffer += (Calendar.SUNDAY + "");
			}
			if (mondayBox.isSelected()) {
				buffer += (Calendar.MONDAY + "");
			}
			if (tuesdayBox.isSelected()) {
				buffer += (Calendar.TUESDAY + "");
			}
			if (wednesdayBox.isSelected()) {
				buffer += (Calendar.WEDNESDAY + "");
			}
			if (thursdayBox.isSelected()) {
				buffer += (Calendar.THURSDAY + "");
			}
			if (fridayBox.isSelected()) {
				buffer += (Calendar.FRIDAY + "");
			}
			if (saturdayBox.isSelected()) {
				buffer += (Calendar.SATURDAY + "");
			}
			// With no box checked, the display date's weekday is used, so a weekly rule has at
			// least one day.
			if (buffer.length() <= 0) {

				Calendar cal = Calendar.getInstance();
				cal.setTime(entry.getDisplayDate());
				buffer += (cal.get(Calendar.DAY_OF_WEEK) + "");
			}
		}
		// monthMode takes one value for index 3 when otherRadio is not selected, and the other
		// value in every other case.
		String monthMode;
		if ((!otherRadio.isSelected())
				&& repeatBox.getSelectedIndex() == 3) {
			monthMode = StringDecryptor.decryptXorString("");
		} else {
			monthMode = StringDecryptor.decryptXorString("");
		}
		entry.buildFields(null, weeks, buffer, monthMode, spacing + "", days, null,
				null);
	}

	/**
	 * Copies the task into the widgets after buildUi has created them. The time fields get their
	 * names here, and the suggestion popups rely on those names. baseTime is taken once the start
	 * fields hold the task's values. isReadOnly drives the all-day box, and getColorIndex 1 or -1
	 * picks high or low, with anything else meaning normal.
	 */
	private void loadEntry(Task entry) {
		titleField.setText(entry.getEventTitle());
		locationField.setText(entry.getLocation());
		notesArea.setText(entry.getNotes());
		notesArea.setCaretPosition(0);
		String startTime = entry.getScheduledText(false);
		String endTime = entry.getDueDateString(false);
		startTimeField.setName(StringDecryptor.decryptXorString(""));
		endTimeField.setName(StringDecryptor.decryptXorString(""));
		startDateField.setText(entry.getDisplayDateText());
		startTimeField.setText(startTime);
		baseTime = parseStartDateTime();
		endDateField.setText(entry.getDurationText());
		endTimeField.setText(endTime);
		if (entry.isReadOnly()) {
			allDayBox.setSelected(true);
		} else {
			allDayBox.setSelected(false);
		}
		if (entry.getColorIndex() == 1) {
			highRadio.setSelected(true);
		} else if (entry.getColorIndex() == -1) {
			lowRadio.setSelected(true);
		} else {
			normalRadio.setSelected(true);
		}
		// Runs last so that the time fields' visibility matches the all-day box just set.
		buildDateFields();
	}

	/**
	 * Selects noneRadio when the task has no time slot or one equal to the constant, and
	 * otherRadio otherwise. The two radios are not in a ButtonGroup, so both are set explicitly.
	 */
	private void syncRepeatRadios() {
		if(entry.getTimeSlot() == null || entry.getTimeSlot().equals(StringDecryptor.decryptXorString(""))) {
			this.noneRadio.setSelected(true);
			this.otherRadio.setSelected(false);
		} else {
			this.noneRadio.setSelected(false);
			this.otherRadio.setSelected(true);
		}
	}

	/**
	 * Dispatches button, checkbox, combo and radio actions by source. OK closes the dialog only
	 * when saveEntry succeeds, then notifies the dialog host. Cancel disposes without writing any
	 * field back. A change in repeatBox stores the index as the task's count at once and rebuilds
	 * the layout.
	 */
	public void actionPerformed(ActionEvent e) {
		Object c = e.getSource();
		if (c.equals(this.allDayBox)) {
			onAllDayToggled();
		} else if (c.equals(alarmBox)) {
			if (alarmBox.isSelected()) {			
				intervalField.setEnabled(true);
				offsetUnitBox.setEnabled(true);
			} else {				
				intervalField.setEnabled(false);
				offsetUnitBox.setEnabled(false);
			}
		} else if (c.equals(okButton)) {
			if (!saveEntry())
				return;
			dispose();
			MainFrame.getDialogHost().isReady();
		} else if (c.equals(cancelButton)) {
			dispose();
		} else if (c.equals(repeatBox)) {
			entry.setCount(repeatBox.getSelectedIndex());
			refreshLayout();
		} else if (c.equals(noneRadio)) {
			// noneRadio and otherRadio are outside any ButtonGroup, so each one clears the other
			// here.
			otherRadio.setSelected(false);
		} else if (c.equals(otherRadio)) {
			noneRadio.setSelected(false);
		} else if (c.equals(daysRadio)) {
			// Switching to a day count clears the until date and fills a default count.
			untilDateField.setText(StringDecryptor.decryptXorString(""));
			selectDaysRepeat();
		} else if (c.equals(specificDateRadio)) {
			// Choosing an until date clears the day count and shows the task's current end of day
			// in the field.
			specificDateRadio.setSelected(true);
			dayCountField.setText(StringDecryptor.decryptXorString(""));
			entry.setEndOfDay(entry.getEndOfDay());
			untilDateField.setText(DateUtils.formatRelativeDate(entry
					.getEndOfDay(), false));
		} else if (c.equals(noEndRadio)) {
			// No end: both end-condition inputs are cleared.
			dayCountField.setText(StringDecryptor.decryptXorString(""));
			untilDateField.setText(StringDecryptor.decryptXorString(""));
		}
	}

	/**
	 * Key handling for every widget that registered this dialog, dispatched by source. Enter
	 * toggles the checkboxes and selects the radios, in addition to Swing's own Space binding.
	 */
	public void keyReleased(KeyEvent e) {
		Object c = e.getSource();
		if (c.equals(calendarPopup)) {
			return;
		}
		// Interval filter: a digit key is accepted, and any other key that made the text longer is
		// undone. Typing a after 15 restores 15, while Backspace down to 1 is kept because the
		// text got shorter.
		if (c.equals(intervalField)) {
			if (Character.isDigit(e.getKeyChar())) {
				previousInterval = intervalField.getText();
			} else {
				if (intervalField.getText().length() > previousInterval
						.length()) {
					intervalField.setText(previousInterval);
				} else {
					previousInterval = intervalField.getText();
				}
			}
		} else if (c.equals(allDayBox)) {
			if (e.getKeyCode() == KeyEvent.VK_ENTER) {
				allDayBox.setSelected(!allDayBox.isSelected());
				onAllDayToggled();
			}
		} else if (c.equals(alarmBox)) {
			if (e.getKeyCode() == KeyEvent.VK_ENTER) {
				alarmBox.setSelected(!alarmBox.isSelected());
				if (alarmBox.isSelected()) {
					intervalField.setEnabled(true);
					offsetUnitBox.setEnabled(true);
				} else {
					intervalField.setEnabled(false);
					offsetUnitBox.setEnabled(false);
				}
			}
		} else if (c.equals(otherRadio)) {
			if (e.getKeyCode() == KeyEvent.VK_ENTER) {
				// Enter swaps the pair: noneRadio takes otherRadio's current state, then
				// otherRadio flips.
				noneRadio.setSelected(otherRadio.isSelected());
				otherRadio.setSelected(!otherRadio.isSelected());
			}
		} else if (c.equals(noneRadio)) {
			if (e.getKeyCode() == KeyEvent.VK_ENTER) {
				otherRadio.setSelected(noneRadio.isSelected());
				noneRadio.setSelected(!noneRadio.isSelected());
			}
		} else if (c.equals(startTimeField)) {
			// Keys act only while a suggestion list is open for the start time.
			if (suggestionPopup == null) {

			} else {
				if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					applyStartTime((String) suggestionList.getSelectedValue());
					suggestionPopup.dispose();
				} else if (e.getKeyCode() == KeyEvent.VK_UP) {
					if (suggestionList.getSelectedIndex() == 0) {
						return;
					}
					suggestionList.setSelectedIndex(suggestionList
							.getSelectedIndex() - 1);
					startTimeField.setText((String) suggestionList
							.getSelectedValue());
					if (timeSlots.length - VISIBLE_ROWS >= suggestionList
							.getSelectedIndex()) {
						Rectangle rect = suggestionList.getVisibleRect();
						rect.y -= suggestionList
								.getScrollableUnitIncrement(rect, SwingConstants.VERTICAL, -1);
						suggestionList.scrollRectToVisible(rect);
					}
				} else if (e.getKeyCode() == KeyEvent.VK_DOWN) {
					if (suggestionList.getSelectedIndex() >= suggestionList
							.getModel().getSize()) {
						return;
					}
					suggestionList.setSelectedIndex(suggestionList
							.getSelectedIndex() + 1);
					startTimeField.setText((String) suggestionList
							.getSelectedValue());
					if (suggestionList.getSelectedIndex() > 4) {
						Rectangle rect = suggestionList.getVisibleRect();
						rect.y += suggestionList
								.getScrollableUnitIncrement(rect, SwingConstants.VERTICAL, 1);
						suggestionList.scrollRectToVisible(rect);
					}
				}
			}
		} else if (c.equals(endTimeField)) {
			// Unlike the start-time branch, only Enter needs the list to be open here. Up and Down
			// act on suggestionList even when its popup is not open.
			if (suggestionPopup != null
					&& e.getKeyCode() == KeyEvent.VK_ENTER) {
				applyEndTime((String) suggestionList.getSelectedValue());
				suggestionPopup.dispose();
			} else if (e.getKeyCode() == KeyEvent.VK_UP) {
				if (suggestionList.getSelectedIndex() == 0) {
					return;
				}
				suggestionList
						.setSelectedIndex(suggestionList.getSelectedIndex() - 1);
				endTimeField.setText((String) suggestionList
						.getSelectedValue());
				if (timeSlots.length - VISIBLE_ROWS >= suggestionList
						.getSelectedIndex()) {
					Rectangle rect = suggestionList.getVisibleRect();
					rect.y -= suggestionList.getScrollableUnitIncrement(rect, SwingConstants.VERTICAL,
							-1);
					suggestionList.scrollRectToVisible(rect);
				}
			} else if (e.getKeyCode() == KeyEvent.VK_DOWN) {
				if (suggestionList.getSelectedIndex() >= suggestionList
						.getModel().getSize()) {
					return;
				}
				suggestionList
						.setSelectedIndex(suggestionList.getSelectedIndex() + 1);
				endTimeField.setText((String) suggestionList
						.getSelectedValue());
				if (suggestionList.getSelectedIndex() > 4) {
					Rectangle rect = suggestionList.getVisibleRect();
					rect.y += suggestionList
							.getScrollableUnitIncrement(rect, SwingConstants.VERTICAL, 1);
					suggestionList.scrollRectToVisible(rect);
				}
			}
		} else if (c.equals(startDateField)) {
			// Enter hides an open calendar. Down sets listFocused and moves focus into the
			// calendar.
			if (calendarPopup == null) {

			} else {
				if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					calendarPopup.setVisible(false);
				} else if (e.getKeyCode() == KeyEvent.VK_DOWN) {
					listFocused = true;
					calendarPopup.requestFocusInWindow();
				}
			}
		} else if (c.equals(endDateField) || c.equals(this.untilDateField)) {
			if (calendarPopup == null) {

			} else {
				if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					calendarPopup.setVisible(false);
				} else if (e.getKeyCode() == KeyEvent.VK_DOWN) {
					listFocused = true;
					calendarPopup.requestFocusInWindow();
				}
			}
		} else if (c.equals(this.highRadio)) {
			if (e.getKeyCode() == KeyEvent.VK_ENTER) {
				highRadio.setSelected(true);
			}
		} else if (c.equals(this.normalRadio)) {
			if (e.getKeyCode() == KeyEvent.VK_ENTER) {
				normalRadio.setSelected(true);
			}
		} else if (c.equals(this.lowRadio)) {
			if (e.getKeyCode() == KeyEvent.VK_ENTER) {
				lowRadio.setSelected(true);
			}
		} else if (c.equals(this.sundayBox)) {
			// Each weekday box flips on Enter. buildRepeatRule reads the boxes on save.
			if (e.getKeyCode() == KeyEvent.VK_ENTER) {
				sundayBox.setSelected(!sundayBox.isSelected());
			}
		} else if (c.equals(this.mondayBox)) {
			if (e.getKeyCode() == KeyEvent.VK_ENTER) {
				mondayBox.setSelected(!mondayBox.isSelected());
			}
		} else if (c.equals(this.tuesdayBox)) {
			if (e.getKeyCode() == KeyEvent.VK_ENTER) {
				tuesdayBox.setSelected(!tuesdayBox.isSelected());
			}
		} else if (c.equals(this.wednesdayBox)) {
			if (e.getKeyCode() == KeyEvent.VK_ENTER) {
				wednesdayBox.setSelected(!wednesdayBox.isSelected());
			}
		} else if (c.equals(this.thursdayBox)) {
			if (e.getKeyCode() == KeyEvent.VK_ENTER) {
				thursdayBox.setSelected(!thursdayBox.isSelected());
			}
		} else if (c.equals(this.fridayBox)) {
			if (e.getKeyCode() == KeyEvent.VK_ENTER) {
				fridayBox.setSelected(!fridayBox.isSelected());
			}
		} else if (c.equals(this.saturdayBox)) {
			if (e.getKeyCode() == KeyEvent.VK_ENTER) {
				saturdayBox.setSelected(!saturdayBox.isSelected());
			}
		}
	}

	/**
	 * Leaving the start date or the start time shifts the end by the change since baseTime. The
	 * date fields hide the calendar only when listFocused was set by Down, then clear the flag.
	 * Leaving either time field disposes its suggestion list.
	 */
	public void focusLost(FocusEvent e) {
		Object c = e.getSource();
		if (c.equals(startDateField)) {
			refreshEndFields();
			if (calendarPopup != null && listFocused) {
				calendarPopup.setVisible(false);
			}
			listFocused = false;
		} else if (c.equals(startTimeField)) {
			refreshEndFields();
			if (suggestionPopup != null) {
				suggestionPopup.dispose();
			}
		} else if (c.equals(endDateField) || c.equals(this.untilDateField)) {
			if (listFocused) {
				calendarPopup.setVisible(false);
			}
			listFocused = false;
		} else if (c.equals(this.endTimeField)) {
			if (suggestionPopup != null) {
				suggestionPopup.dispose();
			}
		}
	}

	/**
	 * Sets the weekday boxes for the weekly layout. A task with no day code and no box checked
	 * gets the box for its start date's weekday. When a code exists, each box is set by whether
	 * the code contains that day's marker, replacing the current state.
	 */
	public void syncWeekdays() {
		if (entry.getCode() == null && !sundayBox.isSelected()
				&& !mondayBox.isSelected() && !tuesdayBox.isSelected()
				&& !wednesdayBox.isSelected() && !thursdayBox.isSelected()
				&& !fridayBox.isSelected() && !saturdayBox.isSelected()) {
			Calendar cal = Calendar.getInstance();
			cal.setTime(entry.getStartDate());
			if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
				sundayBox.setSelected(true);
			} else if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY) {
				mondayBox.setSelected(true);
			} else if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.TUESDAY) {
				tuesdayBox.setSelected(true);
			} else if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.WEDNESDAY) {
				wednesdayBox.setSelected(true);
			} else if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.THURSDAY) {
				thursdayBox.setSelected(true);
			} else if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY) {
				fridayBox.setSelected(true);
			} else if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
				saturdayBox.setSelected(true);
			}
		}
		String days = entry.getCode();
		if (days == null) {
			return;
		}

		// Each day is tested separately, so a code can check any combination of the seven boxes.
		if (days.indexOf(StringDecryptor.decryptXorString("")) != -1) {
			sundayBox.setSelected(true);
		} else {
			sundayBox.setSelected(false);
		}
		if (days.indexOf(StringDecryptor.decryptXorString("")) != -1) {
			mondayBox.setSelected(true);
		} else {
			mondayBox.setSelected(false);
		}
		if (days.indexOf(StringDecryptor.decryptXorString("")) != -1) {
			tuesdayBox.setSelected(true);
		} else {
			tuesdayBox.setSelected(false);
		}
		if (days.indexOf(StringDecryptor.decryptXorString("")) != -1) {
			wednesdayBox.setSelected(true);
		} else {
			wednesdayBox.setSelected(false);
		}
		if (days.indexOf(StringDecryptor.decryptXorString("")) != -1) {
			thursdayBox.setSelected(true);
		} else {
			thursdayBox.setSelected(false);
		}
		if (days.indexOf(StringDecryptor.decryptXorString("")) != -1) {
			fridayBox.setSelected(true);
		} else {
			fridayBox.setSelected(false);
		}
		if (days.indexOf(StringDecryptor.decryptXorString("")) != -1) {
			saturdayBox.setSelected(true);
		} else {

			saturdayBox.setSelected(false);
		}
	}

}
