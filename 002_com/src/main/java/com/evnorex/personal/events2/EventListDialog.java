/*
 * Shows the events attached to one item in a five-column table inside a non-modal dialog, and
 * keeps one dialog per item ID in a static registry. `open` reuses a registered dialog that is
 * still displayable; otherwise it builds a new one, sizes it to about ten rows and registers it.
 * The constructor builds the fixed columns with `initTable`, then fills rows with `reloadTable`,
 * which loads events through a `PersonalFacade`, sorts them and swaps in a new table model.
 * `refreshDialog` and `refreshAll` reload registered dialogs by key. Clicking a row moves the
 * calendar list panel to that event, and closing the window only hides it.
 */
package com.evnorex.personal.events2;

import com.evnorex.bfc.id.ID;
import com.evnorex.common.node.Node2;
import com.evnorex.model.Item;
import com.evnorex.personal.brainfile.PersonalFacade;
import com.evnorex.personal.calendar.Event;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.view.EncodedStrings;
import com.evnorex.personal.view.MainFrame;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableColumn;

public final class EventListDialog extends JDialog implements MouseListener,
		KeyListener, WindowListener {

	/**
	 * One shared localizer supplies the header and title texts for every dialog.
	 */
	private static EncodedStrings localizer = EncodedStrings.getInstance();

	private Node2 thought;

	private JTable table;

	private List<Event> events;

	private ListPanel calendarPanel;

	private JPanel contentPanel;

	private static final String[] columnNames = {
			unnamed.z.c(""),
			unnamed.z.c(""),
			localizer.getStringWithoutMnemonic(unnamed.z.c("")),
			EncodedStrings.getInstance().getStringWithoutMnemonic(
					unnamed.z.c("")),
			EncodedStrings.getInstance().getStringWithoutMnemonic(
					unnamed.z.c("")) };

	private MainFrame parentFrame;

	private PersonalFacade eventStore;

	/**
	 * Registry of open dialogs keyed by item ID. Entries are added only in `open` and removed only
	 * by `removeHiddenDialogs`, so a hidden dialog stays reachable until it is pruned.
	 */
	private static Hashtable<ID, EventListDialog> dialogsByThought = new Hashtable<ID, EventListDialog>();

	private JScrollPane scrollPane;

	@Override
	public void keyReleased(KeyEvent e) {
	}

	@Override
	public void mouseExited(MouseEvent evt) {

	}

	/**
	 * Drops registry entries whose dialog is not visible. Removing through the iterator lets the
	 * map shrink during the loop without a `ConcurrentModificationException`.
	 */
	private static void removeHiddenDialogs() {
		for (Iterator it = dialogsByThought.keySet().iterator(); it.hasNext();) {
			Node2 key = (Node2) it.next();

			EventListDialog dialog = dialogsByThought
					.get(key);

			if (dialog.isVisible() == false) {
				it.remove();
			}
		}
	}

	@Override
	public void mouseReleased(MouseEvent evt) {
	}

	@Override
	public void mouseClicked(MouseEvent evt) {

		table.columnAtPoint(evt.getPoint());
		// `rowAtPoint` returns -1 for a click below the last row, so such clicks do nothing.
		int row = table.rowAtPoint(evt.getPoint());

		if (row != -1) {
			// The row index is used directly as an index into `events`. This works because
			// `reloadTable` builds the model rows in the same order as the sorted list.
			ScheduleEntry r = (ScheduleEntry) events.get(row);

			GregorianCalendar date = new GregorianCalendar();

			// The calendar panel is moved to the day of the event's end time, not its start.
			date.setTime(r.getEnd());

			calendarPanel.list.onDateSelected(date);
			calendarPanel.list.select(r, evt);
			calendarPanel.toolBar.updateState();

			// A double-click first runs the selection steps above on its first click, then opens
			// the schedule dialog on the second.
			if (evt.getClickCount() == 2) {
				ScheduleDialog.show(parentFrame, r);
			}
		}

	}

	@Override
	public void windowDeactivated(WindowEvent e) {
	}

	/**
	 * Applies the same title template the constructor uses, substituting the given title for the
	 * placeholder.
	 */
	public void updateTitle(String title) {
		String templateTitle = localizer
				.getStringWithoutMnemonic(unnamed.z.c(""));
		templateTitle = templateTitle.replaceAll(unnamed.z.c(""),
				title);
		super.setTitle(templateTitle);
	}

	public static EventListDialog dialogFor(Node2 anID) {
		return dialogsByThought.get(anID);
	}

	@Override
	public void windowClosed(WindowEvent e) {
	}

	@Override
	public void mousePressed(MouseEvent evt) {
	}

	@Override
	public void windowDeiconified(WindowEvent e) {
	}

	/**
	 * A null ID, or an ID with no registered dialog, is ignored silently.
	 */
	public static void refreshDialog(final Node2 anID) {
		if (anID == null) {
			return;
		}

		final EventListDialog dialog = dialogsByThought.get(anID);

		if (dialog == null) {
			return;
		}

		dialog.reloadTable();

	}

	private void initTable() {

		table = new JTable();

		// Reordering is disabled and automatic column creation is off. As a result, each later
		// `setModel` keeps the five columns built here rather than rebuilding them from the model.
		table.getTableHeader().setReorderingAllowed(false);
		table.setShowGrid(true);
		table.setRowSelectionAllowed(false);
		table.setAutoCreateColumnsFromModel(false);
		table.setBackground(Color.WHITE);

		table.addKeyListener(this);

		TableColumn column = null;

		// Columns 0 and 1 are fixed at 20 px, because their minimum, maximum and preferred widths
		// are all equal.
		column = new TableColumn(0);

		column.setHeaderValue(unnamed.z.c(""));

		column.setMinWidth(20);
		column.setMaxWidth(20);
		column.setPreferredWidth(20);
		table.addColumn(column);

		column = new TableColumn(1);

		column.setHeaderValue(unnamed.z.c(""));
		column.setMinWidth(20);
		column.setMaxWidth(20);
		column.setPreferredWidth(20);
		table.addColumn(column);

		column = new TableColumn(2);

		column.setHeaderValue(localizer.getStringWithoutMnemonic(unnamed.z.c("")));

		// The title column may grow to 900 px and takes most of the width.
		column.setMinWidth(100);
		column.setMaxWidth(900);
		column.setPreferredWidth(900);
		table.addColumn(column);

		column = new TableColumn(3);

		column.setHeaderValue(localizer.getStringWithoutMnemonic(unnamed.z.c("")));

		// The two date-like columns start at 85 px and have no maximum set.
		column.setMinWidth(85);
		column.setWidth(85);
		column.setPreferredWidth(85);
		table.addColumn(column);

		column = new TableColumn(4);

		column.setHeaderValue(localizer.getStringWithoutMnemonic(unnamed.z.c("")));

		column.setMinWidth(85);
		column.setWidth(85);
		column.setPreferredWidth(85);
		table.addColumn(column);

		table.getSelectionModel().setSelectionMode(
				ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

	}

	@Override
	public void mouseEntered(MouseEvent evt) {

	}

	@Override
	public void windowActivated(WindowEvent e) {
	}

	@Override
	public void windowIconified(WindowEvent e) {
	}

	public static void refreshAll() {

		// Reloads every registered dialog, including hidden ones.
		for (Iterator it = dialogsByThought.keySet().iterator(); it.hasNext();) {
			Node2 key = (Node2) it.next();

			refreshDialog(key);
		}

		// Pruning runs only once the registry holds more than ten dialogs, and only after the
		// refresh.
		if (dialogsByThought.size() > 10) {
			removeHiddenDialogs();
		}
	}

	@Override
	public void keyTyped(KeyEvent e) {

	}

	public static EventListDialog open(Item thateNode,
			ListPanel calendarListPanel, MainFrame mainFrame) {

		EventListDialog dialog = dialogsByThought.get(thateNode.getId());

		// A disposed dialog is no longer displayable, so it is replaced, and the new dialog
		// overwrites its registry entry.
		if (dialog == null || dialog.isDisplayable() == false) {
			// create new

			dialog = new EventListDialog(thateNode, calendarListPanel,
					mainFrame);

			// Packing first gives the width from the preferred column sizes. The height is then
			// replaced by ten row heights, so 16 px rows give 160 px.
			dialog.pack();

			int w = dialog.getWidth();

			int h = dialog.table.getRowHeight() * 10;

			dialog.setBounds(new Rectangle(w, h));

			// `setBounds` placed the dialog at the origin, so this step centres it on the main
			// window.
			dialog.setLocationRelativeTo(Launcher.getMainWindow());

			dialog.setVisible(true);

			((Hashtable) dialogsByThought).put(thateNode.getId(), dialog);

			return dialog;
		}

		// An existing dialog is reloaded before it is shown again.
		dialog.reloadTable();
		dialog.setVisible(true);

		return dialog;
	}

	@Override
	public void windowOpened(WindowEvent e) {
	}

	private void reloadTable() {
		this.events = eventStore.loadEvents(this.thought);

		// The sort must happen before the rows are built, because `mouseClicked` relies on row
		// order matching list order.
		Collections.sort((List) events, new EventComparator());

		int rowCount = events.size();
		Object[][] data = new Object[rowCount][5];

		for (int i = 0; i < events.size(); i++) {
			ScheduleEntry r = (ScheduleEntry) events.get(i);
			// Column 0 is true only for state 3, and column 1 holds the status as text. Both may
			// be overridden by the marked cases below.
			data[i][0] = new Boolean((r.getState() == 3));
			data[i][1] = "" + r.status;

			data[i][2] = r.getEventTitle();
			data[i][3] = r.formatDate();

			data[i][4] = r.getTitle();

			// Marked values 1–3 replace the date column outright. Value 4 trims the formatted
			// date's last four characters and appends a localized suffix, so a 16-character date
			// keeps its first 12.
			if (r.getMarked() == 1
					|| r.getMarked() == 2
					|| r.getMarked() == 3) {
				data[i][3] = localizer.getStringWithoutMnemonic(unnamed.z.c(""));
				data[i][0] = unnamed.z.c("");
			} else if (r.getMarked() == 4) {
				// drop the last four characters of the formatted date
				String date = data[i][3].toString().substring(0,
						data[i][3].toString().length() - 4);
				date += localizer.getStringWithoutMnemonic(unnamed.z.c(""));
				data[i][3] = date;
				data[i][0] = unnamed.z.c("");
			}
		}

		// A fresh model is built on each reload, while the column layout from `initTable` stays in
		// place.
		ImageTableModel dm = new ImageTableModel(data, columnNames);

		table.setModel(dm);

		this.repaint();

	}

	@Override
	public void windowClosing(WindowEvent e) {
		// The dialog is hidden but not disposed, so it remains displayable and `open` will reuse
		// it.
		this.setVisible(false);
	}

	@Override
	public void keyPressed(KeyEvent e) {
	}

	private EventListDialog(Item item, ListPanel calendarListPanel,
			MainFrame main) {

		// Owned by the main frame and non-modal, so the main window stays usable.
		super(main.getFrame(), false);

		this.thought = item.getId();

		this.calendarPanel = calendarListPanel;
		this.parentFrame = main;
		// Each dialog gets its own facade for loading events.
		this.eventStore = new PersonalFacade(main);

		{
			String templateTitle = localizer
					.getStringWithoutMnemonic(unnamed.z.c(""));
			templateTitle = templateTitle.replaceAll(unnamed.z.c(""),
					item.getName());
			super.setTitle(templateTitle);
		}

		// `initTable` must run before `reloadTable`, which calls `table.setModel`.
		this.initTable();

		scrollPane = new JScrollPane();

		scrollPane.setViewportView(table);

		scrollPane.getViewport().setBackground(Color.WHITE);

		contentPanel = new JPanel(new BorderLayout());

		contentPanel.add(scrollPane, unnamed.z.c(""));
		contentPanel.setMinimumSize(new Dimension(200, 50));

		this.reloadTable();

		// The mouse listener is attached only after the first load fills `events`.
		table.addMouseListener(this);

		this.add(contentPanel);

		// This listener is what routes the close button to `windowClosing`.
		this.addWindowListener(this);
	}

}
