/*
 * Shows a dialog listing reminders in a ReminderTable, where the user can dismiss the selected
 * reminders, dismiss all of them, or snooze the selected ones by an interval chosen from a combo
 * box. The table is built with a reference to this dialog, and the dismiss and snooze buttons
 * start disabled until setButtonsEnabled turns them on. Dismissed reminders go first to
 * EventManager, then each one's thought id is reported to the CalendarPanel handler. Snoozed
 * reminders get a new time and are saved one by one through PhoenixAPI; every handled action ends
 * by disabling the buttons and refreshing the table.
 */
package com.evnorex.personal.calendar;

import com.evnorex.cache3.ScreenUtils;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.Messages;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.border.EmptyBorder;

public class ReminderDialog extends JDialog implements ActionListener {

    private static final int horizontalGap = 5;
    private static final int verticalGap = 5;

    private MainFrame owner;
    private CalendarPanel dismissHandler;
    private Container contentPane;
    private ReminderTable reminderTable;
    private JPanel listPanel;
    private JButton dismissAllButton;
    private JButton dismissButton;
    private JButton snoozeButton;
    private JComboBox snoozeComboBox;

    private static final Messages strings = Messages.getInstance();
    
    /**
     * The order of these labels must match the index-to-minutes mapping in snoozeSelectedEvents,
     * where index 0 means 5 minutes and index 10 means 5760 minutes.
     */
    private static final String[] snoozeOptions = new String[] { 
            strings.getString("TAB_CALENDAR_5_MINUTES_TEXT"), 
            strings.getString("TAB_CALENDAR_15_MINUTES_TEXT"), strings.getString("TAB_CALENDAR_30_MINUTES_TEXT"),
            strings.getString("TAB_CALENDAR_1_HOUR_TEXT"), strings.getString("TAB_CALENDAR_2_HOURS_TEXT"),
            strings.getString("TAB_CALENDAR_4_HOURS_TEXT"), strings.getString("TAB_CALENDAR_8_HOURS_TEXT"),
            strings.getString("TAB_CALENDAR_1_DAY_TEXT"), strings.getString("TAB_CALENDAR_2_DAY_TEXT"),
            strings.getString("TAB_CALENDAR_3_DAY_TEXT"), strings.getString("TAB_CALENDAR_4_DAY_TEXT") };

