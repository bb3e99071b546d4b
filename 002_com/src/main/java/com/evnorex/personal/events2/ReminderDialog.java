/*
 * Lists events in an EventTable inside a dialog that exists once per session state. Its buttons
 * either move the chosen events to a later date or remove events through EventRepository2. open
 * creates or reuses the single instance and builds it again when the owner's history mode changes
 * on the Swing platform. initialize must run once per new instance before any button is used.
 * Every change ends in refresh, which reloads the table on the event dispatch thread and refreshes
 * all EventListDialog windows.
 */
package com.evnorex.personal.events2;

import com.evnorex.cache3.ScreenUtils;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.brainfile.PersonalFacade;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.view.EncodedStrings;
import com.evnorex.personal.view.MainFrame;
import unnamed.StringDecryptor;

import java.awt.BorderLayout;
import java.awt.Container;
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

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;

public final class ReminderDialog extends JDialog implements ActionListener {
	private EventTable table;
	private static final EncodedStrings messages = EncodedStrings.getInstance();
	private JButton addAllButton;
	private JComboBox intervalBox;
	private JPanel tablePanel;
	/**
	 * History mode at the time the current instance was built; open compares it with the owner's
	 * present mode to decide whether to build again.
	 */
	private static boolean gdState = false;
	private JButton snoozeAllButton;
	/**
	 * Eleven entries; the position of each entry is the index that remind turns into a snooze
	 * length, so order and count must stay in step with that chain.
	 */
	private static final String[] INTERVAL_LABELS = {
			messages.getStringWithoutMnemonic(StringDecryptor.decrypt("")),
			messages.getStringWithoutMnemonic(StringDecryptor.decrypt("")),
			messages.getStringWithoutMnemonic(StringDecryptor.decrypt("")),
			messages.getStringWithoutMnemonic(StringDecryptor.decrypt("")),
			messages.getStringWithoutMnemonic(StringDecryptor.decrypt("")),
			messages.getStringWithoutMnemonic(StringDecryptor.decrypt("")),
			messages.getStringWithoutMnemonic(StringDecryptor.decrypt("")),
			messages.getStringWithoutMnemonic(StringDecryptor.decrypt("")),
			messages.getStringWithoutMnemonic(StringDecryptor.decrypt("")),
			messages.getStringWithoutMnemonic(StringDecryptor.decrypt("")),
			messages.getStringWithoutMnemonic(StringDecryptor.decrypt(""))};
	private static final int HGAP = 5;
	private Container contentPane;
	private	static ReminderDialog instance = null;
	private JButton snoozeButton;
	private JButton addSelectedButton;
	private static final int VGAP = 5;
	private MainFrame owner;
	private ListPanel listener;

	private ReminderDialog() {
		super();
	}

	public JPanel getTablePanel() {
		return tablePanel;
	}

	/**
	 * snoozeAll true takes every table row; false takes only the selected rows.
	 */
	private void remind(boolean snoozeAll) {
		PersonalFacade parser = new PersonalFacade(owner);
		// get indicies
		ScheduleEntry []selection = table.getEvents();
		int []indicies;
		if (snoozeAll) {
			indicies = new int[table.getRowCount()];
			for (int i = 0; i < indicies.length; i++) {
				indicies[i] = i;
			}
		} else {
			indicies = table.getSelectedRows();
		}

		// One minute in milliseconds, multiplied by the index's minute count. For example, index 7
		// gives 1440 × 60000 = 86,400,000 ms, one day after now. An index outside 0–10, such as -1
		// with no selection, leaves one minute.
		long interval = 60000;
		int intervalIndex;
		if ((intervalIndex = intervalBox.getSelectedIndex()) == 0) {
			interval = interval * 5;
		} else if (intervalIndex == 1) {
			interval = interval * 15;
		} else if (intervalIndex == 2) {
			interval = interval * 30;
		} else if (intervalIndex == 3) {
			interval = interval * 60; // 1 Hour
		} else if (intervalIndex == 4) {
			interval = interval * 120;// 2 hours
		} else if (intervalIndex == 5) {
			interval = interval * 240; // 4 hours
		} else if (intervalIndex == 6) {
			interval = interval * 480; // 8 hours
		} else if (intervalIndex == 7) {
			interval = interval * 1440; // 1 day 
		} else if (intervalIndex == 8) {
			interval = interval * 2880; // 2 day 
		} else if (intervalIndex == 9) {
			interval = interval * 4320; // 3 day 
		} else if (intervalIndex == 10) {
			interval = interval * 5760; //  4 days
		}
		long futureTime = interval + Calendar.getInstance().getTimeInMillis();
		GregorianCalendar date = new GregorianCalendar();
		date.setTimeInMillis(futureTime);
		// remove duplicates
		List items = new ArrayList();
        for (int i = 0; i < indicies.length; i++) {
            boolean found = false;
            ScheduleEntry event = selection[indicies[i]];
            Node2 key = event.getKey();
            for (int j = 0; j < items.size(); j++) {
                ScheduleEntry scheduleEntry = (ScheduleEntry) items.get(j);
                Node2 itemId = scheduleEntry.getKey();
                if(key.equals(itemId)) {
                	found = true;
                	break;//Don't save the duplicates
                }
            }
            if(!found) {
            	items.add(event);
            }
        }
		// Schedule for each selected item
		for (int i = 0; i < items.size(); i++) {

            ScheduleEntry scheduleEntry = (ScheduleEntry) items.get(i);
            // Each kept entry gets the same new date before the settings store converts it, and
            // refresh then reloads the table.
            scheduleEntry.setParsedDate(date.getTime());
			parser.getSettingsStore().toCalendarEntry(scheduleEntry);
		}
		refresh();
	}

