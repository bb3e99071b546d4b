/*
 * Builds the date picker form: an OptionsPanel of options, four text fields seeded from Settings,
 * a combo box of nodes from PersonalFacade, and two radio buttons for no date or a date.
 * DatePickerDialog reads results through the getters and is-methods, most of which only report one
 * option of the options panel. Clicking the date button opens a PopupWindow calendar, whose
 * dateChanged callback updates selectedDate and the button text. setDate saves the confirmed date
 * as a string in MainFrame.current.actionMap2, and loadDate reads it back when the next panel is
 * built. The text fields, combo box and radio buttons send their key events to the dialog.
 */
package com.evnorex.personal.datepicker;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.calendar.CalendarEntry2;
import com.evnorex.calendar.PopupListener;
import com.evnorex.calendar.PopupWindow;
import com.evnorex.common.text.SyncTarget;
import com.evnorex.model.Item;
import com.evnorex.cache3.ScreenUtils;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.brainfile.PersonalFacade;
import com.evnorex.personal.view.EncodedStrings;
import com.evnorex.personal.view.MainFrame;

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

/**
 * Form panel of the date picker dialog.
 */
public final class DatePickerPanel extends JPanel implements ActionListener , PopupListener {
    
    public boolean isCleared() {
        // Reports option 5 of the options panel.
        return this.handler.isOption5Selected();
    }


    public boolean isNotesSet() {
        // Reports option 3 of the options panel.
        return this.handler.isOption3Selected();
    }


    /**
     * No-op PopupListener callback; only dateChanged acts on the popup.
     */
    @Override
    public void itemChanged(CalendarEntry2 entry) {
    }


    /**
     * @return Returns the description.
     */
    public String getDescription() {
        // Trimmed, so a value made only of whitespace counts as empty in isModified.
        return this.descriptionField.getText().trim();
    }


    public void refreshController() {
        // Re-runs the dialog's OK-button check from the panel side.
        this.controller.refreshButtons();
    }


    /**
     * Takes over the date chosen in the calendar popup.
     * 
     * @param calendar
     */
    @Override
    public void dateChanged(GregorianCalendar calendar) {
        // The radio selection is not changed here, but clicking the date button to open the popup
        // selects it, so getSelectedDate returns this value.
        this.selectedDate = calendar.getTime();
        this.dateButton.setText(formatDate(this.selectedDate));
    }


    public boolean hasThoughtSelected() {
        // Reports option 4 of the options panel.
        return this.handler.isOption4Selected();
    }


    /**
     * @return Returns the notes.
     */
    public String getNotes() {
        return this.notesField.getText().trim();
    }


    /**
     * @return true if an option is selected and title, description or location is filled in
     */
    public boolean isModified() {
        // The chain stops at the first selected option. The result is true when any of options 0
        // to 5 is selected and at least one of title, description or location is non-blank after
        // trimming. Notes and the combo box play no part. Example: option 2 selected with title "
        // " and description "x" gives true; with no option selected it is false whatever the text.
        boolean hasOptions = false;
        if (this.handler.isOption0Selected()) {
            hasOptions = true;
        }
        else if (this.handler.isOption1Selected()) {
            hasOptions = true;
        }
        else if (this.handler.isOption2Selected()) {
            hasOptions = true;
        }
        else if (this.handler.isOption3Selected()) {
            hasOptions = true;
        }
        else if (this.handler.isOption4Selected()) {
            hasOptions = true;
        }
        else if (this.handler.isOption5Selected()) {
            hasOptions = true;
        }
        if (hasOptions && ((getTitle().length() > 0) || (getDescription().length() > 0) || (getLocationText().length() > 0))) {
            return true;
        }
        else {
            return false;
        }
    }


    public boolean isNoneSelected() {
        // Reports option 2 of the options panel.
        return this.handler.isOption2Selected();
    }


    /**
     * @return Returns the title.
     */
    public String getTitle() {
        return this.titleField.getText().trim();
    }

    
    public boolean isDateNone() {
        // Reports option 0 of the options panel.
        return this.handler.isOption0Selected();
    }


