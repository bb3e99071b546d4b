/*
 * A resizable list panel at the left of the view that holds Items and keeps them in step with
 * packets delivered to handlePacket. Each incoming packet is copied into the panel's own packet
 * and dispatched on its flags, and often on its opcode. The list changes by adding, removing,
 * updating or path-search results, and each change is rebroadcast through sendEvent on that same
 * shared packet. A packet with flags 100 must come first, since it binds the session, frame and
 * view that most other branches use. handlePacket and the background add thread both lock the
 * panel itself.
 */
package com.evnorex.tooltip;

import com.evnorex.cache3.CacheRequest;
import com.evnorex.cache3.Cursor2;
import com.evnorex.cache3.DefaultQueryResult;
import com.evnorex.core.GameCanvas;
import com.evnorex.core.TopicNode;
import com.evnorex.core.ViewSettings;
import com.evnorex.event.ImageMessage;
import com.evnorex.common.node.Node2;
import com.evnorex.model.Item;
import com.evnorex.model.NavigationController;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.BevelBorder;

import unnamed.StringDecryptor;

/**
 * SidePanel is a visual component that displays a list of items.
 * The panel responds to a variety of events and if necessary,
 * updates its display.
 */
public final class SidePanel extends FloatingPanel
{
  /**
   * Starting height only; once the panel is shown, its height comes from the frame's panel bounds.
   */
  private int panelHeight = 200;
  private GameCanvas viewManager = null;
  /**
   * Holds every item of the panel; getList, getSelection and getSelectionSet all return this same
   * object.
   */
  private ItemList list = null;
  private ItemFilter selectionModel = null;
  private JScrollPane scrollPane = null;
  /**
   * session, parentFrame, viewManager and messageDialog stay null until a packet with flags 100 is
   * handled.
   */
  private NavigationController session = null;
  private ViewSettings parentFrame = null;
  private MessageDialog messageDialog = null;
  private boolean suppressEvents = false;
  /**
   * When false, flags 151 and 200 only refresh the title and leave the items untouched.
   */
  private boolean autoShow = true;
  private String title2 = null;
  /**
   * Told to refresh after each item the background add thread inserts, and set active once that
   * thread is done.
   */
  Toggleable listener = null;

  private final int initialWidth = 142;
  /**
   * Current width: it starts at initialWidth and is reset to it by a double-click on the drag
   * handle. It is floored at MIN_WIDTH only when a drag shrinks it.
   */
  private int width2 = initialWidth;
  private static final int MIN_WIDTH = 80;
  /**
   * Press position in the drag handle's own coordinates; each drag event adds its offset from this
   * point to the width.
   */
  private int dragStartX;
  JPanel dragHandle = null;
  JPanel container = null;
  public static String baseName = StringDecryptor.decrypt(""); //$NON-NLS-1$

  private int pendingCount = 0;

