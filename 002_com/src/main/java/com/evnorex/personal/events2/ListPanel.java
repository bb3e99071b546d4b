/*
 * Panel that shows schedule entries in a CalendarGrid inside a scroll pane, with a ResultToolBar
 * alongside. The grid pulls entries from this panel through getEventsFor and reports clicks, edits
 * and date changes back through the listener methods. Most actions go through a new PersonalFacade
 * on the main window, then refresh the grid, the toolbar and EventListDialog. The chosen node is
 * kept in selection, which the toolbar reads for its count button, and several methods do nothing
 * while the window is not open.
 */
package com.evnorex.personal.events2;

import com.evnorex.calendar.CalendarEntry2;
import com.evnorex.calendar.EventProvider;
import com.evnorex.calendar.PopupListener;
import com.evnorex.common.model.ModelStore;
import com.evnorex.common.model.NodeModel;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.brainfile.PersonalFacade;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.ui.calendar.CalendarGrid;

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

public final class ListPanel extends JPanel implements EventProvider,
                                                       PopupListener,
                                                       KeyListener {

  static final String TAG = StringDecryptor.decrypt("");
  private MainFrame window;
  private Node2 selection = null;
  public CalendarGrid list;
  ResultToolBar toolBar;
  /**
   * Opens the schedule dialog on the window without a day.
   */
  public void refreshView() {
    ScheduleDialog.showOn(window, (Calendar)null);
  }

  @Override
  public Vector<ScheduleEntry> getEventsFor( Calendar day, boolean onlyToday ) {
    // A closed window yields an empty list, so the grid draws nothing.
    if (!window.isOpen())
      return new Vector();
    List found =
      new PersonalFacade(window).getEventsOnDay(day, onlyToday);
    // Entries are sorted with EventComparator and copied into a new Vector; a null result from the
    // facade becomes an empty Vector.
    if (found != null)
      Collections.sort(found, new EventComparator());
    Vector targets = null;
    if (found != null) {
      targets = new Vector(Arrays.asList(found.toArray()));
    } else
      targets = new Vector();
    return targets;
  }

  @Override
  public void itemClicked( CalendarEntry2 tar, MouseEvent e ) {
    ScheduleEntry entry = (ScheduleEntry)tar;
    // Navigation happens only for a real mouse event, and only when the entry's calendar differs
    // from the page already shown; the toolbar is updated in every case.
    if (e != null)
      if (entry.getCalendar() != null &&
          !entry.getCalendar().equals(Launcher.getMainWindow().getCurrentPage()))
        Launcher.getMainWindow().showItem(entry.getCalendar());
    toolBar.updateState();
  }

  @Override
  public void keyTyped( KeyEvent e ) {
  }

  public MainFrame getWindow() {
    return window;
  }

  @Override
  public void keyPressed( KeyEvent e ) {
  }

  public CalendarGrid getList() {
    return list;
  }

  public void removeItems( List<ScheduleEntry> sel ) {
    PersonalFacade service = new PersonalFacade(window);
    boolean result = false;
    // A null list means every event now in the grid is removed; the grid is cleared only when the
    // facade reports success.
    if (sel == null)
      result =
          service.removeEntries(list.getEvents().toArray(new ScheduleEntry[list.getEvents().size()]),
                                true);
    else
      result =
          service.removeEntries(sel.toArray(new ScheduleEntry[sel.size()]),
                                true);
    if (result)
      list.clearEvents();
  }

  public void toggleStatus( ScheduleEntry sel ) {
    new PersonalFacade(window);
    ScheduleEntry schedule = sel;
    // State 3 becomes 0 and any other state becomes 3, after which the entry's key is assigned
    // again.
    if (sel.getState() == 3)
      schedule.setState(0);
    else
      schedule.setState(3);
    schedule.assignKey();
  }

  @Override
  public void listClicked( MouseEvent e, List selection ) {
  }

  public void attachNode( Node2 node, ScheduleEntry e ) {
    // Attaching to a node whose text equals the current calendar's text does nothing.
    if (e.getCalendar() != null &&
        e.getCalendar().toString().equals(node.toString()))
      return;
    new PersonalFacade(window);
    NodeModel nodes = new NodeModel(new ModelStore(window.getCommonModel()));
    // An entry that already has a calendar is first moved and detached through relinkNodes, then
    // added to the node and linked to it.
    if (e.getCalendar() != null)
      relinkNodes(node, e.getKey());
    nodes.addEvent(node, e);
    e.setCalendar(node);
  }

  public void relinkNodes( Node2 toNode, Node2 event ) {
    PersonalFacade s = new PersonalFacade(window);
    // Moves the event node under toNode in the common model, then clears the calendar of the entry
    // found for that event.
    new NodeModel(new ModelStore(window.getCommonModel())).moveNode(toNode,
                                                                          event);
    ScheduleEntry entry = s.entryFor(event);

    entry.setCalendar((Node2)null);
  }

  @Override
  public void keyReleased( KeyEvent e ) {
    // Delete calls removeSelected, which removes every event in the grid, not just a chosen one.
    if (e.getKeyCode() == KeyEvent.VK_DELETE)
      removeSelected();
  }

  @Override
  public void dateChanged( GregorianCalendar c ) {
    list.setSelectedDate(c);
  }

  public Node2 getSelection() {
    return selection;
  }

  public void removeEntry( ScheduleEntry entry ) {
    PersonalFacade s = new PersonalFacade(window);
    // Removes a single entry and then rebuilds the whole view.
    s.removeEntries(new ScheduleEntry[] {entry}, true);
    refreshAll();
  }

  @Override
  public void itemChanged( CalendarEntry2 entry ) {
    // A null item is ignored; otherwise the schedule dialog opens on the entry that owns the
    // changed grid item.
    if (entry == null)
      return;
    PersonalFacade s = new PersonalFacade(window);
    ScheduleEntry e = s.entryFor((Node2)entry.getOwner());
    ScheduleDialog.show(window, e);
  }

  public ListPanel( MainFrame window ) {
    this.window = window;
    setLayout(new BorderLayout());
    list = new CalendarGrid();
    // Mode 2 is the mode the toolbar's list button sets; its back and forward buttons set modes 0
    // and 1.
    list.setViewMode(2);
    list.setCompactMode(false);
    list.setSelectionModes(true,true);
    list.setClickable(true);
    // The panel is event source, listener and key listener of the grid, so Delete on the focused
    // grid reaches keyReleased.
    list.addEventSource(this);
    list.addListener(this);
    list.setFocusable(true);
    list.addKeyListener(this);
    add(new JScrollPane(list), StringDecryptor.decrypt(""));
    // toolBar must exist before any click, selection change or refresh, since each of those calls
    // updateState.
    toolBar = new ResultToolBar(this, window);
    add(toolBar, StringDecryptor.decrypt(""));
    // The context menu is created with this panel and the window, and no reference to it is kept
    // here.
    new ItemContextMenu(window, this);
  }

  public void clearSelection() {
    // The selection field is left unchanged; only the event list dialogs are refreshed.
    EventListDialog.refreshAll();
  }

  public void removeSelected() {
    removeItems(null);
  }

  public void setSelection( Node2 node ) {
    if (!window.isOpen())
      return;
    selection = node;
    toolBar.updateState();
    list.repaint();
  }

  public void refreshAll() {
    if (!window.isOpen())
      return;
    // Cells are rebuilt before repainting, so removed or changed entries no longer show.
    list.rebuildCells();
    list.repaint();
    toolBar.updateState();
    EventListDialog.refreshAll();
  }
}