    /**
     * @return the thought chosen in the combo box, or null for the first entry
     */
    public Item getSelectedThought() {
        // Index 0 is the label entry added first, so combo index i maps to thoughts.get(i - 1);
        // index -1 (no selection) also gives null.
        int index = this.thoughtCombo.getSelectedIndex();
        if (index > 0) {
            return (Item)this.thoughts.get(index - 1);
        }
        else {
            return null;
        }
    }


    /**
     * @param target
     * @param controller
     * @param settings
     * @param window
     */
    public DatePickerPanel(SyncTarget target, DatePickerDialog controller, Settings settings, Window window) {
        super();
        // The dialog passes its MainFrame here as the target.
        PersonalFacade facade = PersonalFacade.of(target);
        this.controller = controller;
        this.owner = window;
        this.handler = new OptionsPanel(this, settings);
        // The four fields are seeded from passphrase, user name, server address and server path,
        // in the same pairing the dialog uses when it writes them back.
        this.titleField = new JTextField(settings.getPassphrase(), COLUMNS);
        this.descriptionField = new JTextField(settings.getUserName(), COLUMNS);
        this.locationField = new JTextField(settings.getServerAddress(), COLUMNS);
        this.notesField = new JTextField(settings.getServerPath(), COLUMNS);
        // Unchecked double cast; the list returned by getNodes is used without conversion, and its
        // entries are later cast to Item.
        this.thoughts = (ArrayList<Thought>) (ArrayList) facade.getNodes();
        this.thoughtCombo = new JComboBox();
        this.noneButton = new JRadioButton(noneLabel);
        // Loaded before the date button is created, so its text shows the saved date or the
        // current date.
        this.selectedDate = loadDate();
        this.dateButton = new JRadioButton(formatDate(this.selectedDate));
        // The first entry is the no-thought label, which is why the node indexes below are shifted
        // by one.
        this.thoughtCombo.addItem(new StringBuilder(EMPTY).append(thoughtLabelText).append(EMPTY).toString());
        for (int i = 0; i < this.thoughts.size(); i++) {
            Item node = (Item) this.thoughts.get(i);
            this.thoughtCombo.addItem(new StringBuilder(EMPTY).append(node.getTitle()).append(EMPTY).toString());
        }
        // The stored handle is matched by comparing ids as strings, and the first match wins; a
        // null handle or no match keeps index 0.
        Item thought = settings.getHandle();
        int selectedIndex = ZERO;
        if (thought != null) {
            for (int i = 0; i < this.thoughts.size(); i++) {
                Item node = (Item) this.thoughts.get(i);
                if (node.getId().toString().equals(thought.getId().toString())) {
                    selectedIndex = i + 1;
                    break;
                }
            }
        }
        this.thoughtCombo.setSelectedIndex(selectedIndex);
        ButtonGroup group = new ButtonGroup();
        group.add(this.noneButton);
        group.add(this.dateButton);
        //now set selected
        if (settings.getDate() == null) {
            this.noneButton.setSelected(true);
        }
        else {
            this.dateButton.setSelected(true);
        }
        // actionPerformed compares against this same command to tell the date button from events
        // meant for the dialog.
        this.dateButton.setActionCommand(EMPTY);
        this.dateButton.addActionListener(this);
        // Routes key events to the dialog so typing re-evaluates the OK button.
        this.titleField.addKeyListener(controller);
        this.descriptionField.addKeyListener(controller);
        this.locationField.addKeyListener(controller);
        this.notesField.addKeyListener(controller);
        this.thoughtCombo.addKeyListener(controller);
        this.noneButton.addKeyListener(controller);
        this.dateButton.addKeyListener(controller);
        JLabel titleLabel = new JLabel(titleLabelText);
        JLabel locationLabel = new JLabel(locationLabelText);
        JLabel dateLabel = new JLabel(dateLabelText);
        JLabel descriptionLabel = new JLabel(descriptionLabelText);
        JLabel nameLabel = new JLabel(nameLabelText);
        JLabel notesLabel = new JLabel(notesLabelText);
        JLabel timeLabel = new JLabel(timeLabelText);
        JLabel emptyLabel = new JLabel();
        // One call evens the label column and the other evens the component column; each call
        // takes exactly eight components.
        alignSizes(titleLabel, locationLabel, dateLabel, descriptionLabel, nameLabel, notesLabel, timeLabel, emptyLabel);
        alignSizes(this.handler, this.titleField, this.descriptionField, this.locationField, this.notesField, this.thoughtCombo, this.noneButton, this.dateButton);
        // gapHead and gapTail are both 20 px wide; gapTall is 15 px high, gapShort 10 and
        // gapSpacer 30.
        Dimension gapTall = new Dimension(ZERO, GAP_SMALL);
        Dimension gapNone = new Dimension(ZERO, ZERO);
        Dimension gapTail = new Dimension(GAP_MEDIUM, ZERO);
        Dimension gapHead = new Dimension(GAP_MEDIUM, ZERO);
        Dimension gapShort = new Dimension(ZERO, GAP_TINY);
        Dimension gapSpacer = new Dimension(ZERO, GAP_SPACER);
        Dimension gapWide = new Dimension(GAP_MINI, ZERO);
        // Each row pairs a label with one input, in the same order the rows are stacked below.
        JPanel headerPanel = createRow(titleLabel, this.handler, gapHead, gapTail, gapWide);
        JPanel titlePanel = createRow(locationLabel, this.titleField, gapHead, gapTail, gapWide);
        JPanel descriptionPanel = createRow(dateLabel, this.descriptionField, gapHead, gapTail, gapWide);
        JPanel locationPanel = createRow(descriptionLabel, this.locationField, gapHead, gapTail, gapWide);
        JPanel notesPanel = createRow(nameLabel, this.notesField, gapHead, gapTail, gapWide);
        JPanel maxSearchPanel = createRow(notesLabel, this.thoughtCombo, gapHead, gapTail, gapWide);
        JPanel optionsPanel = createRow(timeLabel, this.noneButton, gapHead, gapTail, gapWide);
        JPanel orderPanel = createRow(emptyLabel, this.dateButton, gapHead, gapTail, gapWide);
        JPanel grid = new JPanel();
        grid.setLayout(new BoxLayout(grid, BoxLayout.Y_AXIS));
        // Groups are separated by 30 px spacers: options, then the four text fields spaced 10 px
        // apart, then the combo box, then the two radio buttons 10 px apart.
        grid.add(Box.createRigidArea(gapTall));
        grid.add(headerPanel);
        grid.add(Box.createRigidArea(gapSpacer));
        grid.add(titlePanel);
        grid.add(Box.createRigidArea(gapShort));
        grid.add(descriptionPanel);
        grid.add(Box.createRigidArea(gapShort));
        grid.add(locationPanel);
        grid.add(Box.createRigidArea(gapShort));
        grid.add(notesPanel);
        grid.add(Box.createRigidArea(gapSpacer));
        grid.add(maxSearchPanel);
        grid.add(Box.createRigidArea(gapSpacer));
        grid.add(optionsPanel);
        grid.add(Box.createRigidArea(gapShort));
        grid.add(orderPanel);
        grid.add(Box.createRigidArea(gapNone));
        this.setLayout(new BorderLayout());
        this.add(grid, EMPTY);
    }