  /**
   * Builds the panel name from baseName, the current item count and fixed text, so it must be
   * called after each list change to stay accurate.
   */
  private void updateTitle()
  {
    super.setName(baseName + StringDecryptor.decrypt("") + list.itemCount() + StringDecryptor.decrypt("")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
  }

  /**
   * Wraps one item as a result with no links; used as the payload of the per-item 167 and 168
   * announcements.
   */
  private CacheRequest wrapAsItemSet(Item item)
  {
    Vector links = new Vector();
    Vector items = new Vector();
    items.addElement(item);
    return new DefaultQueryResult(links, items);
  }

  public void setItemRenderer(PieceRenderer pieceRenderer)
  {
    list.setItemRenderer(pieceRenderer);
  }

  public boolean isMultiSelect()
  {
    return list.isMultiSelect();
  }

  public void setMultiSelect(boolean flag)
  {
    list.setMultiSelect(flag);
  }

  /**
   * Sets a fixed size at the origin, non-draggable, then builds the list with the filter (null
   * from the two-argument constructor). It then adds the scroll pane and a 2-pixel resize strip
   * inside a container with no layout manager, and registers the panel as the toolbar of
   * viewSettings.
   */
  public SidePanel(ViewSettings viewSettings, String title, ItemFilter filter)
  {
    super(title);
    super.setSize(width2, panelHeight);
    super.setLocation(0, 0);
    super.setName(baseName + StringDecryptor.decrypt("")); //$NON-NLS-1$
    super.setDraggable(false);
    super.setMode(10);
    selectionModel = filter;
    list = new ItemList(this, selectionModel);
    title2 = title;

    if (closeButton != null)
      closeButton.addMouseListener(new MouseAdapter() {
        @Override
        public void mouseClicked(MouseEvent e)
        {
          // Closing clears the list and announces 169 with an empty set before hiding, so
          // listeners drop everything the panel held.
          if (e.getSource().equals(closeButton)) {
            list.removeAll();
            packet.setPayload(emptySet());
            sendEvent((short) 169);
            hidePanel();
          }
        }
      });

    scrollPane = new JScrollPane(list);
    scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);

    scrollPane.setBorder(new BevelBorder(1));
    // paint is empty, so the handle is an invisible strip whose only job is resizing.
    dragHandle = new JPanel()
    {
      @Override
      public void paint(Graphics g)
      {
      }
    };
    dragHandle.setCursor(Cursor.getPredefinedCursor(Cursor.E_RESIZE_CURSOR));
    dragHandle.addMouseMotionListener(new MouseMotionAdapter()
    {
      @Override
      public void mouseDragged(MouseEvent e)
      {
        // Example: at width 100, a drag offset of -30 gives 70, which is raised to 80; positive
        // offsets grow the width with no upper bound.
        int diff = e.getPoint().x - dragStartX;
        width2 += diff;
        if (diff < 0) {
          if (width2 < MIN_WIDTH) {
            width2 = MIN_WIDTH;
          }
        }
        // 152 is sent before the new layout is applied; setVisible sends the same event on a show
        // or hide.
        sendEvent((short) 152);
        relayout();
      }
    });
    dragHandle.addMouseListener(new MouseAdapter()
    {
      @Override
      public void mousePressed(MouseEvent e)
      {
        dragStartX = e.getPoint().x;
      }

      @Override
      public void mouseClicked(MouseEvent e)
      {
        super.mouseClicked(e);
        if (e.getClickCount() == 2) {
          width2 = initialWidth;
          relayout();
        }
      }

      @Override
      public void mouseExited(MouseEvent e)
      {
        // These calls set the cursor of the panel itself, not of the handle.
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
      }

      @Override
      public void mouseEntered(MouseEvent e)
      {
        setCursor(Cursor.getPredefinedCursor(Cursor.W_RESIZE_CURSOR));
      }
    });

    // A null layout means nothing moves until relayout sets the bounds explicitly.
    container = new JPanel(null);
    container.add(scrollPane);
    container.add(dragHandle);
    setContent(container);
    viewSettings.setToolbar(this);
  }

  public SidePanel(ViewSettings viewSettings, String title)
  {
    this(viewSettings, title, null);
  }

