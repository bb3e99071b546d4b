/*
 * Builds the copy form: four text fields, a combo box of Thought entries, a no-date/date radio
 * pair and, above them, a DatePickerButtons panel. Text fields, combo selection and radio choice
 * start from a DatePickerState. The Thought list comes from DocumentFacade.enumerateLinks. The
 * date shown on the date radio starts from a yyyyMMdd text held in the main frame's
 * appSettings.history and can be changed through a PopupWindow calendar, which reports back via
 * onDateSelected. Keystrokes on the fields and any action that is not the popup command go to the
 * owning CopyDialog. The enable checks mostly delegate to the button panel.
 */
package com.evnorex.personal.copydialog;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.cache.ScreenBounds;
import com.evnorex.calendar.CalendarEvent2;
import com.evnorex.calendar.CalendarListener;
import com.evnorex.calendar.PopupWindow;
import com.evnorex.common.text.DbProvider;
import com.evnorex.personal.backup.DocumentFacade;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.view.Messages;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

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

import unnamed.StringDecryptor;

public final class DatePickerForm extends JPanel implements ActionListener, CalendarListener {

	protected final static String noDateOption = StringDecryptor.decryptXorString("");

	/**
	 * This is the date shown on the date radio and given back by getSelectedDate. It is set from
	 * getTodayDate at construction and then by each popup selection, and state.getDate never sets
	 * it.
	 */
	protected Date selectedDate;

	protected final static int rowGap = 15;
	protected final static int labelWidth = 20;
	protected final static int indentWidth = 20;

	protected final static int defaultGap = 10;

	protected final static int fieldColumns = 30;
	protected final static int fieldWidth = 30;

	/**
	 * This width also moves the popup left, so its right edge lines up with the date radio.
	 */
	protected final static int popupWidth = 200;
	protected final static int popupHeight = 200;
	/**
	 * Index of the leading empty combo entry. Thought i sits at combo index i + 1.
	 */
	protected final static int defaultIndex = 0;

	protected final static int spacerWidth = 10;

	protected static final Messages strings       = Messages.getInstance();

	protected final static String buttonsLabelText = strings.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
	protected final static String titleLabelText = strings.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
	protected final static String subjectLabelText = strings.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
	protected final static String notesLabelText = strings.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
	protected final static String tagsLabelText = strings.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
	protected final static String thoughtLabelText = strings.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
	protected final static String emptyThoughtText = strings.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
	