    /**
     * No-op PopupListener callback.
     */
    @Override
    public void itemClicked(CalendarEntry2 item, MouseEvent event) {
    }


    /**
     * No-op PopupListener callback.
     */
    @Override
    public void listClicked(MouseEvent event, List items) {
    }


    /**
     * @return the chosen date, or null when no date is selected
     */
    public Date getSelectedDate() {
        // Returns null whenever the no-date button is chosen, even if a date was picked in the
        // popup earlier.
        if(this.dateButton.isSelected()) {
            return this.selectedDate;
        }
        return null;
    }


    /**
     * Lays out a label and a field side by side with the given gaps.
     * 
     * @param label
     * @param field
     * @param gapHead gap before the label
     * @param gapTail gap after the field
     * @param gapWide gap before the field
     * @return the row panel
     */
    private JPanel createRow(JComponent label, JComponent field, Dimension gapHead, Dimension gapTail, Dimension gapWide) {
        // Puts gapHead before the label, and gapWide before and gapTail after the field, in
        // horizontal BoxLayouts. Each side is then wrapped in BorderLayout panels.
        JPanel labelPanel = new JPanel();
        labelPanel.setLayout(new BoxLayout(labelPanel, BoxLayout.X_AXIS));
        labelPanel.add(Box.createRigidArea(gapHead));
        labelPanel.add(label);
        JPanel fieldsPanel = new JPanel();
        fieldsPanel.setLayout(new BoxLayout(fieldsPanel, BoxLayout.X_AXIS));
        fieldsPanel.add(Box.createRigidArea(gapWide));
        fieldsPanel.add(field);
        fieldsPanel.add(Box.createRigidArea(gapTail));
        JPanel leftPanel = new JPanel();
        leftPanel.setLayout(new BorderLayout());
        leftPanel.add(labelPanel, EMPTY);
        JPanel rightPanel = new JPanel();
        rightPanel.setLayout(new BorderLayout());
        rightPanel.add(fieldsPanel, EMPTY);
        JPanel headerPanel = new JPanel();
        headerPanel.setLayout(new BorderLayout());
        headerPanel.add(leftPanel, EMPTY);
        headerPanel.add(rightPanel, EMPTY);
        JPanel panel = new JPanel();
        panel.setLayout(new BorderLayout());
        panel.add(headerPanel, EMPTY);
        return panel;
    }


