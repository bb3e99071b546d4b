/*
 * Shows a calendar grid beside a table of the selected thought's events, in a split pane under a
 * toolbar. The panel is both the grid's event source and its listener. The grid asks
 * getEventsForDay for each day's reminders from PhoenixAPI, and its click reports select rows in
 * the table. showThought loads a thought's events, and refreshTable sorts them and builds a new
 * table model. After that, events holds the reminders in row order, so a row index reads it
 * directly. pendingEventId carries a selection across a reload, including a jump to another
 * thought's event.
 */
package com.evnorex.personal.calendar;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.calendar.CalendarEvent2;
import com.evnorex.calendar.CalendarListener;
import com.evnorex.calendar.EventSource;
import com.evnorex.calendar.paint.CalendarEvent;
import com.evnorex.personal.controller.App;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.view.ProportionalSplitPane;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.UiTextKeys;
import com.evnorex.ui.calendar.CalendarGrid;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableColumn;

/**
 * One instance is the grid's source and listener and also handles its own table's mouse and keys
 * and the split pane's resizes, all wired in the constructor.
 */
public class CalendarPanel extends JPanel implements EventSource,
        MouseListener, CalendarListener, ComponentListener, KeyListener {
    private UiTextKeys languageManager = UiTextKeys.getInstance();

    /**
     * Thought whose events the table lists; while it is null the table is empty and the toolbar
     * disables its new-event button.
     */
    Thought selectedThought = null;
    /**
     * Reminders in table row order once refreshTable has run; null when no thought is shown or
     * loading its events failed.
     */
    private List events = null;

    JPanel tablePanel;
    CalendarToolBar toolBar;
    CalendarGrid calendarView;
    ProportionalSplitPane splitPane;
    JTable eventTable;
    EventTableModel tableModel;
    /**
     * Header texts passed to each model refreshTable builds; the two blank entries head the
     * checkbox and priority columns.
     */
    private String[] columnNames = { " ", //$NON-NLS-1$
            " ", //$NON-NLS-1$
            languageManager.getLabel("TAB_CALENDAR_EVENT_TEXT"), //$NON-NLS-1$
            UiTextKeys.getInstance().getLabel("TAB_CALENDAR_DATE_TEXT"), //$NON-NLS-1$
            UiTextKeys.getInstance().getLabel("TAB_CALENDAR_TIME_TEXT") }; //$NON-NLS-1$
    private int lastRow = -1;
    JScrollPane tableScrollPane;

    static final String EMPTY_STRING = ""; //$NON-NLS-1$
    
    /**
     * Parent id of a reminder to select after the next showThought; it is set before a reload to
     * keep or move the selection and cleared once used.
     */
    ThoughtId pendingEventId = null;

    // constructor
    public CalendarPanel(MainFrame owner) {
        super();
        this.owner = owner;
        // View mode 2 is the mode the toolbar's month button sets, so the grid opens in that mode.
        calendarView = new CalendarGrid();
        calendarView.setViewMode(2);
        calendarView.setCompactMode(false);
        calendarView.setSelectionModes(true, true);
        calendarView.setClickable(true);
        // Registers this panel as the source the grid asks for events and as the listener for its
        // clicks and selections.
        calendarView.addRepository(this);
        calendarView.addListener(this);

        // initTable must run before the following lines, which wrap the table it creates and
        // listen to it.
        initTable();
        tableScrollPane = new JScrollPane();
        tableScrollPane.setViewportView(eventTable);
        // Clicks on rows and on the empty area below them both reach mouseClicked, where a double
        // click outside the rows adds an event.
        eventTable.addMouseListener(this);
        tableScrollPane.getViewport().setBackground(Color.WHITE);
        tableScrollPane.addMouseListener(this);
        tablePanel = new JPanel(new BorderLayout());

        tablePanel.add(tableScrollPane, BorderLayout.CENTER);
        // The divider cannot squeeze the table side below 200 by 50 pixels.
        tablePanel.setMinimumSize(new java.awt.Dimension(200, 50));

        splitPane = new ProportionalSplitPane(JSplitPane.HORIZONTAL_SPLIT, true,
                calendarView, tablePanel);
        splitPane.addComponentListener(this);
        splitPane.setBorder(BorderFactory.createEmptyBorder());
        // A 1 by 1 preferred size keeps the split pane from forcing scroll bars on the outer
        // scroll pane; its viewport stretches the pane to fill the space instead.
        splitPane.setPreferredSize(new java.awt.Dimension(1, 1));

        this.setLayout(new BorderLayout());
        this.add(new JScrollPane(splitPane), BorderLayout.CENTER);
        // The toolbar keeps this panel so it can reach calendarView, the selection and
        // selectedThought.
        toolBar = new CalendarToolBar(this);
        add(toolBar, BorderLayout.NORTH);

        // Resizes of the panel and of the split pane both reach componentResized, which chooses
        // the split orientation.
        this.addComponentListener(this);
        // The Delete key on the table reaches keyReleased, which asks before deleting.
        eventTable.addKeyListener(this);

    }

    public MainFrame getOwner() {
        return owner;
    }

    /**
     * Columns are added by hand: model columns 0 and 1 are fixed at 20 pixels, the event column
     * can widen to 900, and date and time start at 85.
     */
    private void initTable() {
        eventTable = new JTable();
        eventTable.getTableHeader().setReorderingAllowed(false);
        eventTable.setShowGrid(true);
        eventTable.setRowSelectionAllowed(true);
        // With auto-creation off, each setModel in refreshTable keeps these columns instead of
        // replacing them with defaults.
        eventTable.setAutoCreateColumnsFromModel(false);
        eventTable.setBackground(Color.WHITE);
        // resize the columns
        TableColumn column;
        column = new TableColumn(0);
        column.setHeaderValue(" "); //$NON-NLS-1$
        column.setMinWidth(20);
        column.setMaxWidth(20);
        column.setPreferredWidth(20);
        eventTable.addColumn(column);
        column = new TableColumn(1);
        column.setHeaderValue(" "); //$NON-NLS-1$
        column.setMinWidth(20);
        column.setMaxWidth(20);
        column.setPreferredWidth(20);
        eventTable.addColumn(column);
        column = new TableColumn(2);
        column.setHeaderValue(languageManager
                .getLabel("TAB_CALENDAR_EVENT_TEXT")); //$NON-NLS-1$
        column.setMinWidth(100);
        column.setMaxWidth(900);
        column.setPreferredWidth(900);
        eventTable.addColumn(column);
        column = new TableColumn(3);
        column.setHeaderValue(languageManager
                .getLabel("TAB_CALENDAR_DATE_TEXT")); //$NON-NLS-1$
        column.setMinWidth(85);
        column.setWidth(85);
        column.setPreferredWidth(85);
        eventTable.addColumn(column);
        column = new TableColumn(4);
        column.setHeaderValue(languageManager
                .getLabel("TAB_CALENDAR_TIME_TEXT")); //$NON-NLS-1$
        column.setMinWidth(85);
        column.setWidth(85);
        column.setPreferredWidth(85);
        eventTable.addColumn(column);

        // Single selection keeps getSelectedRow the one row that delete, edit and the toolbar act
        // on.
        eventTable.getSelectionModel().setSelectionMode(
                ListSelectionModel.SINGLE_SELECTION);

    }

    // show / hide -----------------------------------------------------------
    public void showThought(ThoughtId id) {
        Thought thought = null;
        // If the fetch throws, the instance is requested again and the fetch is retried once; a
        // second failure propagates to the caller.
        PhoenixAPI phoenixApi = PhoenixAPI.getInstance(owner);
        if (id != null) {
            try {
                thought = phoenixApi.getThought(id);
            } catch (Exception e) {
                phoenixApi = PhoenixAPI.getInstance(owner);
                thought = phoenixApi.getThought(id);
            }
        }
        // Unless a target is already pending, the selected reminder's parent id is kept so the
        // same reminder is selected again after the reload.
        if (pendingEventId == null)
        {
            Reminder r = getSelectedEvent();
            if (r != null)
            {
                pendingEventId = r.getParent();
            }
        }
        selectedThought = thought;
        if (thought != null) {
            // If loading fails, the stack trace is printed and the table is left empty.
            try {
                this.events = phoenixApi.getEventsForThought(thought.getId());
            } catch (Exception exception) {
                exception.printStackTrace();
                events = null;
            }
        } else {
            events = null;
        }
        refreshTable();
        
        if (pendingEventId != null)
        {
            // The row lookup must follow refreshTable, because that is where events is put into
            // row order.
            int row = this.indexOfEvent(pendingEventId);
            if (row != -1) {
                eventTable.getSelectionModel().setSelectionInterval(row, row);
            }
            pendingEventId = null;
        }
        
        // Button states depend on both the new selection and selectedThought, so they are updated
        // last.
        toolBar.updateButtonStates();
        invalidate();
    }

    /**
     * The events are copied, sorted with EventComparator and written back as a Vector in sorted
     * order, so events.get(row) always matches the table row. Then five cells are built per
     * reminder.
     */
    void refreshTable() {
        Object[][] tableInfo;
        if (this.events != null) {
            List reminderList = new ArrayList<Object>();
            for (int x = 0; x < events.size(); x++) {
                reminderList.add(events.get(x));
            }
            Collections.sort(reminderList, new EventComparator());
            tableInfo = new Object[events.size()][5];
            events = new Vector<Object>();
            for (int x = 0; x < reminderList.size(); x++) {
                events.add(reminderList.get(x));
            }
            for (int i = 0; i < events.size(); i++) {
                Reminder event = (Reminder) events.get(i);
                // Column 0 holds a Boolean for the checkbox, true for stage 3; mouseClicked
                // toggles it.
                tableInfo[i][0] = new Boolean(event.getStage() == 3);
                // Status is stored as text, which EventTableModel turns into a priority icon for
                // 0, 1 or -1.
                tableInfo[i][1] = new StringBuffer().append(event.status)
                        .toString();
                tableInfo[i][2] = event.getTitle();
                tableInfo[i][3] = event.getStartDateTimeText();
                tableInfo[i][4] = event.getStartTimeText();
                // states 1 to 3 repeat, state 4 repeats yearly
                if (event.getState() == 1
                        || event.getState() == 2
                        || event.getState() == 3) {
                    tableInfo[i][3] = languageManager
                            .getLabel("CALENDAR_WINDOW_REPEATS"); //$NON-NLS-1$
                } else if (event.getState() == 4) {
                    // Drops the last four characters of the date text before appending the yearly
                    // label; a 10-character date text keeps its first 6.
                    String dateString = tableInfo[i][3].toString().substring(0,
                            tableInfo[i][3].toString().length() - 4);
                    dateString += languageManager
                            .getLabel("CALENDAR_WINDOW_REPEATS_YEARLY"); //$NON-NLS-1$
                    tableInfo[i][3] = dateString;
                }
            }
        } else {
            tableInfo = new Object[0][5];
        }
        // A new model replaces the old one on every reload; the hand-made columns stay because
        // auto-creation is off.
        tableModel = new EventTableModel(tableInfo, columnNames);
        eventTable.setModel(tableModel);

        int w = 0;
        // Header height is 1.3 rows, e.g. a 16-pixel row gives (int) 20.8 = 20 pixels.
        int h = (int) (eventTable.getRowHeight() * 1.3);
        eventTable.getTableHeader().setPreferredSize(new Dimension(w, h));
        eventTable.getTableHeader().setMaximumSize(new Dimension(w, h));
        eventTable.getTableHeader().setMinimumSize(new Dimension(w, h));
        // The grid is repainted so its reminders match the reloaded table.
        calendarView.repaint();
    }

    // methods for mouse listener ----------------------------------------------

    public void mouseClicked(MouseEvent e1) {
        // Column and row under the pointer; the row is -1 when the click falls below the last row.
        int x = eventTable.columnAtPoint(e1.getPoint());
        int y = eventTable.rowAtPoint(e1.getPoint());
        // A non-popup double click outside any row opens a new event for selectedThought.
        if (!isPopupClick(e1, y) && e1.getClickCount() == 2 && y == -1) {
            // add a new row
            addEventForThought();
        } else if (y != -1) {
            // get the selected event
            Reminder event = (Reminder) events.get(y);
            // Any click on a row moves the grid to that reminder's due date.
            GregorianCalendar cal = new GregorianCalendar();
            cal.setTime(event.getDueDate());
            calendarView.setSelectedDate(cal);
            toolBar.updateButtonStates();
            // A click in column 0 toggles the stage between 3 and 0 and saves at once; a double
            // click in any other column opens the editor.
            if (x == 0) {
                if (event.getStage() == 3) {
                    event.setStage(0);
                } else {
                    event.setStage(3);
                }
                event.saveEvent();
            } else if (e1.getClickCount() == 2) {
                CalendarEventDialog.openEvent(event);
            }
        }
    }

    public void mouseEntered(MouseEvent e) {
    }

    public void mouseExited(MouseEvent e) {
    }

    public void mousePressed(MouseEvent e) {
    }

    public void mouseReleased(MouseEvent e) {
    }

    /**
     * @return the selected event, or null if none is selected.
     */
    public Reminder getSelectedEvent() {
        int row = this.eventTable.getSelectedRow();
        if (row == -1) {
            return null;
        }
        // The row indexes events directly only because refreshTable keeps events in table row
        // order.
        return (Reminder) events.get(row);
    }

    public void editSelectedEvent() {
        CalendarEventDialog.openEvent(getSelectedEvent());
    }

    public void deleteSelectedEvent() {
        Reminder event = getSelectedEvent();
        if (event == null) {
            return;
        }
        // An open cell editor is dropped first so it does not write into the model that refresh
        // replaces.
        if (eventTable.isEditing()) {
            eventTable.removeEditor();
        }
        // After deletion, refresh rebuilds the grid and reloads the table for the shown thought.
        PhoenixAPI.getInstance(owner).deleteEvent(event);
        refresh();
    }

    public void addEventForThought() {
        // Uses the thought shown in the table, unlike addEvent, which uses the owner's active
        // thought.
        CalendarEventDialog.openNewEvent(this.selectedThought, owner.applyDockSettings());
    }

    /**
     * @param eventId
     * @return the row of the event, or -1 if it is not listed.
     */
    protected int indexOfEvent(ThoughtId eventId) {
        // Linear search by parent id; a null list or no match gives -1.
        if (this.events != null) {
            for (int i = 0; i < events.size(); i++) {
                Reminder reminder = (Reminder) events.get(i);
                if (reminder.getParent().equals(eventId)) {
                    return i;
                }
            }
            return -1;
        }
        return -1;
    }

    private boolean isPopupClick(MouseEvent e, int row) {

        // Only the platform's popup trigger makes a click count as a popup click.
        if (e.isPopupTrigger()) {
            return true;
        }
        return false;
    }

    public void goToDate(GregorianCalendar date) {
        this.calendarView.setSelectedDate(date);
    }

    private MainFrame owner;

    public Vector getEventsForDate(Calendar date) {
        // With no open owner the grid gets an empty day, and PhoenixAPI is not queried.
        if (owner.isOpen() == false) {
            return new Vector<Object>();
        }
        PhoenixAPI phoenixApi = PhoenixAPI.getInstance(owner);
        List eventList = phoenixApi.getEventsByDate(date);
        // The list is copied into a new Vector to fit the return type.
        Vector result = new Vector<Object>(Arrays.asList(eventList.toArray()));
        return result;
    }

    /** The grid's events of a day: the day's reminders, each shown as a ReminderEvent. */
    public Vector getEventsForDay(Calendar day, boolean isWeekView) {
        Vector events = new Vector<Object>();
        Vector reminders = getEventsForDate(day);
        for (int i = 0; i < reminders.size(); i++) {
            // Each reminder is wrapped so the grid can draw it; ReminderEvent.reminderOf unwraps
            // it again in the click callbacks.
            events.add(new ReminderEvent((Reminder) reminders.get(i)));
        }
        return events;
    }

    public void onDateSelected(GregorianCalendar date) {
        calendarView.setSelectedDate(date);
    }

    /** A click on a reminder in the grid selects it in the table (or activates its thought). */
    public void onEventClicked(CalendarEvent2 event, MouseEvent mouseEvent) {
        Reminder reminder = ReminderEvent.reminderOf(event);
        if (reminder != null) {
            onCalendarEventSelected(reminder);
        }
    }

    public void onEventsSelected(MouseEvent mouseEvent, List selectedEvents) {
    }

    /** The grid reports a double click on a reminder here: the reminder is opened. */
    public void onEventHovered(CalendarEvent2 event) {
        Reminder reminder = ReminderEvent.reminderOf(event);
        if (reminder != null) {
            openEvent(reminder);
        }
    }

    public void onCalendarEventSelected(CalendarEvent object) {
        Reminder event = (Reminder) object;
        // A reminder with no thought, or of the shown thought, is selected in place; a reminder of
        // another thought activates that thought and is left pending.
        if (event.thought == null || event.thought.equals(selectedThought))
        {
            int row = this.indexOfEvent(event.getParent());
            if (row != -1) {
                eventTable.getSelectionModel().setSelectionInterval(row, row);
                toolBar.updateButtonStates();
            }
        }
        else
        {
            App.getMainWindow().recordThoughtActivation(event.thought);
            // showThought selects this reminder the next time it runs and then clears the id.
            pendingEventId = event.getParent();
        }
    }

    public void openEvent(CalendarEvent event) {
        CalendarEventDialog.openEvent((Reminder) event);
    }

    public void addEvent() {
        CalendarEventDialog.openNewEvent(owner.getActiveThought(), owner.applyDockSettings());
    }

    public void deleteEvent(CalendarEvent calendarEvent) {
        PhoenixAPI phoenixApi = PhoenixAPI.getInstance(owner);
        // The stored event is fetched again by the argument's parent id, and that fetched event is
        // what gets deleted.
        Reminder event = phoenixApi.getEvent(((Reminder) calendarEvent).getParent());
        phoenixApi.deleteEvent(event);
        refresh();
    }

    public void refresh() {
        // The grid is rebuilt and repainted first; if a thought is shown, showThought then reloads
        // the table and reselects the current row.
        calendarView.rebuildCells();
        calendarView.repaint();
        if (selectedThought != null) {
            showThought(selectedThought.getId());
        }
    }

    /** A reminder of the thought's event was dismissed: the calendar and its table show it anew. */
    public void handleDismissed(ThoughtId thoughtId) {
        refresh();
    }

    public void componentHidden(ComponentEvent e) {
    
    }

    public void componentMoved(ComponentEvent e) {
    
    }

    /**
     * Cleared by the first split-pane resize so the starting divider is set only once.
     */
    boolean firstResize = true;

    public void componentResized(ComponentEvent e) {
        // Only the first split-pane resize sets the starting divider: at half, or at width minus
        // 260 when narrower than 520, e.g. a 400-pixel pane puts it at 140.
        if (e.getComponent() instanceof ProportionalSplitPane) {
            if (firstResize) {
                firstResize = false;
                splitPane.setDividerLocation(.5);
				int width = splitPane.getWidth();
                if (width < 520) {
                    splitPane.setDividerLocation(width - 260);
                }
            }
        }
        // Runs on every resize: the split is vertical while the panel is taller than wide, e.g.
        // 300 by 500, and horizontal otherwise, including square.
        Dimension d = getSize();
        int target = JSplitPane.HORIZONTAL_SPLIT;
        if (d.width < d.height) {
            target = JSplitPane.VERTICAL_SPLIT;
        }
        if (splitPane.getOrientation() != target) {
            splitPane.setOrientation(target);
            // The divider is re-centred only when the orientation actually changes.
            splitPane.setDividerLocation(.5);
        }
    }

    public void componentShown(ComponentEvent e) {
    
    }

    public void keyPressed(KeyEvent e) {
    
    }

    public void keyReleased(KeyEvent keyEvent) {
        // if it's a delete
        if (keyEvent.getKeyCode() == KeyEvent.VK_DELETE) {
            // Delete asks for confirmation and only OK deletes; with no selected row,
            // deleteSelectedEvent returns without change.
            int option = App.showConfirmDialog(
                    languageManager.getLabel("DELETE_REMINDER"), languageManager //$NON-NLS-1$
                            .getLabel("DELETE_REMINDER_CONFIRMATION"), JOptionPane.OK_CANCEL_OPTION); //$NON-NLS-1$
            if (option == JOptionPane.OK_OPTION) {
                this.deleteSelectedEvent();
            }
        }
    }
    
    public void keyTyped(KeyEvent e) {
    
    }

    public void onFocus(FocusEvent focusEvent) {
    }
	
	public CalendarGrid getCalendarView()
	{
		return calendarView;
	}
}
