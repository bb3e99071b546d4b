/*
 * Shows one shared reminder window that lists due tasks in a ReminderTable and offers four buttons
 * whose handling is decided in actionPerformed by event source. The dismiss and snooze-all buttons
 * move tasks to a later time chosen in the interval combo, applied once per owning node. The
 * snooze button saves the selected rows' related tasks, and the apply-all button saves every
 * listed task, both through EventStore. getInstance keeps a single instance and rebuilds it when
 * the owner's docked state changes in embedded mode. Reloads go through refresh, which touches
 * Swing only on the event dispatch thread.
 */
package com.evnorex.personal.reminder;

import com.evnorex.cache.ScreenBounds;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.backup.DocumentFacade;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.Messages;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import unnamed.StringDecryptor;

public final class ReminderDialog extends JDialog implements ActionListener {

    /**
     * The selected index chooses the snooze length in applySnooze, so the order of intervalLabels
     * must match the index checks there.
     */
    private JComboBox intervalCombo;
    private static final Messages settings = Messages.getInstance();

    private static final int DEFAULT_GAP = 5;

    private JPanel tablePanel;

    private JButton snoozeAllButton;

    private ReminderTable table;

    private CalendarPanel listener;

    /**
     * Set while the shared instance is an ownerless dialog built for docked embedded mode;
     * getInstance compares it with the owner's docked state to decide when to throw the instance
     * away.
     */
    private static boolean detached = false;

