/*
 * Shows a right-click popup menu over the calendar view and carries out the chosen command on the
 * selected schedule entries. The constructor registers this object as a listener on the panel's
 * calendar view, and the view calls listClicked on a click. listClicked copies the selection,
 * records the clicked date and builds the menu. Each menu item reports back to actionPerformed,
 * which finds the command by comparing the event's action command with the label texts. It then
 * calls ScheduleDialog or the ListPanel callback. selection, clickTime, singleLabel and multiLabel
 * are set in listClicked and read in actionPerformed, so a click must come before any menu action.
 */
package com.evnorex.personal.events2;

import com.evnorex.calendar.CalendarEntry2;
import com.evnorex.calendar.CalendarPanel;
import com.evnorex.calendar.PopupListener;
import com.evnorex.common.model.ValueHelper;
import com.evnorex.common.node.Node2;
import com.evnorex.model.Item;
import com.evnorex.personal.view.EncodedStrings;
import com.evnorex.personal.view.MainFrame;
import unnamed.StringDecryptor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * Only listClicked, itemChanged and actionPerformed do any work; dateChanged and itemClicked are
 * empty.
 */
public final class ItemContextMenu implements PopupListener, ActionListener {
	private MainFrame owner;
	private ListPanel callback;
	/**
	 * Date under the mouse at the last click; the first menu command passes it to
	 * ScheduleDialog.showFor as the time for a new entry.
	 */
	private Calendar clickTime;
	private static final int STATE_NONE = 0;
	private String singleLabel;
	/**
	 * Shallow copy of the entries selected at the last click, kept so that actionPerformed works
	 * on the same list the menu was built for.
	 */
	List selection = null;
	private EncodedStrings messages = EncodedStrings.getInstance();
	/**
	 * getSelectionState returns STATE_ALL for a mix of recurring and non-recurring entries, and
	 * STATE_PARTIAL when only recurring entries are present. It returns STATE_NONE when there are
	 * none or the list is empty.
	 */
	private static final int STATE_ALL = 2;
	JPopupMenu popupMenu = null;

	private static final int STATE_PARTIAL = 1;
	private CalendarPanel calendarView;
	private String multiLabel;

	@Override
	public void dateChanged(GregorianCalendar date) { }

	@Override
	public void listClicked(MouseEvent event, List selection) {
		// A new list is made so that later changes to the caller's list do not change what the
		// menu acts on.
		this.selection = new ArrayList();
		this.selection.addAll(selection);
		clickTime = calendarView.getDateAt(event.getPoint());
		// Both labels are reset on every click, so a folder label from an earlier menu cannot
		// match an action command later.
		this.multiLabel =  StringDecryptor.decrypt("");
		this.singleLabel =  StringDecryptor.decrypt("");
		Item item = owner.getActiveItem();
		//	Cleanup previous popup menu
		if (popupMenu != null) {
			popupMenu.setVisible(false);
		}
		popupMenu = new JPopupMenu();

		addMenuItem(popupMenu, false, 0, messages.getStringWithoutMnemonic(StringDecryptor.decrypt("")), true);
		boolean sameFolder = allHaveSameFolder(item.getId(), this.selection);
		// Enabled only when exactly one entry is selected; actionPerformed relies on this when it
		// reads selection.get(0).
		addMenuItem(popupMenu, false, 0,  messages.getStringWithoutMnemonic(StringDecryptor.decrypt("")), this.selection.size() == 1);
		// With zero or one entry the item is enabled only for one, and with two or more it is
		// always enabled.
		if (this.selection.size() <= 1) {
			addMenuItem(popupMenu, false, 0, messages.getStringWithoutMnemonic(StringDecryptor.decrypt("")), this.selection.size() == 1);
		} else {
			addMenuItem(popupMenu, false, 0, messages.getStringWithoutMnemonic(StringDecryptor.decrypt("")), true);
		}
		if (this.selection.size() > 0 && !ValueHelper.isNotNumberType(item.getId())) {
			popupMenu.addSeparator();
			// Picks one of two folder items, and the label text goes into a field because
			// actionPerformed matches the clicked command against that stored text. For example,
			// if both selected entries have the same calendar as the active item, only singleLabel
			// is filled and relinkNodes runs.
			if (sameFolder) {
				singleLabel = messages.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
				singleLabel = singleLabel.replace(StringDecryptor.decrypt(""), item.getName());
				addMenuItem(popupMenu, false, 0, singleLabel, true);
			} else {
				multiLabel = messages.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
				multiLabel = multiLabel.replace(StringDecryptor.decrypt(""), item.getName());
				addMenuItem(popupMenu, false, 0, multiLabel, true);
			}
		}

		// Creates the toggle item and adds it to the right click Popup menu
		int state = getSelectionState(this.selection);
		boolean editable = allEditable(this.selection);
		popupMenu.addSeparator();
		addMenuItem(popupMenu, true, state, messages.getStringWithoutMnemonic(StringDecryptor.decrypt("")), editable);

		int yOffset = 0;
		// In view mode 0, when a hover cell exists, the popup is moved down by that cell's height.
		if (calendarView.getHoverCell() != null && calendarView.getViewMode() == 0) {
			yOffset = calendarView.getHoverCell().getBounds().height;
		}
		// The toolbar state is updated before the menu appears.
		callback.toolBar.updateState();
		popupMenu.pack();
		popupMenu.show(calendarView, event.getX(), event.getY() + yOffset);
	}

