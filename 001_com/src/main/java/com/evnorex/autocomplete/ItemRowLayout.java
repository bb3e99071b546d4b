/*
 * Keeps an ordered, capped row of Node2 items, builds one Cell view per item, and paints and
 * hit-tests those views inside a rectangle taken from the board. Input arrives through handle2.
 * One event kind binds the board, item factory, host and scene and reloads stored items. Other
 * kinds handle clicks, hover, drag and drop (which can add an item and reorder the row), resizing
 * and removal. Adding or removing items triggers relayout, which lays out a clone of the list and
 * swaps the new Cells into views. Every outgoing notification reuses the single event field, so
 * each send overwrites its code, source and payload.
 */
package com.evnorex.autocomplete;

import com.evnorex.common.net.EventSink;
import com.evnorex.common.net.ViewItem;
import com.evnorex.cache.links.ClientSession;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.common.node.Node2;
import com.evnorex.common.node.ValueParser;
import com.evnorex.c.ui.DisplaySettings;
import com.evnorex.c.ui.GameBoard;
import com.evnorex.c.ui.ItemStyle;
import com.evnorex.c.ui.MapController;
import com.evnorex.c.ui.Renderable;
import com.evnorex.client.ui.Cell;
import com.evnorex.layout.ViewList;

import unnamed.StringDecryptor;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public final class ItemRowLayout
  implements Renderable, EventSink
{
  /**
   * Sink taken from the host's input when the row is bound. syncLabels and syncNames query it
   * synchronously and then read the answer back from the event.
   */
  private EventSink parent;
  /**
   * Shared event object. handle2 copies incoming events into it, and every notification rewrites
   * it, so a receiver that keeps a reference will see later overwrites.
   */
  private ViewItem event;
  /**
   * Last pointer y. It is reused by the replay event kind, and kind 59 sets it far off-screen.
   */
  private int lastY;
  /**
   * Row rectangle used by handleClick to tell clicks inside the row from clicks outside it.
   * layoutItems overwrites its height with the measured row height.
   */
  private Rectangle bounds;
  /**
   * Cells currently shown. This list is replaced as a whole by replaceItemViews, which locks it,
   * and findViewByItem takes the same lock.
   */
  private ViewList views;
  private static final int NO_INDEX = -1;
  /**
   * Set on a move event while the board is in MODE_ACTIVE and a target exists. The drop event
   * reads it and clears it.
   */
  private Thought draggedItem;
  private static final int MODE_ACTIVE = 1;
  /**
   * Stays false until the binding event (kind 100) runs. Most event kinds are ignored before then.
   */
  private boolean active;
  private boolean disabled;
  private MapController context;
  /**
   * Upper limit for items. addItem and insertItem refuse nodes once the size reaches this value.
   */
  private int capacity;
  private static final int MODE_IDLE = 0;
  private ClientSession itemFactory;
  private DisplaySettings board = null;
  public static final int DEFAULT_CAPACITY = 20;
  private EventSink layoutListener;
  /**
   * Node2 keys in display order. Both adding paths reject an item that is already present by
   * equals.
   */
  private Vector items;
  private int unused;
  private EventSink eventTarget;
  /**
   * The getBoundsFor(2) rectangle shrunk by 4 pixels on the left and right. This is the area
   * passed to layoutItems.
   */
  private Rectangle clipBounds;
  private GameBoard host;
  /**
   * Scratch list that layoutItems fills before copying it into views.
   */
  private ViewList tempViews;
  /**
   * Last pointer x. updateSelection uses it to choose the drop slot.
   */
  private int lastX;
  
  /**
   * Starts unbound and inactive with a capacity of 20. Nothing is laid out until an event of kind
   * 100 supplies a board.
   */
  public ItemRowLayout()
  {
    this.itemFactory = null;
    this.host = null;
    this.context = null;
    this.parent = null;
    this.layoutListener = null;
    this.eventTarget = null;
    this.event = new ViewItem(this);
    this.items = new Vector<>();
    this.disabled = false;
    this.views = new ViewList();
    this.tempViews = new ViewList();
    this.draggedItem = null;
    this.bounds = new Rectangle();
    this.clipBounds = new Rectangle();
    this.active = false;
    this.unused = -1;
    this.lastX = -1;
    this.lastY = -1;
    this.capacity = 20;
  }
  
  /**
   * An index at or past the end delegates to addItem, which appends. A negative index inserts at
   * the front. For example, with 3 items, index 5 appends and index -2 inserts at 0. This path
   * records a label through setItemLabel rather than adding to the recent list.
   */
  public void insertItem(int index, Node2 node)
  {
    if (index >= this.items.size()) {
      addItem(node);
    } else if ((this.items.size() < this.capacity) && (!containsItem(node))) {
      this.items.add(index < 0 ? 0 : index, node);
      setItemLabel(index, node);
      relayout();
    }
  }
  
  private void layoutItems(Vector itemList, Rectangle area)
  {
    if ((itemList.size() == 0) || (this.board == null))
    {
      this.views.setSize(0);
      return;
    }
    // The layout area loses half a gap on the left. For example, a gap of 10 gives x + 5 and width
    // - 5.
    Rectangle inner = new Rectangle(area);
    int halfGap = this.board.getGap();
    halfGap /= 2;
    inner.x += halfGap;
    inner.width -= halfGap;
    this.tempViews.setSize(0);
    int totalWidth = 0;
    int gap = this.board.getGap();
    int spacing = gap;
    int rowHeight = 0;
    int[] widths = new int[itemList.size()];
    // first pass: measure every item at its natural width
    for (int i = 0; i < itemList.size(); i++)
    {
      Node2 node = (Node2)itemList.elementAt(i);
      // Looks up an existing page first and only falls back to getPage when none is found.
      Thought page = this.itemFactory.findPage(node);
      if (page == null) {
        page = this.itemFactory.getPage(node);
      }
      // An item with no page is removed here. removeItem runs a nested relayout on a fresh
      // snapshot, while this pass continues over its own snapshot with widths[i] left at 0.
      if (page == null)
      {
        System.out.println(StringDecryptor.decryptXorString("") + node);
        removeItem(node);
      }
      else
      {
        // notifyLayout runs on the lone Cell before the paint with a null Graphics, so the
        // listener and the label and name sync happen before the width and height are read.
        Cell measured = new Cell(2);
        measured.attach(this.board, page, 0, 0, 0, gap, inner.width, 0, this.context.getCurrentScene(), createRenderer(page, this.board));
        ViewList single = new ViewList();
        single.add(measured);
        notifyLayout(single, this.board);
        measured.paint(null, this.board);
        widths[i] = measured.getBounds().width;
        // The row height is the height of the last item measured.
        rowHeight = measured.getBounds().height;
        totalWidth += measured.getBounds().width;
        this.bounds.height = rowHeight;
      }
    }
    // shrink all items proportionally when they do not fit
    int available = inner.width - spacing * (itemList.size() - 1);
    if (totalWidth > available)
    {
      // Example: inner width 300, gap 10 and widths 120, 110 and 100 give a total of 330 against
      // 280 available (300 - 2*10). The scale is about 0.848, so the rounded widths are 102, 93
      // and 85, which sum to 280.
      double scale = (double)available / totalWidth;
      for (int i = 0; i < itemList.size(); i++) {
        widths[i] = ((int)(widths[i] * scale + 0.5D));
      }
    }
    // Second pass: places Cells left to right, passing x plus half the item's width and half the
    // row height. With inner.x 5 and widths 102 and 93, the positions are 56 and then 117 + 46 =
    // 163.
    int x = inner.x;
    for (int i = 0; i < itemList.size(); i++)
    {
      Node2 node = (Node2)itemList.elementAt(i);
      Thought page = this.itemFactory.findPage(node);
      // Items whose page is now missing are skipped, so tempViews can be shorter than the
      // snapshot.
      if (page != null)
      {
        Cell view = new Cell(2);
        int halfWidth = widths[i] / 2;
        int halfHeight = rowHeight / 2;
        view.attach(this.board, page, x + halfWidth, halfHeight, 0, gap, widths[i], 0, this.context.getCurrentScene(), createRenderer(page, this.board));
        x += widths[i] + spacing;
        this.tempViews.add(view);
      }
    }
    // The whole row is announced once and then swapped into views.
    notifyLayout(this.tempViews, this.board);
    replaceItemViews(this.tempViews);
  }
  
  /**
   * Synchronized, so events are processed one at a time. Every case reads the copied event rather
   * than the caller's object.
   */
  @Override
  public synchronized void handle2(ViewItem source)
  {
    if (source == null) {
      return;
    }
    source.copyTo(this.event);
    this.event.setSource(this);
    int x = this.event.getPosX();
    int y = this.event.getPosY();
    switch (this.event.getKind())
    {
    // Records the pointer and treats the event as a click, but only once the row is bound.
    case 57: 
      if (this.active)
      {
        this.lastX = x;
        this.lastY = y;
        handleClick(x, y);
      }
      break;
    // Drop. If a dragged item lands inside getBoundsFor(2), code 121 is sent and the item appended
    // only when it is new to the row. Code 122 is always sent, and then the views are reordered.
    // The drag is cleared even when the drop lands outside.
    case 55: 
      if (this.active)
      {
        this.lastX = x;
        this.lastY = y;
        // updateSelection reads lastX, so the position has to be stored before this branch runs.
        if ((this.draggedItem != null) && (this.board.getBoundsFor(2).contains(x, y)))
        {
          if (!this.items.contains(this.draggedItem.getNode()))
          {
            this.event.setSource(this);
            this.event.setNode(this.draggedItem);
            this.event.setCode((short)121);
            notifyHost(this.event);
            addItem(this.draggedItem.getNode());
          }
          this.event.setSource(this);
          this.event.setNode(this.draggedItem);
          this.event.setCode((short)122);
          notifyHost(this.event);
          updateSelection(this.views, this.items);
        }
        this.draggedItem = null;
        handleClick(x, y);
        relayout();
      }
      break;
    // Move. Updates the hover target on editable boards inside the row, starts a drag when the
    // board mode is MODE_ACTIVE, and relayouts if the board asks for it.
    case 56: 
      if (this.active)
      {
        this.lastX = x;
        this.lastY = y;
        if ((this.board.getCurrentTarget() != null) && (this.board.editable) && (this.board.getBoundsFor(2).contains(x, y))) {
          updateHover(x, y);
        }
        if ((this.board.getCurrentTarget() != null) && (this.board.mode == MODE_ACTIVE)) {
          this.draggedItem = this.board.getCurrentTarget().getItem();
        }
        if (this.board.needsLayout) {
          relayout();
        }
      }
      break;
    case 53: 
      // Acts only when the selected Cell has type 2, the priority is 260 and the board mode is not
      // 5. It then selects the page and commits.
      if ((this.active) && (this.board.selectedNode != null) && (this.board.selectedNode.getType() == 2)) {
        switch (this.event.getPriority())
        {
        case 260: 
          if (this.board.mode != 5)
          {
            selectPage(this.board.selectedNode.getItem());
            commitChanges();
          }
          return;
        default: 
          break;
        }
      }
      break;
    // Hands the items of the current views to the factory as an array.
    case 153: 
      if (this.itemFactory != null)
      {
        Node2[] nodes = this.views.toList().toArray(new Node2[0]);
        this.itemFactory.openFromArray(nodes);
      }
      break;
    // Binding happens only while the row is inactive. active is set last, so notifyItemAdded does
    // nothing during reloadItems and reloaded items are not written back to the recent list.
    case 100: 
      if (!this.active)
      {
        clearItems();
        this.board = this.event.getDisplayHandler();
        this.itemFactory = this.event.getOwner();
        this.host = this.event.getCallback();
        if (this.host != null) {
          this.parent = this.host.getInput();
        }
        this.context = this.event.getTemplate();
        if (this.context != null) {
          this.layoutListener = this.context.getCurrentScene().getListener();
        }
        if (this.board != null)
        {
          // A leading value of 24 or less makes the board counter 24.
          if (this.board.getLeading() <= 24) {
            this.board.setCounter(24);
          }
          this.bounds.setBounds(this.board.getBoundsFor(2));
          this.clipBounds.setBounds(this.board.getBoundsFor(2));
          this.clipBounds.grow(-4, 0);
          reloadItems();
          relayout();
        }
        this.active = true;
      }
      break;
    // Resize. Recomputes both rectangles and relayouts. Because relayout replaces every Cell, the
    // board's selected Cell would otherwise point at a discarded view.
    case 352: 
      if (this.active)
      {
        if (this.board != null)
        {
          this.bounds.setBounds(this.board.getBoundsFor(2));
          this.clipBounds.setBounds(this.board.getBoundsFor(2));
          this.clipBounds.grow(-4, 0);
          relayout();
        }
        if ((this.board.selectedNode != null) && (this.board.selectedNode.getType() == 2))
        {
          Cell selected = this.board.selectedNode;
          if (selected != null)
          {
            // re-bind the selection to the freshly laid out view of the same item
            Cell replacement = findViewByItem(selected.getItem().getNode());
            if (replacement != null) {
              this.board.selectedNode = replacement;
            } else {
              this.board.reset();
            }
          }
        }
      }
      return;
    // Replays a click at the last stored pointer position.
    case 200: 
      if (this.active) {
        handleClick(this.lastX, this.lastY);
      }
      break;
    // Each of these three kinds only triggers a relayout.
    case 66: 
    case 106: 
    case 151: 
      if (this.active) {
        relayout();
      }
      break;
    // Removes the primary target's item even when the row is not active.
    case 108: 
    case 114: 
      removeItem(this.event.getPrimaryTarget().getItemKey());
      break;
    // Moving the stored point to -99999 makes a later replay of kind 200 fall outside bounds, so
    // that replay only commits.
    case 59: 
      if (!this.board.isTimed())
      {
        this.lastX = -99999;
        this.lastY = -99999;
        if (this.active) {
          commitChanges();
        }
      }
      break;
    default: 
      break;
    }
  }
  
  @Override
  public void update(DisplaySettings settings) {}
  
  /**
   * Returns the view whose horizontal centre is the smallest one strictly greater than x, ignoring
   * the reference item. For example, centres 56, 163 and 250 with x = 100 give the view at 163. It
   * returns null when nothing lies to the right.
   */
  private Cell findNextItem(int x, Cell reference)
  {
    Cell nearest = null;
    if (this.views.size() == 0) {
      return nearest;
    }
    int nearestCenter = 999999;
    for (Iterator it = this.views.iterator(); it.hasNext();)
    {
      Cell candidate = (Cell)it.next();
      if (!candidate.getItem().equals(reference.getItem()))
      {
        int center = (int)candidate.getBounds().getCenterX();
        if ((center > x) && (center < nearestCenter))
        {
          nearest = candidate;
          nearestCenter = center;
        }
      }
    }
    return nearest;
  }
  
  /**
   * For each view whose style has a label query, sends code 205 to parent and stores the icon
   * parent leaves in the event. notifyLayout calls this only when parent is set.
   */
  private void syncLabels(ViewList viewList, DisplaySettings settings)
  {
    for (Iterator it = viewList.iterator(); it.hasNext();)
    {
      Cell view = (Cell)it.next();
      String labelQuery;
      if ((view.getStyle() != null) && ((labelQuery = view.getStyle().getLabelQuery()) != null))
      {
        this.event.setCode((short)205);
        this.event.setSource(view.getStyle().getLabelSource());
        this.event.setCaption(labelQuery);
        this.parent.handle2(this.event);
        view.getStyle().setLabelResult(this.event.getIcon());
      }
    }
  }
  
  /**
   * Removes only the first equal entry and updates the board's recent list. It relayouts even when
   * the node was not found. A null node does nothing.
   */
  public void removeItem(Node2 node)
  {
    if (node != null)
    {
      boolean removed = false;
      int index = 0;
      for (Enumeration entries = this.items.elements(); (entries.hasMoreElements()) && (!removed);)
      {
        Node2 entry;
        if (((entry = (Node2)entries.nextElement()) != null) && (entry.equals(node)))
        {
          this.items.removeElementAt(index);
          syncHostItem(node);
          removed = true;
        }
        index++;
      }
      relayout();
    }
  }
  
  /**
   * Matches by equals. A null node always gives false.
   */
  public boolean containsItem(Node2 node)
  {
    if (node != null) {
      for (Enumeration entries = this.items.elements(); entries.hasMoreElements();)
      {
        Node2 entry;
        if (((entry = (Node2)entries.nextElement()) != null) && (entry.equals(node))) {
          return true;
        }
      }
    }
    return false;
  }
  
  /**
   * Instantiates the renderer class named by the settings through reflection. Any exception there,
   * including a class of the wrong type, falls back to a plain ItemStyle.
   */
  private ItemStyle createRenderer(Thought page, DisplaySettings settings)
  {
    ItemStyle style = null;
    try
    {
      style = (ItemStyle)Class.forName(settings.getRendererClassName()).newInstance();
      style.setSourceItem(page);
      style.setStyleSource(settings);
      style.init();
    }
    catch (Exception e)
    {
      style = null;
      e.printStackTrace();
    }
    if (style == null) {
      style = new ItemStyle(page, settings);
    }
    return style;
  }
  
  /**
   * Parses each stored recent string into a node. It keeps only nodes the factory can give a page
   * for, and addItem still applies the capacity limit and duplicate check.
   */
  private void reloadItems()
  {
    Enumeration entries = this.board.getRecentItems().elements();
    while (entries.hasMoreElements())
    {
      Node2 node = ValueParser.parseValue((String)entries.nextElement());
      if ((node != null) && (this.itemFactory.getPage(node) != null)) {
        addItem(node);
      }
    }
  }
  
  /**
   * Paints the views whose isAnimating() equals overlay. The selected and highlighted views are
   * skipped in the loop and painted afterwards whatever overlay is, so they appear in both the
   * normal pass and the overlay pass.
   */
  private void paintItems(Graphics g, DisplaySettings settings, boolean overlay)
  {
    Cell selected = null;
    Cell highlighted = null;
    for (Iterator it = this.views.iterator(); it.hasNext();)
    {
      Cell view = (Cell)it.next();
      boolean paintNow = true;
      if ((settings.selectedNode != null) && (view.equals(settings.selectedNode)) && (view.getType() == settings.selectedNode.getType()))
      {
        selected = view;
        paintNow = false;
      }
      if ((settings.highlightedNode != null) && (view.getType() == settings.highlightedNode.getType()) && (view.equals(settings.highlightedNode)))
      {
        highlighted = view;
        paintNow = false;
      }
      // Splits ordinary views between paint and paintOverlay.
      if (view.isAnimating() != overlay) {
        paintNow = false;
      }
      if (paintNow)
      {
        if (view.hasDecoration()) {
          view.setFocused(false);
        }
        view.paintHighlight(g, settings, this.context.getCurrentScene());
        view.paintLabel(g, settings);
      }
    }
    // selected and highlighted items are painted last so they stay on top
    if (selected != null)
    {
      if (!selected.hasDecoration()) {
        selected.setFocused(true);
      }
      selected.paintHighlight(g, settings, this.context.getCurrentScene());
      if (!selected.isCollapsed()) {
        selected.paintIn(g, settings, this.context.getCurrentScene());
      }
      selected.paintLabel(g, settings);
    }
    if (highlighted != null)
    {
      if (!highlighted.hasDecoration()) {
        highlighted.setFocused(true);
      }
      highlighted.paintHighlight(g, settings, this.context.getCurrentScene());
      if (!highlighted.isCollapsed()) {
        highlighted.paintIn(g, settings, this.context.getCurrentScene());
      }
      highlighted.paintLabel(g, settings);
    }
  }
  
  /**
   * Needs draggedItem to be non-null, which the drop branch guarantees. Example: views A(56),
   * B(163) and C(250), dragging A with lastX 200, give next C. Removing A leaves [B, C], and
   * inserting at C's index 1 gives [B, A, C]. The items are then rebuilt in that order.
   */
  private void updateSelection(ViewList viewList, Vector itemList)
  {
    if (viewList.isEmpty()) {
      return;
    }
    Cell dragged = null;
    for (int i = 0; i < viewList.size(); i++)
    {
      Cell view;
      if ((view = viewList.get(i)).getItemKey().equals(this.draggedItem.getNode()))
      {
        dragged = view;
        break;
      }
    }
    // a full row refuses the dropped item, so there is no view to move
    if (dragged == null) {
      return;
    }
    // move the dragged view in front of the next view to the right of the drop point
    Cell next = findNextItem(this.lastX, dragged);
    viewList.remove(dragged);
    int index = viewList.indexOf(next);
    // With no view to the right, the dragged view goes to the end.
    if (index == -1) {
      index = viewList.size();
    }
    viewList.insert(index, dragged);
    syncItemsFromView(viewList);
  }
  
  /**
   * Sends the shared event field, not its argument, and overwrites the source with this. forward
   * must have supplied eventTarget first.
   */
  private void notifyHost(ViewItem item)
  {
    this.event.setSource(this);
    this.eventTarget.handle2(this.event);
  }
  
  public Node2 getItem(int index)
  {
    // Only the upper bound is checked. An index past the end gives null.
    if (index >= this.items.size()) {
      return null;
    }
    return (Node2)this.items.get(index);
  }
  
  private void notifySingleViewChanged(DisplaySettings settings, Cell view)
  {
    if (this.layoutListener != null)
    {
      ViewList single = new ViewList();
      single.add(view);
      notifyViewChanged(settings, single);
    }
  }
  
  /**
   * After the removals, each new node is appended in order. addItem skips duplicates and anything
   * past capacity, and each removal and addition relayouts.
   */
  public void setItems(List newItems)
  {
    // drop items that are no longer in the list
    for (int i = this.items.size() - 1; i >= 0; i--)
    {
      Node2 current = (Node2)this.items.get(i);
      boolean found = false;
      for (int j = 0; j < newItems.size(); j++)
      {
        Node2 candidate;
        if (((candidate = (Node2)newItems.get(j)) != null) && (candidate.equals(current)))
        {
          found = true;
          break;
        }
      }
      if (!found) {
        removeItem(current);
      }
    }
    for (int i = 0; i < newItems.size(); i++) {
      addItem((Node2)newItems.get(i));
    }
  }
  
  /** Drops all items of the row. */
  public void reset()
  {
    setItems(new Vector());
  }

  public void enable()
  {
    this.disabled = false;
  }
  
  /**
   * Half the board gap, truncated. getPreferredWidth scales it by 1.5, so a gap of 10 gives 5 and
   * then 7.
   */
  private int halfWidth()
  {
    return (int)(this.board.getGap() * 0.5D);
  }
  
  private void relayout()
  {
    // Laying out a clone keeps the iteration stable when layoutItems removes page-less items from
    // items.
    Vector snapshot = (Vector)this.items.clone();
    layoutItems(snapshot, this.clipBounds);
  }
  
  private void replaceItemViews(ViewList viewList)
  {
    // Holding the views lock while clearing and refilling keeps findViewByItem from seeing a
    // half-filled list.
    synchronized (this.views)
    {
      this.views.clear();
      int count = viewList.size();
      for (int i = 0; i < count; i++)
      {
        Cell view = viewList.get(i);
        this.views.add(view);
      }
    }
  }
  
  /**
   * Sends code 52 with the page. notifyHost replaces the null source with this.
   */
  private void selectPage(Thought page)
  {
    if (page != null)
    {
      this.event.setSource((Object)null);
      this.event.setNode(page);
      this.event.setCode((short)52);
      notifyHost(this.event);
    }
  }
  
  /**
   * Same exchange as syncLabels, but for the name query, and it checks parent itself.
   */
  private void syncNames(ViewList viewList, DisplaySettings settings)
  {
    for (Iterator it = viewList.iterator(); it.hasNext();)
    {
      Cell view;
      String nameQuery;
      if (((view = (Cell)it.next()) != null) && (view.getItem() != null) && (view.getStyle() != null) && ((nameQuery = view.getStyle().getNameQuery()) != null))
      {
        this.event.setCode((short)205);
        this.event.setSource(view.getStyle().getNameSource());
        this.event.setCaption(nameQuery);
        if (this.parent != null)
        {
          this.parent.handle2(this.event);
          view.getStyle().setNameResult(this.event.getIcon());
        }
      }
    }
  }
  
  @Override
  public void paint(Graphics g, DisplaySettings settings)
  {
    paintAll(g, settings, false);
  }
  
  /**
   * Sends code 201 and then code 354 to the scene listener. If parent is set, it then syncs labels
   * and names according to flags 17 and 18.
   */
  private void notifyLayout(ViewList viewList, DisplaySettings settings)
  {
    if (this.layoutListener != null)
    {
      this.event.setCode((short)201);
      this.event.setLayout(viewList);
      this.event.setHandler(settings);
      this.event.setBorder(this.context.getCurrentScene());
      this.event.setSource(this);
      this.layoutListener.handle2(this.event);
    }
    notifyViewChanged(settings, viewList);
    if (this.parent != null)
    {
      if (settings.hasFlag(17)) {
        syncLabels(viewList, settings);
      }
      if (settings.hasFlag(18)) {
        syncNames(viewList, settings);
      }
    }
  }
  
  /**
   * Matches the node of each view's page by equals, under the views lock.
   */
  private Cell findViewByItem(Node2 node)
  {
    synchronized (this.views)
    {
      for (Iterator it = this.views.iterator(); it.hasNext();)
      {
        Cell view;
        Thought page;
        if (((view = (Cell)it.next()) != null) && ((page = view.getItem()) != null) && (page.getNode().equals(node))) {
          return view;
        }
      }
      return null;
    }
  }
  
  /**
   * Sets the sink notifyHost sends to.
   */
  @Override
  public void forward(EventSink target)
  {
    this.eventTarget = target;
  }
  
  /**
   * Appends at the end. Nothing happens at capacity or for a duplicate. A row built with capacity
   * 0 or less therefore refuses every node.
   */
  public void addItem(Node2 node)
  {
    if ((this.items.size() >= this.capacity) || (containsItem(node))) {
      return;
    }
    this.items.addElement(node);
    notifyItemAdded(node);
    relayout();
  }
  
  public void disable()
  {
    this.disabled = true;
  }
  
  public Cell findViewFor(Node2 node)
  {
    return this.views.find(node);
  }
  
  /**
   * Returns the first view whose hitTest succeeds, or null when the row is disabled, empty or
   * missed. updateHover passes null settings.
   */
  public Cell dispatchEvent(int x, int y, DisplaySettings settings)
  {
    Cell hit = null;
    if ((this.views.size() == 0) || (this.disabled)) {
      return hit;
    }
    boolean found = false;
    for (Iterator it = this.views.iterator(); (it.hasNext()) && (!found);)
    {
      if ((hit = (Cell)it.next()) == null) {
        continue;
      }
      if (!(found = hit.hitTest(x, y, settings))) {
        hit = null;
      }
    }
    return hit;
  }
  
  /**
   * Moves the board target to the view under the pointer only if it holds a different item from
   * the current target. Otherwise, including a pointer over the same item, the target is cleared.
   */
  private void updateHover(int x, int y)
  {
    Cell hit;
    if (((hit = dispatchEvent(x, y, null)) != null) && (this.board.getCurrentTarget() != null) && (!hit.getItem().equals(this.board.getCurrentTarget().getItem()))) {
      this.board.setCurrentTarget(hit);
    } else {
      this.board.setCurrentTarget((Cell)null);
    }
  }
  
  /**
   * Records the node's string in the board's recent list once the row is bound.
   */
  private void notifyItemAdded(Node2 node)
  {
    if (this.active)
    {
      this.board.addRecentItem(node.toString());
    }
  }
  
  public void clearItems()
  {
    // iterate over a copy because removeItem changes the list
    for (Enumeration entries = ((Vector)this.items.clone()).elements(); entries.hasMoreElements();)
    {
      Node2 node = (Node2)entries.nextElement();
      removeItem(node);
    }
  }
  
  /**
   * Clicks are ignored on timed boards. A click outside bounds only commits. Inside, the scene
   * node under the point is stored, changes are committed, and any hit Cell goes to the board
   * before the host cursor is updated.
   */
  private void handleClick(int x, int y)
  {
    if (this.board.isTimed()) {
      return;
    }
    if (!this.bounds.contains(x, y))
    {
      commitChanges();
      return;
    }
    this.board.pointerTarget = this.context.getCurrentScene().findNodeAt(x, y, this.board);
    commitChanges();
    Cell hit;
    if ((hit = dispatchEvent(x, y, this.board)) != null)
    {
      this.board.handleClick(hit, this);
      this.host.updateCursor();
    }
  }
  
  /**
   * Resets the board only when the board reports that this row needs it.
   */
  private void commitChanges()
  {
    if (this.board.needsReset(this)) {
      this.board.reset();
    }
  }
  
  public int getPreferredWidth()
  {
    return (int)(halfWidth() * 1.5D);
  }
  
  /**
   * Removes the key from the recent list. For keys with the checked prefix and at least two
   * characters, it also removes the form with the first two characters dropped and each comma
   * turned into '^'.
   */
  private void syncHostItem(Node2 node)
  {
    String key = node.toString();
    this.board.removeRecentItem(key);
    if ((key.startsWith(StringDecryptor.decryptXorString(""))) && (key.length() >= 2))
    {
      int prefixLength = 2;
      key = key.substring(prefixLength, key.length());
      key = key.replace(',', '^');
      this.board.removeRecentItem(key);
    }
  }
  
  /**
   * Rebuilds items in the order of the given views and pushes the list to the board.
   */
  private void syncItemsFromView(ViewList viewList)
  {
    Iterator it = viewList.iterator();
    this.items.removeAllElements();
    while (it.hasNext())
    {
      Node2 node = ((Cell)it.next()).getItemKey();
      this.items.addElement(node);
    }
    this.board.setItems(this.items);
  }
  
  /**
   * Each view's own paint runs first, then the highlight and label pass. A disabled row paints
   * nothing.
   */
  public void paintAll(Graphics g, DisplaySettings settings, boolean overlay)
  {
    if (this.disabled) {
      return;
    }
    for (Iterator it = this.views.iterator(); it.hasNext();)
    {
      Cell view = (Cell)it.next();
      view.paint(g, settings);
    }
    paintItems(g, settings, overlay);
  }
  
  private void setItemPair(Node2 first, Node2 second)
  {
    this.board.setItemPair(first.toString(), second.toString());
  }
  
  /**
   * Announces the views with code 354, only when a scene listener exists.
   */
  private void notifyViewChanged(DisplaySettings settings, ViewList viewList)
  {
    if (this.layoutListener != null)
    {
      this.event.setCode((short)354);
      this.event.setLayout(viewList);
      this.event.setHandler(settings);
      this.event.setBorder(this.context.getCurrentScene());
      this.event.setSource(this);
      this.layoutListener.handle2(this.event);
    }
  }
  
  /**
   * Position by equals, or -1 for null or an absent node.
   */
  public int indexOf(Node2 node)
  {
    if (node != null) {
      for (int i = 0; i < this.items.size(); i++) {
        if (((Node2)this.items.get(i)).equals(node)) {
          return i;
        }
      }
    }
    return -1;
  }
  
  @Override
  public void paintOverlay(Graphics g, DisplaySettings settings)
  {
    paintAll(g, settings, true);
  }
  
  /**
   * The given capacity replaces the default of 20.
   */
  public ItemRowLayout(int capacity, boolean flag)
  {
    this.itemFactory = null;
    this.host = null;
    this.context = null;
    this.parent = null;
    this.layoutListener = null;
    this.eventTarget = null;
    this.event = new ViewItem(this);
    this.items = new Vector<>();
    this.disabled = false;
    this.views = new ViewList();
    this.tempViews = new ViewList();
    this.draggedItem = null;
    this.bounds = new Rectangle();
    this.clipBounds = new Rectangle();
    this.active = false;
    this.unused = -1;
    this.lastX = -1;
    this.lastY = -1;
    this.capacity = 20;
    this.capacity = capacity;
  }
  
  /**
   * Stores the node's string at the given index on the board once the row is bound.
   */
  private void setItemLabel(int index, Node2 node)
  {
    if (this.active)
    {
      this.board.setLabelAt(index, node.toString());
    }
  }
}