  /**
   * The superclass runs first, then the incoming packet is copied into this.packet with the panel
   * as owner. Later reads of flags, opcode and anchor see the same values on either packet until a
   * sendEvent overwrites the shared one.
   */
  @Override
  public synchronized void handlePacket(ImageMessage packet)
  {
    super.handlePacket(packet);
    packet.copyTo(this.packet);
    this.packet.setOwner(this);

    switch (this.packet.getFlags()) {

      case 151:
      case 200:
        if (autoShow)
          refreshItems();
        updateTitle();
        return;

      // Flags 65 with opcode 260 rebuild the list from the search between the current node and the
      // focused topic, up to depth 7. Each item the session knows is added and announced with 167,
      // and the panel is shown if hidden.
      case 65:
        switch (packet.getOpcode()) {
          case 260:
            if (true) {
              if (parentFrame.fontStyle != null) {
                Item item = parentFrame.fontStyle.getTopic();
                Item item2 = session.getCurrentNode();
                list.removeAll();
                Vector related = collectRelated(item2.getNode(), item.getNode(), 7);
                for (Enumeration e = related.elements(); e.hasMoreElements();) {
                  Node2 id = (Node2) e.nextElement();
                  Item item3 = session.getNode(id);
                  if (item3 != null) {
                    list.addItem(item3);
                    this.packet.setAnchor(item3);
                    this.packet.setPayload(wrapAsItemSet(item3));
                    sendEvent((short) 167);
                    if (!isVisible()) {
                      setVisible(true);
                    }
                  }
                }
              }
              return;
            }
          default:
            return;
        }

      // Expansion depth is levelCount minus 2. For example, levelCount 3 gives 1, which loads the
      // focused thought's parents and adds them. Values other than 0, 1 and 2 toggle the thought
      // itself.
      case 63:
        switch (packet.getOpcode()) {
          case 260:
            if (true) {
              TopicNode focusedTopicNode = parentFrame.fontStyle;
              if (focusedTopicNode != null) {
                int expansionLevel = parentFrame.levelCount - 2;
                Item thought = focusedTopicNode.getTopic();
                boolean addOnly = true;
                Vector relatedPieces = null;
                switch (expansionLevel) {
                  case 0: // thought, children
                    session.loadThought(thought.getNode(), true, false, false);
                    relatedPieces = thought.getChildren();
                    break;

                  case 1: // thought, parents
                    session.loadThought(thought.getNode(), false, true, false);
                    relatedPieces = thought.getParents();
                    break;

                  case 2: // thought, related
                    session.loadThought(thought.getNode(), false, false, true);
                    relatedPieces = thought.getRelated();
                    break;

                  default: // the thought itself, added or removed
                    relatedPieces = new Vector();
                    relatedPieces.addElement(thought.getNode());
                    addOnly = false;
                    break;
                }

                for (Enumeration e = relatedPieces.elements(); e.hasMoreElements();) {
                  Node2 id = (Node2) e.nextElement();
                  Item item3 = session.getNode(id);
                  if (item3 != null) {
                    // addItem reports whether the list changed; only new items are announced with
                    // 167.
                    boolean modified = list.addItem(item3);
                    if (modified) {
                      this.packet.setAnchor(item3);
                      this.packet.setPayload(wrapAsItemSet(item3));
                      sendEvent((short) 167);
                      if (!isVisible()) {
                        setVisible(true);
                      }
                    }
                    // In toggle mode, an item that was already present is removed instead and
                    // announced with 168, hiding the panel once it is empty.
                    if (!modified && !addOnly) {
                      modified = list.removeItem(item3);
                      if (modified) {
                        this.packet.setAnchor(item3);
                        this.packet.setPayload(wrapAsItemSet(item3));
                        sendEvent((short) 168);
                        if (list.hasNoItems()) {
                          hidePanel();
                        }
                      }
                    }
                  }                  
                }
              }
              return;
            }
          default:
            return;
        }

      // selected item
      case 104:
        // When the anchor cannot be selected, the index returned by getSelectedIndex is dropped
        // from the current selection, and the rest stays selected.
        if (!list.selectItem(packet.getAnchor())) {
          int selectedIndex = list.getSelectedIndex();
          int[] indices = list.getSelectedIndices();
          if (selectedIndex >= 0) {
            indices = list.removeIndex(indices, selectedIndex);
            list.setSelectedIndices(indices);
          }
        }
        return;

      // Hiding happens before the 168 announcement, so a hidden panel still reports the removal.
      case 108:
        if (list.removeItem(packet.getAnchor())) {
          if (list.hasNoItems()) {
            hidePanel();
          }
          Item subject = packet.getAnchor();
          this.packet.setAnchor(subject);
          this.packet.setPayload(wrapAsItemSet(subject));
          sendEvent((short) 168);
        }
        return;

      case 106:
        if (packet.getAnchor() != null) {
          // A changed item is announced as removed (168) and then added (167), so receivers
          // replace their copy.
          if (list.updateItem(packet.getAnchor())) {
            Item subject = packet.getAnchor();
            this.packet.setAnchor(subject);
            this.packet.setPayload(wrapAsItemSet(subject));
            sendEvent((short) 168);
            sendEvent((short) 167);
          }
        }
        break;

      case 100:
        // Binds the session, frame and view, then creates the message dialog in FOUR_BUTTONS mode
        // (extra and primary). The extra button only closes it; the primary button closes it and
        // runs removeOwnItems. Other codes, such as the close button's 10010 or 0, are ignored.
        session = packet.getNavigation();
        parentFrame = packet.getBounds();
        viewManager = packet.getTicket();
        list.bind(packet.getNavigation(), packet.getBounds(), handler, viewManager);

        messageDialog = new MessageDialog(MessageDialog.FOUR_BUTTONS, title2);
        viewManager.add(messageDialog);
        viewManager.addListener(messageDialog);
        messageDialog.addMouseListener(new MouseAdapter()
        {
          @Override
          public void mouseClicked(MouseEvent e)
          {
            switch (messageDialog.getResult()) {
              case MessageDialog.EXTRA:
                messageDialog.setVisible(false);
                return;

              case MessageDialog.PRIMARY:
                messageDialog.setVisible(false);
                removeOwnItems();
                return;
            }
          }
        });
        break;

      case 170:
        {
          Item selectedItem;
          // The opcode checks below are separate ifs, each reading this.packet's opcode at that
          // point, not a single switch.
          if (this.packet.getOpcode() == 1265 && (selectedItem = list.getSelectedItem()) != null) {
            this.packet.setAnchor(selectedItem);
            sendEvent((short) 52);
          }

          Item curSelection;
          if (this.packet.getOpcode() == 1267 && (curSelection = list.getSelectedItem()) != null) {
            list.removeItem(curSelection);
            this.packet.setAnchor(curSelection);
            this.packet.setPayload(wrapAsItemSet(curSelection));
            sendEvent((short) 168);
            if (list.hasNoItems()) {
              hidePanel();
            }
          }

          if (this.packet.getOpcode() == 169) {
            list.removeAll();
            this.packet.setPayload(emptySet());
            sendEvent((short) 169);
            hidePanel();
          }

          CacheRequest set;
          // The removal set is held in a local, so replacing the packet payload with one-item sets
          // for each 168 does not disturb the loop over it.
          if (this.packet.getOpcode() == 168 && (set = (CacheRequest) this.packet.getPayload()) != null) {
            for (Cursor2 cur = set.cursor(); cur.hasNext();) {
              Item item = cur.next();
              boolean removed = list.removeItem(item);
              if (removed) {
                this.packet.setPayload(wrapAsItemSet(item));
                sendEvent((short) 168);
                if (list.hasNoItems()) {
                  hidePanel();
                }
              }
            }
          }

          if (this.packet.getOpcode() == 167) {
            // The payload is captured before the thread starts, because this.packet is reused. The
            // thread locks the panel, so it cannot add until the current handlePacket call has
            // returned. One 167 follows all the additions, and the listener is set active even
            // when the set is null.
            final CacheRequest set2 = (CacheRequest) this.packet.getPayload();
            Thread thread = new Thread(new Runnable()
            {
              @Override
              public void run()
              {
                synchronized (SidePanel.this) {
                if (set2 != null) {
                  for (Cursor2 cur = set2.cursor(); cur.hasNext();) {
                    Item item = cur.next();
                    list.addItem(item);
                    if (listener != null) {
                      listener.refresh();
                    }
                  }
                  sendEvent((short) 167);
                  if (!isVisible()) {
                    if (list.itemCount() > 0) {
                      setVisible(true);
                    }
                  }
                }
                }
                if (listener != null) {
                  listener.setActive(true);
                }
              }
            });
            thread.start();
          }

          if (this.packet.getOpcode() == 155) {
            // Shows the item count in the message dialog; this needs the dialog created by flags
            // 100.
            String s = StringDecryptor.decrypt("") + ((DefaultListModel) list.getModel()).getSize() + StringDecryptor.decrypt(""); //$NON-NLS-1$ //$NON-NLS-2$
            showMessage(s);
          }

          // For every listed item other than the anchor, fills the packet as an anchor/item pair.
          // Only pairs that session.validateEvent accepts are sent as 158 and then 157. The depth
          // is cut to a signed byte, so 200 becomes -56.
          if (this.packet.getOpcode() == 157) {
            int anchorDepth = this.packet.getIndex();
            Item anchor = this.packet.getAnchor();
            Object[] items = list.getItems();
            Vector listed = new Vector();
            Vector links = new Vector();
            for (int i = 0; i < items.length; i++) {
              listed.addElement(items[i]);
            }
            for (Cursor2 cur = (new DefaultQueryResult(links, listed)).cursor(); cur.hasNext();) {
              Item item = cur.next();
              if ((anchor == null) || (item == null)) {
                continue;
              }
              if (item.equals(anchor)) {
                continue;
              }
              this.packet.setTertiary(anchor);
              this.packet.setPrimary(item);
              this.packet.setIndex((int) (byte) anchorDepth);
              this.packet.setLocked(true);
              this.packet.setOwner(this);
              this.packet.setVisible(false);
              this.packet.setFlags((short) 157);
              if (!session.validateEvent(this.packet)) {
                continue;
              }
              sendEvent((short) 158);
              sendEvent((short) 157);
            }
          }

          // Same pairing as opcode 157 but without a depth, sending only 158.
          if (this.packet.getOpcode() == 158) {
            Object[] items = list.getItems();
            Item anchor = this.packet.getAnchor();
            Vector listed = new Vector();
            Vector links = new Vector();
            for (int i = 0; i < items.length; i++) {
              listed.addElement(items[i]);
            }
            for (Cursor2 cur = (new DefaultQueryResult(links, listed)).cursor(); cur.hasNext();) {
              Item item = cur.next();
              if ((anchor == null) || (item == null)) {
                continue;
              }
              if (item.equals(anchor)) {
                continue;
              }
              this.packet.setTertiary(anchor);
              this.packet.setPrimary(item);
              this.packet.setLocked(true);
              this.packet.setOwner(this);
              this.packet.setVisible(false);
              this.packet.setFlags((short) 158);
              if (!session.validateEvent(this.packet)) {
                continue;
              }
              sendEvent((short) 158);
            }
          }

          // Runs after any flags-170 command, so the title count follows whatever changed above.
          updateTitle();
          break;
        }

      case 352:
      case 365:
        if (isVisible()) {
          // Height is panel 1's height less panel 4's. For example, panel 1 at y 40 with height
          // 600 and panel 4 with height 100 give a 500-high panel at (0, 40).
          Rectangle sidePanelBounds = parentFrame.getPanelBounds(1);
          sidePanelBounds.height -= parentFrame.getPanelBounds(4).height;
          super.setSize(width2, sidePanelBounds.height);
          super.setLocation(0, sidePanelBounds.y);
          relayout();
        }
        break;

    }
  }