    /**
     * The date button opens the calendar; other events go to the dialog.
     * 
     * @param event
     */
    @Override
    public void actionPerformed(ActionEvent event) {
        // A null event is ignored; the date button's command opens the calendar and every other
        // command is passed on to the dialog.
        if (event != null) {
            if (event.getActionCommand().equals(EMPTY)) {
                showCalendar();
            }
            else {
                this.controller.actionPerformed(event);
            }
        }
    }


    /**
     * Gives all eight components the width of the widest one.
     */
    private void alignSizes(JComponent label1, JComponent label2, JComponent label3, JComponent label4, JComponent label5, JComponent label6, JComponent label7, JComponent label8) {
        // Only the width is evened out; each component keeps its own preferred height.
        Dimension preferred1 = label1.getPreferredSize();
        Dimension preferred2 = label2.getPreferredSize();
        Dimension preferred3 = label3.getPreferredSize();
        Dimension preferred4 = label4.getPreferredSize();
        Dimension preferred5 = label5.getPreferredSize();
        Dimension preferred6 = label6.getPreferredSize();
        Dimension preferred7 = label7.getPreferredSize();
        Dimension preferred8 = label8.getPreferredSize();
        //calculate widest
        Dimension max = preferred1;
        if (preferred2.width > max.width) {
            max = preferred2;
        }
        if (preferred3.width > max.width) {
            max = preferred3;
        }
        if (preferred4.width > max.width) {
            max = preferred4;
        }
        if (preferred5.width > max.width) {
            max = preferred5;
        }
        if (preferred6.width > max.width) {
            max = preferred6;
        }
        if (preferred7.width > max.width) {
            max = preferred7;
        }
        if (preferred8.width > max.width) {
            max = preferred8;
        }
        //now set max as width
        preferred1.width = max.width;
        // The minimum size is set as well so BoxLayout does not shrink the component below the
        // common width.
        label1.setPreferredSize(preferred1);
        label1.setMinimumSize(preferred1);
        preferred2.width = max.width;
        label2.setPreferredSize(preferred2);
        label2.setMinimumSize(preferred2);
        preferred3.width = max.width;
        label3.setPreferredSize(preferred3);
        label3.setMinimumSize(preferred3);
        preferred4.width = max.width;
        label4.setPreferredSize(preferred4);
        label4.setMinimumSize(preferred4);
        preferred5.width = max.width;
        label5.setPreferredSize(preferred5);
        label5.setMinimumSize(preferred5);
        preferred6.width = max.width;
        label6.setPreferredSize(preferred6);
        label6.setMinimumSize(preferred6);
        preferred7.width = max.width;
        label7.setPreferredSize(preferred7);
        label7.setMinimumSize(preferred7);
        preferred8.width = max.width;
        label8.setPreferredSize(preferred8);
        label8.setMinimumSize(preferred8);
    }