	protected final static String noDateLabelText = strings.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
	protected final static String noDateText      = strings.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));

	protected DatePickerButtons buttonPanel;
	
	protected JTextField titleField;
	protected JTextField subjectField;
	protected JTextField notesField;
	protected JTextField tagsField;
	
	protected JComboBox thoughtCombo;	
	protected JRadioButton noDateRadio, dateRadio;

	/**
	 * These are in the same order as the combo entries after the first, and getSelectedThought
	 * relies on that order.
	 */
	protected ArrayList<Thought> thoughts;

	protected Window owner;
	/**
	 * The owning dialog receives key events from every input, forwarded actions, and
	 * refreshButtons calls.
	 */
	protected CopyDialog listener;

	/**
	 * There are two conditions, and both must hold. First, at least one of the six button-panel
	 * checks is true. Second, the title, subject or notes field holds non-blank text after
	 * trimming; tags do not count. For example, a checked option with only tags filled in gives
	 * false.
	 */
	public boolean hasInput() {
		boolean result = false;
		
		if (buttonPanel.isSelectionValid()) 
			result = true;
		else if (buttonPanel.isDateCleared()) 
			result = true;
		else if (buttonPanel.isDateChanged()) 
			result = true;
       	else if (buttonPanel.isCalendarValid()) 
			result = true;
       	else if (buttonPanel.isTimeSet()) 
			result = true;
		else if (buttonPanel.isModified()) 
			result = true;
		
		if (result) 
			if (getTitle().length() > 0 || getSubject().length() > 0 || getNotes().length() > 0) 
				result = true; 
			else
				result = false;
		
		return result;
	}

	public String getTitle() {
		return titleField.getText().trim(); 
	}

	/**
	 * Each text field takes a different state value: title from the hint, subject from filterText,
	 * notes from the state title and tags from searchText. The button panel is created first,
	 * because the two equalizeWidths calls below measure it along with the fields.
	 */
	public DatePickerForm(DbProvider provider,CopyDialog item, DatePickerState state, Window window) {

		DocumentFacade export = DocumentFacade.enumerateLinks(provider);
		
		listener = item;
		owner = window;

		buttonPanel = new DatePickerButtons(this, state);
		titleField = new JTextField(state.getHint(), fieldColumns);
		subjectField = new JTextField(state.getFilterText(), fieldColumns);
		notesField = new JTextField(state.getTitle(), fieldColumns);
		tagsField = new JTextField(state.getSearchText(), fieldColumns);
		thoughts = export.getItems();
		thoughtCombo = new JComboBox();

		noDateRadio = new JRadioButton(noDateText);
		// The date text always starts from getTodayDate, even when the state holds a date. The
		// state date only decides which radio starts selected.
		selectedDate = getTodayDate();
		dateRadio = new JRadioButton(formatDateText(selectedDate));
		thoughtCombo.addItem(
                new StringBuilder(StringDecryptor.decryptXorString("")).append(emptyThoughtText).append(StringDecryptor.decryptXorString("")).toString());
		Thought thought;

		// The loop adds one combo entry per Thought, in list order, after the empty choice. Each
		// label is wrapped between the same two affixes as the empty entry.
		for (int i=defaultIndex; i < thoughts.size(); i++) {
			thought = thoughts.get(i);
			thoughtCombo.addItem(
				new StringBuilder(StringDecryptor.decryptXorString("")).append(thought.getLabel()).append(StringDecryptor.decryptXorString(""))
						.toString());
		}
		
		int selectedIndex = defaultIndex;
		Thought selectedThought = state.getSelectedThought();

		// This if has no braces, so it guards only the for loop. With no selected Thought, or no
		// Thought whose key text matches, the combo stays on the empty choice at index 0.
		if (selectedThought != null)
		
		for (int i=defaultIndex; i < thoughts.size(); i++) {
			thought = thoughts.get(i);
			// The keys are compared by their toString text, not by identity, so a Thought loaded
			// freshly from the provider still matches the one kept in the state.
			if (thought.getKey().toString().equals(selectedThought.getKey().toString())) {
				// the first combo entry is the empty choice
				selectedIndex = i + 1;
				break;
			}
		}

		thoughtCombo.setSelectedIndex(selectedIndex);

		ButtonGroup group = new ButtonGroup();

		group.add(noDateRadio);
		group.add(dateRadio);

		// A null state date starts the form on the no-date choice. The ButtonGroup keeps exactly
		// one of the two radios selected.
		if (state.getDate() == null)
			noDateRadio.setSelected(true);
		else
			dateRadio.setSelected(true);

		// Only dateRadio gets an action listener. Its command is the one actionPerformed tests to
		// open the calendar popup, so clicking it opens the popup.
		dateRadio.setActionCommand(StringDecryptor.decryptXorString(""));
		dateRadio.addActionListener(this);
		
		titleField.addKeyListener(listener);
		subjectField.addKeyListener(listener);
		notesField.addKeyListener(listener);
		tagsField.addKeyListener(listener);
		thoughtCombo.addKeyListener(listener);
		noDateRadio.addKeyListener(listener);
		dateRadio.addKeyListener(listener);
		
		JLabel buttonsLabel = new JLabel(buttonsLabelText);
		JLabel titleLabel = new JLabel(titleLabelText);
		JLabel subjectLabel = new JLabel(subjectLabelText);
		JLabel notesLabel = new JLabel(notesLabelText);
		JLabel tagsLabel = new JLabel(tagsLabelText);
		JLabel thoughtLabel = new JLabel(thoughtLabelText);
		JLabel noDateLabel = new JLabel(noDateLabelText);
		JLabel emptyLabel = new JLabel();

		// The labels are made equal in width, and so are the value components. This gives every
		// row the same label column and value column.
		equalizeWidths(buttonsLabel, titleLabel, subjectLabel, notesLabel, tagsLabel, thoughtLabel, noDateLabel, emptyLabel);
		equalizeWidths(buttonPanel, titleField, subjectField, notesField, tagsField, thoughtCombo, noDateRadio, dateRadio);

		Dimension topGap = new Dimension(0, rowGap);
		// The Dimension values below are rigid spacers in pixels: 15 above the first row, 10
		// between rows in a group, 30 between groups and 0 at the bottom.
		Dimension bottomGap = new Dimension(0, 0);
		
		Dimension indentWidthDim = new Dimension(indentWidth, 0);
		// This has the same value as indentWidthDim, (20, 0). createFieldRow uses it as the gap
		// after the value component.
		Dimension indentHeightDim = new Dimension(indentWidth, 0);
		
		Dimension rowGapDim = new Dimension(0, defaultGap);
		Dimension groupGapDim = new Dimension(0, rowGap*2);
		Dimension defaultGapDim = new Dimension(defaultGap, 0);

		JPanel buttonsRow = createFieldRow(buttonsLabel, buttonPanel, indentWidthDim, indentHeightDim, defaultGapDim);
		JPanel titleRow = createFieldRow(titleLabel, titleField, indentWidthDim, indentHeightDim, defaultGapDim);
		JPanel subjectRow = createFieldRow(subjectLabel, subjectField, indentWidthDim, indentHeightDim, defaultGapDim);
		JPanel notesRow = createFieldRow(notesLabel, notesField, indentWidthDim, indentHeightDim, defaultGapDim);
		JPanel tagsRow = createFieldRow(tagsLabel, tagsField, indentWidthDim, indentHeightDim, defaultGapDim);
		JPanel thoughtRow = createFieldRow(thoughtLabel, thoughtCombo, indentWidthDim, indentHeightDim, defaultGapDim);
		JPanel noDateRow = createFieldRow(noDateLabel, noDateRadio, indentWidthDim, indentHeightDim, defaultGapDim);
		JPanel dateRow = createFieldRow(emptyLabel, dateRadio, indentWidthDim, indentHeightDim, defaultGapDim);

		JPanel contentColumn = new JPanel();

		contentColumn.setLayout(new BoxLayout(contentColumn, BoxLayout.Y_AXIS));
		contentColumn.add(Box.createRigidArea(topGap));

		contentColumn.add(buttonsRow);
		contentColumn.add(Box.createRigidArea(groupGapDim));
		contentColumn.add(titleRow);
		contentColumn.add(Box.createRigidArea(rowGapDim));
		contentColumn.add(subjectRow);
		contentColumn.add(Box.createRigidArea(rowGapDim));
		contentColumn.add(notesRow);
		contentColumn.add(Box.createRigidArea(rowGapDim));
		contentColumn.add(tagsRow);
		contentColumn.add(Box.createRigidArea(groupGapDim));
		contentColumn.add(thoughtRow);
		contentColumn.add(Box.createRigidArea(groupGapDim));
		contentColumn.add(noDateRow);
		contentColumn.add(Box.createRigidArea(rowGapDim));
		contentColumn.add(dateRow);
		contentColumn.add(Box.createRigidArea(bottomGap));

		setLayout(new BorderLayout());
		add(contentColumn, StringDecryptor.decryptXorString(""));
	}

	public String getSubject() {
		return subjectField.getText().trim();
	}

	/**
	 * The text is read as four digits of year, two of month and two of day. The month is reduced
	 * by one because Calendar months count from zero, so "03" becomes index 2. The time is cleared
	 * to midnight. A null setting, or any length other than eight after trimming, gives the
	 * current moment instead. Eight characters that are not digits make Integer.parseInt throw
	 * NumberFormatException.
	 */
	public Date getTodayDate() {
		Calendar calendar = null;

		// stored as yyyyMMdd
		String date = Launcher.getMainFrame().appSettings.history;

		if (date != null) {
			date = date.trim();

			if (date.length() != 8) {
				calendar = Calendar.getInstance();
				return calendar.getTime();
			}

			int year = Integer.parseInt(date.substring(0,4));
			int month = Integer.parseInt(date.substring(4,6));
			int day = Integer.parseInt(date.substring(6,8));

			calendar = Calendar.getInstance();

			calendar.set(Calendar.YEAR, year);
			calendar.set(Calendar.MONTH, month - 1);
			calendar.set(Calendar.DAY_OF_MONTH, day);

			calendar.set(Calendar.HOUR_OF_DAY, 0);
			calendar.set(Calendar.MINUTE, 0);
			calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);

			return calendar.getTime();
		}

		calendar = Calendar.getInstance();
		return calendar.getTime();
	}

	public void refresh() {
		listener.refreshButtons();
	}		

	/**
	 * This CalendarListener callback, and the other two empty ones, do nothing. Only
	 * onDateSelected is used by this form.
	 */
	public void onEventClicked(CalendarEvent2 event, MouseEvent triggerEvent) { }

	public boolean isCancelEnabled() {
		return buttonPanel.isCalendarValid();
	}

	/**
	 * Called by the PopupWindow after registerListener. It replaces the held date and relabels the
	 * date radio, but does not select that radio.
	 */
	public void onDateSelected(GregorianCalendar date) {
		selectedDate = date.getTime();
		dateRadio.setText(formatDateText(selectedDate));
	}

	/**
	 * An event whose command equals the date radio's command opens the popup, and every other
	 * event goes to the CopyDialog. A null event is ignored. A null action command would throw
	 * NullPointerException at equals.
	 */
	public void actionPerformed(ActionEvent event) {
		if (event != null)
			if (event.getActionCommand().equals(StringDecryptor.decryptXorString("")))
				openCalendarPopup();
			else
				listener.actionPerformed(event);
	}

	public boolean isModified() {
		return buttonPanel.isModified();
	}

	public String getNotes() {
		return notesField.getText().trim();
	}

	/**
	 * Writes the date back into appSettings.history as year, then month and day, each preceded by
	 * a prefix when below 10. getTodayDate reads the text back only when it is exactly eight
	 * characters long. A null date leaves the setting unchanged.
	 */
	public void setSelectedDate(Date date) {
		if (date != null) {
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(date);

			int year = calendar.get(Calendar.YEAR);
			int month = calendar.get(Calendar.MONTH) + 1;
			int day = calendar.get(Calendar.DAY_OF_MONTH);

			String dateText = Integer.toString(year);

			if (month < 10) dateText += StringDecryptor.decryptXorString("");  
			dateText += month;

			if (day < 10) dateText += StringDecryptor.decryptXorString("");  
			dateText += day;

			Launcher.getMainFrame().appSettings.history = dateText;
		}
	}	
	
	public boolean isNoDateSelected() { return buttonPanel.isDateChanged(); }

	/**
	 * The combo index is shifted down by one to skip the leading empty entry. Index 0, or -1 when
	 * nothing is selected, gives null.
	 */
	public Thought getSelectedThought() {
		int index = thoughtCombo.getSelectedIndex();

		if (index > defaultIndex) 
			return thoughts.get(index - 1);
		else
			return null;
	}

	/**
	 * Builds one form row. The label gets a left indent, and the value component gets a gap before
	 * it and trailing space after it. Each side is wrapped in its own BorderLayout panel, so the
	 * two sides are placed independently inside the row.
	 */
	private JPanel createFieldRow(JComponent labelField,
                                  JComponent valueField,
                                  Dimension indentWidthDim,
                                  Dimension indentHeightDim,
                                  Dimension defaultGapDim) {
		JPanel leftRow = new JPanel();
		leftRow.setLayout(new BoxLayout(leftRow, BoxLayout.X_AXIS));
		leftRow.add(Box.createRigidArea(indentWidthDim));
		leftRow.add(labelField);

		JPanel rightRow = new JPanel();

		rightRow.setLayout(new BoxLayout(rightRow, BoxLayout.X_AXIS));
		rightRow.add(Box.createRigidArea(defaultGapDim));
		rightRow.add(valueField);
		rightRow.add(Box.createRigidArea(indentHeightDim));
		
		JPanel leftPanel = new JPanel();
		leftPanel.setLayout(new BorderLayout());
		leftPanel.add(leftRow, StringDecryptor.decryptXorString(""));

		JPanel rightPanel = new JPanel();
		rightPanel.setLayout(new BorderLayout());
		rightPanel.add(rightRow, StringDecryptor.decryptXorString(""));

		JPanel fieldPanel = new JPanel();
		
		fieldPanel.setLayout(new BorderLayout());
		fieldPanel.add(leftPanel, StringDecryptor.decryptXorString(""));
		fieldPanel.add(rightPanel, StringDecryptor.decryptXorString(""));
		
		JPanel panel = new JPanel();
		panel.setLayout(new BorderLayout());
		panel.add(fieldPanel, StringDecryptor.decryptXorString(""));

		return panel;
	}
	
	/**
	 * Returns the localized month name, then the day of month and then the year, joined by two
	 * separators. A null date formats the current moment, because the Calendar keeps its default
	 * time.
	 */
	private String formatDateText(Date date) {

		Calendar calendar = Calendar.getInstance();

		if (date != null) calendar.setTime(date);

		String month = StringDecryptor.decryptXorString("");
		Messages strings = Messages.getInstance();

		switch (calendar.get(Calendar.MONTH)) {
		case Calendar.JANUARY:
			month = strings.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
			break;
		case Calendar.FEBRUARY:
			month = strings.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
			break;
		case Calendar.MARCH:
			month = strings.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
            break;
		case Calendar.APRIL:
			month = strings.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
            break;
		case Calendar.MAY:
			month = strings.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
            break;
		case Calendar.JUNE:
			month = strings.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
            break;
		case Calendar.JULY:
			month = strings.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
            break;
		case Calendar.AUGUST:
			month = strings.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
            break;
		case Calendar.SEPTEMBER:
			month = strings.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
            break;
		case Calendar.OCTOBER:
			month = strings.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
            break;
		case Calendar.NOVEMBER:
			month = strings.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
            break;
		case Calendar.DECEMBER:
			month = strings.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
            break;
		}
		return month + StringDecryptor.decryptXorString("") + calendar.get(Calendar.DATE) + StringDecryptor.decryptXorString("") + calendar.get(Calendar.YEAR);
	}
	
    public boolean isFiltered() {
    	return buttonPanel.isTimeSet();
    }
	
    public String getTags() {
        return tagsField.getText().trim();
    }	
	
    public boolean isClearEnabled() {
    	return buttonPanel.isDateCleared();
    }

	public void onEventsSelected(MouseEvent triggerEvent, List events) { }
	
    /**
     * Worked example: bounds at x 50, y 100, size 150x20 give the point (50 + 150 - 200, 100 + 20)
     * = (0, 120). That point is in the parent's coordinates and is then converted to screen
     * coordinates.
     */
    private void openCalendarPopup() {

		Rectangle bounds = dateRadio.getBounds();

		// place the popup below the date button, aligned to its right edge
		Point location = bounds.getLocation();

        location.y += bounds.height;
		location.x += bounds.width;
		location.x -= popupWidth;

		SwingUtilities.convertPointToScreen(location, dateRadio.getParent());

		GregorianCalendar calendar = new GregorianCalendar();
		// The popup starts on the currently held date. It is told about that date directly before
		// this form registers as its listener.
		calendar.setTime(selectedDate);

		PopupWindow window = new PopupWindow(owner, location, popupWidth, popupHeight);

		window.getPanel().onDateSelected(calendar);		
		window.registerListener(this); 
		
		ScreenBounds.ensureVisible(window);
		window.setVisible(true);
	}
	
	/**
	 * The held date counts only while the date radio is selected. With the no-date radio chosen,
	 * this returns null even though a date is still held.
	 */
	public Date getSelectedDate() {
		if (dateRadio.isSelected()) 
			return selectedDate;
		else
			return null;
	}

	/**
	 * The widest of the eight preferred widths is found, and then that width is applied as the
	 * preferred and minimum width of all eight. Each component keeps its own height, and maximum
	 * sizes are not touched. For example, widths 40, 55 and 30 all become 55.
	 */
	private void equalizeWidths(JComponent labelView1,
                                JComponent labelView2,
                                JComponent labelView3,
                                JComponent labelView4,
                                JComponent labelView5,
                                JComponent labelView6,
                                JComponent labelView7,
                                JComponent labelView8) {
		Dimension labelDim1 = labelView1.getPreferredSize();
		Dimension labelDim2 = labelView2.getPreferredSize();
		Dimension labelDim3 = labelView3.getPreferredSize();
		Dimension labelDim4 = labelView4.getPreferredSize();
		Dimension labelDim5 = labelView5.getPreferredSize();
		Dimension labelDim6 = labelView6.getPreferredSize();
		Dimension labelDim7 = labelView7.getPreferredSize();
		Dimension labelDim8 = labelView8.getPreferredSize();

		Dimension labelDim = labelDim1;

		if (labelDim2.width > labelDim.width)
			labelDim = labelDim2;

		if (labelDim3.width > labelDim.width)
			labelDim = labelDim3;

		if (labelDim4.width > labelDim.width)
			labelDim = labelDim4;

		if (labelDim5.width > labelDim.width)
			labelDim = labelDim5;

		if (labelDim6.width > labelDim.width)
			labelDim = labelDim6;

		if (labelDim7.width > labelDim.width)
			labelDim = labelDim7;

		if (labelDim8.width > labelDim.width)
			labelDim = labelDim8;

		labelDim1.width = labelDim.width;
		labelView1.setPreferredSize(labelDim1);
		labelView1.setMinimumSize(labelDim1);

		labelDim2.width = labelDim.width;
		labelView2.setPreferredSize(labelDim2);
		labelView2.setMinimumSize(labelDim2);

		labelDim3.width = labelDim.width;
		labelView3.setPreferredSize(labelDim3);
		labelView3.setMinimumSize(labelDim3);

		labelDim4.width = labelDim.width;
		labelView4.setPreferredSize(labelDim4);
		labelView4.setMinimumSize(labelDim4);

		labelDim5.width = labelDim.width;
		labelView5.setPreferredSize(labelDim5);
		labelView5.setMinimumSize(labelDim5);

		labelDim6.width = labelDim.width;
		labelView6.setPreferredSize(labelDim6);
		labelView6.setMinimumSize(labelDim6);

		labelDim7.width = labelDim.width;
		labelView7.setPreferredSize(labelDim7);
		labelView7.setMinimumSize(labelDim7);

		labelDim8.width = labelDim.width;
		labelView8.setPreferredSize(labelDim8);
		labelView8.setMinimumSize(labelDim8);
	}

	public void onEventHovered(CalendarEvent2 event) { }

	/**
	 * Like the other is...Enabled methods, this returns one button-panel check directly.
	 */
	public boolean isOkEnabled() {
		return buttonPanel.isSelectionValid();
	}
}
