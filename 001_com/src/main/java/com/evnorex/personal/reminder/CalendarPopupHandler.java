/*
 * Builds and serves the calendar's context menu. When the grid reports a selection,
 * onEventsSelected copies the selected tasks, records the date under the pointer and builds a
 * fresh popup whose items all route back to actionPerformed, computing two owner-specific labels
 * on the way. actionPerformed dispatches on the clicked item's text compared with localized labels
 * and with those two labels, calls into CalendarPanel for edits, deletes, toggles and ownership
 * changes, then clears the grid selection in every case. The selection, anchor date and the two
 * labels are state shared between these calls, so actionPerformed relies on onEventsSelected
 * having run first.
 */
package com.evnorex.personal.reminder;

import com.evnorex.common.model.ValueUtil;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.view.LocalizedStrings;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.calendar.CalendarEvent2;
import com.evnorex.ui.calendar.CalendarGrid;
import com.evnorex.calendar.CalendarListener;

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

import unnamed.StringDecryptor;

/**
 * Handles the context menu for the calendar.
 */
public final class CalendarPopupHandler 
                    implements CalendarListener, ActionListener {

    // views
    private Calendar anchorDate;
    /**
     * Kept so the previous popup can be hidden before a new one replaces it.
     */
    JPopupMenu menu = null;
    
    /**
     * A private copy of the grid's selection at the moment the menu opened; actions use this copy.
     */
    List selection = null;
    
    // state
    private final static int STATE_NONE = 0;
    /**
     * Returned when every task is hidden; only this value makes addMenuItem show a checked box.
     */
    private final static int STATE_ALL = 1;
    /**
     * Returned when hidden and visible tasks are mixed; shown as unchecked.
     */
    private final static int STATE_MIXED = 2;

    /**
     * Rebuilt every time the menu opens and matched against action commands in actionPerformed;
     * only one of them gets the owner's label per menu.
     */
    private String editLabel;
    private String groupLabel;
    
    private LocalizedStrings messages = LocalizedStrings.getInstance();
    
    /**
     * Check the checked or unchecked state for a group of items.
     * @param tasks the tasks to check
     * @return one of the  STATE_.. constants  
     */
    private int getCheckState(List tasks) {
        // An empty list leaves both flags false and yields STATE_NONE; for example two hidden
        // tasks and one visible one give STATE_MIXED.
        boolean visible = false;
        boolean hidden = false;
        for (int i = 0; i < tasks.size(); i++) {
            Task a = (Task) tasks.get(i);
            if (a.isHidden()) hidden = true;
            else visible = true;
        }
        if (hidden && visible ) return CalendarPopupHandler.STATE_MIXED;
        if (hidden) return CalendarPopupHandler.STATE_ALL;
        return CalendarPopupHandler.STATE_NONE;
    }
    
    private CalendarPanel calendarPanel;
    private MainFrame view;
    private CalendarGrid grid; 

    @Override
    public void onEventClicked(CalendarEvent2 event, MouseEvent mouseEvent) {
    }

    @Override
    public void onEventHovered(CalendarEvent2 event) {
        // Only the null case is handled here; CalendarPanel opens the entry dialog for a real
        // event.
        if (event == null) ReminderDialog2.openForDate(view, (Calendar) null);
    }

    @Override
    public void onEventsSelected(MouseEvent mouseEvent, List selection) {
        // Copied into a new list so later changes to the grid's list do not alter what actions
        // apply to.
        this.selection = new ArrayList();
        this.selection.addAll(selection);
        
        // the date under the pointer
        anchorDate = grid.getDateAt(mouseEvent.getPoint());
        
        // Both labels are reset each time the menu is built, before the owner branch below may
        // replace one of them.
        editLabel = StringDecryptor.decryptXorString("");
        groupLabel = StringDecryptor.decryptXorString("");
        // The active thought supplies the node and label for the ownership items and for new
        // reminders.
        com.evnorex.bfc.brain.Thought oldOwner = view.getActiveThought();

        if (menu != null) menu.setVisible(false);
        menu = new JPopupMenu();
        
        // The first item is always enabled, whatever is selected.
        addMenuItem(menu, false, 0, messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")),true);

        // whether all selected items belong to the current node
        boolean inGroup = allInCalendar(oldOwner.getNode(), this.selection);
        
        // Enabled only for exactly one task, matching actionPerformed, which edits
        // selection.get(0).
        addMenuItem(menu, false, 0, messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")), this.selection.size() == 1);
        
        // With several tasks this item is always enabled; otherwise it needs exactly one, so an
        // empty selection disables it.
        if (this.selection.size() > 1) {
            addMenuItem(menu, false, 0, messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")), true);
        } else {
            addMenuItem(menu, false, 0, messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")), this.selection.size() == 1);
        }
        
        // Ownership items appear only with at least one task and when ValueUtil.isNotNull returns
        // false for the active node; inGroup picks groupLabel when every task already belongs to
        // that node, editLabel otherwise.
        if (this.selection.size() > 0 && !ValueUtil.isNotNull(oldOwner.getNode())) {
            menu.addSeparator();
            if (inGroup) {
                groupLabel = messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
                // The localized template's placeholder is swapped for the thought's label, and the
                // result becomes the item text that actionPerformed compares.
                groupLabel = groupLabel.replace(StringDecryptor.decryptXorString(""), oldOwner.getLabel());
                addMenuItem(menu, false, 0, groupLabel,true);
            } else {
                editLabel = messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
                editLabel = editLabel.replace(StringDecryptor.decryptXorString(""), oldOwner.getLabel());
                addMenuItem(menu, false, 0, editLabel,true);
            }
        }
        
        // Drives the checkbox item: checked only for STATE_ALL, and enabled only when the
        // selection is non-empty and no task is marked.
        int check = getCheckState(this.selection);
        boolean enabled = allUnlocked(this.selection);
        
        this.menu.addSeparator();

        addMenuItem(menu, true, check, messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")), enabled);
        
        // in view mode 0, show the menu below the hovered cell
        int ysize = 0;
        // In view mode 0 the menu is pushed down by the hovered cell's height so it opens beneath
        // the cell.
        if (this.grid.getHoverCell() != null && this.grid.getViewMode() == 0) {
            ysize = this.grid.getHoverCell().getBounds().height;
        }
        
        calendarPanel.infoPanel.refresh();
        this.menu.pack();

        // Positioned in grid coordinates at the pointer, plus the optional vertical offset.
        menu.show(this.grid, mouseEvent.getX(), mouseEvent.getY() + ysize);
    }

    private void toggleItems(ActionEvent e) {
        // Ends true only when every task is hidden; the first visible task forces false, and an
        // empty selection also leaves false.
        boolean selected = false;
        
        // determine whether all items are hidden
        for (int i = 0; i < selection.size(); i++) {
            Task a = (Task) selection.get(i);
            if (!a.isHidden()) {
                selected = false;
                break;
            } else {
                selected = true;
            }
        }
        
        // For example hidden, visible, hidden toggles only the visible task, while three hidden
        // tasks are all toggled.
        for (int i = 0; i < selection.size(); i++) {
            Task a = (Task) selection.get(i);
            
            // toggle every item if all are hidden; otherwise only the visible ones
            if (selected || !a.isHidden()) {
                calendarPanel.toggleDone(a);
            }
        }
        
    }

    /**
     * @param owner the current selection
     * @param selection the items to test
     * @return true if every item has a group matching the specified node
     */
    private boolean allInCalendar(Node2 owner, List selection) {
        // Groups are compared by toString; a task without a group fails the test, and an empty
        // list passes.
        for (int i = 0; i < selection.size(); i++) {
            Task a = (Task) selection.get(i);
            if (a.getGroup() == null || !a.getGroup().toString().equals(owner.toString())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onDateSelected(GregorianCalendar date) {
    }

    private boolean allUnlocked(List selection) {
        // An empty selection disables the item; otherwise any marked task returns false.
        if (this.selection.size() == 0) return false;
        
        for (int i = 0; i < this.selection.size(); i++) {
            Task a = (Task) this.selection.get(i);
            if (a.isMarked()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Read again here because the active thought may have changed since the menu was built.
        com.evnorex.bfc.brain.Thought oldOwner = view.getActiveThought();
        
        // create a new reminder on this owner
        if (e.getActionCommand().equals(messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")))) {
            // The new reminder is attached to the active node and starts on the date that was
            // under the pointer.
            ReminderDialog2.openNewEntry(oldOwner.getNode(), view, anchorDate);
        } 
        
        // do edit
        else if (e.getActionCommand().equals(messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")))) {
            // Safe to use the first element only because the menu enables edit for a single task.
            ReminderDialog2.openEntry(view, (Task) selection.get(0));
        } 
            
            // delete selected items
            else if (e.getActionCommand().equals(messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""))) || 
                    e.getActionCommand().equals(messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")))) {
                // Both labels lead to the same deletion of the copied selection.
                calendarPanel.deleteItems(selection);
            }

        // toggle the selected items
        else if (e.getActionCommand().equals(messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")))) {
            toggleItems(e);
        }
        
        else if (e.getActionCommand().equals(editLabel)) {
            // editLabel is offered when the tasks are not all in the active node, so each one is
            // assigned to it.
            for (int i = 0; i < selection.size(); i++) {
                calendarPanel.assignItem(oldOwner.getNode(), (Task) selection.get(i));
            }
        }
        
        else if (e.getActionCommand().equals(groupLabel)) {
            for (int i = 0; i < selection.size(); i++) {
                // groupLabel is offered when every task is already in the active node; moveItem
                // relinks each task's owner node and clears its group.
                calendarPanel.moveItem(oldOwner.getNode(), ((Task) selection.get(i)).getOwner());
            }
        }
        
        // Runs after every command, including text that matched no branch.
        grid.clearSelection();
    }

    /**
     * The panel's grid must already exist, because the handler registers itself on it here.
     */
    public CalendarPopupHandler(MainFrame view, CalendarPanel panel) {
        this.view = view;
        this.calendarPanel = panel;
        this.grid = panel.getGrid();
        this.grid.addListener(this);
    }
    
    /**
     * Add a menu item to the specified popup.
     * 
     * @param popup the popup menu the item is to be added to
     * @param checkbox true to add a check box item
     * @param checked the check state to assign to the menu item
     * @param label the label of the menu item
     * @param enabled true if the item is enabled
     */
    protected void addMenuItem(JPopupMenu popup, boolean checkbox, int checked, String label, boolean enabled) {
        boolean checkedItem = false;
        // STATE_MIXED and STATE_NONE both leave the box unchecked.
        if (checked == STATE_ALL) checkedItem = true;
        JMenuItem item;
        if (checkbox) {
            item = new JCheckBoxMenuItem(label, checkedItem);
        } else {
            item = new JMenuItem(label);
        }
        popup.add(item);
        item.setEnabled(enabled);
        // Every item reports to actionPerformed, where its label text serves as the action command
        // by Swing's default.
        item.addActionListener((ActionListener) this);
    }
}