    /**
     * @return Returns the location.
     */
    public String getLocationText() {
        return this.locationField.getText().trim();
    }


    /**
     * Opens the calendar popup under the date button.
     */
    private void showCalendar() {
        //position popup below the date button, aligned to its right edge
        Rectangle bounds = this.dateButton.getBounds();
        // Example: button bounds (120, 300, 180, 24) give y = 324 and x = 300 - 200 = 100, so the
        // popup's top meets the button's bottom and its right edge lines up with the button's
        // right edge.
        final Point location = bounds.getLocation();
        location.y += bounds.height;
        location.x += bounds.width;
        location.x -= POPUP_WIDTH;
        // The bounds are in the parent's coordinates, hence the conversion relative to the parent.
        SwingUtilities.convertPointToScreen(location, this.dateButton.getParent());
        //create popup
        final GregorianCalendar calendar = new GregorianCalendar();
        // The popup starts from the current selectedDate, which the constructor sets through
        // loadDate.
        calendar.setTime(this.selectedDate);
        PopupWindow popupWindow = new PopupWindow(this.owner, location, POPUP_WIDTH, POPUP_HEIGHT);
        popupWindow.getView().dateChanged(calendar);
        // Registers this panel so the popup's dateChanged updates selectedDate and the button
        // text.
        popupWindow.setListener(this);
        ScreenUtils.placeOnScreen(popupWindow);
        popupWindow.setVisible(true);
    }


    /**
     * Stores year, month and day on the main window so the next panel starts from this date.
     * 
     * @param date
     */
    public void setDate(Date date) {
        // A null date (no-date chosen) leaves the saved value untouched.
        if(date != null) {
            final Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            // Calendar.MONTH counts from 0, so index 2 becomes 3 here and loadDate subtracts the 1
            // again.
            month++;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            String actionCommand = Integer.toString(year);
            if (month < 10) {
                actionCommand += EMPTY;
            }
            actionCommand += month;
            if (day < 10) {
                actionCommand += EMPTY;
            }
            actionCommand += day;
            // Called before MainFrame.current is touched, both here and in loadDate.
            Launcher.ensureInitialized();
            // Shared slot that loadDate reads when the next panel is built.
            MainFrame.current.actionMap2 = actionCommand;
        }
    }


    /**
     * @param date date to show, or null for today
     * @return month name, day and year as button text
     */
    private String formatDate(Date date) {
        // A null date keeps the current time from Calendar.getInstance().
        final Calendar calendar = Calendar.getInstance();
        if(date != null) {
            calendar.setTime(date);
        }
        String month = EMPTY;
        EncodedStrings strings = EncodedStrings.getInstance();
        // Each month constant maps to its own EncodedStrings lookup; month stays EMPTY if none
        // matches.
        switch (calendar.get(Calendar.MONTH)) {
        case Calendar.JANUARY:
            month = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
            break;
        case Calendar.FEBRUARY:
            month = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
            break;
        case Calendar.MARCH:
            month = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
            break;
        case Calendar.APRIL:
            month = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
            break;
        case Calendar.MAY:
            month = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
            break;
        case Calendar.JUNE:
            month = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
            break;
        case Calendar.JULY:
            month = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
            break;
        case Calendar.AUGUST:
            month = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
            break;
        case Calendar.SEPTEMBER:
            month = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
            break;
        case Calendar.OCTOBER:
            month = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
            break;
        case Calendar.NOVEMBER:
            month = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
            break;
        case Calendar.DECEMBER:
            month = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
            break;
        }
        // Month name, day of month and year joined with EMPTY between them.
        String label = month + EMPTY + calendar.get(Calendar.DAY_OF_MONTH) + EMPTY + calendar.get(Calendar.YEAR);
        return label;
    }