  public void setAutoShow(boolean value)
  {
    this.autoShow = value;
  }

  public void setListener(Toggleable listener)
  {
    this.listener = listener;
  }

  private void removeOwnItems()
  {
    // Skips the current node and the session's start thought, and for each other item sends 155
    // and then 168 when the session validates the event. This method does not remove items from
    // the list itself; the closing empty check sees whatever those events changed.
    Object[] items = list.getItems();
    Vector listed = new Vector();
    Vector links = new Vector();
    for (int i = 0; i < items.length; i++) {
      if (!items[i].equals(session.getCurrentNode())) {
        listed.addElement(items[i]);
      }
    }
    for (Cursor2 cur = (new DefaultQueryResult(links, listed)).cursor(); cur.hasNext();) {
      Item item = cur.next();
      if (item.equals(session.getCurrentNode()) || item.getNode().equals(session.getStartThought())) {
        continue;
      }
      packet.setFlags((short) 155);
      packet.setAnchor(item);
      packet.setDirty(true);
      packet.setLocked(true);
      packet.setVisible(false);
      if (session.validateEvent(packet)) {
        suppressEvents = true;
        sendEvent((short) 155);
        suppressEvents = false;
        packet.setPayload(wrapAsItemSet(item));
        suppressEvents = true;
        sendEvent((short) 168);
        suppressEvents = false;
      }
    }

    if (list.hasNoItems()) {
      hidePanel();
    }
  }