    /**
     * @param dismissHandler
     *            The class that is notified of each dismissed event
     */
    public ReminderDialog(MainFrame owner, CalendarPanel dismissHandler) {
        // The dialog's parent is the Frame found for the owner component rather than the owner
        // itself.
        super(JOptionPane.getFrameForComponent(owner));
        this.owner = owner;
        this.dismissHandler = dismissHandler;

        this.contentPane = getContentPane();
        this.contentPane.setLayout(new BorderLayout(horizontalGap, verticalGap));

        listPanel = new JPanel(new BorderLayout(horizontalGap, verticalGap));

        JPanel itemsButtonPanel = new JPanel(new BorderLayout(horizontalGap, verticalGap));
        JPanel reminderOptionsPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));

        reminderTable = new ReminderTable(this);
        reminderTable.setShowGrid(false);
        reminderTable.setBorder(new EmptyBorder(20, 20, 20, 20));
        // Multiple-interval selection lets dismiss and snooze act on any set of rows, not only a
        // contiguous range.
        reminderTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        JScrollPane reminderListScrollPane = new JScrollPane(reminderTable);
        this.listPanel.add(reminderListScrollPane, BorderLayout.CENTER);

        this.dismissAllButton = new JButton(strings.getString("REMINDER_DISMISS_BUTTON_ALL"));
        this.dismissButton = new JButton(strings.getString("REMINDER_DISMISS_BUTTON"));
        // This button and the snooze button start disabled; setButtonsEnabled is the only code
        // shown here that turns them back on.
        this.dismissButton.setEnabled(false);
        
        itemsButtonPanel.add(dismissAllButton, BorderLayout.WEST);
        itemsButtonPanel.add(dismissButton, BorderLayout.EAST);
        itemsButtonPanel.add(Box.createRigidArea(new Dimension(0, verticalGap)), BorderLayout.NORTH);

        JLabel remindLaterLabel = new JLabel(strings.getString("REMINDER_SNOOZE_LABEL"));

        this.snoozeComboBox = new JComboBox(snoozeOptions);
        this.snoozeButton = new JButton(strings.getString("REMINDER_SNOOZE_BUTTON"));
        this.snoozeButton.setEnabled(false);

        // Add Listeners
        this.dismissAllButton.addActionListener(this);
        this.dismissButton.addActionListener(this);
        this.snoozeButton.addActionListener(this);

        // Add Reminder components
        reminderOptionsPanel.add(remindLaterLabel);
        reminderOptionsPanel.add(Box.createRigidArea(new Dimension(horizontalGap, 0)));
        reminderOptionsPanel.add(snoozeComboBox);
        reminderOptionsPanel.add(Box.createRigidArea(new Dimension(horizontalGap, 0)));
        reminderOptionsPanel.add(snoozeButton);

        JPanel southPanel = new JPanel(new BorderLayout(horizontalGap, verticalGap));

        southPanel.add(itemsButtonPanel, BorderLayout.NORTH);
        southPanel.add(reminderOptionsPanel, BorderLayout.SOUTH);

        JPanel containingPanel = new JPanel(new BorderLayout());
        containingPanel.add(this.listPanel, BorderLayout.CENTER);
        containingPanel.add(southPanel, BorderLayout.SOUTH);

        this.contentPane.add(containingPanel, BorderLayout.CENTER);

        // Add some empty space around the edge
        this.contentPane.add(Box.createRigidArea(new Dimension(horizontalGap, verticalGap)), BorderLayout.NORTH);
        this.contentPane.add(Box.createRigidArea(new Dimension(horizontalGap, verticalGap)), BorderLayout.EAST);
        this.contentPane.add(Box.createRigidArea(new Dimension(horizontalGap, verticalGap)), BorderLayout.SOUTH);
        this.contentPane.add(Box.createRigidArea(new Dimension(horizontalGap, verticalGap)), BorderLayout.WEST);

        setTitle(strings.getString("REMINDER_TITLE"));
        setSize(new Dimension(600, 200));
        // Hiding instead of disposing keeps the dialog and its table alive, so it can be refreshed
        // and shown again.
        setDefaultCloseOperation(JDialog.HIDE_ON_CLOSE);
    }

    /**
     * Handle the ActionEvent occurring on this dialog
     */
    public void actionPerformed(ActionEvent actionEvent) {
        // Row indexes from getSelectedRows are used directly as positions in this array, so table
        // rows and array entries must be in the same order.
        Reminder[] remindersArray = reminderTable.getReminders();
        List dismissEventsList = new ArrayList();
        
        // Select Appropriate events
        if (actionEvent.getSource().equals(snoozeButton)) {
            // Snoozing leaves dismissEventsList empty, so the shared steps below dismiss nothing
            // and only disable the buttons and refresh the table.
            snoozeSelectedEvents();
        } else if (actionEvent.getSource().equals(dismissButton)) {
            // Despite its name, this array holds the selected row indexes.
            int[] selectedColumns = reminderTable.getSelectedRows();
            for (int x = 0; x < selectedColumns.length; x++) {
                dismissEventsList.add(remindersArray[selectedColumns[x]]);
            }
        } else if (actionEvent.getSource().equals(dismissAllButton)) {
            for (int x = 0; x < remindersArray.length; x++) {
                dismissEventsList.add(remindersArray[x]);
            }
        } else {
            // Events from any other source return here, before anything is dismissed, disabled or
            // refreshed.
            return;
        }
        
        // Dismiss the selected events
        dismissEvents(dismissEventsList);
        // The handler is told about each reminder only after EventManager has processed the whole
        // list, in list order.
        for (int x = 0; x < dismissEventsList.size(); x++)
            dismissHandler.handleDismissed(((Reminder)dismissEventsList.get(x)).thought.getId());
        
        // Finally, refresh the JTable to show changes
        setButtonsEnabled(false);
        reminderTable.refresh();
    }
    
    private void dismissEvents(List eventList) {
        EventManager.dismissEvents(eventList, owner);
    }
    
    /**
     * Centres the dialog over its owner. The x value is first set to ownerX plus the full width
     * difference, then half of that difference is taken off; for example, owner x 100 and width
     * 1000 with a 600-wide dialog gives 500, then 300, which is 100 + 200.
     * ScreenUtils.placeOnScreen is called after setLocation, so it starts from the centred
     * position.
     */
    public void centerOnOwner() {
        Dimension dim = new Dimension(owner.getWidth(), owner.getHeight());
        int x = owner.getX() + (int) (dim.getWidth() - this.getWidth());
        int y = owner.getY() + (int) ((dim.getHeight() - this.getHeight()) / 2.0);

        x = (int) (x - (dim.getWidth() - this.getWidth())/2.0);

        this.setLocation(x, y);
        
        ScreenUtils.placeOnScreen(this);
    }
    
    private void snoozeSelectedEvents() {
        PhoenixAPI phoenixApi = PhoenixAPI.getInstance(owner);
        Reminder[] eventsArray = reminderTable.getReminders();
        int[] eventsToSnooze = reminderTable.getSelectedRows();
        // The base is one minute in milliseconds (60000) and is multiplied by the minutes for the
        // chosen index; for example, index 3 gives 60000 × 60 = 3,600,000 ms, or one hour. Any
        // other index, such as -1, leaves the one-minute base.
        long snoozeTime = 60 * 1000;
        int snoozeSelection = snoozeComboBox.getSelectedIndex();

        if (snoozeSelection == 0)
            snoozeTime *= 5;
        else if (snoozeSelection == 1)
            snoozeTime *= 15;
        else if (snoozeSelection == 2)
            snoozeTime *= 30;
        else if (snoozeSelection == 3)
            snoozeTime *= 60;
        else if (snoozeSelection == 4)
            snoozeTime *= 120;
        else if (snoozeSelection == 5)
            snoozeTime *= 240;
        else if (snoozeSelection == 6)
            snoozeTime *= 480;
        else if (snoozeSelection == 7)
            snoozeTime *= 1440;
        else if (snoozeSelection == 8)
            snoozeTime *= 2880;
        else if (snoozeSelection == 9)
            snoozeTime *= 4320;
        else if (snoozeSelection == 10)
            snoozeTime *= 5760;

        // Adding the current time turns the interval into an absolute time in epoch milliseconds.
        snoozeTime += Calendar.getInstance().getTimeInMillis();

        // This calendar only converts the millisecond value into the Date passed to snooze.
        GregorianCalendar newReminderTime = new GregorianCalendar();
        newReminderTime.setTimeInMillis(snoozeTime);

        for (int x = 0; x < eventsToSnooze.length; x++) {
            Reminder eventToUpdate = eventsArray[eventsToSnooze[x]];
            // Every selected reminder gets the same new time, and each one is saved by its own
            // saveEvent call.
            eventToUpdate.snooze(newReminderTime.getTime());
            phoenixApi.saveEvent(eventToUpdate);
        }
    }

    /**
     * Only dismiss and snooze are toggled, because they depend on a selection; dismiss-all stays
     * enabled.
     */
    protected void setButtonsEnabled(boolean visible) {
        dismissButton.setEnabled(visible);
        snoozeButton.setEnabled(visible);
    }
    
    public CalendarPanel getDismissHandler() {
        return dismissHandler;
    }
    /**
     * Lets callers reload the table's reminders without any button action.
     */
    public void refresh() {
        reminderTable.refresh();
    }
    
    public JPanel getListPanel() {
        return listPanel;
    }
}
