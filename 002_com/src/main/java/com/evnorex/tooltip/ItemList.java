/*
 * A Swing list of Item objects that shows each item's label and turns key and mouse input into
 * event messages for a listener. A Vector of items and the DefaultListModel of labels are kept in
 * step so that row i shows items element i; additions, replacements and removals change both, and
 * model changes run on the event dispatch thread, through invokeAndWait when called from another
 * thread. User actions set an action code on one shared ImageMessage and pass it to the listener,
 * mostly through fireEvent. bind must be called before adding items or opening popups, since it
 * supplies the navigation controller, the popup controller and the view used for coordinates.
 */
package com.evnorex.tooltip;

import com.evnorex.core.GameCanvas;
import com.evnorex.core.ViewSettings;
import com.evnorex.event.EventSink;
import com.evnorex.event.ImageMessage;
import com.evnorex.event.InputController;
import com.evnorex.common.node.Node2;
import com.evnorex.model.Item;
import com.evnorex.model.NavigationController;

import java.awt.Event;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;

final public class ItemList extends JList implements KeyListener,
    MouseListener, ActionListener, EventSink {
  /**
   * Receives every event this list sends; set by the constructor and replaced by bind.
   */
  private EventSink listener;
  private NavigationController context;
  /**
   * Created in bind; opens the popup for lists that are not in multi-select mode.
   */
  private PopupMenuController dispatcher;
  private boolean multiSelect;
  /**
   * One message reused for every key, click and relayed event, so each send overwrites fields set
   * by the previous one and keeps those it doesn't touch.
   */
  private ImageMessage message = new ImageMessage(this);
  private DefaultListModel model;
  /**
   * May be null, in which case addItem accepts every non-null item.
   */
  private ItemFilter filter;
  private GameCanvas view;
  /**
   * Action codes written onto the message: SELECT for space and arrow keys, OPEN for Enter, plain
   * clicks and action events, EXTEND for a click with the InputController modifier.
   */
  public static final short ACTION_SELECT = 1263;
  public static final short ACTION_OPEN = 1265;
  public static final short ACTION_EXTEND = 1267;
  /**
   * Items in row order, parallel to the labels in the list model; newest first because addItem
   * inserts at index 0.
   */
  private Vector items = new Vector(30); // of Item

  /**
   * Replaces the row's label when the item's current label differs from the shown one; returns
   * true only then, and false for null, absent or unchanged items.
   */
  public boolean updateItem(Item item) {
    if (item != null) {
      final Item item2 = item;
      // Lookup uses Item.equals, so an equal but distinct object finds the same row.
      int index = items.indexOf(item2);
      if (index >= 0) {
        final int index2 = index;
        String title = (String) ( (DefaultListModel) getModel()).getElementAt(index);
        if (!item2.getLabel().equals(title)) {
          // Removing then adding at the same index keeps the row position while swapping the
          // label.
          if (SwingUtilities.isEventDispatchThread() == true) {
            ( (DefaultListModel) getModel()).removeElementAt(index2);
            ( (DefaultListModel) getModel()).add(index2, item2.getLabel());
          }
          else {
            try {
              // invokeAndWait blocks until the EDT has made the change, so the model matches items
              // when this returns; an exception is only printed.
              SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                  ( (DefaultListModel) getModel()).removeElementAt(index2);
                  ( (DefaultListModel) getModel()).add(index2, item2.getLabel());
                }
              });
            }
            catch (Exception ex) {
              ex.printStackTrace();
            }
          }
          return true;
        }
      }
    }
    return false;
  }

  public void attachTo(EventSink panel) {
  }

  public Item getSelectedItem() {
    Item item = null;
    int index = getSelectedIndex();
    // getSelectedIndex is -1 with no selection, which these bounds turn into a null result.
    if ( (index >= 0) && (items.size() > 0) && (index < items.size())) {
      item = (Item) items.elementAt(index);
    }
    return item;
  }

  /**
   * Returns a fresh array in row order, so callers can change it without touching the list.
   */
  public Item[] getItems() {
    Vector topics = new Vector();
    topics.addAll(items);
    Item[] array = new Item[topics.size()];
    for (int i = 0, j = topics.size(); i < j;
         i++) {
      array[i] = (Item) topics.elementAt(i);
    }
    return array;
  }

  public void setMultiSelect(boolean flag) {
    multiSelect = flag;
  }

  public void keyTyped(KeyEvent event) {}

  private void showPopup(MouseEvent e) {
    // Command starts at 53; the InputController modifier changes it to 63, and Shift, tested last,
    // overrides either to 65.
    short command = 53;
    if ( (e.getModifiers() & InputController.modifierOffset()) != 0) {
      command = 63;
    }
    if ( (e.getModifiers() & Event.SHIFT_MASK) != 0) {
      command = 65;
    }
    // A new message is built rather than reusing the shared one, so the popup request leaves its
    // fields alone.
    final ImageMessage msg = new ImageMessage(this);
    Point location = new Point(e.getX(), e.getY());
    // The click point goes from list coordinates to screen and then to the view's coordinates;
    // view is null until bind.
    SwingUtilities.convertPointToScreen(location, this);
    SwingUtilities.convertPointFromScreen(location, view);
    msg.setPosition(location.x, location.y);
    msg.setCommand(command);
    msg.setAction( (short) 259);
    msg.setCategory( (short) 262);
    msg.setPriority( (short) 284);
    listener.handlePacket(msg);
  }

  public void mousePressed(MouseEvent paramMouseEvent) {}

  public Node2[] getItemKeys() {
    Vector topics = new Vector();
    topics.addAll(items);
    Node2[] array = new Node2[topics.size()];
    for (int i = 0, j = array.length; i < j; i++) {
      array[i] = ( (Item) topics.elementAt(i)).getKey();
    }
    return array;
  }

  /**
   * Wires the list into its surroundings: tabList replaces the constructor's listener, a popup
   * controller is built over this list and the navigation controller, and the items vector is
   * given to the settings.
   */
  public void bind(NavigationController natController, ViewSettings settings,
                   EventSink tabList, GameCanvas ticketDialog) {
    listener = tabList;
    context = natController;
    view = ticketDialog;
    dispatcher = new PopupMenuController(this, context);
    settings.setPanels(items);
  }

  public void mouseEntered(MouseEvent paramMouseEvent) {}

  /**
   * Adds the item's row to the current selection and returns true, or returns false if the item
   * isn't listed.
   */
  public boolean selectItem(Item item) {
    int[] indices = null;
    int[] newIndices = null;
    int index;
    if ( (index = items.indexOf(item)) >= 0) {
      indices = this.getSelectedIndices();
      newIndices = appendIndex(indices, index);
      // Under the single selection mode set in the constructor the last index given wins, so the
      // appended row becomes the only selection.
      this.setSelectedIndices(newIndices);
      return true;
    }
    return false;
  }

  /**
   * context, view and dispatcher stay null until bind.
   */
  public ItemList(EventSink eventSink, ItemFilter itemFilter) {
    super();
    listener = eventSink;
    filter = itemFilter;
    multiSelect = false;
    context = null;
    view = null;
    dispatcher = null;
    model = new DefaultListModel();
    setModel(model);
    // Single selection is fixed here; setMultiSelect only changes how popups are shown, not the
    // selection mode.
    setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    addKeyListener(this);
    addMouseListener(this);
  }

  /**
   * Linear scan over items comparing each key with equals.
   */
  public boolean containsKey(Node2 key) {
    for (int i = 0, j = items.size(); i < j; i++) {
      if ( ( (Item) items.get(i)).getKey().equals(key)) {
        return true;
      }
    }
    return false;
  }

  public Item getItem(int index) {
    // Returns null for an index at or beyond the end.
    if ( (items != null) && (items.size() > index)) {
      return (Item) items.get(index);
    }
    return null;
  }

  public void keyPressed(KeyEvent keyEvent) {}

  private void fireEvent() {
    // Every fire uses command 170; callers set the action first.
    message.setCommand( (short) 170);
    listener.handlePacket(message);
  }

  public void mouseReleased(MouseEvent mouseEvent) {}

  /**
   * Two passes: count entries not equal to index, then copy them in order; every occurrence is
   * dropped, e.g. {2, 5, 2} without 2 gives {5}, and an absent index returns an equal copy.
   */
  public int[] removeIndex(int[] array, int index) {
    int length = 0;
    for (int i = 0; i < array.length; i++) {
      if (array[i] != index) {
        length++;
      }
    }
    int[] x = new int[length];
    int j = -1;
    for (int i = 0; i < array.length; i++) {
      if (array[i] != index) {
        j++;
        x[j] = array[i];
      }
    }
    return x;
  }

  public int itemCount() {
    return items.size();
  }

  /**
   * Copies the array and puts index at the end without checking for duplicates, e.g. {1, 4} plus 7
   * gives {1, 4, 7}.
   */
  public int[] appendIndex(int[] array, int index) {
    int[] x = new int[array.length + 1];
    for (int i = 0; i < array.length; i++) {
      x[i] = array[i];
    }
    x[array.length] = index;
    return x;
  }

  /**
   * Each element goes through addItem, so the filter and duplicate checks apply and every element
   * must be an Item; since each is inserted at the top, rows end up in reverse enumeration order.
   */
  public void addItems(Enumeration eList) {
    if (eList != null) {
      for (Enumeration e = eList; e.hasMoreElements(); ) {
        addItem( (Item) e.nextElement());
      }
    }
  }

  public void setItemRenderer(PieceRenderer renderer) {
    setCellRenderer(renderer);
  }

  /**
   * An action event sends ACTION_OPEN, the same as Enter.
   */
  public void actionPerformed(ActionEvent actionEvent) {
    message.setAction(ACTION_OPEN);
    fireEvent();
  }

  /**
   * Inserts the item as the first row and returns true; null items, items the filter rejects and
   * items already listed by equals are refused with false.
   */
  public boolean addItem(Item item) {
    if (item == null) {
      return false;
    }
    if (filter != null) {
      if (filter.accepts(item) == false) {
        return false;
      }
    }
    int[] indices = null;
    int[] newIndices = null;
    // The label goes into the model before the item goes into items; both end up at index 0.
    if ( (item != null) && (items.indexOf(item) < 0)) {
      if (SwingUtilities.isEventDispatchThread() == true) {
        ( (DefaultListModel) getModel()).add(0, item.getLabel());
      }
      else {
        try {
          SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
              ( (DefaultListModel) getModel()).add(0, item.getLabel());
            }
          });
        }
        catch (Exception ex) {
          ex.printStackTrace();
        }
      }
      // If the item equals the navigation controller's current node, row 0 joins the selection;
      // context comes from bind, so this needs bind first.
      if (item.equals(context.getCurrentNode())) {
        indices = super.getSelectedIndices();
        newIndices = appendIndex(indices, 0);
        super.setSelectedIndices(newIndices);
      }
      items.insertElementAt(item, 0);
      return true;
    }
    return false;
  }

  /**
   * Items in the order getSelectedIndices returns, which is ascending row order.
   */
  public Object[] getSelectedItems() {
    int array[] = this.getSelectedIndices();
    Item[] x = new Item[array.length];
    for (int i = 0; i < array.length; i++) {
      x[i] = (Item) items.elementAt(array[i]);
    }
    return x;
  }

  public boolean hasNoItems() {
    return items.isEmpty();
  }

  /** The keys of the selected items. */
  public Node2[] getSelectedNodes() {
    Object[] selected = getSelectedItems();
    Node2[] keys = new Node2[selected.length];
    for (int i = 0; i < selected.length; i++) {
      keys[i] = ( (Item) selected[i]).getKey();
    }
    return keys;
  }

  public Node2[] getSelectedIds() {
    return getSelectedNodes();
  }

  /**
   * Handled on key release: Enter opens, Escape sends command 363, and space and the arrows send a
   * select.
   */
  public void keyReleased(KeyEvent keyEvent) {
    switch (keyEvent.getKeyCode()) {
      case KeyEvent.VK_ENTER:
        message.setAction(ACTION_OPEN);
        fireEvent();
        break;
      case KeyEvent.VK_ESCAPE:
        // Escape bypasses fireEvent, so the message keeps whatever action the previous event set.
        message.setCommand( (short) 363);
        listener.handlePacket(message);
        break;
      case KeyEvent.VK_SPACE:
      case KeyEvent.VK_UP:
      case KeyEvent.VK_DOWN:
        message.setAction(ACTION_SELECT);
        fireEvent();
        break;
    }
  }

  /**
   * Decides between popup, extend and open for a click; the shared message first gets the click
   * position in list coordinates.
   */
  public void mouseClicked(MouseEvent e) {
    message.setPosition(e.getX(), e.getY());
    boolean popup = false;
    int modifiers = e.getModifiers();
    // META_MASK in mouse modifiers marks a right-button click.
    if ( (modifiers & Event.META_MASK) != 0) {
      popup = true;
    }
    // On macOS a control-click with button one and no other modifier counts as a popup too.
    if (InputController.isMacOs) {
      // control-click
      if (modifiers == (Event.CTRL_MASK | MouseEvent.BUTTON1_MASK)) {
        popup = true;
      }
    }
    if (popup == true) {
      // Multi-select lists ask the listener to show the popup; others use their own dispatcher,
      // passing every item, not only the selected one, along with the selected item.
      if (this.multiSelect) {
        showPopup(e);
      }
      else {
        Item[] selected = getItems();
        Item currentItem = getSelectedItem();
        // An empty list opens no popup.
        if (selected.length > 0) {
          message.setItems(selected);
          this.dispatcher.showPopup(273, message,
                                    context.getCurrentNode(), currentItem);
        }
      }
    }
    else if (e.getModifiers() == InputController.modifierOffset() + 16) {
      // Reached when the modifiers equal modifierOffset() plus 16, the AWT BUTTON1_MASK, so that
      // modifier with a left click and nothing else extends instead of opening.
      message.setAction(ACTION_EXTEND);
      fireEvent();
    }
    else {
      // Any other click, including other modifier combinations, opens.
      message.setAction(ACTION_OPEN);
      fireEvent();
    }
  }

  /**
   * Drops the item's row from the selection and returns true, or returns false if the item isn't
   * listed.
   */
  public boolean deselectItem(Item item) {
    int index = items.indexOf(item);
    int[] indices = this.getSelectedIndices();
    int[] newIndices = new int[Math.max(0, indices.length - 1)];
    if (index >= 0) {
      indices = this.getSelectedIndices();
      newIndices = removeIndex(indices, index);
      this.setSelectedIndices(newIndices);
      return true;
    }
    return false;
  }

  public boolean isMultiSelect() {
    return multiSelect;
  }

  /**
   * Relays an incoming message: its fields are copied into the shared message, its command becomes
   * the action, and the listener gets it with command 170.
   */
  public void handlePacket(ImageMessage msg) {
    msg.copyTo(message);
    message.setAction(msg.getCommand());
    fireEvent();
  }

  public void mouseExited(MouseEvent paramMouseEvent) {}

  /**
   * Clears the rows rather than child components as Container.removeAll would; the model is
   * cleared on the EDT before items is emptied.
   */
  public void removeAll() {
    try {
      if (SwingUtilities.isEventDispatchThread() == true) {
        ( (DefaultListModel) getModel()).clear();
      }
      else {
        SwingUtilities.invokeAndWait(new Runnable() {
          public void run() {
            ( (DefaultListModel) getModel()).clear();
          }
        });
      }
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    items.removeAllElements();
  }

  /** Removes the row of the thought (the row equal to it), as removeItem does. */
  public boolean remove(com.evnorex.bfc.brain.Thought thought) {
    // indexOf compares by equals, so this finds the row equal to the thought; null gives false
    // without searching.
    int index = thought == null ? -1 : items.indexOf(thought);
    return index >= 0 && removeItem((Item) items.elementAt(index));
  }

  /**
   * Removes the item's row and returns true, or returns false for null or unlisted items.
   */
  public boolean removeItem(Item item) {
    if (item != null) {
      final int index;
      if ( (index = items.indexOf(item)) >= 0) {
        // items shrinks first, then the model row at the same index; index is final so the EDT
        // task can use it.
        items.removeElementAt(index);
        if (SwingUtilities.isEventDispatchThread() == true) {
          ( (DefaultListModel) getModel()).removeElementAt(index);
        }
        else {
          try {
            SwingUtilities.invokeAndWait(new Runnable() {
              public void run() {
                ( (DefaultListModel) getModel()).removeElementAt(index);
              }
            });
          }
          catch (Exception ex) {
            ex.printStackTrace();
          }
        }
        return true;
      }
    }
    return false;
  }
}