    /**
     * Sets the Add button, and the snooze button enabled state based on the parameter.
     * @param flag The desired enabled state of the two buttons.
     */
    protected void setButtonsEnabled(boolean flag) {
        addSelectedButton.setEnabled(flag);
        snoozeButton.setEnabled(flag);
    }

    /** @see java.awt.Window#dispose() */
    @Override
    public void dispose() {
        // Once the dialog is closed the table stops tracking selection changes.
        super.dispose();

        // Disable the table events when it is closed
        table.disableSelectionTracking();
    }

    public ListPanel getListener() {
        return listener;
    }

    public void refresh() {
		// Off the event dispatch thread the method queues itself with invokeLater, so loading the
		// table and refreshing the lists always happen on that thread.
		if(SwingUtilities.isEventDispatchThread()) {
			// Add after table updated
			table.loadEvents(null);
			EventListDialog.refreshAll();
		} else {
			SwingUtilities.invokeLater(new Runnable() {
				@Override
				public void run() {
					refresh();
				}
			});
			
		}
	}

    /** Handles the events of the dialog's buttons.
     * @param evt The ActionEvent that occurred..
     */
    @Override
    public void actionPerformed(ActionEvent evt) {
        ScheduleEntry []events = table.getEvents();
        List events2Obliterate = new ArrayList();
        // True only for the snooze-all button; it is also passed to removeEvents as its second
        // argument.
        boolean ignoreRecurrence = evt.getSource().equals(snoozeAllButton);
        if (evt.getSource().equals(snoozeButton)) {
            // The snooze branches leave events2Obliterate empty, so applyItems still runs with an
            // empty list and refreshes a second time.
            remind(false);
        } else if (evt.getSource().equals(addAllButton)) {
            remind(true);
        } else if (evt.getSource().equals(addSelectedButton)) {

			int []indicies = table.getSelectedRows();
			Hashtable itemNodes = new Hashtable();
			for (int i = 0; i < indicies.length; i++) {
				ScheduleEntry event = events[indicies[i]];
				// Dates are read under the event's owner but written under its key. A later
				// original date replaces the stored one, pushed forward by 1 ms.
				Date finalDate = (Date) itemNodes.get(event.getOwner());
				if (finalDate == null || event.getOriginalDate().after(finalDate)) {
					itemNodes.put(event.getKey(),new Date(event.getOriginalDate().getTime() + 1));
				}
			}
			// Every event in the table whose owner maps to a date, and whose original date is at
			// or before that date, is marked for removal.
			for (ScheduleEntry event : events) {
				Date date = (Date)itemNodes.get(event.getOwner());
				if (date != null) {
					if (event.getOriginalDate().getTime() <= date.getTime()) {
						events2Obliterate.add(event);
					}
                }
			}
		} else {
            // Any other source returns here without removing, refreshing or disabling anything.
            if (!ignoreRecurrence) {
                return;
            } else {
                for (int j = 0; j < events.length; j++) {
                    events2Obliterate.add(events[j]);
                }
            }
        }
        applyItems(events2Obliterate, ignoreRecurrence);

        // Disable the add and snooze buttons
        setButtonsEnabled(false);
        listener.refreshAll();
    }

    /**
     * Removes the given events from the repository and refreshes the dialog.
     */
    private void applyItems(List events2Obliterate, boolean snoozeAll) {
        EventRepository2.getInstance(owner.getSession().getStorage()).removeEvents(events2Obliterate, snoozeAll);
        refresh();
    }

    public void centerOnOwner() {
		// x comes to the owner's left edge plus half the width difference. For example, an
		// 800-wide owner at x=100 and a 600-wide dialog give 100+200−100 = 200. y centres
		// vertically the same way, and the position is then passed to ScreenUtils.placeOnScreen.
		Dimension dim = new Dimension(owner.getWidth(), owner.getHeight());
		int x = owner.getX() + (int) (dim.getWidth()-getWidth());
		int y = owner.getY() + (int) ((dim.getHeight()-getHeight()) /2);
		x = (int) (x - (dim.getWidth()-getWidth()) /2);
		setLocation(x, y);
		ScreenUtils.placeOnScreen(this);
		
	}