	/**
	 * Checks this.selection rather than the parameter. It is false for an empty selection or when
	 * any entry is highlighted, which disables the check box.
	 */
	private boolean allEditable(List selection) {
		if (this.selection.size() == 0) {
			return false;
		}
		for(int i = 0; i < this.selection.size();i++) {
			if(((ScheduleEntry)this.selection.get(i)).isHighlighted()) {
				return false;
			}
		}
		return true;
	}

	private int getSelectionState(List  selection) {
		boolean containsRecurrence = false;
		boolean containsNonRecurrence = false;
		for (int i = 0; i < selection.size(); i++) {
			ScheduleEntry event = (ScheduleEntry) selection.get(i);
			if (event.isRecurring()) {
				containsRecurrence = true;
			} else {
				containsNonRecurrence = true;
			}
		}
		if (containsRecurrence && containsNonRecurrence) {
			return STATE_ALL;// all
		} else if (containsRecurrence)
			return STATE_PARTIAL; // partial
		else
			return STATE_NONE; // none
	}

	/**
	 * Compares folders through their toString text. An entry with no calendar makes the result
	 * false, and an empty list gives true.
	 */
	private boolean allHaveSameFolder(Node2 nodeId, List selection) {
		for (int i = 0; i < selection.size(); i++) {
			ScheduleEntry event = (ScheduleEntry) selection.get(i);
            Node2 folderId = event.getCalendar();
            if (folderId != null && folderId.toString().equals(nodeId.toString())) {
            	// does have same folder
            } else {
            	// either invalid folder, or different
            	return false;
            }
		}
		return true;
	}

	@Override
	public void itemClicked(CalendarEntry2 entry, MouseEvent event) {
	}

	@Override
	public void itemChanged(CalendarEntry2 item) {
		// Only a null item opens ScheduleDialog, with a null date; a non-null item does nothing.
		if (item == null)
			ScheduleDialog.showOn(owner, (Calendar) null);
	}
	/**
	 * No action command is set, so Swing reports the label text as the command, and that is the
	 * text actionPerformed compares against.
	 */
	protected void addMenuItem(JPopupMenu menu, boolean checkBox, int state, String label, boolean enabled) {
		boolean checked = false;
		if (state == STATE_PARTIAL) {
			checked = true;
		} else {
			checked = false;
		}
		JMenuItem item;
		if (checkBox) {
			item = new JCheckBoxMenuItem(label, checked);
		} else {
			item = new JMenuItem(label);
		}
		menu.add(item);
		item.setEnabled(enabled);
		item.addActionListener(this);
	}
	/**
	 * recur ends true only if every entry is recurring. The first non-recurring entry sets it
	 * false and stops the loop, and an empty list leaves it false.
	 */
	private void removeItems(ActionEvent listener) {
		boolean recur = false;
		for (int i = 0; i < selection.size(); i++) {
			ScheduleEntry event = (ScheduleEntry)selection.get(i);
			if (event.isRecurring()) {
				recur = true;
			} else {
				recur = false;
				break;
			}
		}
		// If all entries recur, every one is toggled; otherwise only the non-recurring ones are.
		// For example, [recurring, plain] gives recur false, so only the plain entry is toggled.
		for (int i = 0; i < selection.size(); i++) {
			ScheduleEntry event = (ScheduleEntry)selection.get(i);
			if (recur || !event.isRecurring()) {
				callback.toggleStatus(event);
			}
		}
	}
	@Override
	public void actionPerformed(ActionEvent event) {
		Item item = owner.getActiveItem();
		if (event.getActionCommand().equals(messages.getStringWithoutMnemonic(StringDecryptor.decrypt("")))) {
			ScheduleDialog.showFor(item.getId(), owner, clickTime);
		} else if (event.getActionCommand().equals(messages.getStringWithoutMnemonic(StringDecryptor.decrypt("")))) {
			ScheduleDialog.show(owner, (ScheduleEntry) this.selection.get(0));
		} else if (event.getActionCommand().equals(messages.getStringWithoutMnemonic(StringDecryptor.decrypt(""))) || 
				event.getActionCommand().equals(messages.getStringWithoutMnemonic(StringDecryptor.decrypt("")))) {
			callback.removeItems(selection);
		} else if (event.getActionCommand().equals(messages.getStringWithoutMnemonic(StringDecryptor.decrypt("")))) {
			removeItems(event);
		} else if (event.getActionCommand().equals(multiLabel)) {
			int i = 0;
			for (i = 0; i < selection.size(); i++) {
				callback.attachNode(item.getId(), (ScheduleEntry) selection.get(i));
			}
		} else if (event.getActionCommand().equals(singleLabel)) {
			int i = 0;
			for (i = 0; i < selection.size(); i++) {
				callback.relinkNodes(item.getId(), ((ScheduleEntry) selection.get(i)).getKey());
			}
		}
		// Runs after every command, including one that matches no branch.
		calendarView.clearEvents();
	}
	public ItemContextMenu(MainFrame owner, ListPanel panel) {
		super();
		this.owner = owner;
		this.callback = panel;
		// The popup is shown on this view, and the view's listener calls drive listClicked.
		calendarView = panel.getList();
		calendarView.addListener(this);
	}
}