  private void relayout()
  {
    // The content fills all but the last 2 pixels, which go to the drag handle. For example, a
    // 140-wide content area gives a 138-wide scroll pane and a handle at x 138.
    super.setSize(width2, super.getHeight());
    Dimension contentSize = getContentSize();
    list.setBounds(0, 0, contentSize.width - 2, contentSize.height);
    scrollPane.setBounds(0, 0, contentSize.width - 2, contentSize.height);
    dragHandle.setBounds(contentSize.width - 2, 0, 2, contentSize.height);
  }

  @Override
  public void setVisible(boolean flag)
  {
    boolean pendingTransition = false;
    // A real show or hide is detected before the superclass changes visibility. Only that
    // transition, once parentFrame is bound, sends 152 and resizes; relayout runs on every call.
    if (flag ^ isVisible())
      pendingTransition = true;

    // set bounds loc and size.
    if (parentFrame != null && pendingTransition) {
      sendEvent((short) 152);
      Rectangle sidePanelBounds = parentFrame.getPanelBounds(1);
      sidePanelBounds.height -= parentFrame.getPanelBounds(4).height;
      super.setSize(width2, sidePanelBounds.height);
      super.setLocation(0, sidePanelBounds.y);
    }
    super.setVisible(flag);
    relayout();
  }

