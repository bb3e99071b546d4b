/*
 * Shows the schedule entries returned for the current time as a read-only table inside a reminder
 * dialog and keeps it current with a repeating Swing timer. Each timer tick runs actionPerformed,
 * which fetches entries through PersonalFacade and calls loadEvents when the count changed or the
 * refresh interval ran out; loadEvents sorts them, rebuilds the rows, shows or hides the dialog
 * and resizes it. The events array is kept in row order, so the mouse handlers index it by row.
 * Right-click menu items route back through actionPerformed to create, open or remove entries.
 */
package com.evnorex.personal.events2;

import com.evnorex.common.node.Node2;
import com.evnorex.model.Item;
import com.evnorex.personal.archive2.DateFormats;
import com.evnorex.personal.brainfile.PersonalFacade;
import com.evnorex.personal.brainfile.SyncThread;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.calendar.GoogleCalendarSync;
import com.evnorex.personal.view.EncodedStrings;
import com.evnorex.personal.view.MainFrame;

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
import javax.swing.Timer;
import javax.swing.event.ListSelectionEvent;
import javax.swing.table.DefaultTableModel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

/**
 * The table registers itself as its own mouse listener and as the action listener for both the
 * refresh timer and every popup menu item, so actionPerformed tells them apart by event source and
 * action command.
 */
