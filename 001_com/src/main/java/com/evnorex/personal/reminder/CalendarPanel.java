/*
 * Shows the calendar grid in a scroll pane above or beside an info panel, and turns grid callbacks
 * and key presses into operations on tasks held in the session's document. Each data operation
 * builds a fresh DocumentFacade, and ownership changes also build a ThoughtActions over the view's
 * data source, instead of keeping one as a field. The constructor registers the panel with the
 * grid as its event source, listener and key listener, then creates the context-menu handler,
 * which reads the grid back from this panel. getEventsForDay, refreshAll and setSelected do
 * nothing useful without a session, and refreshAll rebuilds the grid cells before repainting and
 * refreshing the info panel and the event-list dialogs.
 */
package com.evnorex.personal.reminder;

import com.evnorex.common.model.ItemStore;
import com.evnorex.common.model.ThoughtActions;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.backup.DocumentFacade;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.calendar.CalendarEvent2;
import com.evnorex.ui.calendar.CalendarGrid;
import com.evnorex.calendar.CalendarListener;
import com.evnorex.calendar.EventSource;

import java.awt.BorderLayout;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

import unnamed.StringDecryptor;

/**
 * Toplevel calendar view.
 */
public final class CalendarPanel extends JPanel 
                    implements EventSource, CalendarListener, KeyListener {
    
    final static String DEFAULT_TEXT = StringDecryptor.decryptXorString("");
    
    /** The grid control. */
    public CalendarGrid grid;

    /** The currently selected node. */
    private Node2 selected = null;
    /**
     * Owning frame; every method here uses it to check for a session or to build a DocumentFacade.
     */
    private MainFrame view;

    /**
     * Package-visible because CalendarPopupHandler refreshes it directly before showing its menu.
     */
    ImportWorker infoPanel; // the information panel
    
    /**
     * Return all the events for a particular day, sorted.
     * @param date the calendar day to get the items for
     */
    @Override
    public Vector<Task> getEventsForDay(Calendar date, boolean renderIcons) {
        // Without a session the grid gets an empty Vector rather than null.
        if (!view.hasSession()) return new Vector<Task>();
        
        // A new facade per call, so each day lookup queries the view's store afresh.
        DocumentFacade store = new DocumentFacade(view);
        List events = store.getAssetsOn(date, renderIcons);
        
        // A null list from the store skips sorting and falls through to an empty Vector below.
        if (events != null)
            Collections.sort(events, new TaskComparator());
        
        Vector result = null;
        if (events != null) {
            // The sorted list is copied element by element into a new Vector, so the result is
            // separate from the store's list.
            result = new Vector(Arrays.asList(events.toArray()));
        } else {
            result = new Vector();
        }
        return result;
    }
    
    public Node2 getSelected() {
        return selected;
    }
    
    /**
     * Deletes an item.
     */
    public void deleteItem(Task task) {
        DocumentFacade store = new DocumentFacade(view);
        // Hands the task to saveAsset with the flag set to true, then rebuilds the whole view so
        // the grid reflects the change.
        store.saveAsset(task, true);
        refreshAll();
    }

    /**
     * Toggles the status of a task between 3 and 0.
     */
    public void toggleDone(Task task) {
        DocumentFacade store = new DocumentFacade(view);
        
        Task toggled = task;
        // Only STATUS_DONE flips back to STATUS_OPEN; any other status, not just open, becomes
        // done.
        if (task.getStatus() == Task.STATUS_DONE) {
            toggled.setStatus(Task.STATUS_OPEN);
        } else {
            toggled.setStatus(Task.STATUS_DONE);
        }
        // Called after the status change; this method does not refresh the grid itself.
        toggled.resolveOwner();
    }

    public void refreshDisplay() {
        EventListDialog.refreshAll();
    }

    @Override
    public void keyTyped(KeyEvent e) {
    }
    
    public void deleteSelected() {
        // A null list tells deleteItems to use the grid's current selection instead.
        deleteItems((List<Task>) null);
    }
    
    /**
     * Opens the reminder dialog without a date. 
     */
    public void openDatePicker() {
        ReminderDialog2.openForDate(view, (Calendar) null);
    }
    
    @Override
    public void onDateSelected(GregorianCalendar cal) {
        grid.setSelectedDate(cal);
    }

    public void refreshAll() {
        if (!view.hasSession()) return;
        // Cells are rebuilt first so the repaint that follows draws the new data, not the old
        // cells.
        grid.rebuildCells();
        grid.repaint();
        infoPanel.refresh();
        EventListDialog.refreshAll();
    }

    /** Name the undo commands use for refreshAll. */
    public void refresh() {
        refreshAll();
    }

    @Override
    public void onEventClicked(CalendarEvent2 event, MouseEvent e) {
        
        Task task = (Task) event;
        
        // A null mouse event skips navigation entirely, so only the info panel is refreshed.
        if (e != null && task.getGroup() != null) {
            // Compared with equals so the group already shown in the main frame is not opened
            // again.
            if (!task.getGroup().equals(Launcher.getMainFrame().getCurrentSelection()))
                Launcher.getMainFrame().openItem(task.getGroup());
        }
        
        // update the info panel
        infoPanel.refresh();
    }

    @Override
    public void onEventsSelected(MouseEvent e, List selection) {
    }

    /**
     * Deletes the given items, or the grid's selected items when the list is null.
     */
    public void deleteItems(List<Task> selection) {
        DocumentFacade store = new DocumentFacade(view);
        boolean deleted = false;
        if (selection == null) {
            // The grid's selection is converted to a Task array sized from a second
            // getSelectedEvents call.
            deleted = store.loadAssets(grid.getSelectedEvents().toArray(
                    new Task[grid.getSelectedEvents().size()]), true);
        } else {
            deleted = store.loadAssets(selection.toArray(
                    new Task[selection.size()]),true);
        }
        
        // The grid selection is kept when the store reports false, so the user still sees what was
        // not removed.
        if (deleted) {
            grid.clearSelection();
        }
    }

    public void assignItem(Node2 newOwner, Task task) {
        Node2 oldOwner = task.getGroup();
        // Owners are compared by toString; assigning a task to an owner with the same text is a
        // no-op.
        if (oldOwner != null && oldOwner.toString().equals(newOwner.toString()))
            return;

        DocumentFacade store = new DocumentFacade(view);
        ThoughtActions adapi = new ThoughtActions(new ItemStore(view.getDataSource()));
        
        // For a task that already has a group, moveItem links the new owner to the task's owner
        // node and clears that task's group, before addNodeAt places the task under the new owner
        // and setGroup records it.
        if (task.getGroup() != null) {
            moveItem(newOwner, task.getOwner());
        }
        adapi.addNodeAt(newOwner, task);
        
        task.setGroup(newOwner);
    }
    
    /**
     * Creates the calendar view and info view.
     */
    public CalendarPanel(MainFrame view) {
        this.view = view;

        // The grid must be assigned before CalendarPopupHandler is built below, since that
        // constructor reads it through getGrid.
        grid = new CalendarGrid();
        grid.setViewMode(2);
        grid.setCompactMode(false);
        grid.setSelectionModes(true, true);
        grid.setClickable(true);
        grid.addRepository(this);
        grid.addListener(this);
        grid.setFocusable(true);
        grid.addKeyListener(this);

        setLayout(new BorderLayout());
        add(new JScrollPane(grid), StringDecryptor.decryptXorString(""));
        infoPanel = new ImportWorker(this, view);
        add(infoPanel, StringDecryptor.decryptXorString(""));
        // The handler registers itself on the grid in its own constructor, so the instance needs
        // no field here.
        new CalendarPopupHandler(view, this);
    }

    public void setSelected(Node2 node) {
        if (!view.hasSession()) return;
        
        // The node is stored only with a session, then the info panel and grid are redrawn to show
        // it.
        this.selected = node;
        infoPanel.refresh();
        grid.repaint();
    }

    @Override
    public void keyReleased(KeyEvent e) {
        // Acts on key release, so holding Delete triggers one deletion of the grid's selection.
        if ( e.getKeyCode() == KeyEvent.VK_DELETE) {
            deleteSelected();
        }
    }

    @Override
    public void keyPressed(KeyEvent e) {
    }

    @Override
    public void onEventHovered(CalendarEvent2 cev) {
        // A null hover is left to CalendarPopupHandler, which opens a date-less reminder dialog
        // for it.
        if (cev == null) return; 
        
        DocumentFacade fx = new DocumentFacade(view);
        // The event's data is cast to Node2 and resolved to its Task before the entry dialog
        // opens.
        Task task = fx.getAsset((Node2) cev.getData());
        
        ReminderDialog2.openEntry(view, task);
    }

    public CalendarGrid getGrid() {
        return grid;
    }
    
    public void moveItem(Node2 newOwner, Node2 item) {
        DocumentFacade store = new DocumentFacade(view);
        ThoughtActions adapi = new ThoughtActions(new ItemStore(view.getDataSource()));
        // Links the item under the new owner, then the item's task loses its group so it no longer
        // points at the old one.
        adapi.linkItems(newOwner, item);
        
        // clear the group of the item's task
        Task a = store.getAsset(item);
        a.setGroup((Node2)null);
    }

    public MainFrame getView() {
        return view;
    }
}
