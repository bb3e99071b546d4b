/*
 * Shows due reminder tasks as a read-only five-column table inside ReminderDialog and keeps it
 * current with a repeating Swing timer. Each tick asks DocumentFacade for tasks due now and, when
 * the count changed or enough time passed, calls loadItems. loadItems sorts the tasks, refills the
 * model, shows or hides the dialog and resizes its table panel. Clicks move the main window and
 * calendar grid to a task. Double-clicks and the context menu open, add or act on entries through
 * ReminderDialog2 and DocumentFacade. items keeps row order, so row numbers from clicks and
 * selection index it directly.
 */
package com.evnorex.personal.reminder;

import com.evnorex.common.node.Node2;
import com.evnorex.personal.backup.DocumentFacade;
import com.evnorex.personal.backup.SessionThread;
import com.evnorex.personal.calendar.GoogleCalendarSync;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.support.DateUtils;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.Messages;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import unnamed.StringDecryptor;

public final class ReminderTable extends JTable implements MouseListener,
        ActionListener {
    /**
     * Time of the last tick that passed the reload check; compared against refreshGapMillis.
     */
    private long lastRefreshMillis;
    private DefaultTableModel tableModel;
    /**
     * Timer period in milliseconds, set again on the timer when no session is open.
     */
    private int refreshDelay;
    private Node2 selectedKey;
    private ReminderDialog dialog;
    /**
     * Sorted tasks in row order; starts as an empty array, so the tick's length comparison works
     * before the first load.
     */
    private Task[] items;
    javax.swing.Timer refreshTimer;
    /**
     * Whether the previous tick found a session; false forces a reload on the next tick that has
     * one.
     */
    private boolean refreshed;
    /**
     * Cleared by stopRefresh; valueChanged ignores selections while it is false.
     */
    boolean active;
    private Messages settings = Messages.getInstance();
    /**
     * Tasks chosen by the last right click; confirmDelete works on these.
     */
    Task[] selectedItems;
    /**
     * Minimum milliseconds between reloads of a list whose size has not changed.
     */
    private int refreshGapMillis;

    Task contextItem;
    private Dimension headerSize;
    private MainFrame window;
    static final org.slf4j.Logger LOG = org.slf4j.LoggerFactory
            .getLogger(ReminderTable.class);

    /**
     * Cleared after a tick that finds tasks while the dialog is hidden, so the next tick enters
     * the reload check even with an unchanged count; set again whenever the timer reloads.
     */
    private boolean firstLoad;
    JPopupMenu contextMenu;
    /**
     * Text built from the selected row numbers by valueChanged.
     */
    private String selectionKey;

    @Override
    public boolean isCellEditable(int row, int column) {
        return false;
    }

    @Override
    public void mousePressed(MouseEvent event) {
    }

    /**
     * Five empty columns, matching the five values loadItems puts in each row.
     */
    private void resetModel() {
        tableModel = new DefaultTableModel(0, 5);
        setModel(tableModel);
    }

    /**
     * Each item reports to this table's actionPerformed, which tells items apart by their action
     * command; for a menu item that is its title text, so titles here must equal the strings
     * compared there.
     */
    protected void addMenuItem(JPopupMenu menu, boolean isChecked,
                               boolean isSelected, String title, boolean enabled) {
        JMenuItem item;
        if (isChecked) {
            item = new JCheckBoxMenuItem(title);
            ((JCheckBoxMenuItem) item).setSelected(isSelected);
        } else {
            item = new JMenuItem(title);
        }
        menu.add(item);
        item.setEnabled(enabled);
        item.addActionListener(this);
    }

    public Task[] getItems() {
        return items;
    }

    /**
     * The right button sets the menu's selection and shows the context menu. Any other button
     * takes the main window to the task's group, moves the calendar grid to the task's end date
     * and enables the row buttons; a double click also opens the entry.
     */
    public void mouseClicked(MouseEvent event) {

        int i = rowAtPoint(event.getPoint());
        boolean doubleClick = event.getClickCount() == 2;

        if (event.getButton() == MouseEvent.BUTTON3) {
            if (i == -1) {
                return;
            }
            this.contextItem = items[i];
            int[] rows = getSelectedRows();

            // Example: with rows 1 and 3 selected, a right click on row 3 gives selectedItems the
            // tasks of rows 1 and 3; a right click on row 2 replaces the selection with row 2
            // alone.
            if (containsRow(i, rows)) {
                selectedItems = new Task[rows.length];
                for (int j = 0; j < selectedItems.length; j++) {
                    selectedItems[j] = items[rows[j]];
                }
            } else {
                getSelectionModel().clearSelection();
                getSelectionModel().setSelectionInterval(i, i);
                selectedItems = new Task[]{contextItem};
            }

            LOG.debug(StringDecryptor.decryptXorString("") + getSelectedRows().length);
            showContextMenu(event, this.contextItem);
            return;
        }

        if (i == -1) {
            return;
        }
        Task task = items[i];
        GregorianCalendar taskTime = new GregorianCalendar();

        taskTime.setTime(task.getEndDate());
        // The main frame is reloaded first, so the active key compared next is current; the group
        // is opened only when it differs from that key.
        Launcher.getMainFrame().reloadCurrent();
        Node2 currentNode = Launcher.getMainFrame().getConfig().getActiveKey();

        if ((task.getGroup() != null) && (!task.getGroup().equals(currentNode))) {
            Launcher.getMainFrame().openItem(task.getGroup());
        }

        this.dialog.getListener().grid.onDateSelected(taskTime);
        this.dialog.setButtonsEnabled(true);

        this.dialog.getListener().grid.setFocusIndex(0);

        // The single-click steps above have already run, so a double click also moves the calendar
        // before the editor opens.
        if (event.getClickCount() == 2) {
            ReminderDialog2.openEntry(this.window, task);
        }

    }

    public Dimension getHeaderSize() {
        return headerSize;
    }

    /**
     * Opens the editor for the right-clicked task and moves the calendar to its owner.
     */
    public void refreshContext() {
        ReminderDialog2.openEntry(this.window, this.contextItem);
        setSelectedKey(this.contextItem.getOwner());
    }

    public void mouseExited(MouseEvent event) {
    }

    /**
     * Skips adjusting events, events before the dialog field is assigned, and any event after
     * stopRefresh. An empty selection disables the row buttons and resets selectionKey; otherwise
     * the buttons are enabled and selectionKey is rebuilt from the current rows.
     */
    public void valueChanged(javax.swing.event.ListSelectionEvent event) {
        super.valueChanged(event);

        if (event.getValueIsAdjusting() || this.dialog == null || !this.active) {
            return;
        }

        int[] indices = getSelectedRows();

        if (indices.length == 0) {
            this.dialog.setButtonsEnabled(false);
            this.selectionKey = StringDecryptor.decryptXorString("");
            return;
        }

        this.dialog.setButtonsEnabled(true);
        int diffIndex = -1;

        for (int i = 0; i < indices.length; i++) {
            if (this.selectionKey.indexOf(indices[i] + StringDecryptor.decryptXorString("")) == -1) {
                diffIndex = indices[i];
            }
        }

        this.selectionKey = StringDecryptor.decryptXorString("");

        for (int i = 0; i < indices.length; i++) {
            this.selectionKey += indices[i] + StringDecryptor.decryptXorString("");
        }
    }

    private boolean containsRow(int row, int[] rows) {
        for (int i = 0; i < rows.length; i++) {
            if (row == rows[i]) {
                return true;
            }
        }
        return false;
    }

    public void actionPerformed(ActionEvent actionEvent) {
        if (actionEvent.getSource().equals(this.refreshTimer)) {
            if ((Launcher.getMainFrame() != null)
                    && (Launcher.getMainFrame().hasSession())) {
                DocumentFacade dbCalls = DocumentFacade.forWindow(Launcher.getMainFrame());
                // Tasks due at the current moment, fetched on every tick that has a session.
                List<Task> tasks = dbCalls.getAssetsByDate(Calendar
                        .getInstance());
                // Example: with firstLoad true and the same count, no reload happens but
                // lastRefreshMillis is updated. A changed count always reloads. With firstLoad
                // false and the same count, the reload waits for the gap and otherwise returns
                // before lastRefreshMillis changes.
                if ((!this.firstLoad)
                        || (tasks.size() != this.items.length)) {
                    // an unchanged list is reloaded at most once per refresh gap
                    if ((!this.refreshed)
                            || (tasks.size() != this.items.length)
                            || (Calendar.getInstance()
                            .getTimeInMillis()
                            - this.lastRefreshMillis >= this.refreshGapMillis)) {
                        this.firstLoad = true;
                        loadItems(tasks);
                    } else {
                        return;
                    }
                }
                this.lastRefreshMillis = Calendar.getInstance()
                        .getTimeInMillis();
                if ((tasks.size() > 0) && (!this.dialog.isVisible())) {
                    this.firstLoad = false;
                }
                this.refreshed = true;
            } else {
                // No main frame or no session: the next tick with a session reloads, and the timer
                // period is reset.
                this.refreshed = false;
                this.refreshTimer.setDelay(this.refreshDelay);
            }

        } else if (actionEvent.getActionCommand().equals(
                this.settings.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")))) {
            addItem();
        } else if (actionEvent.getActionCommand().equals(
                this.settings.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")))) {
            refreshContext();
        } else if (actionEvent.getActionCommand().equals(
                this.settings.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")))
                || actionEvent.getActionCommand().equals(this.settings
                .getStringWithoutMnemonic(StringDecryptor.decryptXorString("")))) {
            confirmDelete();
        }
    }

    /**
     * Marked tasks are dropped when a later selected task's data equals their owner and starts
     * after them. Kept marked tasks are listed by title in a yes/no question, where answer 2
     * cancels. Unmarked tasks are always kept.
     */
    private void confirmDelete() {
        List<Task> tasks = new ArrayList<Task>();
        List<String> titles = new ArrayList<String>();
        boolean isLast = true;
        for (int i = 0; i < this.selectedItems.length; i++) {
            Task task = this.selectedItems[i];
            if (task.isMarked()) {
                for (int j = i + 1; j < this.selectedItems.length; j++) {
                    if ((task.getOwner().equals(this.selectedItems[j].getData()))
                            && (task.getStartDate().before(this.selectedItems[j].getStartDate()))) {
                        task = null;
                        break;
                    }
                }
                if (task != null) {
                    titles.add(task.getTitle());
                }

            }
            if (task != null) {
                tasks.add(task);
            }
        }

        Task[] items = tasks
                .toArray(new Task[tasks.size()]);
        if (titles.size() > 0) {
            String data = StringDecryptor.decryptXorString("");
            for (int i = 0; i < titles.size(); i++) {
                data = data + titles.get(i) + StringDecryptor.decryptXorString("");
            }
            if (Launcher.askYesNo((Object) (this.settings.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")) + data
                    + this.settings.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""))),
                    this.settings.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")),
                    2) == 2) {
                return;
            }
            isLast = false;
        }

        // The flag is true only when no question was asked; the calendar then moves to the
        // right-clicked task's owner.
        DocumentFacade dbCalls = new DocumentFacade(this.window);
        dbCalls.loadAssets(items, isLast);
        setSelectedKey(this.contextItem.getOwner());
    }

    public void mouseReleased(MouseEvent event) {
    }

    public void addItem() {
        ReminderDialog2.openForDate(this.window, (Calendar) null);
    }

    /**
     * Hides any previous menu before building a new one at the click point. The second item is
     * enabled only for exactly one selected row. The third item uses one label for fewer than two
     * rows (enabled for one) and another, always enabled, for several rows.
     */
    private void showContextMenu(MouseEvent event, Task task) {
        this.contextItem = task;
        int rowCount = getSelectedRowCount();

        if (this.contextMenu != null) {
            this.contextMenu.setVisible(false);
        }

        this.contextMenu = new JPopupMenu();

        addMenuItem(this.contextMenu, false, false, this.settings
                .getStringWithoutMnemonic(StringDecryptor.decryptXorString("")), true);
        addMenuItem(this.contextMenu, false, false, this.settings
                .getStringWithoutMnemonic(StringDecryptor.decryptXorString("")), rowCount == 1);

        if (rowCount < 2) {
            addMenuItem(this.contextMenu, false, false, this.settings
                            .getStringWithoutMnemonic(StringDecryptor.decryptXorString("")),
                    rowCount == 1);
        } else {
            addMenuItem(this.contextMenu, false, false, this.settings
                    .getStringWithoutMnemonic(StringDecryptor.decryptXorString("")), true);

        }

        this.contextMenu.pack();

        this.contextMenu.show(this, event.getX(), event.getY());
    }

    public void mouseEntered(MouseEvent event) {
    }

    /**
     * Rebuilds the rows from tasks, or from the tasks due now when tasks is null. The caller's
     * list is sorted in place with TaskComparator.
     */
    public void loadItems(List<Task> tasks) {
        DocumentFacade dbCalls = new DocumentFacade(Launcher.getMainFrame());
        int oldRowCount = this.tableModel.getRowCount();
        boolean showForm = false;

        // Rows go from last to first so each index is still valid when it is removed.
        for (int i = oldRowCount - 1; i >= 0; i--) {
            this.tableModel.removeRow(i);
        }

        if (tasks == null) {
            tasks = dbCalls.getAssetsByDate(Calendar.getInstance());
        }

        Collections.sort(tasks, new TaskComparator());

        this.items = tasks.toArray(new Task[0]);

        // Hidden when there are no tasks or SessionThread reports a session. It is shown, and
        // resized below, when it was hidden or while GoogleCalendarSync is syncing.
        if (this.items.length == 0 || SessionThread.isInSession()) {
            this.dialog.setVisible(false);
        } else if (!this.dialog.isVisible() || GoogleCalendarSync.isSyncing()) {
            this.dialog.setVisible(true);
            showForm = true;
        }

        int rows = this.items.length;

        for (int i = 0; i < rows; i++) {
            Task task = this.items[i];
            String ancestorKey = dbCalls.getLabel(task.getGroup());

            // A group without a label gets a fixed fallback text, so the model never holds null in
            // the first column.
            if (ancestorKey == null) {
                ancestorKey = StringDecryptor.decryptXorString("");
            }

            String[] itemValues = new String[5];

            itemValues[0] = ancestorKey;
            itemValues[1] = task.getTitle();
            itemValues[2] = task.getRelativeTime();
            itemValues[3] = DateUtils.formatRelativeDate(
                    task.getStartDate(), false);

            if (task.isReadOnly()) {
                itemValues[4] = StringDecryptor.decryptXorString("");
            } else if (task.isReadOnly()) {
                itemValues[4] = StringDecryptor.decryptXorString("");
            } else {
                itemValues[4] = task
                        .getScheduledText(true);
            }

            this.tableModel.addRow(itemValues);
        }

        // A lone row is selected automatically, which enables the dialog's row buttons through
        // valueChanged.
        if (rows == 1) {
            getSelectionModel().setSelectionInterval(0, 0);
        }

        // A hidden dialog whose row count changed is also resized for the next time it shows.
        if ((!this.dialog.isVisible()) && (oldRowCount > 0)
                && (oldRowCount != this.tableModel.getRowCount())) {
            showForm = true;
        }

        if (showForm) {
            Rectangle rect = getCellRect(0, 0, true);

            // Height is row height times rows, plus header height, plus 2. Example: 16 px rows, 3
            // rows and a 20 px header give 48 + 20 + 2 = 70. All four size properties are fixed so
            // pack keeps that height before the dialog is placed over its owner.
            int newHeight = rect.height * getRowCount()
                    + getHeaderSize().height + 2;
            Dimension d = new Dimension(
                    this.dialog.getTablePanel().getWidth(), newHeight);

            this.dialog.getTablePanel().setSize(d);
            this.dialog.getTablePanel().setPreferredSize(d);
            this.dialog.getTablePanel().setMinimumSize(d);
            this.dialog.getTablePanel().setMaximumSize(d);

            this.dialog.pack();
            this.dialog.placeOverOwner();
        }
    }

    /**
     * Only clears active, so valueChanged stops acting on selections.
     */
    public void stopRefresh() {
        this.active = false;
    }

    /**
     * Sets every field before resetModel and the column model are applied, then sizes the header
     * and starts the repeating timer; the first tick comes one refreshDelay (5000 ms) after
     * construction.
     */
    public ReminderTable(MainFrame window, ReminderDialog dialog) {
        this.items = new Task[0];
        this.headerSize = null;
        this.firstLoad = true;
        this.active = true;
        this.refreshDelay = 5000;
        this.refreshGapMillis = 60000;
        this.selectionKey = StringDecryptor.decryptXorString("");
        this.contextMenu = null;
        this.contextItem = null;
        this.refreshed = false;
        this.lastRefreshMillis = 0L;
        this.selectedKey = null;
        this.window = window;
        this.dialog = dialog;
        resetModel();

        EntryColumnModel columnModel = new EntryColumnModel();

        setColumnModel(columnModel);

        int width = 0;
        // Header height is 1.3 times the row height, truncated; a 16 px row gives a 20 px header,
        // which loadItems adds when sizing the panel.
        int height = (int) (getRowHeight() * 1.3D);

        this.headerSize = new Dimension(width, height);

        getTableHeader().setPreferredSize(this.headerSize);
        getTableHeader().setMaximumSize(this.headerSize);
        getTableHeader().setMinimumSize(this.headerSize);

        addMouseListener(this);

        this.refreshTimer = new javax.swing.Timer(this.refreshDelay, this);
        this.refreshTimer.setRepeats(true);
        this.refreshTimer.start();
    }

    /**
     * Repeating the current key does nothing; a new key, including the first, stops the calendar
     * grid's refresh, repaints it and refreshes the calendar display.
     */
    public void setSelectedKey(Node2 key) {

        if ((this.selectedKey != null) && (this.selectedKey.equals(key))) {
            return;
        }

        this.selectedKey = key;

        this.dialog.getListener().grid.stopRefresh();
        this.dialog.getListener().grid.repaint();
        this.dialog.getListener().refreshDisplay();
    }
}
