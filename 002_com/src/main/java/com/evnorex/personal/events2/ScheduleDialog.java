/*
 * Runs a modeless Swing dialog that edits one ScheduleEntry: title, location, notes, start and end
 * date and time, the all-day flag, a repeat kind with its limit and weekdays, a relative reminder,
 * a progress choice and a priority. The static show and showFor methods construct it, call
 * showDialog to build the widgets and then populate to fill them, and a queued task lays out the
 * repeat rows and makes the dialog visible. The dialog is the key, mouse, focus and action
 * listener of its own widgets and dispatches on the event source. anchorCalendar keeps the last
 * start so that start edits move the end by the same amount, and save validates the fields before
 * writing them back to the entry.
 */
package com.evnorex.personal.events2;

import com.evnorex.cache3.ScreenUtils;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.archive2.DateFormats;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.brainfile.PersonalFacade;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.EncodedStrings;
import com.evnorex.calendar.CalendarEntry2;
import com.evnorex.calendar.PopupListener;
import com.evnorex.calendar.PopupWindow;

import java.awt.AWTKeyStroke;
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
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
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
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;

import org.apache.commons.lang.StringUtils;

import unnamed.StringDecoder;

public final class ScheduleDialog extends JDialog implements ActionListener,
		KeyListener, MouseListener, WindowFocusListener, FocusListener {
	private JCheckBox mondayBox;
	private JCheckBox thursdayBox;
	private JTextField startDateField;
	private JRadioButton highRadio;
	private JRadioButton countRadio;
	private ScheduleEntry eventModel;
	private JTextField startTimeField;
	/**
	 * Labels of the 48 half-hour rows built by fillTimeSlots, shared by the start and end time
	 * lists.
	 */
	String[] timeSlots;
	private JTextField endDateField;
	private JPanel centerPanel;
	private JLabel weeksLabel;
	/**
	 * Undecorated window holding suggestionList under a time field; showSuggestions disposes any
	 * previous one before building the next, and windowLostFocus disposes it and sets it to null.
	 */
	JWindow suggestionWindow;
	private JCheckBox allDayBox;
	private JComboBox reminderCombo;
	/**
	 * One JList reused by both time fields; its name is set to the owning field's name so the
	 * click and key handlers know which field to fill.
	 */
	JList suggestionList;
	private JCheckBox sundayBox;
	private JRadioButton noRecurRadio;
	private JPanel repeatPanel;
	/**
	 * Start date and time as last recorded, read by shiftEndByStart to measure how far the start
	 * moved; null until populate sets it, or when the start fields did not parse.
	 */
	private Calendar anchorCalendar;
	private MainFrame owner;
	private JLabel daysLabel;
	private JLabel reminderLabel;
	private JCheckBox fridayBox;
	private JLabel durationLabel;
	private JLabel minutesLabel;
	private JRadioButton lowRadio;
	private JPanel recurrencePanel;
	private JRadioButton recurRadio;
	private JButton cancelButton;
	/**
	 * Registry of dialogs opened through show, keyed by the entry's key, so showing the same entry
	 * again brings back its dialog while that dialog is still displayable.
	 */
	private static Hashtable openDialogs;
	/**
	 * The one date picker open at a time, bound by name to the date field it serves;
	 * windowLostFocus in its subclass disposes it and resets this to null.
	 */
	private PopupWindow calendarPopup;
	private static final EncodedStrings strings;
	private JButton okButton;
	private JRadioButton untilRadio;
	private JLabel hintLabel;
	private JRadioButton foreverRadio;
	private JTextField endTimeField;
	private JTextField countField;
	private JCheckBox saturdayBox;
	private JCheckBox wednesdayBox;
	/**
	 * Last accepted text of intervalField, used by keyReleased to undo a typed non-digit.
	 */
	private String previousText;
	/**
	 * Set when the Down key hands focus to the calendar popup, and cleared when the date field
	 * loses focus.
	 */
	private boolean popupFocusRequested;

	static {
		// Static initializers run in textual order, so strings is assigned here before KIND_LABELS
		// and UNIT_LABELS, declared further down, look up their labels.
		strings = EncodedStrings.getInstance();
		openDialogs = new Hashtable();
	}

	/**
	 * Focus on a time field opens its suggestion list and focus on a date field opens the calendar
	 * popup; the start time field records the anchor first so a later change can shift the end.
	 */
	@Override
	public void focusGained(final FocusEvent e) {
		final Object source = e.getSource();
		if (source.equals(startTimeField)) {
			anchorCalendar = startDateTime();
			showSuggestions(startTimeField);
		} else if (source.equals(endTimeField)) {
			showSuggestions(endTimeField);
		} else if (source.equals(startDateField)) {
			// getOppositeComponent is null when focus came from another application or from no
			// component, as when the window is activated, and then no popup is opened.
			if (e.getOppositeComponent() == null)
				return;
			anchorCalendar = startDateTime();
			showCalendarPopup(startDateField);
			// Showing the popup can move focus into it; this pulls focus back so typing continues
			// in the start date field.
			startDateField.requestFocusInWindow();
		} else if (source.equals(endDateField)) {
			if (e.getOppositeComponent() == null)
				return;
			showCalendarPopup(endDateField);
		} else if (source.equals(repeatUntilField)) {
			if (e.getOppositeComponent() == null)
				return;
			showCalendarPopup(repeatUntilField);
		} else if (source.equals(allDayBox)) {
			if (calendarPopup != null) {
				calendarPopup.setVisible(false);
			}
		}
	}

	/**
	 * Parses the start date, then the start time into that date, then the same for the end,
	 * stopping with a message at the first parse failure; equal start and end pass, an end before
	 * the start fails. The dates and the all-day flag are written to the model before the repeat
	 * limit is checked, so a later failure still leaves them stored.
	 */
	private boolean validateFields() {
		Calendar start = null;
		Calendar end = null;
		try {
			start = DateFormats.parseDate(startDateField.getText());
		} catch (final ParseException ex1) {
			Launcher.showInfo(ScheduleDialog.strings.getString(StringDecoder.decode("")));
			return false;
		}
		try {
			start = DateFormats.parseTimeInto(start, startTimeField.getText());
		} catch (final ParseException ex1) {
			Launcher.showInfo(ScheduleDialog.strings.getString(StringDecoder.decode("")));
			return false;
		}
		try {
			end = DateFormats.parseDate(endDateField.getText());
		} catch (final ParseException ex1) {
			Launcher.showInfo(ScheduleDialog.strings.getString(StringDecoder.decode("")));
			return false;
		}
		try {
			end = DateFormats.parseTimeInto(end, endTimeField.getText());
		} catch (final ParseException ex1) {
			Launcher.showInfo(ScheduleDialog.strings.getString(StringDecoder.decode("")));
			return false;
		}
		if (start.getTimeInMillis() > end.getTimeInMillis()) {
			Launcher.showInfo(ScheduleDialog.strings.getString(StringDecoder.decode("")));
			return false;
		}
		this.eventModel.setScheduledDate(start.getTime(), true);
		this.eventModel.setDeadline(end.getTime());
		this.eventModel.setAllDay(this.allDayBox.isSelected());
		// A repeat count must be digits only, must not match the decoded constant after trimming,
		// and must parse to zero or more.
		if (this.countRadio.isSelected()) {
			final String value = this.countField.getText();
			if (!StringUtils.isNumeric(value) || value.trim().equals(StringDecoder.decode(""))
					|| Integer.parseInt(value) < 0) {
				Launcher.showInfo(ScheduleDialog.strings.getString(StringDecoder.decode("")));
				return false;
			}
		} else if (this.untilRadio.isSelected()) {
			Calendar from = null;
			try {
				from = DateFormats.parseDate(this.repeatUntilField.getText());
			} catch (final ParseException ex2) {
				Launcher.showInfo(ScheduleDialog.strings.getString(StringDecoder.decode("")));
				return false;
			}
			this.eventModel.setLimitDate(from.getTime());
		}
		return true;
	}

	/**
	 * Returns false without writing more when validateFields fails; otherwise copies title, repeat
	 * settings, location, notes, reminder, progress and priority into the model in that order,
	 * then assigns its key and refreshes the owner's session.
	 */
	private boolean save() {
		if (!validateFields()) {
			return false;
		}
		this.eventModel.setTitle(this.titleField.getText());
		this.applyRecurrence();
		this.eventModel.setSubject(this.locationField.getText());
		this.eventModel.setNotes(this.noteArea.getText());
		this.applyReminder();
		// The progress value is the selected reminderCombo item parsed as an integer, so each item
		// in reminderItems has to be numeric text.
		this.eventModel
				.setProgress(Integer.parseInt(((String) this.reminderCombo
						.getSelectedItem())));
		// Priority is stored as -1, 0 or 1, the same three values populate maps from getColorIndex
		// to pick a radio.
		if (this.lowRadio.isSelected())
			this.eventModel.status = -1;
		else if (this.normalRadio.isSelected())
			this.eventModel.status = 0;
		else if (this.highRadio.isSelected())
			this.eventModel.status = 1;
		this.eventModel.setParsedDate(null);
		// Index 4 is the item buildLayout selects for a count of 100; together with mode 0 it sets
		// state 3, and any other combination sets state 0.
		if (this.reminderCombo.getSelectedIndex() == 4
				&& this.eventModel.getMarked() == 0) {
			this.eventModel.setState(3);
		} else {
			this.eventModel.setState(0);
		}
		this.eventModel.assignKey();
		this.owner.getSession().refresh();
		return true;
	}

	/**
	 * Combines the end date and end time fields into one Calendar; returns null, after printing
	 * the exception, when either field does not parse.
	 */
	private Calendar endDateTime() {
		Calendar startTime = null;
		try {
			final Calendar start = DateFormats.parseDate(this.endDateField
					.getText());
			startTime = DateFormats.parseCalendarOn(start.getTime(),
					this.endTimeField.getText());
		} catch (final Exception ex) {
			ex.printStackTrace();
		}
		return startTime;
	}

	@Override
	public void mouseReleased(final MouseEvent e) {
	}

	@Override
	public void mouseExited(final MouseEvent e) {
	}

	@Override
	public void mouseEntered(final MouseEvent e) {
	}

	/**
	 * Reuses the registered dialog for this entry's key while it is displayable, otherwise builds
	 * a new one; dispose makes a dialog non-displayable, so a closed dialog is replaced rather
	 * than shown again.
	 */
	public static void show(final MainFrame owner, final ScheduleEntry model) {
		ScheduleDialog sec = (ScheduleDialog) ScheduleDialog.openDialogs
				.get(model.getKey());
		if (sec == null || !sec.isDisplayable()) {
			sec = new ScheduleDialog(owner, model);
			// showDialog has to run before populate because buildLayout creates the title,
			// location and note widgets that populate fills; the visible step is queued with
			// invokeLater, so on the event thread populate finishes before the dialog appears.
			sec.showDialog();
			sec.populate(model);
			ScheduleDialog.openDialogs.put(model.getKey(), sec);
		} else {
			sec.setVisible(true);
		}
	}

	/**
	 * Keeps the model's all-day flag in step with the box, hides both time fields when it is
	 * checked, and packs so the dialog resizes to the changed row.
	 */
	private void updateAllDay() {
		this.eventModel.setAllDay(this.allDayBox.isSelected());
		if (this.allDayBox.isSelected()) {
			this.startTimeField.setVisible(false);
			this.endTimeField.setVisible(false);
		} else {
			this.startTimeField.setVisible(true);
			this.endTimeField.setVisible(true);
		}
		this.pack();
	}

	/**
	 * Enter toggles the check boxes and radios that register here, Up and Down move through the
	 * time suggestion list, and Enter or Down on a date field closes or focuses the calendar
	 * popup.
	 */
	@Override
	public void keyReleased(final KeyEvent e) {
		final Object source = e.getSource();
		if (source.equals(this.calendarPopup)) {
			return;
		}
		// intervalField keeps digits only: a non-digit that made the text longer is undone, so 15
		// followed by a letter goes back to 15, while a shorter text after a deletion becomes the
		// new previousText.
		if (source.equals(this.intervalField)) {
			if (Character.isDigit(e.getKeyChar()))
				this.previousText = this.intervalField.getText();
			else if (this.intervalField.getText().length() > this.previousText
					.length())
				this.intervalField.setText(this.previousText);
			else
				this.previousText = this.intervalField.getText();
		} else if (source.equals(this.allDayBox)) {
			if (e.getKeyCode() == KeyEvent.VK_ENTER) {
				this.allDayBox.setSelected(!this.allDayBox.isSelected());
				this.updateAllDay();
			}
		} else if (source.equals(this.intervalCheck)) {
			// Enter flips the reminder check box and enables or disables the interval field and
			// unit combo to match, as actionPerformed does for a click.
			if (e.getKeyCode() == KeyEvent.VK_ENTER) {
				this.intervalCheck
						.setSelected(!this.intervalCheck.isSelected());
				if (this.intervalCheck.isSelected()) {
					this.intervalField.setEnabled(true);
					this.unitCombo.setEnabled(true);
				} else {
					this.intervalField.setEnabled(false);
					this.unitCombo.setEnabled(false);
				}
			}
		} else if (source.equals(this.noRecurRadio)) {
			if (e.getKeyCode() == KeyEvent.VK_ENTER) {
				// Enter swaps the two recurrence radios: if noRecurRadio was selected, recurRadio
				// becomes selected and noRecurRadio is cleared, and the other way round.
				this.recurRadio.setSelected(this.noRecurRadio.isSelected());
				this.noRecurRadio.setSelected(!this.noRecurRadio.isSelected());
			}
		} else if (source.equals(this.recurRadio)) {
			if (e.getKeyCode() == KeyEvent.VK_ENTER) {
				this.noRecurRadio.setSelected(this.recurRadio.isSelected());
				this.recurRadio.setSelected(!this.recurRadio.isSelected());
			}
		} else if (source.equals(this.startTimeField)
				&& this.suggestionWindow != null) {
			// The suggestion window is made non-focusable, so list navigation arrives here through
			// the start field's own key events; Enter applies the row through chooseSuggestion so
			// the end shifts too.
			if (e.getKeyCode() == KeyEvent.VK_ENTER) {
				this.chooseSuggestion((String) this.suggestionList
						.getSelectedValue());
				this.suggestionWindow.dispose();
			} else if (e.getKeyCode() == KeyEvent.VK_UP) {
				if (this.suggestionList.getSelectedIndex() == 0) {
					return;
				}
				this.suggestionList.setSelectedIndex(this.suggestionList
						.getSelectedIndex() - 1);
				this.startTimeField.setText((String) this.suggestionList
						.getSelectedValue());
				// Rows 44 to 47 of 48 need no scroll; above them the visible rectangle moves up
				// one unit. rect2 is the same object as rect, so the shifted rectangle is the one
				// scrolled to.
				if (this.timeSlots.length - 5 < this.suggestionList
						.getSelectedIndex()) {
					return;
				}
				final Rectangle rect = this.suggestionList.getVisibleRect();
				final Rectangle rect2 = rect;
				rect2.y -= this.suggestionList.getScrollableUnitIncrement(
						rect2, 1, -1);
				this.suggestionList.scrollRectToVisible(rect);
			} else if (e.getKeyCode() == KeyEvent.VK_DOWN) {
				if (this.suggestionList.getSelectedIndex() >= this.suggestionList
						.getModel().getSize()) {
					return;
				}
				this.suggestionList.setSelectedIndex(this.suggestionList
						.getSelectedIndex() + 1);
				this.startTimeField.setText((String) this.suggestionList
						.getSelectedValue());
				// For indexes 0 to 4 the view is left alone; from index 5 on the visible rectangle
				// moves down one unit increment per step.
				if (this.suggestionList.getSelectedIndex() <= 4) {
					return;
				}
				final Rectangle rect = this.suggestionList.getVisibleRect();
				final Rectangle rect2 = rect;
				rect2.y += this.suggestionList.getScrollableUnitIncrement(rect2,
						1, 1);
				this.suggestionList.scrollRectToVisible(rect);
			}
		} else if (source.equals(this.endTimeField)) {
			if (this.suggestionWindow != null && e.getKeyCode() == KeyEvent.VK_ENTER) {
				this.applyTime((String) this.suggestionList.getSelectedValue());
				this.suggestionWindow.dispose();
			} else if (e.getKeyCode() == KeyEvent.VK_UP) {
				if (this.suggestionList.getSelectedIndex() == 0) {
					return;
				}
				this.suggestionList.setSelectedIndex(this.suggestionList
						.getSelectedIndex() - 1);
				this.endTimeField.setText((String) this.suggestionList
						.getSelectedValue());
				if (this.timeSlots.length - 5 < this.suggestionList
						.getSelectedIndex()) {
					return;
				}
				final Rectangle rect = this.suggestionList.getVisibleRect();
				final Rectangle rect2 = rect;
				rect2.y -= this.suggestionList.getScrollableUnitIncrement(
						rect2, 1, -1);
				this.suggestionList.scrollRectToVisible(rect);
			} else if (e.getKeyCode() == KeyEvent.VK_DOWN) {
				if (this.suggestionList.getSelectedIndex() >= this.suggestionList
						.getModel().getSize()) {
					return;
				}
				this.suggestionList.setSelectedIndex(this.suggestionList
						.getSelectedIndex() + 1);
				this.endTimeField.setText((String) this.suggestionList
						.getSelectedValue());
				if (this.suggestionList.getSelectedIndex() <= 4) {
					return;
				}
				final Rectangle rect = this.suggestionList.getVisibleRect();
				final Rectangle rect2 = rect;
				rect2.y += this.suggestionList.getScrollableUnitIncrement(rect2,
						1, 1);
				this.suggestionList.scrollRectToVisible(rect);
			}
		} else if (source.equals(this.startDateField)) {
			if (this.calendarPopup != null) {
				if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					this.calendarPopup.setVisible(false);
				} else if (e.getKeyCode() == KeyEvent.VK_DOWN) {
					this.popupFocusRequested = true;
					this.calendarPopup.requestFocusInWindow();
				}
			}
		} else if (source.equals(this.endDateField)
				|| source.equals(this.repeatUntilField)) {
			if (this.calendarPopup != null && e.getKeyCode() == KeyEvent.VK_ENTER) {
				this.calendarPopup.setVisible(false);
			} else if (e.getKeyCode() == KeyEvent.VK_DOWN && this.calendarPopup != null) {
				this.popupFocusRequested = true;
				this.calendarPopup.requestFocusInWindow();
			}
		} else if (source.equals(this.highRadio)) {
			// Enter on a priority radio selects it, and the ButtonGroup clears the other two.
			if (e.getKeyCode() == KeyEvent.VK_ENTER) {
				this.highRadio.setSelected(true);
			}
		} else if (source.equals(this.normalRadio)) {
			if (e.getKeyCode() == KeyEvent.VK_ENTER) {
				this.normalRadio.setSelected(true);
			}
		} else if (source.equals(this.lowRadio)) {
			if (e.getKeyCode() == KeyEvent.VK_ENTER) {
				this.lowRadio.setSelected(true);
			}
		} else if (source.equals(this.sundayBox)) {
			if (e.getKeyCode() == KeyEvent.VK_ENTER) {
				this.sundayBox.setSelected(!this.sundayBox.isSelected());
			}
		} else if (source.equals(this.mondayBox)) {
			if (e.getKeyCode() == KeyEvent.VK_ENTER) {
				this.mondayBox.setSelected(!this.mondayBox.isSelected());
			}
		} else if (source.equals(this.tuesdayBox)) {
			if (e.getKeyCode() == KeyEvent.VK_ENTER) {
				this.tuesdayBox.setSelected(!this.tuesdayBox.isSelected());
			}
		} else if (source.equals(this.wednesdayBox)) {
			if (e.getKeyCode() == KeyEvent.VK_ENTER) {
				this.wednesdayBox.setSelected(!this.wednesdayBox.isSelected());
			}
		} else if (source.equals(this.thursdayBox)) {
			if (e.getKeyCode() == KeyEvent.VK_ENTER) {
				this.thursdayBox.setSelected(!this.thursdayBox.isSelected());
			}
		} else if (source.equals(this.fridayBox)) {
			if (e.getKeyCode() == KeyEvent.VK_ENTER) {
				this.fridayBox.setSelected(!this.fridayBox.isSelected());
			}
		} else if (source.equals(this.saturdayBox)) {
			if (e.getKeyCode() == KeyEvent.VK_ENTER) {
				this.saturdayBox.setSelected(!this.saturdayBox.isSelected());
			}
		}
	}

	/**
	 * Rebuilds the rows below the kind selector for the model's mode: the four optional panels are
	 * removed first, which does nothing for a panel not currently added, then re-added at the
	 * saved constraints for rows 3, 4 and 5.
	 */
	private void refreshLayout() {
		this.centerPanel.remove(this.reminderPanel);
		this.centerPanel.remove(this.repeatPanel);
		this.centerPanel.remove(this.weekdayPanel);
		this.centerPanel.remove(this.recurrencePanel);
		this.durationLabel.setVisible(false);
		this.hoursLabel.setVisible(false);
		this.daysLabel.setVisible(false);
		this.weeksLabel.setVisible(false);
		if (this.eventModel.getCaption().equals(StringDecoder.decode(""))) {
			this.recurRadio.setSelected(false);
			this.noRecurRadio.setSelected(true);
		} else {
			this.recurRadio.setSelected(true);
			this.noRecurRadio.setSelected(false);
		}
		// Mode 0 shows reminderCombo and no repeat panels; modes 1 to 4 add reminderPanel in row 3
		// and repeatPanel in row 5, each with its own unit label, mode 2 also adds the weekday
		// boxes and mode 3 the recurrence radios in row 4.
		final int mode = this.eventModel.getMarked();
		if (mode == 0) {
			this.reminderCombo.setVisible(true);
			this.reminderLabel.setVisible(true);
		} else {
			this.reminderCombo.setVisible(false);
			this.reminderLabel.setVisible(false);
		}
		if (mode == 1) {
			this.durationLabel.setVisible(true);
			this.centerPanel.add(this.reminderPanel, this.constraints3);
			this.centerPanel.add(this.repeatPanel, this.constraints5);
		} else if (mode == 2) {
			this.hoursLabel.setVisible(true);
			this.centerPanel.add(this.weekdayPanel, this.constraints4);
			this.updateWeekdays();
			this.centerPanel.add(this.reminderPanel, this.constraints3);
			this.centerPanel.add(this.repeatPanel, this.constraints5);
		} else if (mode == 3) {
			this.daysLabel.setVisible(true);
			// updateRecurrenceChoice runs after the radio selection made above and overwrites it
			// for mode 3.
			this.updateRecurrenceChoice();
			this.centerPanel.add(this.recurrencePanel, this.constraints4);
			this.centerPanel.add(this.reminderPanel, this.constraints3);
			this.centerPanel.add(this.repeatPanel, this.constraints5);
		} else if (mode == 4) {
			this.weeksLabel.setVisible(true);
			this.centerPanel.add(this.reminderPanel, this.constraints3);
			this.centerPanel.add(this.repeatPanel, this.constraints5);
		}
		// validate, pack and repaint so the dialog takes the size of the new set of rows.
		this.validate();
		this.pack();
		this.repaint();
	}

	/**
	 * Writes a chosen end-time row into endTimeField, first cutting any suffix from it and, on a
	 * same-day event, moving the end date forward when the time falls before the start.
	 */
	private void applyTime(String selectedDate) {
		// A row from the same-day list carries a suffix; cutting at the last occurrence of the
		// decoded marker and trimming leaves the bare time.
		if (selectedDate.indexOf(StringDecoder.decode("")) != -1) {
			selectedDate = selectedDate.substring(0,
					selectedDate.lastIndexOf(StringDecoder.decode(""))).trim();
			// On the start day, a time earlier than the start means the end crosses midnight:
			// start 22:00 and pick 00:30 parses to 00:30 on the start date, which is earlier, so
			// the end date gains one day (Calendar field 5, day of month). If the time does not
			// parse, date keeps the start time and no shift happens.
			if (this.sameDay()) {
				Calendar date = this.startDateTime();
				final long time = date.getTimeInMillis();
				try {
					date = DateFormats.parseTimeInto(date, selectedDate);
				} catch (final ParseException ex) {
					ex.printStackTrace();
				}
				if (time > date.getTimeInMillis()) {
					try {
						date = DateFormats.parseDate(this.endDateField.getText());
						date.add(5, 1);
						this.endDateField.setText(DateFormats.formatDate(date
								.getTime(), false));
					} catch (final ParseException ex) {
						ex.printStackTrace();
					}
				}
			}
		}
		this.endTimeField.setText(selectedDate);
	}

	@Override
	public void windowGainedFocus(final WindowEvent e) {
	}

	@Override
	public void windowLostFocus(final WindowEvent e) {
		// Closing on focus loss keeps a stale list from staying on screen, and the null lets
		// showSuggestions and the key handlers see that no list is open.
		if (e.getSource().equals(this.suggestionWindow)) {
			if (this.suggestionWindow != null) {
				this.suggestionWindow.dispose();
			}
			this.suggestionWindow = null;
		}
	}

	/**
	 * Combines the start date and start time fields into one Calendar; returns null, after
	 * printing the exception, when either field does not parse.
	 */
	private Calendar startDateTime() {
		Calendar startTime = null;
		try {
			final Calendar start = DateFormats.parseDate(this.startDateField
					.getText());
			startTime = DateFormats.parseCalendarOn(start.getTime(),
					this.startTimeField.getText());
		} catch (final Exception ex) {
			ex.printStackTrace();
		}
		return startTime;
	}

	@Override
	public void keyPressed(final KeyEvent e) {
		if (e.getSource().equals(this.calendarPopup)) {
			return;
		}
	}

	/**
	 * Leaving a start field moves the end by the same amount through shiftEndByStart and closes
	 * that field's popup; for date fields the popup is hidden only after a Down-key hand-off, and
	 * popupFocusRequested is cleared either way.
	 */
	@Override
	public void focusLost(final FocusEvent e) {
		final Object source = e.getSource();
		if (source.equals(this.startDateField)) {
			this.shiftEndByStart();
			if (this.calendarPopup != null && this.popupFocusRequested) {
				this.calendarPopup.setVisible(false);
			}
			this.popupFocusRequested = false;
		} else if (source.equals(this.startTimeField)) {
			this.shiftEndByStart();
			if (this.suggestionWindow != null) {
				this.suggestionWindow.dispose();
			}
		} else if (source.equals(this.endDateField)
				|| source.equals(this.repeatUntilField)) {
			if (this.popupFocusRequested) {
				this.calendarPopup.setVisible(false);
			}
			this.popupFocusRequested = false;
		} else if (source.equals(this.endTimeField)
				&& this.suggestionWindow != null) {
			this.suggestionWindow.dispose();
		}
	}

	/**
	 * Loads suggestionList with 48 rows and selects the one matching the field's text, returning
	 * its index or -1. The end field on the start day gets rows that begin at the start time with
	 * a suffix each; every other case gets the plain slots.
	 */
	private int fillSuggestions(final JTextField target) {
		this.fillTimeSlots(target.equals(this.endTimeField));
		this.suggestionList.clearSelection();
		final String[] items = new String[48];
		int count = -1;
		String shortUnit = StringDecoder.decode("");
		String singleUnit = StringDecoder.decode("");
		String multipleUnit = StringDecoder.decode("");
		String rowSuffix = StringDecoder.decode("");
		final String middleText = StringDecoder.decode("");
		String firstSuffix = StringDecoder.decode("");
		String secondSuffix = StringDecoder.decode("");
		String thirdSuffix = StringDecoder.decode("");
		String restSuffix = StringDecoder.decode("");
		final boolean sameDay = this.sameDay();
		if (!target.equals(this.endTimeField) || !sameDay) {
			this.suggestionList.setListData(this.timeSlots);
		} else {
			// end times on the start day also show the time elapsed since the start
			count = 0;
			shortUnit = strings.getString(StringDecoder.decode(""));
			singleUnit = strings.getString(StringDecoder.decode(""));
			multipleUnit = strings.getString(StringDecoder.decode(""));
			firstSuffix = new StringBuilder().append(StringDecoder.decode(""))
					.append(shortUnit).append(StringDecoder.decode("")).toString();
			secondSuffix = new StringBuilder().append(StringDecoder.decode(""))
					.append(shortUnit).append(StringDecoder.decode("")).toString();
			thirdSuffix = new StringBuilder().append(StringDecoder.decode(""))
					.append(singleUnit).append(StringDecoder.decode("")).toString();
			restSuffix = new StringBuilder().append(StringDecoder.decode(""))
					.append(multipleUnit).append(StringDecoder.decode("")).toString();
			// From row 3 on a counter alternates: row 3 pairs count 1 with middleText, row 4 shows
			// 2, row 5 pairs 2 with middleText, row 6 shows 3. At 30 minutes a row, row i lies i ×
			// 30 minutes after the start, so row 3 is 90 minutes and row 4 is 120. Suffix values
			// built on rows 0 to 2 are replaced by the three fixed suffixes.
			boolean toggled = false;
			for (int i = 0; i < items.length; ++i) {
				if (count >= 0) {
					if (toggled) {
						rowSuffix = new StringBuilder()
								.append(StringDecoder.decode("")).append(++count)
								.append(StringDecoder.decode("")).append(restSuffix)
								.toString();
						toggled = false;
					} else {
						rowSuffix = new StringBuilder()
								.append(StringDecoder.decode("")).append(count)
								.append(middleText).append(StringDecoder.decode(""))
								.append(restSuffix).toString();
						toggled = true;
					}
				}
				if (sameDay && i == 0) {
					items[i] = new StringBuilder().append(this.timeSlots[i])
							.append(firstSuffix).toString();
				} else if (sameDay && i == 1) {
					items[i] = new StringBuilder().append(this.timeSlots[i])
							.append(secondSuffix).toString();
				} else if (sameDay && i == 2) {
					items[i] = new StringBuilder().append(this.timeSlots[i])
							.append(thirdSuffix).toString();
					toggled = false;
					count = 1;
				} else if (i % 2 != 0) {
					items[i] = new StringBuilder().append(this.timeSlots[i])
							.append(rowSuffix).toString();
				} else {
					items[i] = new StringBuilder().append(this.timeSlots[i])
							.append(rowSuffix).toString();
				}
			}
			this.suggestionList.setListData(items);
		}
		// indexOfPrefix finds the row whose text starts with the field's text, or falls back to a
		// near match.
		final int index = indexOfPrefix(target, this.suggestionList);
		if (index >= 0) {
			this.suggestionList.setSelectedIndex(index);
		}
		return index;
	}

	/**
	 * Compares year, month and day of month (Calendar fields 1, 2 and 5) of the parsed start and
	 * end.
	 */
	private boolean sameDay() {
		final Calendar start = this.startDateTime();
		final Calendar end = this.endDateTime();
		final boolean sameDay = start.get(1) == end.get(1)
				&& start.get(2) == end.get(2) && start.get(5) == end.get(5);
		return sameDay;
	}

	/**
	 * Builds the repeat record passed to writeRecord: the duration as index plus one, a count text
	 * only for countRadio, a weekday digit string for kind 2, and one of two decoded constants as
	 * monthDay depending on kind 3 with recurrence chosen.
	 */
	private void applyRecurrence() {
		String month = StringDecoder.decode("");
		String week = null;
		String day = StringDecoder.decode("");
		// durationCombo lists 1 to 30 at indexes 0 to 29, so adding one turns the index back into
		// the shown number; buildLayout subtracts one when restoring it.
		final int cache = this.durationCombo.getSelectedIndex() + 1;
		if (this.foreverRadio.isSelected()) {
			month = StringDecoder.decode("");
		} else if (this.countRadio.isSelected()) {
			week = this.countField.getText();
		}
		// Kind 0 copies the entry's end as its limit date.
		if (this.kindCombo.getSelectedIndex() == 0) {
			this.eventModel.setLimitDate(this.eventModel.getEnd());
		} else if (this.kindCombo.getSelectedIndex() == 2) {
			// Digits follow Calendar DAY_OF_WEEK numbering, Sunday 1 to Saturday 7; checking
			// Monday and Friday appends 2 and then 6.
			if (this.sundayBox.isSelected()) {
				day = new StringBuilder().append(day).append(1).toString();
			}
			if (this.mondayBox.isSelected()) {
				day = new StringBuilder().append(day).append(2).toString();
			}
			if (this.tuesdayBox.isSelected()) {
				day = new StringBuilder().append(day).append(3).toString();
			}
			if (this.wednesdayBox.isSelected()) {
				day = new StringBuilder().append(day).append(4).toString();
			}
			if (this.thursdayBox.isSelected()) {
				day = new StringBuilder().append(day).append(5).toString();
			}
			if (this.fridayBox.isSelected()) {
				day = new StringBuilder().append(day).append(6).toString();
			}
			if (this.saturdayBox.isSelected()) {
				day = new StringBuilder().append(day).append(7).toString();
			}
			// When no weekday digit was appended, the display date's own weekday is used, e.g. 4
			// for a Wednesday.
			if (day.length() <= 0) {
				final Calendar date = Calendar.getInstance();
				date.setTime(this.eventModel.getDisplayDate());
				day = new StringBuilder().append(day)
						.append(date.get(7)).toString();
			}
		}
		final String monthDay;
		if (!this.noRecurRadio.isSelected()
				&& this.kindCombo.getSelectedIndex() == 3) {
			monthDay = StringDecoder.decode("");
		} else {
			monthDay = StringDecoder.decode("");
		}
		this.eventModel.writeRecord(null, month, day, monthDay,
				new StringBuilder().append(cache).toString(), week, null, null);
	}

	@Override
	public void mousePressed(final MouseEvent e) {
	}

	/**
	 * Shows hintLabel only when the end lies more than 32 days after the start; before is strict,
	 * so an end exactly 32 days later keeps it hidden.
	 */
	private void updateHintVisibility() {
		final Calendar hint = Calendar.getInstance();
		final Calendar end = Calendar.getInstance();
		hint.setTime(this.eventModel.getStart());
		end.setTime(this.eventModel.getEnd());
		hint.add(5, 32);
		if (hint.before(end)) {
			this.hintLabel.setVisible(true);
		} else {
			this.hintLabel.setVisible(false);
		}
	}

	/**
	 * Fills timeSlots with 48 half-hour labels covering 24 hours. For the end list on the start
	 * day they begin at the start time, e.g. 22:00, 22:30 through 21:30; otherwise at midnight
	 * today, with HOUR, MINUTE and AM_PM (fields 10, 12 and 9) set to zero.
	 */
	private void fillTimeSlots(final boolean compareToStart) {
		this.timeSlots = new String[48];
		Calendar time = Calendar.getInstance();
		boolean fromStart = false;
		if (compareToStart && this.sameDay()) {
			time = this.startDateTime();
			fromStart = true;
		}
		if (!fromStart) {
			time.set(10, 0);
			time.set(12, 0);
			time.set(9, 0);
		}
		for (int i = 0; i < this.timeSlots.length; ++i) {
			final String name = DateFormats.formatShortTime(time.getTime());
			this.timeSlots[i] = name;
			time.add(12, 30);
		}
	}

	/**
	 * OK closes the dialog only when save succeeds and then refreshes the main window; Cancel
	 * disposes without calling save. Changing the kind stores its index as the model's mode and
	 * rebuilds the repeat rows.
	 */
	@Override
	public void actionPerformed(final ActionEvent e) {
		final Object source = e.getSource();
		if (source.equals(this.allDayBox)) {
			this.updateAllDay();
		} else if (source.equals(this.intervalCheck)) {
			if (this.intervalCheck.isSelected()) {
				this.intervalField.setEnabled(true);
				this.unitCombo.setEnabled(true);
			} else {
				this.intervalField.setEnabled(false);
				this.unitCombo.setEnabled(false);
			}
		} else if (source.equals(this.okButton)) {
			if (!this.save()) {
				return;
			}
			this.dispose();
			MainFrame.getInstance().refresh();
		} else if (source.equals(this.cancelButton)) {
			this.dispose();
		} else if (source.equals(this.kindCombo)) {
			this.eventModel.setMarked(this.kindCombo.getSelectedIndex());
			this.refreshLayout();
		} else if (source.equals(this.recurRadio)) {
			this.noRecurRadio.setSelected(false);
		} else if (source.equals(this.noRecurRadio)) {
			this.recurRadio.setSelected(false);
		} else if (source.equals(this.countRadio)) {
			this.repeatUntilField.setText(StringDecoder.decode(""));
			this.selectRepeatCount();
		} else if (source.equals(this.untilRadio)) {
			this.untilRadio.setSelected(true);
			this.countField.setText(StringDecoder.decode(""));
			this.eventModel.setLimitDate(this.eventModel.getLimitDate());
			this.repeatUntilField.setText(DateFormats.formatDate(this.eventModel
					.getLimitDate(), false));
		} else if (source.equals(this.foreverRadio)) {
			this.countField.setText(StringDecoder.decode(""));
			this.repeatUntilField.setText(StringDecoder.decode(""));
		}
	}

	/**
	 * With no stored weekday string and no box checked, checks the box for the start's weekday
	 * (Sunday 1 to Saturday 7); then, if a string is stored, sets each of the seven boxes by
	 * whether it contains that day's decoded marker.
	 */
	public void updateWeekdays() {
		if (this.eventModel.getRecurrence() == null
				&& !this.sundayBox.isSelected()
				&& !this.mondayBox.isSelected()
				&& !this.tuesdayBox.isSelected()
				&& !this.wednesdayBox.isSelected()
				&& !this.thursdayBox.isSelected()
				&& !this.fridayBox.isSelected()
				&& !this.saturdayBox.isSelected()) {
			final Calendar day = Calendar.getInstance();
			day.setTime(this.eventModel.getStart());
			if (day.get(7) == 1) {
				this.sundayBox.setSelected(true);
			} else if (day.get(7) == 2) {
				this.mondayBox.setSelected(true);
			} else if (day.get(7) == 3) {
				this.tuesdayBox.setSelected(true);
			} else if (day.get(7) == 4) {
				this.wednesdayBox.setSelected(true);
			} else if (day.get(7) == 5) {
				this.thursdayBox.setSelected(true);
			} else if (day.get(7) == 6) {
				this.fridayBox.setSelected(true);
			} else if (day.get(7) == 7) {
				this.saturdayBox.setSelected(true);
			}
		}
		final String week = this.eventModel.getRecurrence();
		if (week == null) {
			return;
		}
		if (week.indexOf(StringDecoder.decode("")) != -1) {
			this.sundayBox.setSelected(true);
		} else {
			this.sundayBox.setSelected(false);
		}
		if (week.indexOf(StringDecoder.decode("")) != -1) {
			this.mondayBox.setSelected(true);
		} else {
			this.mondayBox.setSelected(false);
		}
		if (week.indexOf(StringDecoder.decode("")) != -1) {
			this.tuesdayBox.setSelected(true);
		} else {
			this.tuesdayBox.setSelected(false);
		}
		if (week.indexOf(StringDecoder.decode("")) != -1) {
			this.wednesdayBox.setSelected(true);
		} else {
			this.wednesdayBox.setSelected(false);
		}
		if (week.indexOf(StringDecoder.decode("")) != -1) {
			this.thursdayBox.setSelected(true);
		} else {
			this.thursdayBox.setSelected(false);
		}
		if (week.indexOf(StringDecoder.decode("")) != -1) {
			this.fridayBox.setSelected(true);
		} else {
			this.fridayBox.setSelected(false);
		}
		if (week.indexOf(StringDecoder.decode("")) != -1) {
			this.saturdayBox.setSelected(true);
		} else {
			this.saturdayBox.setSelected(false);
		}
	}

	/**
	 * Opens a 200 by 200 date picker under source. A popup already visible for the same field is
	 * left as is; one for another field is disposed and replaced. Any open suggestion list is
	 * closed first.
	 */
	public void showCalendarPopup(final JTextField source) {
		if (this.calendarPopup != null) {
			boolean alreadyShowing = false;
			if (this.calendarPopup.isVisible()
					&& source.getName().equals(this.calendarPopup.getName())) {
				alreadyShowing = true;
			}
			if (alreadyShowing) {
				return;
			}
			this.calendarPopup.dispose();
			this.calendarPopup = null;
		}
		if (this.suggestionWindow != null) {
			this.suggestionWindow.dispose();
		}
		final int width = 200;
		final int height = 200;
		final Rectangle bounds = source.getBounds();
		final Point origin = source.getLocationOnScreen();
		// point is the same object as origin, so adding the field's height moves the popup's
		// origin to just below the field.
		final Point point = origin;
		point.y += bounds.height;
		// The subclass sends forward and backward focus transfers from the popup to the
		// neighbouring field, matched by the popup's name; with all-day checked the hidden time
		// fields are skipped.
		this.calendarPopup = new PopupWindow(this, origin, width, height) {
			@Override
			public void transferFocusBackward() {
				if (this.getName().equalsIgnoreCase(ScheduleDialog.this.startDateField.getName())) {
					ScheduleDialog.this.titleField.requestFocus();
				} else if (this.getName().equalsIgnoreCase(ScheduleDialog.this.endDateField.getName())) {
					if (ScheduleDialog.this.allDayBox.isSelected()) {
						ScheduleDialog.this.startDateField.requestFocus();
					} else {
						ScheduleDialog.this.endTimeField.requestFocus();
					}
				} else if (this.getName().equalsIgnoreCase(ScheduleDialog.this.repeatUntilField.getName())) {
					ScheduleDialog.this.untilRadio.requestFocus();
				} else {
					super.transferFocusBackward();
				}
			}

			@Override
			public void transferFocus() {
				if (this.getName().equalsIgnoreCase(ScheduleDialog.this.startDateField.getName())) {
					if (ScheduleDialog.this.allDayBox.isSelected()) {
						ScheduleDialog.this.endDateField.requestFocus();
					} else {
						ScheduleDialog.this.startTimeField.requestFocus();
					}
				} else if (this.getName().equalsIgnoreCase(ScheduleDialog.this.endDateField.getName())) {
					ScheduleDialog.this.kindCombo.requestFocus();
				} else if (this.getName().equalsIgnoreCase(ScheduleDialog.this.repeatUntilField.getName())) {
					ScheduleDialog.this.locationField.requestFocus();
				} else {
					super.transferFocus();
				}
			}

			// Losing focus disposes the popup and clears the field, so the next date-field focus
			// builds a fresh picker.
			@Override
			public void windowLostFocus(final WindowEvent e) {
				super.windowLostFocus(e);
				ScheduleDialog.this.calendarPopup.dispose();
				ScheduleDialog.this.calendarPopup = null;
			}
		};
		// The popup takes the field's name, which is how showCalendarPopup and the transfer
		// overrides recognise the field it serves; buildLayout gives the three date fields their
		// names.
		this.calendarPopup.setName(source.getName().toString());
		this.calendarPopup.addKeyListener(this);
		final ScheduleEntry model = this.eventModel;
		this.calendarPopup.setListener(new PopupListener() {
			@Override
			public void itemClicked(final CalendarEntry2 item, final MouseEvent e) {
			}

			@Override
			public void itemChanged(final CalendarEntry2 item) {
			}

			@Override
			public void listClicked(final MouseEvent e, final List list) {
			}

			// A picked date is formatted back into the field; on the start it moves the end by the
			// same shift and re-anchors, on the until field it selects untilRadio and stores the
			// limit date.
			@Override
			public void dateChanged(final GregorianCalendar date) {
				source.setText(DateFormats.formatDate(date.getTime(), false));
				if (source.getName().equals(ScheduleDialog.this.endDateField.getName())) {
					ScheduleDialog.this.updateHintVisibility();
				} else if (source.getName().equals(ScheduleDialog.this.startDateField.getName())) {
					ScheduleDialog.this.shiftEndByStart();
					ScheduleDialog.this.anchorCalendar = ScheduleDialog.this.startDateTime();
				} else if (source.getName().equals(ScheduleDialog.this.repeatUntilField.getName())) {
					ScheduleDialog.this.untilRadio.setSelected(true);
					model.setLimitDate(date.getTime());
				}
			}
		});
		// The picker opens on the model's end date for each of the three fields.
		final GregorianCalendar cal = new GregorianCalendar();
		cal.setTime(model.getEnd());
		this.calendarPopup.getView().dateChanged(cal);
		ScreenUtils.placeOnScreen(this.calendarPopup);
		this.calendarPopup.setVisible(true);
	}

	/**
	 * Lets Tab insert a tab character while plain Tab and Shift+Tab move the
	 * focus.
	 */
	public static void enableTabInsertion(final JTextArea textArea) {
		// Proceeds only when the forward (0) and backward (1) traversal sets each hold exactly one
		// key.
		final Set set1 = textArea.getFocusTraversalKeys(0);
		final Set set2 = textArea.getFocusTraversalKeys(1);
		if (set1.size() != 1 || set2.size() != 1) {
			return;
		}
		final AWTKeyStroke keyStroke1 = (AWTKeyStroke) set1.iterator().next();
		final AWTKeyStroke keyStroke2 = (AWTKeyStroke) set2.iterator().next();
		final int modifiers1 = keyStroke1.getModifiers();
		final int modifiers2 = keyStroke2.getModifiers();
		final int CHECK_MASK1 = 130;
		final int CHECK_MASK2 = 195;
		// 0x82 covers both Ctrl modifier bits and 0xC3 both Ctrl and both Shift bits, so this
		// requires Ctrl+Tab forward and Ctrl+Shift+Tab backward, the JTextArea defaults. After one
		// run the forward key is plain Tab with no modifiers, so a second call returns here.
		if (keyStroke1.getKeyCode() != KeyEvent.VK_TAB || (modifiers1 & 0x82) == 0
				|| (modifiers1 & 0x82) != modifiers1 || keyStroke2.getKeyCode() != KeyEvent.VK_TAB
				|| (modifiers2 & 0xC3) == 0
				|| (modifiers2 & 0xC3) != modifiers2) {
			return;
		}
		final Set newSetFW1 = new HashSet(1);
		// Plain Tab (key code 9, no modifiers) now moves focus forward, and Shift+Tab (65 holds
		// both Shift bits) moves it backward.
		newSetFW1.add(AWTKeyStroke.getAWTKeyStroke(9, 0));
		textArea.setFocusTraversalKeys(0, Collections
				.unmodifiableSet(newSetFW1));
		final Set newSetFW2 = new HashSet(1);
		newSetFW2.add(AWTKeyStroke.getAWTKeyStroke(9, 65));
		textArea.setFocusTraversalKeys(1, Collections
				.unmodifiableSet(newSetFW2));
		final Action tabAction = new AbstractAction() {
			private static final long serialVersionUID = 1L;

			@Override
			public void actionPerformed(final ActionEvent e) {
				textArea.insert(StringDecoder.decode(""), textArea.getCaretPosition());
			}
		};
		// Ctrl+Tab (130) while the area has focus inserts the decoded text at the caret instead of
		// moving focus.
		final InputMap iMap = textArea.getInputMap(0);
		final KeyStroke tab = KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 130);
		iMap.put(tab, tabAction);
	}

	/**
	 * Returns the first row whose text starts with the field's text, or -1 when the text is null.
	 * Otherwise it looks for rows containing a key formatted from the current time and matching
	 * the first 4, then 3, 2 and 1 characters of the text; failing that it returns 12, which in
	 * the midnight-based list is 12 × 30 = 360 minutes after the first slot.
	 */
	private static int indexOfPrefix(final JTextField tf, final JList list) {
		final String used = tf.getText();
		if (used == null) {
			System.err.println(StringDecoder.decode(""));
			return -1;
		}
		for (int i = 0; i < list.getModel().getSize(); ++i) {
			final String item = (String) list.getModel().getElementAt(i);
			if (item.startsWith(used)) {
				return i;
			}
		}
		final SimpleDateFormat formatter = new SimpleDateFormat(StringDecoder.decode(""));
		String key = StringDecoder.decode("");
		try {
			final Calendar entered = DateFormats.parseTimeInto(Calendar.getInstance(), tf.getText());
			if (entered.get(9) == 0) {
				key = formatter.format(new Date());
			} else {
				key = formatter.format(new Date());
			}
		} catch (final ParseException ex) {
			ex.printStackTrace();
		}
		int matchLen = 4;
		while (matchLen != 0) {
			for (int i = 0; i < list.getModel().getSize(); ++i) {
				final String item = (String) list.getModel().getElementAt(i);
				if (item.indexOf(key) != -1
						&& item.startsWith(used.substring(0, matchLen))) {
					return i;
				}
			}
			--matchLen;
		}
		return 12;
	}

	/**
	 * Creates a new entry for the node and date against the owner's settings store and opens a
	 * dialog for it; unlike show, it does not put the dialog into openDialogs.
	 */
	public static void showFor(final Node2 forItem,
			final MainFrame owner, final Calendar date) {
		final EventRepository2 session = PersonalFacade.forWindow(owner).getSettingsStore();
		final ScheduleEntry oevent = new ScheduleEntry(forItem,
				session, date);
		final ScheduleDialog jdial = new ScheduleDialog(owner,
				oevent);
		jdial.showDialog();
		jdial.populate(oevent);
	}

	public static void showOn(final MainFrame owner,
			final Calendar from) {
		// Opens a new entry for the owner's selected node on the given day.
		showFor(owner.getSelectedNode(), owner, from);
	}

	/**
	 * Opens the half-hour list under target: an already visible list for the same field is kept,
	 * otherwise the old window is disposed and a new non-focusable JWindow nine rows tall is built
	 * and scrolled around the selected row.
	 */
	public void showSuggestions(final JTextField target) {
		if (this.suggestionWindow != null) {
			if (this.suggestionWindow.isVisible()
					&& target.getName().equals(this.suggestionList.getName())) {
				return;
			}
			this.suggestionWindow.dispose();
		}
		final Rectangle bounds = target.getBounds();
		int width = bounds.width;
		final Point origin = target.getLocationOnScreen();
		final Point point = origin;
		point.y += bounds.height;
		final int index = this.fillSuggestions(target);
		// Same-day end rows carry a suffix, so the window is widened 1.7 times, e.g. a 100 px
		// field gives a 170 px list.
		if (target.equals(this.endTimeField) && this.sameDay()) {
			width = (int) (width * 1.7);
		}
		final JScrollPane scroll = new JScrollPane(this.suggestionList);
		this.suggestionList.setName(target.getName().toString());
		this.suggestionList.addMouseListener(this);
		this.suggestionList.setSelectionMode(0);
		this.suggestionWindow = new JWindow(this);
		this.suggestionWindow.getContentPane().setLayout(
				new BorderLayout());
		this.suggestionWindow.getContentPane().add(scroll, StringDecoder.decode(""));
		this.suggestionWindow.setLocation(origin);
		final Rectangle cellBounds = this.suggestionList.getCellBounds(index, index);
		final int cellHeight = cellBounds.height;
		this.suggestionWindow.setBounds(origin.x, origin.y, width,
				cellHeight * 9);
		this.suggestionWindow.addWindowFocusListener(this);
		this.suggestionWindow.addKeyListener(this);
		// A non-focusable window leaves focus in the text field, so typing and the arrow keys
		// still reach the field's key listener.
		this.suggestionWindow.setFocusableWindowState(false);
		this.suggestionWindow.setVisible(true);
		// rectangle is cellBounds itself: moving it up 4 rows and making it 9 rows tall scrolls
		// the list so the selected row has 4 rows above and 4 below.
		final Rectangle rectangle = cellBounds;
		rectangle.y -= 4 * cellHeight;
		cellBounds.height = cellHeight * 9;
		this.suggestionList.scrollRectToVisible(cellBounds);
		this.suggestionList.repaint();
	}

	/**
	 * Without a relative reminder, the stored original date, or the start when none is stored, is
	 * kept with its millisecond field cleared to 0. With one, the alarm is the start minus the
	 * offset in minutes, and the millisecond field is set to 10 to 13 to record the unit.
	 */
	private void applyReminder() {
		if (!this.intervalCheck.isSelected()) {
			final Calendar cache = Calendar.getInstance();
			if (this.eventModel.getOriginalDate() == null) {
				cache.setTime(this.eventModel.getStart());
			} else {
				cache.setTime(this.eventModel.getOriginalDate());
			}
			cache.set(14, 0);
			this.eventModel.setOriginalDate(cache.getTime());
		} else {
			final Calendar alarm = Calendar.getInstance();
			alarm.setTime(this.eventModel.getStart());
			int x = Integer.parseInt(this.intervalField.getText());
			x *= -1;
			// the millisecond field records the chosen unit
			switch (this.unitCombo.getSelectedIndex()) {
			case 0: {
				alarm.set(14, 10);
				break;
			}
			// Index 1 multiplies by 60, index 2 by 1,440 and index 3 by 10,080 minutes; 2 at index
			// 1 gives -120 minutes, an alarm two hours before the start with millisecond field 11.
			case 1: {
				x *= 60;
				alarm.set(14, 11);
				break;
			}
			case 2: {
				x = x * 60 * 24;
				alarm.set(14, 12);
				break;
			}
			case 3: {
				x = x * 60 * 24 * 7;
				alarm.set(14, 13);
				break;
			}
			}
			// Adding minutes leaves the millisecond unit marker set above unchanged.
			alarm.add(12, x);
			this.eventModel.setOriginalDate(alarm.getTime());
		}
	}

	/**
	 * Rebuilds the date row in fixed order; removeAll first keeps the later call from populate
	 * from adding the widgets twice. The time fields' visibility follows the all-day box.
	 */
	private JPanel buildInputPanel() {
		this.inputPanel.removeAll();
		this.inputPanel.add(this.startDateField);
		this.inputPanel.add(new JLabel(StringDecoder.decode("")));
		this.inputPanel.add(this.startTimeField);
		this.inputPanel.add(this.zoneLabel);
		this.inputPanel.add(this.endTimeField);
		this.inputPanel.add(new JLabel(StringDecoder.decode("")));
		this.inputPanel.add(this.endDateField);
		this.inputPanel.add(this.allDayBox);
		if (this.allDayBox.isSelected()) {
			this.startTimeField.setVisible(false);
			this.endTimeField.setVisible(false);
		} else {
			this.startTimeField.setVisible(true);
			this.endTimeField.setVisible(true);
		}
		return this.inputPanel;
	}

	/**
	 * Selects recurRadio when the caption is null or equals the decoded constant, and noRecurRadio
	 * otherwise.
	 */
	private void updateRecurrenceChoice() {
		if (this.eventModel.getCaption() == null
				|| this.eventModel.getCaption().equals(StringDecoder.decode(""))) {
			this.recurRadio.setSelected(true);
			this.noRecurRadio.setSelected(false);
		} else {
			this.recurRadio.setSelected(false);
			this.noRecurRadio.setSelected(true);
		}
	}

	/**
	 * shiftEndByStart runs before the anchor is refreshed because it measures end minus the old
	 * anchor: anchor 09:00, end 10:30, pick 11:00 gives an end of 12:30.
	 */
	private void chooseSuggestion(final String selectedDate) {
		this.startTimeField.setText(selectedDate);
		this.shiftEndByStart();
		this.anchorCalendar = this.startDateTime();
	}

	/**
	 * Builds the widgets, fixes the size, packs and centres on the main window, then queues
	 * refreshLayout and setVisible on the event thread so the caller can populate the fields
	 * first.
	 */
	public void showDialog() {
		this.buildLayout();
		this.setResizable(false);
		this.pack();
		this.setLocationRelativeTo(Launcher.getMainWindow());
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				ScheduleDialog.this.refreshLayout();
				ScheduleDialog.this.setVisible(true);
			}
		});
	}

	private void populate(final ScheduleEntry model) {
		this.titleField.setText(model.getEventTitle());
		this.locationField.setText(model.getSubject());
		this.noteArea.setText(model.getNotes());
		this.noteArea.setCaretPosition(0);
		final String start = model.formatScheduledDate(false);
		final String end = model.formatStart(false);
		// The time fields get their names here; showSuggestions and the mouse and key handlers
		// read them to tell the start list from the end list, so they have to be set before any
		// list opens.
		this.startTimeField.setName(StringDecoder.decode(""));
		this.endTimeField.setName(StringDecoder.decode(""));
		this.startDateField.setText(model.formatDisplayDate());
		this.startTimeField.setText(start);
		// The anchor is taken once the start fields hold the entry's values, so the first start
		// edit shifts the end relative to them.
		this.anchorCalendar = this.startDateTime();
		this.endDateField.setText(model.formatEndTime());
		this.endTimeField.setText(end);
		if (model.isCompleted()) {
			this.allDayBox.setSelected(true);
		} else {
			this.allDayBox.setSelected(false);
		}
		if (model.getColorIndex() == 1) {
			this.highRadio.setSelected(true);
		} else if (model.getColorIndex() == -1) {
			this.lowRadio.setSelected(true);
		} else {
			this.normalRadio.setSelected(true);
		}
		// Called again so the time fields' visibility matches the all-day flag set just above.
		this.buildInputPanel();
	}

	/**
	 * Non-modal dialog over the main frame. Creates the date, time, repeat and weekday widgets;
	 * the title, location, notes, kind, unit and priority widgets are made later by buildLayout.
	 * Instance field initializers such as reminderItems run before this body, so reminderCombo can
	 * use them.
	 */
	private ScheduleDialog(final MainFrame owner,
			final ScheduleEntry model) {
		super(Launcher.getMainWindow().getFrame(), false);
		this.eventModel = null;
		this.anchorCalendar = null;
		this.centerPanel = null;
		this.reminderPanel = null;
		this.repeatPanel = null;
		this.weekdayPanel = null;
		this.recurrencePanel = null;
		this.startDateField = new JTextField(12);
		this.endDateField = new JTextField(12);
		this.zoneLabel = new JLabel(new StringBuilder()
        .append(StringDecoder.decode("")).append(ScheduleDialog.strings.getString(StringDecoder.decode("")))
        .append(StringDecoder.decode("")).toString());
		this.startTimeField = new JTextField(10);
		this.endTimeField = new JTextField(10);
		// allDayBox starts checked; populate later sets it from the entry.
		this.allDayBox = new JCheckBox(ScheduleDialog.strings.getString(StringDecoder.decode("")), true);
		this.intervalField = new JTextField(StringDecoder.decode(""), 3);
		this.intervalCheck = new JCheckBox(ScheduleDialog.strings.getString(StringDecoder.decode("")));
		this.reminderLabel = new JLabel(ScheduleDialog.strings.getString(StringDecoder.decode("")));
		this.reminderCombo = new JComboBox(this.reminderItems);
		this.okButton = new JButton();
		this.cancelButton = new JButton(ScheduleDialog.strings.getString(StringDecoder.decode("")));
		this.minutesLabel = new JLabel(ScheduleDialog.strings.getString(StringDecoder.decode("")));
		this.durationLabel = new JLabel(ScheduleDialog.strings.getString(StringDecoder.decode("")));
		this.hoursLabel = new JLabel(ScheduleDialog.strings.getString(StringDecoder.decode("")));
		this.daysLabel = new JLabel(ScheduleDialog.strings.getString(StringDecoder.decode("")));
		this.weeksLabel = new JLabel(ScheduleDialog.strings.getString(StringDecoder.decode("")));
		this.durationCombo = this.createDurationCombo();
		this.foreverRadio = new JRadioButton(ScheduleDialog.strings.getString(StringDecoder.decode("")));
		this.countRadio = new JRadioButton(ScheduleDialog.strings.getString(StringDecoder.decode("")));
		this.untilRadio = new JRadioButton(ScheduleDialog.strings.getString(StringDecoder.decode("")));
		final ButtonGroup recurGroup = new ButtonGroup();
		recurGroup.add(this.foreverRadio);
		recurGroup.add(this.countRadio);
		recurGroup.add(this.untilRadio);
		this.countField = new JTextField(6);
		this.repeatUntilField = new JTextField(12);
		this.sundayBox = new JCheckBox(ScheduleDialog.strings.getString(StringDecoder.decode("")));
		this.mondayBox = new JCheckBox(ScheduleDialog.strings.getString(StringDecoder.decode("")));
		this.tuesdayBox = new JCheckBox(ScheduleDialog.strings.getString(StringDecoder.decode("")));
		this.wednesdayBox = new JCheckBox(ScheduleDialog.strings.getString(StringDecoder.decode("")));
		this.thursdayBox = new JCheckBox(ScheduleDialog.strings.getString(StringDecoder.decode("")));
		this.fridayBox = new JCheckBox(ScheduleDialog.strings.getString(StringDecoder.decode("")));
		this.saturdayBox = new JCheckBox(ScheduleDialog.strings.getString(StringDecoder.decode("")));
		this.recurRadio = new JRadioButton(ScheduleDialog.strings.getString(StringDecoder.decode("")));
		this.noRecurRadio = new JRadioButton(ScheduleDialog.strings.getString(StringDecoder.decode("")));
		this.timeSlots = null;
		this.inputPanel = new JPanel(new FlowLayout(0, 0, 0));
		this.calendarPopup = null;
		this.suggestionList = new JList();
		// previousText starts as the interval field's initial text, giving the digit filter in
		// keyReleased its baseline.
		this.previousText = this.intervalField.getText();
		this.popupFocusRequested = false;
		this.owner = owner;
		this.addMouseListener(this);
		this.setTitle(ScheduleDialog.strings.getString(StringDecoder.decode("")));
		this.eventModel = model;
	}

	/**
	 * Keeps the event's length when the start moves: the new end is the current start plus (end
	 * minus anchor), the anchor being the start before the change. Anchor 09:00, end 10:30 and a
	 * start now at 11:00 give 12:30, written back to both end fields. Returns unchanged while no
	 * anchor is set; exceptions are printed.
	 */
	private void shiftEndByStart() {
		try {
			final Calendar end = this.endDateTime();
			final Calendar start = this.startDateTime();
			if (this.anchorCalendar == null) {
				return;
			}
			final int delta = (int) (end.getTimeInMillis() - this.anchorCalendar
					.getTimeInMillis());
			start.add(14, delta);
			this.endDateField.setText(DateFormats.formatDate(start.getTime(), false));
			this.endTimeField.setText(DateFormats.formatShortTime(start.getTime()));
		} catch (final Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Shows the entry's repeat count, or 35 when it is below 1.
	 */
	private void selectRepeatCount() {
		this.countRadio.setSelected(true);
		int count = this.eventModel.getRepeatCount();
		if (count < 1) {
			count = 35;
		}
		this.countField.setText(new StringBuilder().append(count).toString());
	}

	/**
	 * Builds every panel once: a left column with title, date row, kind selector, rows 3 to 5
	 * reserved for the optional repeat panels, location and notes; a right column with reminder,
	 * progress combo and priority radios; and the OK and Cancel row. It also seeds the widgets
	 * from the model, registers the listeners and ends with refreshLayout.
	 */
	private void buildLayout() {
		final GridBagLayout layout = new GridBagLayout();
		final JPanel MainPanel = new JPanel(new BorderLayout(1, 5));
		this.centerPanel = new JPanel(layout);
		final JPanel rightPanel = new JPanel(layout);
		final JPanel notePanel = new JPanel(new BorderLayout(1, 5));
		Font font = MainPanel.getFont();
		Font cFont = MainPanel.getFont();
		Font bFont = MainPanel.getFont();
		try {
			// Fonts below 12 pt are raised to 12, and bFont is the bold (style 1) variant used for
			// labels.
			if (font.getSize() < 12) {
				cFont = font.deriveFont(12.0f);
			}
			bFont = cFont.deriveFont(1);
		} catch (final Exception ex1) {
			ex1.printStackTrace();
		}
		this.centerPanel.setFont(cFont);
		final TitledBorder cTitle = new TitledBorder(ScheduleDialog.strings.getString(StringDecoder.decode("")));
		final TitledBorder rTitle = new TitledBorder(ScheduleDialog.strings.getString(StringDecoder.decode("")));
		cTitle.setTitleFont(cFont);
		rTitle.setTitleFont(cFont);
		this.centerPanel.setBorder(cTitle);
		rightPanel.setBorder(rTitle);
		final GridBagConstraints cstr = new GridBagConstraints();
		// fill 1 is BOTH; gridwidth 0 and -1 used below are REMAINDER and RELATIVE.
		cstr.fill = 1;
		cstr.insets = new Insets(2, 7, 2, 7);
		final JLabel titleLabel = new JLabel(ScheduleDialog.strings.getString(StringDecoder.decode("")));
		final JLabel dateLabel = new JLabel(ScheduleDialog.strings.getString(StringDecoder.decode("")));
		final JLabel locationLabel = new JLabel(ScheduleDialog.strings.getString(StringDecoder.decode("")));
		final JLabel stateLabel = new JLabel(ScheduleDialog.strings.getString(StringDecoder.decode("")));
		final JLabel noteLabel = new JLabel(ScheduleDialog.strings.getString(StringDecoder.decode("")));
		final JLabel alarmLabel = new JLabel(ScheduleDialog.strings.getString(StringDecoder.decode("")));
		final JLabel priorityLabel = new JLabel(ScheduleDialog.strings.getString(StringDecoder.decode("")));
		titleLabel.setFont(bFont);
		dateLabel.setFont(bFont);
		locationLabel.setFont(bFont);
		stateLabel.setFont(bFont);
		this.minutesLabel.setFont(bFont);
		noteLabel.setFont(bFont);
		alarmLabel.setFont(bFont);
		priorityLabel.setFont(bFont);
		this.reminderLabel.setFont(bFont);
		this.northPanel = new JPanel(new BorderLayout());
		this.titleField = new JTextField(50);
		this.dateRowPanel = this.buildInputPanel();
		this.northPanel.add(this.dateRowPanel, StringDecoder.decode(""));
		this.kindCombo = new JComboBox(ScheduleDialog.KIND_LABELS);
		this.kindCombo.setSelectedIndex(this.eventModel.getMarked());
		String tcap = ScheduleDialog.strings.getString(StringDecoder.decode(""));
		tcap = tcap.replace(StringDecoder.decode(""), StringDecoder.decode(""));
		this.hintLabel = new JLabel(tcap);
		this.northPanel.add(this.hintLabel, StringDecoder.decode(""));
		final JPanel kPanel = new JPanel(new FlowLayout(0));
		kPanel.add(stateLabel);
		kPanel.add(this.kindCombo);
		// The combo index is the cached value minus one, undoing the +1 applied in
		// applyRecurrence.
		this.durationCombo
				.setSelectedIndex((this.eventModel.getCacheIndex() - 1));
		this.reminderPanel = new JPanel(new FlowLayout(0));
		this.durationLabel.setFont(cFont);
		this.hoursLabel.setFont(cFont);
		this.daysLabel.setFont(cFont);
		this.weeksLabel.setFont(cFont);
		this.reminderPanel.add(this.minutesLabel);
		this.reminderPanel.add(this.durationCombo);
		this.reminderPanel.add(this.durationLabel);
		this.reminderPanel.add(this.hoursLabel);
		this.reminderPanel.add(this.daysLabel);
		this.reminderPanel.add(this.weeksLabel);
		final JLabel countLabel = new JLabel(ScheduleDialog.strings.getString(StringDecoder.decode("")));
		// Initial repeat limit: forever for a private entry or mode 0, a count when the entry has
		// one of 0 or more, otherwise until its limit date.
		if (this.eventModel.isPrivate() || this.eventModel.getMarked() == 0) {
			this.foreverRadio.setSelected(true);
			this.repeatUntilField.setText(StringDecoder.decode(""));
			this.countField.setText(StringDecoder.decode(""));
		} else if (this.eventModel.getRepeatCount() >= 0) {
			this.countRadio.setSelected(true);
			this.repeatUntilField.setText(StringDecoder.decode(""));
			this.countField.setText(new StringBuilder().append(
					this.eventModel.getRepeatCount()).toString());
		} else {
			this.untilRadio.setSelected(true);
			this.repeatUntilField.setText(DateFormats.formatDate(this.eventModel
					.getLimitDate(), false));
			this.countField.setText(StringDecoder.decode(""));
		}
		final JLabel rLabel = new JLabel(ScheduleDialog.strings.getString(StringDecoder.decode("")));
		this.foreverRadio.setFont(cFont);
		this.countRadio.setFont(cFont);
		this.untilRadio.setFont(cFont);
		this.countField.setFont(cFont);
		this.repeatUntilField.setFont(cFont);
		countLabel.setFont(cFont);
		final JPanel rightTop = new JPanel(new GridBagLayout());
		final JPanel recurOnTime = new JPanel(new FlowLayout(0));
		final JPanel recurCount = new JPanel(new FlowLayout(0));
		final JPanel recurUntil = new JPanel(new FlowLayout(0));
		rLabel.setFont(bFont);
		recurOnTime.add(this.foreverRadio);
		recurCount.add(this.countRadio);
		recurCount.add(this.countField);
		recurCount.add(countLabel);
		recurUntil.add(this.untilRadio);
		recurUntil.add(this.repeatUntilField);
		final GridBagConstraints bagTop = new GridBagConstraints();
		bagTop.fill = 1;
		bagTop.insets = new Insets(0, 0, 0, 0);
		bagTop.gridx = 0;
		bagTop.gridy = 0;
		bagTop.gridwidth = 1;
		bagTop.ipadx = 0;
		rightTop.add(rLabel, bagTop);
		bagTop.gridx = 1;
		bagTop.gridy = 0;
		bagTop.ipadx = 1;
		rightTop.add(recurOnTime, bagTop);
		bagTop.gridx = 1;
		bagTop.gridy = 1;
		bagTop.ipadx = 1;
		rightTop.add(recurCount, bagTop);
		bagTop.gridx = 1;
		bagTop.gridy = 2;
		bagTop.ipadx = 1;
		rightTop.add(recurUntil, bagTop);
		this.repeatPanel = new JPanel(new FlowLayout(0));
		this.repeatPanel.add(rightTop);
		this.weekdayPanel = new JPanel(new FlowLayout(0));
		final JLabel weekdayLabel = new JLabel(ScheduleDialog.strings.getString(StringDecoder.decode("")));
		weekdayLabel.setFont(bFont);
		this.weekdayPanel.add(weekdayLabel);
		this.sundayBox.setFont(cFont);
		this.mondayBox.setFont(cFont);
		this.tuesdayBox.setFont(cFont);
		this.wednesdayBox.setFont(cFont);
		this.thursdayBox.setFont(cFont);
		this.fridayBox.setFont(cFont);
		this.saturdayBox.setFont(cFont);
		this.sundayBox.addKeyListener(this);
		this.mondayBox.addKeyListener(this);
		this.tuesdayBox.addKeyListener(this);
		this.wednesdayBox.addKeyListener(this);
		this.thursdayBox.addKeyListener(this);
		this.fridayBox.addKeyListener(this);
		this.saturdayBox.addKeyListener(this);
		this.weekdayPanel.add(this.sundayBox);
		this.weekdayPanel.add(this.mondayBox);
		this.weekdayPanel.add(this.tuesdayBox);
		this.weekdayPanel.add(this.wednesdayBox);
		this.weekdayPanel.add(this.thursdayBox);
		this.weekdayPanel.add(this.fridayBox);
		this.weekdayPanel.add(this.saturdayBox);
		this.recurrencePanel = new JPanel(new FlowLayout(0));
		final JLabel recurLabel = new JLabel(ScheduleDialog.strings.getString(StringDecoder.decode("")));
		recurLabel.setFont(bFont);
		this.recurRadio.setFont(cFont);
		this.noRecurRadio.setFont(cFont);
		this.recurrencePanel.add(recurLabel);
		this.recurrencePanel.add(this.recurRadio);
		this.recurrencePanel.add(this.noRecurRadio);
		this.locationField = new JTextField(50);
		this.noteArea = new JTextArea(4, 1);
		// Gives the note area plain Tab and Shift+Tab focus traversal, with Ctrl+Tab inserting
		// text.
		enableTabInsertion(this.noteArea);
		this.noteArea.setLineWrap(true);
		this.noteArea.setWrapStyleWord(true);
		// 20 and 30 are the as-needed vertical and horizontal scroll bar policies.
		final JScrollPane noteScroll = new JScrollPane(this.noteArea, 20, 30);
		this.intervalField.setEnabled(false);
		this.unitCombo = new JComboBox(ScheduleDialog.UNIT_LABELS);
		this.unitCombo.setEnabled(false);
		this.intervalCheck.setFont(cFont);
		// Counts 0, 25, 50, 75 and 100 map to reminderCombo items 0 to 4; any other count keeps
		// the combo's first item.
		final int count = this.eventModel.getCount();
		if (count == 0) {
			this.reminderCombo.setSelectedIndex(0);
		} else if (count == 25) {
			this.reminderCombo.setSelectedIndex(1);
		} else if (count == 50) {
			this.reminderCombo.setSelectedIndex(2);
		} else if (count == 75) {
			this.reminderCombo.setSelectedIndex(3);
		} else if (count == 100) {
			this.reminderCombo.setSelectedIndex(4);
		}
		final JPanel alarmPanel = new JPanel(new FlowLayout(0));
		alarmPanel.add(this.intervalCheck);
		alarmPanel.add(this.intervalField);
		alarmPanel.add(this.unitCombo);
		this.highRadio = new JRadioButton(ScheduleDialog.strings
				.getString(StringDecoder.decode("")), false);
		this.normalRadio = new JRadioButton(ScheduleDialog.strings
				.getString(StringDecoder.decode("")), true);
		this.lowRadio = new JRadioButton(ScheduleDialog.strings.getString(StringDecoder.decode("")),
				false);
		this.highRadio.addKeyListener(this);
		this.normalRadio.addKeyListener(this);
		this.lowRadio.addKeyListener(this);
		final ButtonGroup rbGroup = new ButtonGroup();
		rbGroup.add(this.lowRadio);
		rbGroup.add(this.normalRadio);
		rbGroup.add(this.highRadio);
		this.titleField.setFont(cFont);
		this.dateRowPanel.setFont(cFont);
		this.hintLabel.setFont(cFont);
		this.locationField.setFont(cFont);
		this.noteArea.setFont(cFont);
		this.kindCombo.setFont(cFont);
		this.updateHintVisibility();
		this.lowRadio.setFont(cFont);
		this.normalRadio.setFont(cFont);
		this.highRadio.setFont(cFont);
		this.okButton.setText(ScheduleDialog.strings.getString(StringDecoder.decode("")));
		// Reads back the unit applyReminder encoded in the millisecond field: 10 to 13 select the
		// unit, and the offset in minutes is divided by 1, 60, 1,440 or 10,080. Millisecond 11
		// with a start 7,200,000 ms after the alarm gives 120 minutes, shown as 2 with unit 1.
		if (this.eventModel.getOriginalDate() != null) {
			final Calendar alarmCal = Calendar.getInstance();
			alarmCal.setTime(this.eventModel.getOriginalDate());
			// a non-zero millisecond field holds the reminder unit
			final int ms = alarmCal.get(14);
			if (ms != 0) {
				this.intervalCheck.setSelected(true);
				this.unitCombo.setEnabled(true);
				this.intervalField.setEnabled(true);
				this.intervalField.setEditable(true);
				// The marker is cleared before subtracting so its 10 to 13 ms do not enter the
				// difference.
				alarmCal.set(14, 0);
				final Calendar startCal = Calendar.getInstance();
				startCal.setTime(this.eventModel.getStart());
				long longint = startCal.getTimeInMillis()
						- alarmCal.getTimeInMillis();
				longint /= 1000L;
				longint /= 60L;
				switch (ms) {
				case 10: {
					this.intervalField.setText(new StringBuilder().append(
							longint).toString());
					this.unitCombo.setSelectedIndex(0);
					break;
				}
				case 11: {
					this.intervalField.setText(new StringBuilder().append(
							longint / 60L).toString());
					this.unitCombo.setSelectedIndex(1);
					break;
				}
				case 12: {
					this.intervalField.setText(new StringBuilder().append(
							longint / 1440L).toString());
					this.unitCombo.setSelectedIndex(2);
					break;
				}
				case 13: {
					this.intervalField.setText(new StringBuilder().append(
							longint / 10080L).toString());
					this.unitCombo.setSelectedIndex(3);
					break;
				}
				default: {
					this.intervalCheck.setSelected(false);
					break;
				}
				}
			}
		}
		cstr.gridx = 0;
		cstr.gridy = 0;
		cstr.gridwidth = 1;
		cstr.ipadx = 1;
		this.centerPanel.add(titleLabel, cstr);
		cstr.gridx = 1;
		cstr.gridy = 0;
		cstr.gridwidth = 0;
		cstr.ipadx = 1;
		this.centerPanel.add(this.titleField, cstr);
		cstr.gridx = 0;
		cstr.gridy = 1;
		cstr.gridwidth = 1;
		cstr.ipadx = 0;
		this.centerPanel.add(dateLabel, cstr);
		cstr.gridx = 1;
		cstr.gridy = 1;
		cstr.gridwidth = 0;
		cstr.ipadx = 0;
		this.centerPanel.add(this.northPanel, cstr);
		cstr.gridx = 1;
		cstr.gridy = 2;
		cstr.gridwidth = 1;
		cstr.ipadx = 0;
		this.centerPanel.add(kPanel, cstr);
		cstr.gridx = 1;
		cstr.gridy = 3;
		cstr.gridwidth = 1;
		cstr.ipadx = 0;
		// Rows 3, 4 and 5 of column 1 are only recorded here; refreshLayout adds the optional
		// panels at these positions by mode. The clones are needed because cstr keeps changing
		// below.
		this.constraints3 = (GridBagConstraints) cstr.clone();
		cstr.gridx = 1;
		cstr.gridy = 4;
		cstr.gridwidth = 1;
		cstr.ipadx = 0;
		this.constraints4 = (GridBagConstraints) cstr.clone();
		cstr.gridx = 1;
		cstr.gridy = 5;
		cstr.gridwidth = 1;
		cstr.ipadx = 0;
		this.constraints5 = (GridBagConstraints) cstr.clone();
		cstr.gridx = 0;
		cstr.gridy = 6;
		cstr.gridwidth = 0;
		cstr.ipadx = 0;
		this.centerPanel.add(locationLabel, cstr);
		cstr.gridx = 1;
		cstr.gridy = 6;
		cstr.gridwidth = -1;
		cstr.ipadx = 0;
		this.centerPanel.add(this.locationField, cstr);
		cstr.gridx = 0;
		cstr.gridy = 7;
		cstr.gridwidth = 1;
		cstr.ipadx = 0;
		this.centerPanel.add(noteLabel, cstr);
		cstr.gridx = 1;
		cstr.gridy = 7;
		cstr.gridwidth = 0;
		cstr.gridheight = 1;
		cstr.ipadx = 0;
		this.centerPanel.add(noteScroll, cstr);
		cstr.gridx = 0;
		cstr.gridy = 0;
		cstr.gridheight = 1;
		cstr.gridwidth = 1;
		cstr.ipadx = 0;
		rightPanel.add(alarmLabel, cstr);
		cstr.gridx = 1;
		cstr.gridy = 0;
		cstr.gridwidth = 0;
		cstr.ipadx = 0;
		rightPanel.add(alarmPanel, cstr);
		cstr.gridx = 0;
		cstr.gridy = 1;
		cstr.gridwidth = 1;
		cstr.ipadx = 0;
		rightPanel.add(this.reminderLabel, cstr);
		final JPanel durationKeep = new JPanel(new BorderLayout());
		durationKeep.add(this.reminderCombo, StringDecoder.decode(""));
		cstr.gridx = 1;
		cstr.gridy = 1;
		cstr.gridwidth = 1;
		cstr.ipadx = 0;
		rightPanel.add(durationKeep, cstr);
		cstr.gridx = 0;
		cstr.gridy = 2;
		cstr.gridheight = 1;
		cstr.gridwidth = 1;
		cstr.ipadx = 0;
		cstr.insets = new Insets(10, 7, 0, 0);
		rightPanel.add(priorityLabel, cstr);
		cstr.gridx = 1;
		cstr.gridy = 2;
		cstr.gridwidth = 1;
		cstr.ipadx = 0;
		rightPanel.add(this.highRadio, cstr);
		cstr.gridx = 1;
		cstr.gridy = 3;
		cstr.gridwidth = 1;
		cstr.ipadx = 0;
		cstr.insets = new Insets(0, 7, 0, 0);
		rightPanel.add(this.normalRadio, cstr);
		cstr.gridx = 1;
		cstr.gridy = 4;
		cstr.gridwidth = 1;
		cstr.ipadx = 0;
		rightPanel.add(this.lowRadio, cstr);
		// FlowLayout 2 is right-aligned, and the OK and Cancel order follows
		// FileDialogs.isSwingPlatform; FlowLayout ignores the constraint object passed with
		// Cancel.
		final JPanel pp = new JPanel(new FlowLayout(2, 5, 5));
		if (FileDialogs.isSwingPlatform()) {
			pp.add(this.cancelButton);
			pp.add(this.okButton);
		} else {
			pp.add(this.okButton);
			pp.add(this.cancelButton, cstr);
		}
		// Both buttons are given the larger preferred width so they match.
		final Dimension oSize = this.okButton.getPreferredSize();
		final Dimension cSize = this.cancelButton.getPreferredSize();
		if (cSize.width > oSize.width) {
			this.okButton.setPreferredSize(cSize);
			this.okButton.setMinimumSize(cSize);
			this.okButton.setMaximumSize(cSize);
		} else {
			this.cancelButton.setPreferredSize(oSize);
			this.cancelButton.setMinimumSize(oSize);
			this.cancelButton.setMaximumSize(oSize);
		}
		final JPanel rPanel = new JPanel(new BorderLayout(5, 5));
		rPanel.add(this.centerPanel, StringDecoder.decode(""));
		rPanel.add(rightPanel, StringDecoder.decode(""));
		MainPanel.add(notePanel, StringDecoder.decode(""));
		MainPanel.add(rPanel, StringDecoder.decode(""));
		MainPanel.add(pp, StringDecoder.decode(""));
		this.getContentPane().add(MainPanel);
		// The date fields get the names that calendarPopup is matched against in showCalendarPopup
		// and its focus overrides.
		this.startDateField.setName(StringDecoder.decode(""));
		this.endDateField.setName(StringDecoder.decode(""));
		this.repeatUntilField.setName(StringDecoder.decode(""));
		this.startDateField.addFocusListener(this);
		this.startTimeField.addFocusListener(this);
		this.endDateField.addFocusListener(this);
		this.endTimeField.addFocusListener(this);
		this.repeatUntilField.addFocusListener(this);
		this.allDayBox.addFocusListener(this);
		this.startDateField.addKeyListener(this);
		this.startTimeField.addKeyListener(this);
		this.endDateField.addKeyListener(this);
		this.endTimeField.addKeyListener(this);
		this.repeatUntilField.addKeyListener(this);
		this.startDateField.addMouseListener(this);
		this.startTimeField.addMouseListener(this);
		this.endDateField.addMouseListener(this);
		this.endTimeField.addMouseListener(this);
		this.repeatUntilField.addMouseListener(this);
		this.recurRadio.addActionListener(this);
		this.recurRadio.addKeyListener(this);
		this.countRadio.addActionListener(this);
		this.untilRadio.addActionListener(this);
		this.foreverRadio.addActionListener(this);
		this.noRecurRadio.addActionListener(this);
		this.noRecurRadio.addKeyListener(this);
		this.kindCombo.addActionListener(this);
		this.allDayBox.addActionListener(this);
		this.allDayBox.addKeyListener(this);
		this.intervalCheck.addActionListener(this);
		this.intervalCheck.addKeyListener(this);
		this.intervalField.addKeyListener(this);
		this.okButton.addActionListener(this);
		this.cancelButton.addActionListener(this);
		// Lays out the rows for the model's mode now; showDialog queues one more refresh after
		// populate.
		this.refreshLayout();
	}

	@Override
	public void keyTyped(final KeyEvent e) {
	}

	/**
	 * Items are the texts 1 to 30, so index i shows i + 1.
	 */
	private final JComboBox createDurationCombo() {
		final String[] values = new String[30];
		for (int i = 0; i < 30; ++i) {
			values[i] = new StringBuilder().append(i + 1).toString();
		}
		return new JComboBox(values);
	}

	/**
	 * Clicks on a field open its list or picker; a click on the dialog body closes the suggestion
	 * list, and a click on the list applies the selected row to the field named by the list and
	 * then closes it.
	 */
	@Override
	public void mouseClicked(final MouseEvent e) {
		final Object source = e.getSource();
		if (source.equals(this)) {
			if (this.suggestionWindow != null) {
				this.suggestionWindow.dispose();
			}
		} else if (source.equals(this.startTimeField)) {
			this.anchorCalendar = this.startDateTime();
			this.showSuggestions(this.startTimeField);
		} else if (source.equals(this.endTimeField)) {
			this.showSuggestions(this.endTimeField);
		} else if (source.equals(this.startDateField)) {
			this.showCalendarPopup(this.startDateField);
		} else if (source.equals(this.endDateField)) {
			this.showCalendarPopup(this.endDateField);
		} else if (source.equals(this.countField)) {
			this.selectRepeatCount();
		} else if (source.equals(this.repeatUntilField)) {
			this.showCalendarPopup(this.repeatUntilField);
		} else if (source.equals(this.suggestionList)) {
			// The list's name, set in showSuggestions, says which field it serves: the end field
			// goes through applyTime so the suffix is stripped and the date may move, the start
			// field through chooseSuggestion so the end shifts.
			final String item = (String) this.suggestionList
					.getSelectedValue();
			if (this.suggestionList.getName().equals(
					this.endTimeField.getName())) {
				this.applyTime(item);
			} else if (this.suggestionList.getName().equals(
					this.startTimeField.getName())) {
				this.chooseSuggestion(item);
			} else if (this.suggestionList.getName().equals(
					this.repeatUntilField.getName())) {
				this.untilRadio.setSelected(true);
				this.repeatUntilField.setText(item);
			}
			this.suggestionWindow.dispose();
		}
	}

	/**
	 * Kind choices in index order; the selected index becomes the model's mode 0 to 4 read by
	 * refreshLayout and applyRecurrence.
	 */
	private static final String[] KIND_LABELS = {
			ScheduleDialog.strings.getString(StringDecoder.decode("")),
			ScheduleDialog.strings.getString(StringDecoder.decode("")),
			ScheduleDialog.strings.getString(StringDecoder.decode("")),
			ScheduleDialog.strings.getString(StringDecoder.decode("")),
			ScheduleDialog.strings.getString(StringDecoder.decode("")) };
	private static final int VISIBLE_ROWS = 5;
	/**
	 * Date row panel with a left-aligned, zero-gap flow layout, refilled by buildInputPanel.
	 */
	JPanel inputPanel;
	/**
	 * Saved GridBag position for row 4, like constraints3 and constraints5 for rows 3 and 5,
	 * reused by refreshLayout.
	 */
	GridBagConstraints constraints4;
	private JPanel weekdayPanel;
	private JPanel reminderPanel;
	private static final int SELECTED_MODE = 1;
	GridBagConstraints constraints3;
	private JTextField titleField;
	private JTextArea noteArea;
	private JPanel northPanel;
	private JComboBox durationCombo;
	private JTextField locationField;
	private JCheckBox intervalCheck;
	private JRadioButton normalRadio;
	/**
	 * Reminder units in index order, matched to the minute multipliers 1, 60, 1,440 and 10,080 in
	 * applyReminder.
	 */
	private static final String[] UNIT_LABELS = {
			ScheduleDialog.strings.getString(StringDecoder.decode("")),
			ScheduleDialog.strings.getString(StringDecoder.decode("")),
			ScheduleDialog.strings.getString(StringDecoder.decode("")),
			ScheduleDialog.strings.getString(StringDecoder.decode("")) };
	private JComboBox unitCombo;
	/**
	 * Items of reminderCombo; save parses the selected one with Integer.parseInt.
	 */
	private final String[] reminderItems = { StringDecoder.decode(""),
			StringDecoder.decode(""), StringDecoder.decode(""),
			StringDecoder.decode(""), StringDecoder.decode("") };
	GridBagConstraints constraints5;
	private JLabel zoneLabel;
	private JTextField repeatUntilField;
	private JLabel hoursLabel;
	private JCheckBox tuesdayBox;
	private JComboBox kindCombo;
	private JTextField intervalField;
	private JPanel dateRowPanel;
}