  private void hidePanel()
  {
    setVisible(false);
  }

  public ItemList getList()
  {
    return list;
  }

  /** The list of the panel's items (the selection the commands work on). */
  public ItemList getSelection()
  {
    return list;
  }

  /** The panel's items (as getSelection). */
  public ItemList getSelectionSet()
  {
    return list;
  }

  private void showMessage(String title)
  {
    messageDialog.setMessage(title);
    // The dialog is offset 20 pixels right and down from panel 1's corner; its setVisible lays out
    // its buttons.
    Rectangle messageDialogBounds = parentFrame.getPanelBounds(1);
    messageDialog.setLocation(messageDialogBounds.x + 20, messageDialogBounds.y + 20);
    messageDialog.setVisible(true);
  }

  // Drops items no longer known to the session and refreshes the rest.
  private void refreshItems()
  {
    // Works on an array snapshot, so removals inside the loop skip nothing. Changed items are
    // re-announced one by one with 168 and 167, and all dropped items go out together in a single
    // 168 after the empty check has hidden the panel.
    Item items[] = list.getItems();
    if (items.length > 0) {
      Vector removed = new Vector();
      Vector links = new Vector();
      for (int i = 0; i < items.length; i++) {
        Item item = items[i];
        Item current = session.getNode(item.getNode());
        if (current == null) {
          list.removeItem(item);
          removed.addElement(item);
        } else if (list.updateItem(current)) {
          packet.setAnchor(current);
          packet.setPayload(wrapAsItemSet(current));
          sendEvent((short) 168);
          sendEvent((short) 167);
        }
      }

      if (list.hasNoItems()) {
        hidePanel();
      }

      if (removed.size() > 0) {
        CacheRequest set = new DefaultQueryResult(links, removed);
        packet.setPayload(set);
        sendEvent((short) 168);
      }
    }
  }