    /**
     * Eleven labels for combo indices 0 to 10; each index has a matching multiplier in
     * applySnooze, so adding or reordering a label needs the same change there.
     */
    private static final String[] intervalLabels = new String[]{
            settings.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")),
            settings.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")),
            settings.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")),
            settings.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")),
            settings.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")),
            settings.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")),
            settings.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")),
            settings.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")),
            settings.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")),
            settings.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")),
            settings.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""))};
    private JButton dismissButton;
    private JButton applyAllButton;
    private JButton snoozeButton;
    private java.awt.Container contentPane;

    private static final int DEFAULT_SPACING = 5;

    private MainFrame owner;

    /**
     * Shared dialog; null makes the next getInstance build and lay out a fresh one.
     */
    private static ReminderDialog instance = null;

    /**
     * Returns the shared dialog, either reused (hidden and rebound to the given owner and
     * listener) or newly built and laid out. Example in embedded mode: the first call with a
     * docked owner drops any old instance, sets detached and builds an ownerless dialog; a later
     * call with an undocked owner clears detached and builds one parented to the owner's active
     * frame.
     */
    public static ReminderDialog getInstance(MainFrame owner,
                                             CalendarPanel listener) {

        // the dialog is recreated whenever the docked mode changes
        if (FileDialogs.isEmbeddedMode() && owner.isDockedMode() && !detached) {
            instance = null;
            detached = true;
        } else if (detached && !owner.isDockedMode()) {
            instance = null;
            detached = false;
        }

        if (instance != null) {
            // A reused dialog comes back hidden; it stays hidden until something shows it again,
            // such as ReminderTable.loadItems finding items.
            instance.setVisible(false);
            instance.owner = owner;
            instance.listener = listener;
        } else {

            // Docked embedded mode gets a dialog with no owner window; otherwise the private
            // constructor parents it to owner.getActiveFrame().
            if (FileDialogs.isEmbeddedMode() && owner.isDockedMode()) {
                instance = new ReminderDialog();
            } else {
                instance = new ReminderDialog(owner);
            }

            instance.initLayout(owner, listener);
        }

        return instance;
    }

    /**
     * Builds the component tree once per instance. The table goes in a scroll pane inside
     * tablePanel, with two buttons in one panel and the interval label, combo and two more buttons
     * in a right-aligned row, plus four rigid-area spacers. It must run before any other instance
     * method, because table and the buttons are null until then.
     */
    private void initLayout(MainFrame owner, CalendarPanel listener) {

        this.owner = owner;
        this.listener = listener;

        this.contentPane = getContentPane();

        this.contentPane.setLayout(new java.awt.BorderLayout(DEFAULT_GAP,
                DEFAULT_GAP));

        this.tablePanel = new JPanel(new java.awt.BorderLayout(DEFAULT_GAP,
                DEFAULT_GAP));

        JPanel panel3 = new JPanel(new java.awt.BorderLayout(DEFAULT_GAP,
                DEFAULT_GAP));
        JPanel intervalPanel = new JPanel(new java.awt.FlowLayout(FlowLayout.RIGHT,
                0, 0));

        // The table gets this dialog so its timer and selection handling can show or hide it,
        // resize tablePanel and toggle the row buttons.
        table = new ReminderTable(owner, this);
        table.setShowGrid(false);

        table.setBorder(new javax.swing.border.EmptyBorder(20, 20, 20, 20));
        table.setSelectionMode(javax.swing.ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

        JScrollPane scrollPane = new JScrollPane(table);

        this.tablePanel.add(scrollPane, StringDecryptor.decryptXorString(""));

        applyAllButton = new JButton(
                settings.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));

        snoozeButton = new JButton(
                settings.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
        // Snooze and dismiss start disabled; setButtonsEnabled turns them on when rows are
        // selected and off after each action.
        snoozeButton.setEnabled(false);

        panel3.add(applyAllButton, StringDecryptor.decryptXorString(""));
        panel3.add(snoozeButton, StringDecryptor.decryptXorString(""));
        panel3.add(javax.swing.Box.createRigidArea(new java.awt.Dimension(0,
                DEFAULT_GAP)), StringDecryptor.decryptXorString(""));

        JLabel snoozeIntervalLabel = new JLabel(
                settings.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
        intervalCombo = new JComboBox(intervalLabels);

        dismissButton = new JButton(
                settings.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
        dismissButton.setEnabled(false);
        snoozeAllButton = new JButton(
                settings.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));

        applyAllButton.addActionListener(this);
        snoozeButton.addActionListener(this);
        dismissButton.addActionListener(this);
        snoozeAllButton.addActionListener(this);

        intervalPanel.add(snoozeIntervalLabel);
        intervalPanel.add(javax.swing.Box.createHorizontalStrut(DEFAULT_GAP));
        intervalPanel.add(intervalCombo);
        intervalPanel.add(javax.swing.Box.createHorizontalStrut(DEFAULT_GAP));
        intervalPanel.add(dismissButton);
        intervalPanel.add(javax.swing.Box.createHorizontalStrut(DEFAULT_GAP));
        intervalPanel.add(snoozeAllButton);

        JPanel panel2 = new JPanel(new java.awt.BorderLayout(DEFAULT_GAP,
                DEFAULT_GAP));

        panel2.add(panel3, StringDecryptor.decryptXorString(""));
        panel2.add(intervalPanel, StringDecryptor.decryptXorString(""));
        JPanel panel1 = new JPanel(new java.awt.BorderLayout());

        panel1.add(tablePanel, StringDecryptor.decryptXorString(""));
        panel1.add(panel2, StringDecryptor.decryptXorString(""));

        this.contentPane.add(panel1, StringDecryptor.decryptXorString(""));
        this.contentPane.add(javax.swing.Box.createRigidArea(new java.awt.Dimension(
                DEFAULT_GAP, DEFAULT_GAP)),
                StringDecryptor.decryptXorString(""));
        this.contentPane.add(javax.swing.Box.createRigidArea(new java.awt.Dimension(
                DEFAULT_GAP, DEFAULT_GAP)),
                StringDecryptor.decryptXorString(""));
        this.contentPane.add(javax.swing.Box.createRigidArea(new java.awt.Dimension(
                DEFAULT_GAP, DEFAULT_GAP)),
                StringDecryptor.decryptXorString(""));
        this.contentPane.add(javax.swing.Box.createRigidArea(new java.awt.Dimension(
                DEFAULT_GAP, DEFAULT_GAP)),
                StringDecryptor.decryptXorString(""));

        setTitle(settings.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
        setSize(new java.awt.Dimension(600, 200));
        // Hiding instead of disposing keeps the instance and its table for reuse by getInstance.
        setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);
    }

    /**
     * Works on the table's current items array; selected row numbers index straight into it, so
     * the table must not reload between reading items and reading the selection.
     */
    public void actionPerformed(ActionEvent event) {
        Task[] items = this.table.getItems();
        List<Task> saveItems = new ArrayList<Task>();
        // True only for the apply-all button; it is passed on to the store's save call.
        boolean isApply = event.getSource().equals(this.applyAllButton);

        if (event.getSource().equals(this.dismissButton)) {
            applySnooze(false);
        } else if (event.getSource().equals(this.snoozeAllButton)) {
            applySnooze(true);
        } else if (event.getSource().equals(this.snoozeButton)) {

            // The first pass stores, keyed by the task's owner, a bound one millisecond past its
            // deadline, whenever no bound is found under the task's data key or the deadline is
            // later. The second pass keeps every listed task whose data key maps to a bound not
            // before its deadline. Example: deadline 10:00:00.000 gives bound 10:00:00.001, so a
            // task due exactly 10:00 passes the <= test.
            int[] rows = this.table.getSelectedRows();
            Hashtable latestDates = new Hashtable();

            for (int i = 0; i < rows.length; i++) {
                Task taskNode = items[rows[i]];
                Date maxDate = (Date) latestDates.get(taskNode.getData());

                if ((maxDate == null)
                        || taskNode.getDeadline().after(maxDate)) {
                    latestDates.put(taskNode.getOwner(),
                            new Date(taskNode.getDeadline().getTime() + 1));
                }
            }

            for (Task taskNode : items) {
                Date maxDate = (Date) latestDates.get(taskNode.getData());
                if ((maxDate != null)
                        && (taskNode.getDeadline().getTime() <= maxDate
                        .getTime())) {
                    saveItems.add(taskNode);
                }
            }
        } else {
            // Events from any other source end here without saving or refreshing.
            if (!isApply) {
                return;
            } else {
                for (int i = 0; i < items.length; i++) {
                    saveItems.add(items[i]);
                }
            }

        }

        // Every handled button reaches this point, the two snooze branches with an empty list. It
        // saves, disables the row buttons and refreshes the calendar listener.
        saveReminders(saveItems, isApply);
        this.setButtonsEnabled(false);

        this.listener.refreshAll();

    }

    /**
     * loadItems(null) makes the table fetch the tasks due now itself. A call from another thread
     * is reposted through invokeLater, so the table and dialogs are only changed on the event
     * thread.
     */
    public void refresh() {
        if (SwingUtilities.isEventDispatchThread()) {
            this.table.loadItems(null);
            EventListDialog.refreshAll();
        } else {
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    refresh();
                }
            });
        }
    }

    /** The tasks' notice that reminders changed: the list is loaded again. */
    public void onStart() {
        refresh();
    }

    /** The edit dialog's notice that an entry was saved: loads the list again; true while the dialog shows. */
    public boolean isReady() {
        refresh();
        return isVisible();
    }

    /**
     * Also clears the table's active flag, so its selection handler stops touching this disposed
     * dialog.
     */
    public void dispose() {
        super.dispose();
        this.table.stopRefresh();
    }

    /**
     * Only snooze and dismiss depend on a selection; apply-all and snooze-all stay enabled.
     */
    protected void setButtonsEnabled(boolean enable) {
        this.snoozeButton.setEnabled(enable);
        this.dismissButton.setEnabled(enable);
    }

    /**
     * Centers the dialog over the owner and then passes it to ScreenBounds.ensureVisible. Example:
     * owner at (100, 50) sized 800x600 with a 600x200 dialog gives x = 100 + 200 - 100 = 200 and y
     * = 50 + 200 = 250.
     */
    public void placeOverOwner() {
        Dimension darkSize = new Dimension(this.owner.getWidth(),
                this.owner.getHeight());

        int x = owner.getX() + (int) (darkSize.getWidth() - getWidth());
        int y = owner.getY()
                + (int) ((darkSize.getHeight() - getHeight()) / 2);

        x = (int) (x - (darkSize.getWidth() - getWidth()) / 2.0);

        setLocation(x, y);

        ScreenBounds.ensureVisible(this);

    }

    /**
     * Sets one snooze date, now plus the chosen interval, on the first chosen task of each
     * distinct owner node, then reloads. allRows picks every table row; otherwise only the
     * selected rows are used.
     */
    private void applySnooze(boolean allRows) {

        DocumentFacade dbCalls = new DocumentFacade(this.owner);
        Task[] items = this.table.getItems();
        int[] rows;

        if (allRows) {
            rows = new int[table.getRowCount()];
            for (int i = 0; i < rows.length; i++) {
                rows[i] = i;
            }
        } else {
            rows = this.table.getSelectedRows();
        }

        // The base is one minute in milliseconds, and each index multiplies it: 5 minutes up to
        // 5760 minutes (four days). Example: index 7 gives 60000 * 1440 = 86,400,000 ms, one day
        // from now; any other index keeps one minute.
        long offset = 60000;
        int intervalIndex = this.intervalCombo.getSelectedIndex();

        if (intervalIndex == 0) {
            offset *= 5;
        } else if (intervalIndex == 1) {
            offset *= 15;
        } else if (intervalIndex == 2) {
            offset *= 30;
        } else if (intervalIndex == 3) {
            offset *= 60;
        } else if (intervalIndex == 4) {
            offset *= 120;
        } else if (intervalIndex == 5) {
            offset *= 240;
        } else if (intervalIndex == 6) {
            offset *= 480;
        } else if (intervalIndex == 7) {
            offset *= 1440;
        } else if (intervalIndex == 8) {
            offset *= 2880;
        } else if (intervalIndex == 9) {
            offset *= 4320;
        } else if (intervalIndex == 10) {
            offset *= 5760;
        }

        offset += Calendar.getInstance().getTimeInMillis();

        GregorianCalendar newDate = new GregorianCalendar();
        newDate.setTimeInMillis(offset);

        // Keeps only the first task per owner in row order, compared with equals, so an entry with
        // several reminder rows is updated once.
        List<Task> uniqueEvents = new ArrayList<Task>();

        for (int i = 0; i < rows.length; i++) {
            Task taskNode = items[rows[i]];
            boolean alreadyInList = false;
            Node2 parent = taskNode.getOwner();

            for (int j = 0; j < uniqueEvents.size(); j++) {
                Node2 parent2 = uniqueEvents.get(j)
                        .getOwner();
                if (parent.equals(parent2)) {
                    alreadyInList = true;
                    break;
                }
            }
            if (!alreadyInList) {
                uniqueEvents.add(taskNode);
            }
        }

        for (int i = 0; i < uniqueEvents.size(); i++) {
            Task task = uniqueEvents.get(i);
            task.setSnoozeDate(newDate.getTime());
            // Hands each updated task to the DocumentFacade built for this owner; refresh then
            // reloads the list.
            dbCalls.getNodeOf(task);
        }

        refresh();

    }

    public JPanel getTablePanel() {
        return this.tablePanel;
    }

    /**
     * The store is chosen by the source in the owner's initial state; the table is reloaded
     * afterwards so it reflects the save.
     */
    private void saveReminders(List<Task> tasks, boolean apply) {
        EventStore.forSource(this.owner.getInitState().getSource()).save(
                tasks, apply);
        this.refresh();
    }

    public CalendarPanel getListener() {
        return this.listener;
    }

    /**
     * Ownerless form used only for docked embedded mode; its layout still comes from initLayout.
     */
    private ReminderDialog() {
    }

    private ReminderDialog(MainFrame owner) {
        super(owner.getActiveFrame());
    }

}