    /**
     * Reads the date last stored by {@link #setDate(Date)}; falls back to now.
     */
    public Date loadDate() {
        Launcher.ensureInitialized();
        String actionCommand = MainFrame.current.actionMap2;
        Calendar calendar = Calendar.getInstance();
        if (actionCommand != null) {
            actionCommand = actionCommand.trim();
            // Only a value exactly eight characters long after trimming is used: characters 0-3
            // are the year, 4-5 the month and 6-7 the day, so a month field of 07 is set as index
            // 6.
            if (actionCommand.length() == 8) {
                // Non-numeric characters make Integer.parseInt throw NumberFormatException, which
                // is not caught here.
                int year = Integer.parseInt(actionCommand.substring(0, 4));
                int month = Integer.parseInt(actionCommand.substring(4, 6));
                int day = Integer.parseInt(actionCommand.substring(6, 8));
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month - 1);
                calendar.set(Calendar.DAY_OF_MONTH, day);
                // The time of day is zeroed only on this path; the fallback below keeps the
                // current time.
                calendar.set(Calendar.HOUR_OF_DAY, ZERO);
                calendar.set(Calendar.MINUTE, ZERO);
                calendar.set(Calendar.SECOND, ZERO);
                calendar.set(Calendar.MILLISECOND, ZERO);
                return calendar.getTime();
            }
        }
        return calendar.getTime();
    }


    public boolean hasDateSet() {
        // Reports option 1 of the options panel.
        return this.handler.isOption1Selected();
    }

    
    /**
     * Used as separator, action command and layout constraint throughout the panel.
     */
    protected static final String EMPTY = StringDecryptor.decrypt("");

    /** Calendar popup height. **/
    protected static final int POPUP_HEIGHT = 200;

    /** Calendar popup width. **/
    protected static final int POPUP_WIDTH = 200;

    /** Zero constant. **/
    protected static final int ZERO = 0;

    /** Gap length. **/
    protected static final int GAP_TINY = 10;

    /** Gap length. **/
    protected static final int GAP_SMALL = 15;

    /** Gap length. **/
    protected static final int GAP_MEDIUM = 20;

    /** Gap length. **/
    protected static final int GAP_TALL = 20;

    /** Gap length. **/
    protected static final int GAP_SPACER = 30;

    /** Gap length. **/
    protected static final int GAP_MINI = 10;

    /** Text control columns. **/
    protected static final int COLUMNS = 30;

    /**
     * Shared lookup for all the label constants below.
     */
    protected static final EncodedStrings strings = EncodedStrings.getInstance();

    /** Label text. **/
    protected static final String titleLabelText = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
    
    /** Label text. **/
    protected static final String locationLabelText = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
    
    /** Label text. **/
    protected static final String dateLabelText = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));

    /** Label text. **/
    protected static final String descriptionLabelText = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));

    /** Label text. **/
    protected static final String nameLabelText = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));

    /** Label text. **/
    protected static final String notesLabelText = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));

    /** Text of the first combo box entry. **/
    protected static final String thoughtLabelText = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));

    /** Label text. **/
    protected static final String timeLabelText = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));

    /** Text of the no-date radio button. **/
    protected static final String noneLabel = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
    
    /**
     * Owner window for the calendar popup.
     */
    protected Window owner;

    /** Owning dialog. **/
    protected DatePickerDialog controller;

    /** User interface. **/
    protected JRadioButton dateButton;

    /** User interface. **/
    protected JRadioButton noneButton;

    /** User interface. **/
    protected JComboBox thoughtCombo;
    
    /** User interface. **/
    protected JTextField titleField;

    /** User interface. **/
    protected JTextField locationField;

    /** User interface. **/
    protected JTextField descriptionField;

    /** User interface. **/
    protected OptionsPanel handler;


    /** Thoughts offered in the combo box. **/
    protected ArrayList<Thought> thoughts;

    /**
     * Seeded from the server path and read back through getNotes.
     */
    protected JTextField notesField;

    /**
     * Date shown on the date button; set in the constructor by loadDate and later by dateChanged,
     * so it is non-null once the panel is built.
     */
    protected Date selectedDate;

}
