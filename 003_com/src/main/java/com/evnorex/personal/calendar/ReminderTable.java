/*
 * Lists the reminders that are due now inside a ReminderDialog, and shows or hides that dialog as
 * the list fills or empties. A background thread started by the constructor polls PhoenixAPI. It
 * checks every 5 seconds while no main window is open and every 60 seconds after that. It reloads
 * on the Swing thread when the number of due reminders changes or the dialog needs showing again.
 * reloadReminders rebuilds the rows from the reminders array, which stays in row order so that
 * clicks can map rows to reminders.
 */
package com.evnorex.personal.calendar;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.personal.controller.App;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.model.phoenix.BrainImportThread;
import com.evnorex.personal.view.UiTextKeys;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.table.DefaultTableModel;

public class ReminderTable extends JTable implements Runnable, MouseListener {
    private UiTextKeys languageManager = UiTextKeys.getInstance();

    private ReminderDialog reminderWindow;

    private DefaultTableModel model;

    /**
     * Reminders in the same order as the model's rows; replaced on each reload and read by
     * mouseClicked and getReminders.
     */
    private Reminder[] reminders = new Reminder[0];

    private Rectangle lastCellRect = null;

    public ReminderTable(ReminderDialog reminderWindow) {
        super();

        this.reminderWindow = reminderWindow;

        initModel();
        // The custom column model is set after the five-column model so it replaces the default
        // columns.
        ReminderColumnModel reminderTableColumnModel = new ReminderColumnModel();
        setColumnModel(reminderTableColumnModel);

        int w = 0;
        // Header height is 1.3 times the row height and is kept in headerSize for the dialog
        // sizing in reloadReminders.
        int h = (int) (this.getRowHeight() * 1.3);
        headerSize = new Dimension(w, h);
        getTableHeader().setPreferredSize(headerSize);
        getTableHeader().setMaximumSize(headerSize);
        getTableHeader().setMinimumSize(headerSize);

        this.addMouseListener(this);

        // Polling starts at once; the loop waits for an open main window before it queries.
        new Thread(this).start();
    }

    private void initModel() {
        // Five columns: thought name, title, past-due text, due date and due time.
        model = new DefaultTableModel(0, 5);
        this.setModel(model);
    }

    public void refresh() {
        reloadReminders();
    }

    public void reloadReminders() {
        Rectangle cellRectangle = null;
        int totalCellHeight = 0;
        int rowCount = model.getRowCount();
        boolean setHeight = false;
        // Rows are removed from the end, so the remaining indices stay valid as the count falls.
        while (rowCount-- > 0) {
            model.removeRow(rowCount);
        }

        

        reminders = (Reminder[]) PhoenixAPI.getInstance(App.getMainWindow())
                .getEventsWhereReminderDue(Calendar.getInstance().getTime())
                .toArray(new Reminder[0]);

        // The dialog hides when nothing is due or while an import runs; otherwise it is shown and
        // centred only if it was hidden, and only then resized.
        if (reminders.length == 0 || BrainImportThread.isImporting()) {
            reminderWindow.setVisible(false);
        } else {
            if (reminderWindow.isVisible() == false) {
                reminderWindow.centerOnOwner();
                reminderWindow.setVisible(true);
                setHeight = true;
            }
        }
        int remindersArrayLength = reminders.length;
        for (int x = 0; x < remindersArrayLength; x++) {
            Reminder reminder = reminders[x];
            String[] reminderStringArray = new String[5];
            reminderStringArray[0] = reminder.thought.getName();
            reminderStringArray[1] = reminder.getTitle();
            reminderStringArray[2] = reminder.getPastDueText();
            reminderStringArray[3] = com.evnorex.personal.accelerator.DateFormatter
                    .formatDate(reminder.getDueDate(), false);
            // A default start time gives an empty time cell.
            if (reminder.isStartTimeDefault() == true) {
                reminderStringArray[4] = ""; //$NON-NLS-1$
            } else {
                reminderStringArray[4] = reminder.getDueTimeText();
            }
            model.addRow(reminderStringArray);
        }

        // A single reminder is preselected, so valueChanged enables the dialog's buttons without a
        // click.
        if (remindersArrayLength == 1) {
            this.getSelectionModel().setSelectionInterval(0, 0);
        }

        if (setHeight == true) {
            cellRectangle = this.getCellRect(0, 0, true);
            // The height fits every row, e.g. 3 rows of 16 pixels with a 20-pixel header give 48 +
            // 20 + 2 = 70.
            totalCellHeight = (cellRectangle.height * getRowCount())
                    + getHeaderSize().height + 2;
            Dimension d = new Dimension(reminderWindow.getListPanel()
                    .getWidth(), totalCellHeight);
            reminderWindow.getListPanel().setSize(d);
            reminderWindow.getListPanel().setPreferredSize(d);
            reminderWindow.getListPanel().setMinimumSize(d);
            reminderWindow.getListPanel().setMaximumSize(d);
            // pack resizes the dialog around the list panel's new fixed size.
            reminderWindow.pack();
        }
    }

    private String selectedRowsKey = ""; //$NON-NLS-1$