  private CacheRequest emptySet()
  {
    Vector links = new Vector();
    Vector items = new Vector();
    return new DefaultQueryResult(links, items);
  }

  // Searches outward from both nodes until their neighbourhoods meet.
  private Vector collectRelated(Node2 topic1, Node2 topic2, int depth)
  {
    // Two frontiers grow one hop each per round, while i advances by 2, and stop at the first
    // round where the accumulated sets share a node or i exceeds depth. For depth 7, each side
    // expands at most four times. When the meeting took more than one round, each meeting node is
    // searched again from both ends with depth less 2, which fills in the intermediate nodes.
    // Results are concatenated, so a node can appear more than once.
    Vector v = new Vector();
    Vector nodes1 = new Vector();
    Vector nodes2 = new Vector();
    Vector found1 = new Vector();
    Vector found2 = new Vector();
    Vector intersections = new Vector();
    boolean intersects = false;
    int i = 0;
    nodes1.addElement(topic1);
    nodes2.addElement(topic2);
    Vector activeSearch = found1;
    while (true) {
      activeSearch.addAll(nodes1);
      found2.addAll(nodes2);
      for (Enumeration e = found2.elements(); e.hasMoreElements();) {
        Node2 n = (Node2) e.nextElement();
        if (found1.contains(n)) {
          intersects = true;
          intersections.addElement(n);
        }
      }
      // Only the round that first meets adds intersections, because the loop exits right after it.
      if ((intersects) || (i > depth)) {
        break;
      }
      i += 2;
      nodes1 = collectNext(nodes1);
      nodes1.removeAll(found1);
      nodes2 = collectNext(nodes2);
      nodes2.removeAll(found2);
      activeSearch = found1;
    }

    v.addAll(intersections);

    // The depth shrinks by 2 per recursion, and a search that stops with i at 2 or less does not
    // recurse, so recursion ends.
    if (i > 2) {
      for (Enumeration e = intersections.elements(); e.hasMoreElements();) {
        Node2 node = (Node2) e.nextElement();
        v.addAll(collectRelated(topic1, node, depth - 2));
        v.addAll(collectRelated(topic2, node, depth - 2));
      }
    }

    // If the two nodes are equal, the first check matches, giving that node three times and no
    // recursion.
    if (intersects) {
      v.addElement(topic1);
      v.addElement(topic2);
    }
    return v;
  }

  private void sendEvent(short messageType)
  {
    // Only the owner and flags are set here; callers must set the anchor and payload before
    // calling, and nothing is sent while handler is null.
    if (handler != null) {
      packet.setOwner(this);
      packet.setFlags(messageType);
      handler.handlePacket(packet);
    }
  }

  private Vector collectNext(Vector nodes)
  {
    // The first pass loads and updates every node; the second collects each node's children,
    // parents and related entries. Already-visited nodes may be returned, and collectRelated
    // removes them afterwards.
    Vector v = new Vector();

    for (Enumeration e = nodes.elements(); e.hasMoreElements();) {
      Node2 id = (Node2) e.nextElement();
      Item item = session.getOrLoadNode(id);
      session.updateNode(item);
    }

    for (Enumeration e = nodes.elements(); e.hasMoreElements();) {
      Node2 id = (Node2) e.nextElement();
      Item item = session.getOrLoadNode(id);

      v.addAll(item.getChildren());
      v.addAll(item.getParents());
      v.addAll(item.getRelated());
    }


    return v;
  }
}