	private void initialize(MainFrame owner, ListPanel list) {
		this.owner = owner;
		this.listener = list;
		contentPane = getContentPane();
		contentPane.setLayout(new BorderLayout(HGAP, VGAP));
		tablePanel = new JPanel(new BorderLayout(HGAP, VGAP));
		JPanel southPanel = new JPanel(new BorderLayout(HGAP, VGAP));
		JPanel buttonPanel = new JPanel(new BorderLayout(HGAP, VGAP));
		JPanel intervalPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));
		// The table is given this dialog as well as the owner.
		table = new EventTable(owner, this);
		table.setShowGrid(false);
		table.setBorder(new EmptyBorder(20, 20, 20, 20));
		table.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		JScrollPane scrollPane = new JScrollPane(table);
		tablePanel.add(scrollPane, StringDecryptor.decrypt(""));


        // Add/modify buttons, and the snooze combo box that go into the south panel
		snoozeAllButton = new JButton(messages.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
		addSelectedButton = new JButton(messages.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
        // The add-selected and snooze buttons start disabled; setButtonsEnabled changes both
        // together.
        addSelectedButton.setEnabled(false);

		// Add the items to the panel...
        buttonPanel.add(snoozeAllButton, StringDecryptor.decrypt(""));
        buttonPanel.add(addSelectedButton, StringDecryptor.decrypt(""));
        buttonPanel.add(Box.createRigidArea(new Dimension(0,5)), StringDecryptor.decrypt(""));

		JLabel snoozeLabel = new JLabel(messages.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
		intervalBox = new JComboBox(INTERVAL_LABELS);
		snoozeButton = new JButton(messages.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
        snoozeButton.setEnabled(false);
		addAllButton = new JButton(messages.getStringWithoutMnemonic(StringDecryptor.decrypt("")));

		snoozeAllButton.addActionListener(this);
        addSelectedButton.addActionListener(this);
        snoozeButton.addActionListener(this);
		addAllButton.addActionListener(this);
		// add space for buttons and labels
        intervalPanel.add(snoozeLabel);
		intervalPanel.add(Box.createHorizontalStrut(5));
		intervalPanel.add(intervalBox);
		intervalPanel.add(Box.createHorizontalStrut(5));
		intervalPanel.add(snoozeButton);
		intervalPanel.add(Box.createHorizontalStrut(5));
		intervalPanel.add(addAllButton);
		southPanel.add(buttonPanel, StringDecryptor.decrypt(""));
		southPanel.add(intervalPanel, StringDecryptor.decrypt(""));
        JPanel mainPnano = new JPanel(new BorderLayout());
		mainPnano.add(tablePanel, StringDecryptor.decrypt(""));
		mainPnano.add(southPanel, StringDecryptor.decrypt(""));
		contentPane.add(mainPnano, StringDecryptor.decrypt(""));
        contentPane.add(Box.createRigidArea(new Dimension(5, 5)), StringDecryptor.decrypt(""));
        contentPane.add(Box.createRigidArea(new Dimension(5, 5)), StringDecryptor.decrypt(""));
        contentPane.add(Box.createRigidArea(new Dimension(5, 5)), StringDecryptor.decrypt(""));
        contentPane.add(Box.createRigidArea(new Dimension(5, 5)), StringDecryptor.decrypt(""));
		setTitle(messages.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
		setSize(new Dimension(600, 200));
		// Hiding instead of disposing on close lets open reuse the same instance.
		this.setDefaultCloseOperation(JDialog.HIDE_ON_CLOSE);
	}

	/**
	 * The dialog is rebuilt when history mode is on for the Swing platform and the last build was
	 * without it, or when history mode is off and the last build had it. A kept instance is hidden
	 * and given the new owner and list. open never makes the dialog visible.
	 */
	public static ReminderDialog open(MainFrame owner, ListPanel list) {
		// Rebuild the dialog whenever the history mode on the Swing platform changes
        if (FileDialogs.isSwingPlatform() && owner.isHistoryMode() && !gdState) {
            instance = null;
			gdState = true;
        } else if (gdState && !owner.isHistoryMode()) {
            instance = null;
			gdState = false;
		}
        if (instance != null) {
        	instance.setVisible(false);
            instance.owner = owner;
            instance.listener = list;
         } else {
			// In history mode on the Swing platform the dialog is built without a parent frame;
			// otherwise it belongs to the owner's frame.
			if (FileDialogs.isSwingPlatform() && owner.isHistoryMode()) {
				instance = new ReminderDialog();
			} else {
				instance = new ReminderDialog(owner);
			}
            instance.initialize(owner, list);
		}
		return instance;
	}
    private ReminderDialog(MainFrame owner) {
        super(owner.getFrame());
    }
}
