/*
 * Shows one non-modal window per Thought, listing the events the document service returns for that
 * thought's node, sorted and spread over five table columns. A static Hashtable keyed by Thought
 * holds the dialogs. show reuses a live entry after reloading it; otherwise it builds, sizes and
 * registers a new dialog. refresh and refreshAll rebuild the table model of registered dialogs.
 * Closing only hides a window, so it stays registered until closeHiddenDialogs removes hidden
 * entries. Clicking a row moves the calendar panel to that event, and a double click also opens it
 * in ReminderDialog2.
 */
package com.evnorex.personal.reminder;

import com.evnorex.common.node.Node2;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.personal.backup.DocumentFacade;
import com.evnorex.personal.calendar.Event;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.view.LocalizedStrings;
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

import unnamed.StringDecryptor;

public final class EventListDialog extends JDialog implements MouseListener, KeyListener, WindowListener {
    private static LocalizedStrings messages = LocalizedStrings.getInstance();
    /**
     * There is one title per column filled in reloadEvents. The first two are fixed strings and
     * the other three are localized.
     */
    private final static String[] columnTitles =
            {StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""),
                    messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")),
                    LocalizedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptXorString("")),
                    LocalizedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptXorString(""))};
    private CalendarPanel owner;
    private MainFrame parentFrame;
    private JPanel contentPanel;
    private JScrollPane scrollPane;
    private JTable eventTable;
    private List<Event> events;
    private Thought thought;
    private DocumentFacade eventService;
    /**
     * Entries are added only by show and removed only by closeHiddenDialogs.
     */
    private static Hashtable<Thought, EventListDialog> openDialogs = new Hashtable<>();

    public static EventListDialog show(Thought assetNode, CalendarPanel parent, MainFrame owner) {
        EventListDialog dialog = openDialogs.get(assetNode);
        // A disposed dialog is no longer displayable, so its entry is replaced by a freshly built
        // dialog instead of being shown again.
        if (dialog != null && dialog.isDisplayable()) {
            dialog.reloadEvents();
            dialog.setVisible(true);
        } else {
            dialog = new EventListDialog(assetNode, parent, owner);
            dialog.pack();
            int width = dialog.getWidth();
            // The height is fixed at ten table rows, so a 16-pixel row height gives 160 pixels,
            // while the width comes from pack.
            int height = dialog.eventTable.getRowHeight() * 10;
            dialog.setBounds(new Rectangle(width, height));
            // setBounds left the dialog at the origin, and this call then moves it relative to the
            // main frame.
            dialog.setLocationRelativeTo(Launcher.getMainFrame());
            dialog.setVisible(true);
            openDialogs.put(assetNode, dialog);
        }
        return dialog;
    }

    private EventListDialog(final Thought assetNode,
                            CalendarPanel parent,
                            final MainFrame owner) {
        // The dialog is non-modal and owned by the main frame's active frame.
        super(owner.getActiveFrame(), false);
        this.thought = assetNode;
        this.owner = parent;
        this.parentFrame = owner;
        this.eventService = new DocumentFacade(owner);

        String descr = messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
        // replaceAll reads the placeholder as a regular expression and the name as a replacement
        // string, so a $ or \ in the name is treated specially.
        descr = descr.replaceAll(StringDecryptor.decryptXorString(""), assetNode.getName());
        this.setTitle(descr);

        initTable();
        scrollPane = new JScrollPane();
        scrollPane.setViewportView(eventTable);
        scrollPane.getViewport().setBackground(Color.WHITE);

        contentPanel = new JPanel(new BorderLayout());
        contentPanel.add(scrollPane, StringDecryptor.decryptXorString(""));
        contentPanel.setMinimumSize(new Dimension(200, 50));

        // initTable must already have created eventTable, because reloadEvents sets its model.
        reloadEvents();
        eventTable.addMouseListener(this);
        this.add(contentPanel);
        addWindowListener(this);
    }


    private void reloadEvents() {
        String descr;
        events = eventService.getAssetsOf(thought.getNode());

        // The list returned by the service is sorted in place, and mouseClicked later indexes it
        // by table row.
        Collections.sort(events, new EventComparator());
        Object[][] obj = new Object[events.size()][5];
        for (int i = 0; i < events.size(); i++) {
            // Every event is cast to Task, so the service must return only Task instances for this
            // node.
            Task event = (Task) events.get(i);
            obj[i][0] = new Boolean(event.getStatus() == Task.STATUS_DONE);
            obj[i][1] = event.priority + "";
            obj[i][2] = event.getEventTitle();
            obj[i][3] = event.getDateText();
            obj[i][4] = event.getPrefix();

            // Counts 1 to 3 replace the date with one localized text. Count 4 drops the last four
            // characters of the date text and appends another one, so a 10-character date keeps
            // its first 6. In both cases column 0 gets a fixed string in place of the done flag.
            if (event.getCount() == 1 || event.getCount() == 2 || event.getCount() == 3) {
                obj[i][3] = messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
                obj[i][0] = StringDecryptor.decryptXorString("");
            } else if (event.getCount() == 4) {
                descr = obj[i][3].toString();
                descr = descr.substring(0, descr.length() - 4);
                descr += messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
                obj[i][3] = descr;
                obj[i][0] = StringDecryptor.decryptXorString("");
            }
        }

        // A new model is built on each reload. The columns made in initTable survive because
        // automatic column creation is off.
        EventTableModel model = new EventTableModel(obj, columnTitles);

        eventTable.setModel(model);
        repaint();
    }

    private void initTable() {
        eventTable = new JTable();
        eventTable.getTableHeader().setReorderingAllowed(false);
        eventTable.setShowGrid(true);
        eventTable.setRowSelectionAllowed(false);
        // With this off, replacing the model keeps these hand-built columns, their titles and
        // their widths.
        eventTable.setAutoCreateColumnsFromModel(false);
        eventTable.setBackground(Color.WHITE);
        eventTable.addKeyListener(this);
        // Columns 0 and 1 are pinned at 20 pixels, because their min, max and preferred widths are
        // all equal.
        TableColumn tc = new TableColumn(0);
        tc.setHeaderValue(StringDecryptor.decryptXorString(""));
        tc.setMinWidth(20);
        tc.setMaxWidth(20);
        tc.setPreferredWidth(20);
        eventTable.addColumn(tc);
        tc = new TableColumn(1);
        tc.setHeaderValue(StringDecryptor.decryptXorString(""));
        tc.setMinWidth(20);
        tc.setMaxWidth(20);
        tc.setPreferredWidth(20);
        eventTable.addColumn(tc);
        // The title column takes most of the spare width, up to 900 pixels.
        tc = new TableColumn(2);
        tc.setHeaderValue(messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
        tc.setMinWidth(100);
        tc.setMaxWidth(900);
        tc.setPreferredWidth(900);
        eventTable.addColumn(tc);
        tc = new TableColumn(3);
        tc.setHeaderValue(messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
        tc.setMinWidth(85);
        tc.setWidth(85);
        tc.setPreferredWidth(85);
        eventTable.addColumn(tc);
        tc = new TableColumn(4);
        tc.setHeaderValue(messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
        tc.setMinWidth(85);
        tc.setWidth(85);
        tc.setPreferredWidth(85);
        eventTable.addColumn(tc);
        eventTable.getSelectionModel().setSelectionMode(
                ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

    }

    public static void refreshAll() {
        // Each registered dialog is rebuilt, hidden ones included, before any pruning.
        Iterator<Thought> iter = openDialogs.keySet().iterator();
        Thought key;
        while (iter.hasNext()) {
            key = iter.next();
            refresh(key);
        }

        // drop hidden dialogs once more than ten are kept
        if (openDialogs.size() > 10) {
            closeHiddenDialogs();
        }
    }

    public static void refresh(Thought assetNode) {
        if (assetNode == null) {
            return;
        }

        EventListDialog dialog = openDialogs.get(assetNode);
        if (dialog == null) {
            return;
        }

        dialog.reloadEvents();
    }

    public void setDialogTitle(String hint) {
        // The placeholder is replaced just as in the constructor, this time with the given hint.
        String newTitle = messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
        newTitle = newTitle.replaceAll(StringDecryptor.decryptXorString(""), hint);
        this.setTitle(newTitle);
    }

    public void mouseClicked(MouseEvent e) {
        eventTable.columnAtPoint(e.getPoint());
        int row = eventTable.rowAtPoint(e.getPoint());

        // A row of -1 means the click fell outside every row.
        if (row == -1) {
            return;
        }

        // The model rows were built from events in the same order, so the table row indexes the
        // sorted list directly.
        Task event = (Task) events.get(row);
        GregorianCalendar cal = new GregorianCalendar();
        cal.setTime(event.getEndDate());

        // The calendar is moved to the event's end date before the event is passed on, and then
        // the info panel is refreshed.
        owner.grid.onDateSelected(cal);
        owner.onEventClicked(event, e);
        owner.infoPanel.refresh();

        // Each click of a double click has already run the selection steps above, so a double
        // click selects the event and then opens it.
        if (e.getClickCount() == 2) {
            ReminderDialog2.openEntry(parentFrame, event);
        }
    }

    public void mousePressed(MouseEvent e) {
    }

    public void mouseEntered(MouseEvent e) {
    }

    public void mouseExited(MouseEvent e) {
    }

    public void mouseReleased(MouseEvent e) {  	
    }

    private static void closeHiddenDialogs() {
        Thought key;
        EventListDialog dialog;

        // Removing through the iterator keeps the key-set iteration valid while entries are
        // dropped.
        Iterator<Thought> iter = openDialogs.keySet().iterator();
        while (iter.hasNext()) {
            key = iter.next();
            dialog = openDialogs.get(key);
            // Only hidden dialogs are dropped, and visible ones stay registered however many there
            // are.
            if (!dialog.isVisible()) {
                iter.remove();
            }
        }
    }

    /**
     * The result may be hidden or disposed, or null when nothing was registered for this Thought.
     */
    public static EventListDialog getOpenDialog(Thought assetNode) {
        return openDialogs.get(assetNode);
    }

    public void keyTyped(KeyEvent e) {
    }

    public void keyPressed(KeyEvent e) {
    }

    public void keyReleased(KeyEvent e) {
    }

	public void windowActivated(WindowEvent e) {		
	}
	
	public void windowClosed(WindowEvent e) {		
	}
	
	/**
	 * The dialog is hidden, not disposed, so show can reuse it and refresh still reaches it.
	 */
	public void windowClosing(WindowEvent e) {
		this.setVisible(false);		
	}
	
	public void windowDeactivated(WindowEvent e) {		
	}
	
	public void windowDeiconified(WindowEvent e) {		
	}
	
	public void windowIconified(WindowEvent e) {		
	}
	
	public void windowOpened(WindowEvent e) {		
	}

}