    /**
     * Skipped while the selection is still adjusting and while reminderWindow is unset.
     */
    public void valueChanged(ListSelectionEvent e) {
        super.valueChanged(e);
        if (e.getValueIsAdjusting()) {
            return;
        } else if (reminderWindow != null) {
            int[] selectedRows = this.getSelectedRows();
            if (selectedRows.length == 0) {
                // No selection disables the dialog's buttons and clears the remembered selection.
                reminderWindow.setButtonsEnabled(false);
                selectedRowsKey = ""; // no rows are selected //$NON-NLS-1$
                return;
            }
            reminderWindow.setButtonsEnabled(true);

            int newSelectedRow = -1;
            for (int x = 0; x < selectedRows.length; x++) {
                // Picks a selected row whose index plus a comma is absent from the previous key;
                // when several qualify, the last one wins.
                if (selectedRowsKey
                        .indexOf(selectedRows[x] + ",") == -1) //$NON-NLS-1$
                {
                    newSelectedRow = selectedRows[x];
                }
            }

            // The key is rebuilt as comma-terminated indices, e.g. rows 0 and 2 give 0,2,.
            selectedRowsKey = ""; //$NON-NLS-1$
            for (int x = 0; x < selectedRows.length; x++) {
                selectedRowsKey += selectedRows[x] + ","; //$NON-NLS-1$
            }
        }
    }

    public Reminder[] getReminders() {
        return reminders;
    }

    private Dimension headerSize = null;

    private int lastRow = -1;

    /**
     * Milliseconds between polls: 5 seconds while waiting for a main window and 60 seconds after
     * each check.
     */
    private int pollInterval = 5 * 1000; // poll for changes every 5 seconds

    /**
     * false makes the next pass reload even when the count of due reminders is unchanged.
     */
    private boolean needsRefresh = true;

    /*
     * @see java.lang.Runnable#run()
     */
    public void run() {
        // The loop never ends; any exception, including an interrupted sleep, is printed and the
        // next pass starts without waiting.
        while (true) {
            try {
                while (App.getMainWindow() == null
                        || App.getMainWindow().isOpen() == false) {
                    // no brain is open - check again every 5 seconds
                    pollInterval = 5 * 1000;
                    Thread.sleep(pollInterval);
                }
                Reminder[] currentReminderArray = (Reminder[]) PhoenixAPI.getInstance(
                        App.getMainWindow()).getEventsWhereReminderDue(
                        Calendar.getInstance().getTime()).toArray(
                        new Reminder[0]);
                // Reloads when flagged or when the count differs, e.g. 2 shown and 3 due.
                // invokeAndWait runs the reload on the Swing thread and blocks this thread until
                // it ends.
                if (needsRefresh == false
                        || (currentReminderArray.length != reminders.length)) {
                    needsRefresh = true;
                    SwingUtilities.invokeAndWait(new Runnable() {
                        public void run() {
                            reloadReminders();
                        }
                    });
                }

                // reminders are due but the dialog is hidden: reload on the next pass
                if (currentReminderArray.length > 0
                        && !reminderWindow.isVisible()) {
                    needsRefresh = false;
                }
                pollInterval = 60 * 1000;

                Thread.sleep(pollInterval);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Every cell is read-only.
     */
    public boolean isCellEditable(int row, int column) {
        return false;
    }

    /*
     * @see java.awt.event.MouseListener#mouseClicked(java.awt.event.MouseEvent)
     */
    public void mouseClicked(MouseEvent mouseEvent) {
        int selectedRow = this.rowAtPoint(mouseEvent.getPoint());
        if (selectedRow == -1) {
            return;
        }
        // The row index reads reminders directly because rows are added in array order.
        Reminder eventToView = reminders[selectedRow];
        GregorianCalendar gregorianCalendar = new GregorianCalendar();
        gregorianCalendar.setTime(eventToView.getDueDate());

        // The calendar tab is shown, and the reminder's thought is activated unless it is already
        // the active one.
        App.getMainWindow().showCalendarTab();
        Thought activeThought = App.getMainWindow()
                .getActiveThought();
        if (!eventToView.thought.getId().equals(
                activeThought.getId()))
        {
            App.getMainWindow().recordThoughtActivation(
                    eventToView.thought);
        }
        // The dismiss handler's grid jumps to the due date in view mode 0, the mode the toolbar's
        // day button sets.
        reminderWindow.getDismissHandler().calendarView.setSelectedDate(gregorianCalendar);
        reminderWindow.getDismissHandler().calendarView
                .setViewMode(0);

        // A double click also opens the reminder's editor.
        if (mouseEvent.getClickCount() == 2) {
            CalendarEventDialog.openEvent(eventToView);
        }
    }

    /*
     * @see java.awt.event.MouseListener#mouseEntered(java.awt.event.MouseEvent)
     */
    public void mouseEntered(MouseEvent e) {

    }

    /*
     * @see java.awt.event.MouseListener#mouseExited(java.awt.event.MouseEvent)
     */
    public void mouseExited(MouseEvent e) {

    }

    /*
     * @see java.awt.event.MouseListener#mousePressed(java.awt.event.MouseEvent)
     */
    public void mousePressed(MouseEvent e) {

    }

    /*
     * @see java.awt.event.MouseListener#mouseReleased(java.awt.event.MouseEvent)
     */
    public void mouseReleased(MouseEvent e) {

    }

    /**
     * @return Returns the headerSize.
     */
    public Dimension getHeaderSize() {
        return headerSize;
    }
}