public final class EventTable extends JTable implements MouseListener,
		ActionListener {
	/**
	 * Time of the last timer pass that did not return early; actionPerformed compares it against
	 * refreshIntervalMillis.
	 */
	private long lastRefreshMillis;
	private ReminderDialog dialog;
	private DefaultTableModel model;
	private MainFrame mainWindow;
	private Dimension headerSize = null;
	/**
	 * Timer delay, used at construction and set again whenever a tick finds the main window
	 * closed.
	 */
	private int refreshDelayMillis = 5000;
	/**
	 * When false, valueChanged leaves the dialog buttons and selectedKey untouched; only
	 * disableSelectionTracking clears it.
	 */
	boolean selectionTracking = true;
	JPopupMenu popupMenu;
	private EncodedStrings messages = EncodedStrings.getInstance();
	/**
	 * True after a tick that ran with the main window open and false after one that found it
	 * closed, so the first tick after reopening cannot take the early return.
	 */
	private boolean loaded;
	/**
	 * Sorted entries in the same order as the model rows; row indices from the table index
	 * straight into this array.
	 */
	private ScheduleEntry[] events = new ScheduleEntry[0];
	/**
	 * With an unchanged count and a previous refresh at 0 ms, a tick at 45000 ms returns early
	 * while one at 65000 ms reloads.
	 */
	private int refreshIntervalMillis = 60000;
	private Node2 selectedBookmark;
	Timer refreshTimer;
	private boolean pendingReload = true;

	/**
	 * Concatenation of the selected row indices, each followed by the same decrypted suffix;
	 * rebuilt on every settled selection change.
	 */
	private String selectedKey = StringDecryptor.decrypt("");
	static final Logger log = LoggerFactory.getLogger(EventTable.class);
	/**
	 * Entry under the last right-click; openEvent and removeSelected act on it and use its
	 * bookmark to refresh afterwards.
	 */
	ScheduleEntry contextEvent = null;
	/**
	 * All entries the last context menu applies to, in selected-row order.
	 */
	ScheduleEntry[] contextEvents;

	@Override
	public void valueChanged(final ListSelectionEvent event) {
		super.valueChanged(event);
		// Ignores intermediate selection events and any event arriving while no dialog is
		// assigned.
		if (event.getValueIsAdjusting() || dialog == null
				|| (!selectionTracking)) {
			return;
		}
		final int[] selectedRows = getSelectedRows();
		// An empty selection disables the dialog buttons and resets the key.
		if (selectedRows.length == 0) {
			dialog.setButtonsEnabled(false);
			selectedKey = StringDecryptor.decrypt("");
			return;
		}
		dialog.setButtonsEnabled(true);
		int justAdded = -1;
		for (int i = 0; i < selectedRows.length; i++) {
			if (selectedKey
					.indexOf(selectedRows[i]
							+ StringDecryptor.decrypt("")) == -1) {
				justAdded = selectedRows[i];
			}
		}
		// The key is rebuilt from scratch rather than updated, so it always reflects exactly the
		// current selection.
		selectedKey = StringDecryptor.decrypt("");
		for (int i = 0; i < selectedRows.length; i++) {
			selectedKey += selectedRows[i]
					+ StringDecryptor.decrypt("");
		}
	}

	public ScheduleEntry[] getEvents() {
		return events;
	}

	/**
	 * A null list makes the method fetch entries itself; a non-null list is sorted in place, so
	 * the caller's list order changes.
	 */
	public void loadEvents(final List<ScheduleEntry> entries) {
		final PersonalFacade facade = new PersonalFacade(
				Launcher.getMainWindow());
		final int rowCount = model.getRowCount();
		boolean needsResize = false;
		// Rows are removed from the last index down so the remaining indices stay valid during
		// removal.
		for (int i = rowCount - 1; i >= 0; i--) {
			model.removeRow(i);
		}
		List<ScheduleEntry> sortEntries = entries;
		if (sortEntries == null) {
			sortEntries = facade.getEventsFor(Calendar.getInstance());
		}
		Collections.sort(sortEntries, new EventComparator());
		events = sortEntries.toArray(new ScheduleEntry[] {});
		// No entries, or a running SyncThread, hides the dialog; otherwise it is shown when hidden
		// or while a Google Calendar sync runs, and showing it forces a resize.
		if (events.length == 0 || SyncThread.isRunning()) {
			dialog.setVisible(false);
		} else if (!dialog.isVisible() || GoogleCalendarSync.isSyncing()) {
			dialog.setVisible(true);
			needsResize = true;
		}
		final int count = events.length;
		for (int i = 0; i < count; i++) {
			final ScheduleEntry event = events[i];
			String ownerName = facade.getTitle(event.getCalendar());
			if (ownerName == null) {
				ownerName = StringDecryptor.decrypt("");
			}
			// Five cells, matching the five columns created in initModel.
			final String[] row = new String[5];
			row[0] = ownerName;
			row[1] = event.getEventTitle();
			row[2] = event.describeRelativeDate();
			row[3] = DateFormats.formatDate(event.getStart(), false);
			if (event.isCompleted()) {
				row[4] = StringDecryptor.decrypt("");
			} else if (event.isCompleted()) {
				row[4] = StringDecryptor.decrypt("");
			} else {
				row[4] = event.formatScheduledDate(true);
			}
			model.addRow(row);
		}
		// A single entry is preselected so the dialog buttons become usable without a click.
		if (count == 1) {
			getSelectionModel().setSelectionInterval(0, 0);
		}
		// A hidden dialog whose earlier, non-empty row count changed also gets resized.
		if ((!dialog.isVisible()) && rowCount > 0
				&& rowCount != model.getRowCount()) {
			needsResize = true;
		}
		if (needsResize) {
			final Rectangle cellRect = getCellRect(0, 0, true);
			// Height covers every row plus the header plus two pixels; with 16-pixel rows, 3 rows
			// and a 20-pixel header that is 48 + 20 + 2 = 70.
			final int height = cellRect.height * getRowCount()
					+ getHeaderSize().height + 2;
			final Dimension size = new Dimension(dialog.getTablePanel()
					.getWidth(), height);
			dialog.getTablePanel().setSize(size);
			dialog.getTablePanel().setPreferredSize(size);
			dialog.getTablePanel().setMinimumSize(size);
			dialog.getTablePanel().setMaximumSize(size);
			dialog.pack();
			dialog.centerOnOwner();
		}
	}

	/**
	 * With no explicit action command, a menu item reports its label as the command, which is why
	 * actionPerformed compares commands against the same message strings.
	 */
	protected void addMenuItem(
			final JPopupMenu menu,
			final boolean check,
			final boolean isChecked,
			final String label,
			final boolean enabled) {
		JMenuItem menuItem;
		if (check) {
			menuItem = new JCheckBoxMenuItem(label);
			((JCheckBoxMenuItem)menuItem).setSelected(isChecked);
		} else {
			menuItem = new JMenuItem(label);
		}
		menu.add(menuItem);
		menuItem.setEnabled(enabled);
		menuItem.addActionListener(this);
	}

	@Override
	public void mouseClicked(final MouseEvent event) {
		final int row = rowAtPoint(event.getPoint());
		final boolean twoClicks = event.getClickCount() == 2;
		// Right-click keeps a multi-row selection when the clicked row is part of it; otherwise
		// the selection collapses to the clicked row alone.
		if (event.getButton() == MouseEvent.BUTTON3) {
			if (row == -1) {
				return;
			}
			contextEvent = events[row];
			final int[] selected = getSelectedRows();
			if (containsRow(row, selected)) {
				contextEvents = new ScheduleEntry[selected.length];
				for (int i = 0; i < selected.length; i++) {
					contextEvents[i] = events[selected[i]];
				}
			} else {
				getSelectionModel().clearSelection();
				getSelectionModel().setSelectionInterval(row, row);
				contextEvents = new ScheduleEntry[] { contextEvent };
			}
			log.debug(StringDecryptor.decrypt("")
					+ getSelectedRows().length);
			showContextMenu(event, contextEvent);
			return;
		}
		if (row == -1) {
			return;
		}
		// Any other click switches the main window to the entry's owner if it differs from the
		// current item's owner, moves the dialog list to the entry's end date and opens the entry
		// on a double click.
		final ScheduleEntry entry = events[row];
		final GregorianCalendar calendar = new GregorianCalendar();
		calendar.setTime(entry.getEnd());
		Launcher.getMainWindow().reloadCurrent();
		final Item currentItem = Launcher.getMainWindow()
				.getSettings().getCurrentItem();
		if (entry.getOwner() != null
				&& (!entry.getOwner().equals(currentItem.getOwner()))) {
			Launcher.getMainWindow()
					.showItem(((Node2) entry.getOwner()));
		}
		dialog.getListener().list.dateChanged(calendar);
		dialog.setButtonsEnabled(true);
		dialog.getListener().list.setFocusIndex(0);
		if (event.getClickCount() == 2) {
			ScheduleDialog.show(mainWindow, entry);
		}
	}

	@Override
	public void mouseReleased(final MouseEvent event) {
	}

	/**
	 * Any previous popup is hidden first so only one menu is open at a time.
	 */
	private void showContextMenu(
			final MouseEvent event,
			final ScheduleEntry entry) {
		contextEvent = entry;
		final int selectedCount = getSelectedRowCount();
		if (popupMenu != null) {
			popupMenu.setVisible(false);
		}
		popupMenu = new JPopupMenu();
		addMenuItem(
				popupMenu,
				false,
				false,
				messages
						.getStringWithoutMnemonic(StringDecryptor
								.decrypt("")),
				true);
		// Enabled only with exactly one selected row.
		addMenuItem(
				popupMenu,
				false,
				false,
				messages
						.getStringWithoutMnemonic(StringDecryptor
								.decrypt("")),
				selectedCount == 1);
		// With fewer than two rows selected, the third item is enabled only for exactly one; with
		// two or more a different item is added, always enabled.
		if (selectedCount < 2) {
			addMenuItem(
					popupMenu,
					false,
					false,
					messages
							.getStringWithoutMnemonic(StringDecryptor
									.decrypt("")),
					selectedCount == 1);
		} else {
			addMenuItem(
					popupMenu,
					false,
					false,
					messages
							.getStringWithoutMnemonic(StringDecryptor
									.decrypt("")),
					true);
		}
		popupMenu.pack();
		popupMenu.show(this, event.getX(), event.getY());
	}

	/**
	 * Reselecting the same bookmark does nothing, so no list refresh happens in that case.
	 */
	public void selectBookmark(final Node2 bookmark) {
		if ((selectedBookmark != null) && selectedBookmark.equals(bookmark)) {
			return;
		}
		selectedBookmark = bookmark;
		dialog.getListener().list.clearSelection();
		dialog.getListener().list.repaint();
		dialog.getListener().refreshAll();
	}

	/**
	 * Linear scan of the selected row indices.
	 */
	private boolean containsRow(
			final int current,
			final int[] all) {
		for (int i = 0; i < all.length; i++) {
			if (current == all[i]) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void mousePressed(final MouseEvent event) {
	}

	@Override
	public void mouseExited(final MouseEvent event) {
	}

	@Override
	public void actionPerformed(final ActionEvent event) {
		if (event.getSource().equals(refreshTimer)) {
			// Reload when the event count changed, or once the refresh interval has passed
			if (Launcher.getMainWindow() != null
					&& Launcher.getMainWindow().isOpen()) {
				final List<ScheduleEntry> fetched = PersonalFacade.of(
						Launcher.getMainWindow()).getEventsFor(
						Calendar.getInstance());
				// A pending reload with an unchanged count skips loading but still stamps the
				// refresh time; an already loaded table with the same count inside the interval
				// returns without any change.
				if (pendingReload && fetched.size() == events.length) {
				} else if (loaded && fetched.size() == events.length
						&& Calendar.getInstance().getTimeInMillis()
								- lastRefreshMillis < refreshIntervalMillis) {
					return;
				} else {
					pendingReload = true;
					loadEvents(fetched);
				}
				lastRefreshMillis = Calendar.getInstance()
						.getTimeInMillis();
				// The pending flag clears only once entries exist and the dialog has ended up
				// hidden.
				if (fetched.size() > 0 && !dialog.isVisible()) {
					pendingReload = false;
				}
				loaded = true;
			} else {
				// With the main window closed nothing is fetched and the timer delay is set back.
				loaded = false;
				refreshTimer.setDelay(refreshDelayMillis);
			}
		} else if (event.getActionCommand().equals(
				messages
						.getStringWithoutMnemonic(StringDecryptor
								.decrypt("")))) {
			createEvent();
		} else if (event.getActionCommand().equals(
				messages
						.getStringWithoutMnemonic(StringDecryptor
								.decrypt("")))) {
			openEvent();
		} else if (event.getActionCommand().equals(
				messages
						.getStringWithoutMnemonic(StringDecryptor
								.decrypt("")))
				|| event.getActionCommand().equals(
						messages
								.getStringWithoutMnemonic(StringDecryptor
										.decrypt("")))) {
			removeSelected();
		}
	}

	public EventTable(final MainFrame window,
			final ReminderDialog reminderDialog) {
		super();
		mainWindow = window;
		dialog = reminderDialog;
		initModel();
		final EventColumnModel recordingModel = new EventColumnModel();
		setColumnModel(recordingModel);
		final int factor = 0;
		// Header height is 1.3 times the row height at construction and width zero; loadEvents
		// reuses it when sizing the dialog.
		final int headerHeight = (int) (getRowHeight() * 1.3);
		headerSize = new Dimension(factor, headerHeight);
		getTableHeader().setPreferredSize(headerSize);
		getTableHeader().setMaximumSize(headerSize);
		getTableHeader().setMinimumSize(headerSize);
		addMouseListener(this);
		// The first tick fires after refreshDelayMillis, so the table stays empty until then.
		refreshTimer = new Timer(refreshDelayMillis, this);
		refreshTimer.setRepeats(true);
		refreshTimer.start();
	}

	private void initModel() {
		model = new DefaultTableModel(0, 5);
		setModel(model);
	}

	/**
	 * Every cell is read-only.
	 */
	@Override
	public boolean isCellEditable(final int row, final int column) {
		return false;
	}

	private void removeSelected() {
		final List<ScheduleEntry> toRemove = new ArrayList<ScheduleEntry>();
		boolean removeAll = true;
		final List<String> recurring = new ArrayList<String>();
		for (int i = 0; i < contextEvents.length; i++) {
			ScheduleEntry first = contextEvents[i];
			// For recurring entries only the last selected occurrence of a series is kept; with A
			// (recurring, bookmark b, 9:00) and B (source bookmark b, 10:00), A is skipped and B
			// removed.
			if (first.isRecurring()) {
				// A recurring entry is skipped when a later selected entry refers to it and starts after it
				boolean hasOtherOnes = false;
				for (int j = i + 1; j < contextEvents.length; j++) {
					if (first.getBookmark().equals(contextEvents[j].getSourceBookmark())
							&& first.getStart().before(
									contextEvents[j].getStart())) {
						hasOtherOnes = true;
						break;
					}
				}
				if (hasOtherOnes) {
					first = null;
				} else {
					recurring.add(first.getEventTitle());
				}
			}
			if (first != null) {
				toRemove.add(first);
			}
		}
		final ScheduleEntry[] removed = toRemove
				.toArray(new ScheduleEntry[toRemove.size()]);
		// If any recurring titles were collected, the user confirms with their titles listed; an
		// answer of 2 aborts, otherwise removeAll becomes false.
		if (recurring.size() > 0) {
			String message = StringDecryptor.decrypt("");
			for (int i = 0; i < recurring.size(); i++) {
				message += recurring.get(i)
						+ StringDecryptor.decrypt("");
			}
			final int answer = Launcher.askConfirm(
					(Object) (messages
							.getStringWithoutMnemonic(StringDecryptor
									.decrypt(""))
							+ message
							+ messages
									.getStringWithoutMnemonic(StringDecryptor
											.decrypt(""))),
					messages
							.getStringWithoutMnemonic(StringDecryptor
									.decrypt("")),
					2);
			if (answer == 2) {
				return;
			}
			removeAll = false;
		}
		final PersonalFacade facade = new PersonalFacade(mainWindow);
		facade.removeEntries(removed, removeAll);
		// Reselects the context entry's bookmark so the dialog list refreshes after removal.
		selectBookmark(contextEvent.getBookmark());
	}

	@Override
	public void mouseEntered(final MouseEvent event) {
	}

	public void createEvent() {
		// A null calendar is passed, leaving the new entry's date to ScheduleDialog.
		ScheduleDialog.showOn(mainWindow, (Calendar) null);
	}

	public void disableSelectionTracking() {
		selectionTracking = false;
	}

	/**
	 * Relies on contextEvent set by a prior right-click.
	 */
	public void openEvent() {
		ScheduleDialog.show(mainWindow, contextEvent);
		selectBookmark(contextEvent.getBookmark());
	}

	public Dimension getHeaderSize() {
		return headerSize;
	}
}
