package com.evnorex.bfc.overlay;

import com.evnorex.autocomplete.ListRenderer;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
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

import com.evnorex.bfc.brain.Brain;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.event.BrainEvent;
import com.evnorex.bfc.event.EventListener2;
import com.evnorex.bfc.event.InputController;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.bfc.view.BrainContext;
import com.evnorex.bfc.view.BrainPanel;

/**
 * Simple list for selecting thoughts.
 */
public class ThoughtList extends JList
    implements KeyListener, MouseListener, ActionListener, EventListener2 {

    /**
     * Action codes placed on the shared event to tell navigation, activation and modifier-click
     * apart.
     */
    public static final short KEY_NAVIGATE = 1263;
    public static final short KEY_ACTIVATE = 1265;
    public static final short KEY_DOUBLE_CLICK = 1267;

    /**
     * Parallel to the list model: index i here is the thought whose name is at index i in the
     * model. Every add, remove and update changes both at the same index.
     */
    private Vector thoughts = new Vector(30); // vector of thoughts

    /**
     * Shared by every dispatch except popups, so a listener sees its fields change between events.
     */
    private BrainEvent event = new BrainEvent(this); // event dispatched

    private EventListener2 listener;

    private boolean popupEnabled;

    private Brain brain;

    private BrainPanel brainPanel;

    private ThoughtPopupMenu popupHandler; // popup menu of thoughts

    private DefaultListModel model;

    /**
     * Creates a new <code>ThoughtList</code> object. The <code>attach()</code>
     * method should be used to attach this object to a Brain.
     *
     * @param listener The internal event listener to pass the list events.
     */
    public ThoughtList(EventListener2 listener) {
        this.listener = listener;
        this.popupEnabled = false;

        this.brain = null;
        this.brainPanel = null;
        this.popupHandler = null;
        this.model = new DefaultListModel();

        super.setModel(model);
        // In single-selection mode, setSelectedIndices keeps only the last index given. The
        // appended arrays below therefore end up selecting just the new index.
        super.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        super.addMouseListener(this);
        super.addKeyListener(this);
    }

    /**
     * Adds this list as a listener to a brain.
     * @param brain The brain that owns this thought list.
     * @param brainContext The context that receives the list of thoughts.
     * @param listener The internal event listener to pass the list events.
     * @param panel The brain panel used to position popup menus.
     */
    public void attach(Brain brain, BrainContext brainContext, EventListener2 listener,
                       BrainPanel panel) {
        this.listener = listener;
        this.brain = brain;
        this.brainPanel = panel;
        // brain, brainPanel and the popup handler are set only here. addThought, right-clicks and
        // popups need attach to have run first.
        this.popupHandler = new ThoughtPopupMenu(this,this.brain);
        brainContext.setSelectedThoughts(thoughts);
    }

    /**
     * Sets the List Cell Renderer for the list.
     * @param listRenderer The list rendered to use in the list
     */
    public void setListRenderer(ListRenderer listRenderer) {
        super.setCellRenderer(listRenderer);
    }

    /**
     * Adds a thought to the list
     * @param t The thought to add to the list.  No action is taken
     * if the thought is already added to the list.
     */
    public boolean addThought(Thought t) {
        int[] currentSelectedItems = (int[]) null;
        int[] newSelectedItems = (int[]) null;
        final ThoughtList list=this;

        // Null and already-present thoughts (by equals) are skipped.
        if (t != null && thoughts.indexOf(t) < 0) {
            // The model is changed on the event thread. invokeAndWait blocks until the row exists,
            // so the vector insert below lands at the same index. A failure is printed, and the
            // vector is still updated.
            if (SwingUtilities.isEventDispatchThread())
              ((DefaultListModel)list.getModel()).add(0, t.getName());
            else
            {
            try{
              SwingUtilities.invokeAndWait(new Runnable(){
                         public void run() {
                           ((DefaultListModel)list.getModel()).add(0, t.getName());
                         }
                       });
            }
            catch (Exception ex) {
              ex.printStackTrace();
            }
          }
            // The new row is at index 0, so selecting the active thought means adding index 0.
            if (t.equals(brain.getActiveThought())) // this is the current selected item...so keep that
            {
                // get the current selected indices
                currentSelectedItems = super.getSelectedIndices();
                newSelectedItems = appendSelectedIndex(currentSelectedItems, 0);
                super.setSelectedIndices(newSelectedItems);
            }

            thoughts.insertElementAt(t, 0); // always insert at top

            return(true);
        }
        return(false);
    }

    /**
     * Adds all thoughts to the list.
     * @param thoughtList An enumeration list of thoughts to add to the list.
     */
    public void addAll(Enumeration thoughtList) {
        if (thoughtList != null)
        {
            while (thoughtList.hasMoreElements()) {
                // Each thought goes to the top, so an enumeration of A, B, C shows as C, B, A.
                addThought((Thought)thoughtList.nextElement());
            }
        }
    }

    /**
     * Removes all the thoughts from the list.
     */
    public void removeAll() {

        final ThoughtList list=this;
        try {
          if (SwingUtilities.isEventDispatchThread())
              ((DefaultListModel)list.getModel()).clear();
          else
              SwingUtilities.invokeAndWait(new Runnable(){
                              public void run() {
                                ((DefaultListModel)list.getModel()).clear();
                              }
                            });
      }
      catch (Exception ex) {
        ex.printStackTrace();
      }
      thoughts.removeAllElements();
    }

    /**
     * Removes a thought from the list.
     * @param t The thought to remove from the list.
     * @returns True if the thought was found and removed, otherwise false.
     */
    public boolean removeThought(Thought t) {
        final ThoughtList list=this;
        if (t != null) {
            final int i = thoughts.indexOf(t);
            if (i >= 0) {
                // Removing the same index from both the vector and the model keeps them parallel.
                thoughts.removeElementAt(i);
                if (SwingUtilities.isEventDispatchThread())
                  ((DefaultListModel)list.getModel()).removeElementAt(i);
                else
                {
                 try {
                    SwingUtilities.invokeAndWait(new Runnable(){
                                     public void run() {
                                         ((DefaultListModel)list.getModel()).removeElementAt(i);
                                     }
                                   });
                 }
                catch (Exception ex) {
                  ex.printStackTrace();
                }
              }
              return(true);
            }
        }
        return(false);
    }

    /**
     * Returns whether the list is empty or not
     * @return True if the list is empty (contains no thoughts), otherwise false.
     */
    public boolean isEmpty() {
        return(thoughts.isEmpty());
    }

    /**
     * Select the thought in the list
     * @param t The thought to select on the list.
     * @returns True if the thought was found in the list and selected, otherwise false.
     */
    public boolean selectThought(Thought t) {
        int[] currentSelectedItems = (int[]) null;
        int[] newSelectedItems = (int[]) null;
        int i = thoughts.indexOf(t);
        if (i >= 0) {
            currentSelectedItems = super.getSelectedIndices();
            newSelectedItems = appendSelectedIndex(currentSelectedItems, i);
            super.setSelectedIndices(newSelectedItems);
            return(true);
        }
        return(false);
    }

    /**
     * Deselect the thought in the list
     * @param t The thought to deselect on the list.
     * @returns True if the thought was found in the list and deselected, otherwise false.
     */
    public boolean deselectThought(Thought t) {
        // indexOf uses equals; a thought not in the list returns false.
        int i = thoughts.indexOf(t);
        int[] currentSelectedItems = super.getSelectedIndices();
        int[] newDeselectedItems = (int[]) null;

        if (i >= 0) {
            currentSelectedItems = super.getSelectedIndices();
            newDeselectedItems = removeSelectedIndex(currentSelectedItems, i);
            super.setSelectedIndices(newDeselectedItems);
            return(true);
        }
        return(false);
    }

    /**
     * Updates a thought in the list
     * @param t The thought to update in the list.
     * @returns True if the thought was found in the list and updated, otherwise false.
     */
    public boolean updateThought(Thought t)
    {
        String name = null;
        final ThoughtList list = this;

        if (t != null) {
            final int i = thoughts.indexOf(t);
            if (i >= 0) {
              // A row is rewritten only when the displayed name differs. An unchanged name returns
              // false even though the thought was found.
              name = (String)((DefaultListModel)super.getModel()).getElementAt(i);
              if (!t.getName().equals(name)) {
                if (SwingUtilities.isEventDispatchThread()) {
                  ((DefaultListModel)list.getModel()).setElementAt(t.getName(), i);
                }
                else {
                  try {
                      SwingUtilities.invokeAndWait(new Runnable(){
                                       public void run() {
                                         ((DefaultListModel)list.getModel()).setElementAt(t.getName(), i);
                                       }
                                     });
                   }
                  catch (Exception ex) { ex.printStackTrace(); }
               }
                return(true);
              }
            }
        }
        return(false);
    }

    /**
     * Enables the popup menu for thoughts in the list
     * @param enable True to enable the popup menu.  False disables
     * the popup menu when right-clicking on thoughts in the list.
     */
    public void setPopupEnabled(boolean enable) {
        popupEnabled = enable;
    }

    /**
     * Gets whether the popup menu is enabled or not.
     * @return True if the popup menu is enabled, otherwise false.
     */
    public boolean isPopupEnabled() {
        return(popupEnabled);
    }

    /**
     * Implements the <code>actionPerformed</code> method of the
     * <code>ActionListener</code> interface. (Selects items in
     * the findthought list).
     * @param e The action event fired.
     */
    public void actionPerformed(java.awt.event.ActionEvent e) {
        event.setActionCode(KEY_ACTIVATE);
        fireSelectionChanged();
    }

    /**
     * Implements the <code>keyReleased</code> method of the
     * <code>KeyListener</code> interface.  (Take action on releasing a key).
     */
    public void keyReleased(KeyEvent e) {
        switch(e.getKeyCode()) {
            case KeyEvent.VK_UP:
            case KeyEvent.VK_DOWN:
            case KeyEvent.VK_SPACE:  // navigate but don't activate
                event.setActionCode(KEY_NAVIGATE);
                fireSelectionChanged();
                break;
            // Escape sends its own event type straight to the listener instead of the
            // selection-changed type.
            case KeyEvent.VK_ESCAPE:
                event.setEventType((short) 363);
                listener.onEvent(event);
                break;
            case KeyEvent.VK_ENTER:
                event.setActionCode(KEY_ACTIVATE);
                fireSelectionChanged();
                break;
        }
    }

    /**
     * Implements the <code>keyPressed</code> method of the
     * <code>KeyListener</code> interface.  This method is just
     * for letting you know that you pressed a key, but don't
     * do anything.
     */
    public void keyPressed(KeyEvent e) { }

    /**
     * Implements the <code>keyTyped</code> method of the
     * <code>KeyListener</code> interface.  This key is just
     * for letting you know that you pressed a key, but don't
     * do anything.
     */
    public void keyTyped(KeyEvent e) { }

    /**
     * Fires a popup menu event to the listener, positioned in the
     * coordinates of the brain panel.
     * @param evt The mouse event fired.
     */
    private void firePopup(MouseEvent evt) {
        short eventType = 53;
        // other popup type when the modifier key is down
        if ((evt.getModifiers() & InputController.modifierKeyMask()) != 0) {
            // Shift is tested after the modifier key, so Shift decides the type when both are
            // held.
            eventType = 63;
        }
        // other popup type when SHIFT is down
        if ((evt.getModifiers() & InputEvent.SHIFT_MASK) != 0) {
            eventType = 65;
        }

        // A fresh event keeps popup fields off the shared event.
        final BrainEvent popupEvent = new BrainEvent(this);
        final Point p = new Point(evt.getX(), evt.getY());

        // Converts from list coordinates through the screen into brainPanel coordinates, which
        // requires brainPanel to be set.
        SwingUtilities.convertPointToScreen(p, this);
        SwingUtilities.convertPointFromScreen(p, brainPanel);
        // x,y coordinates dispatched with this event is that of the brainPanel
        // which is not the same coordinates used by the frame.
        popupEvent.setPosition(p.x, p.y);
        popupEvent.setEventType(eventType); // this is set from above
        popupEvent.setActionCode((short)259);
        popupEvent.setDetailCode((short)262);
        popupEvent.setGroupCode((short)284);
        listener.onEvent(popupEvent);
    }
    /**
     * Implements the <code>mouseClicked</code> method of the
     * <code>MouseListener</code> interface.
     * @param evt The mouse event fired.
     */
    public void mouseClicked(MouseEvent evt) {
        event.setPosition(evt.getX(), evt.getY());
        final int mod = evt.getModifiers();
        boolean rightClick = false;

        if ((mod & InputEvent.BUTTON3_MASK) != 0) {
            rightClick = true;
        }

        // flag right click on MAC
        if (InputController.IS_MAC && mod == (InputEvent.BUTTON1_MASK + InputEvent.CTRL_MASK)) {
            rightClick = true;
        }

        // show right-click menu
        if (rightClick) {
            // when popup menu is enabled...just fire the event
            if (this.popupEnabled) {
                firePopup(evt);
            } else {
                // With popups disabled, the local menu opens with every thought as the selection it
                // reads. Nothing opens when the list is empty.
                Thought allThoughts[] = getAllThoughts();
                Thought selected = getSelectedThought();
                if (allThoughts.length > 0) {
                    event.setSelection(allThoughts);
                    popupHandler.showMenu(273, event, brain.getActiveThought(), selected);
                }
            }


        } else if (evt.getModifiers()==(InputEvent.BUTTON1_MASK +
                                     InputController.modifierKeyMask())) {
            // modifier-click is treated as a double click
            event.setActionCode(KEY_DOUBLE_CLICK);
            fireSelectionChanged();
        } else { // plain click activates the thought
            event.setActionCode(KEY_ACTIVATE);
            fireSelectionChanged();
        }
    }

    /**
     * Implements the <code>mousePressed</code> method of the
     * <code>MouseListener</code> interface.
     * @param evt The mouse event fired.
     */
    public void mousePressed(MouseEvent evt) { }

    /**
     * Implements the <code>mouseReleased</code> method of the
     * <code>MouseListener</code> interface.
     * @param evt The mouse event fired.
     */
    public void mouseReleased(MouseEvent evt) { }

    /**
     * Implements the <code>mouseEntered</code> method of the
     * <code>MouseListener</code> interface.
     * @param evt The mouse event fired.
     */
    public void mouseEntered(MouseEvent evt) { }

    /**
     * Implements the <code>mouseExited</code> method of the
     * <code>MouseListener</code> interface.
     * @param evt The mouse event fired.
     */
    public void mouseExited(MouseEvent evt) { }

    public void handleEvent(BrainEvent event) {
        onEvent(event);
    }

    /**
     * Processes <code>BrainEvent</code>s
     * @param e The event to process.
     */
    public void onEvent(BrainEvent e) {
        // The incoming event is copied into the shared one, its type becomes the action code, and
        // it is re-sent as a selection change.
        e.copyTo(event);
        event.setActionCode(e.getEventType());

        fireSelectionChanged();
    }

    /**
     * Not used by this list.
     * @param l The <code>EventListener</code> to receive the events.
     */
    public void setListener(EventListener2 l) {
    }

    /**
     * Fires the selection changed event to the listener.
     */
    private void fireSelectionChanged() {
        event.setEventType((short)170);
        listener.onEvent(event);
    }

    /**
     * Gets the currently selected thought in the <code>list</code>
     * @return The selected thought. Or <code>null</code> if no
     * thought is selected.
     */
    public Thought getSelectedThought() {
        int i = getSelectedIndex();
        Thought thought = (Thought)null;
        // Checks the index against the vector as well as the selection, returning null when the
        // two disagree.
        if (i >= 0 && thoughts.size() > 0) {
            if (i < thoughts.size())
                thought = (Thought)thoughts.elementAt(i);
        }
        return(thought);
    }

    /**
     * Gets a list of all selected thoughts in the <code>list</code>
     * @returns An array of selected thoughts. Or an empty
     * array if nothing is selected.
     */
    public Object[] getSelectedThoughts() {
        int[] items = getSelectedIndices();
        Thought[] thoughtsArray = new Thought[items.length];
        for (int i = 0; i < items.length; i++) {
            // Assumes every selected index is valid in the vector, which holds while the two stay
            // parallel.
            thoughtsArray[i] = (Thought)thoughts.elementAt(items[i]);
        }
        return(thoughtsArray);
    }

    /**
     * Gets a list of all thoughts in the <code>list</code>
     * @returns An array of all thoughts. Or an empty
     * array if the list is empty.
     */
    public Thought[] getAllThoughts() {
        // Returns a copy, so later list changes do not alter the array. The local name hides the
        // field.
        Vector thoughtList = new Vector();
        thoughtList.addAll(thoughts);

        Thought[] thoughts = new Thought[thoughtList.size()];
        for (int i = 0; i < thoughts.length; i++) {
            thoughts[i] = (Thought)thoughtList.elementAt(i);
        }
        return(thoughts);
    }

    /**
     * Get a thought at the specified index in the list.
     * @param index The index position of the thought to retrieve.
     * @return The thought selected. Returns null if an invalid
     * index or no thought is found.
     */
    public Thought getThought(int index) {
        // Both bounds are checked; an index outside the list returns null.
        if (thoughts != null && index >= 0 && thoughts.size() > index) {
            return((Thought)thoughts.get(index));
        }
        return((Thought)null);
    }

    /**
     * Checks whether this list contains a thought with the specified thoughtId
     * @param id The thought Id to check for in the list.
     * @return True if the a thought is found with the thoughtId specified.
     */
    public boolean containsThoughtId(ThoughtId id) {
        int size = thoughts.size();
        for (int i = 0; i < size; i++) {
            // Every stored thought must return a non-null id.
            if (((Thought)thoughts.get(i)).getId().equals(id)) return(true);
        }
        return(false);
    }

    /**
     * Appends a selected index position to a list of already selected item
     * positions
     * @param selectedItems The list of already selected items
     * @param index The index position of the new item to add.
     * @return The complete list of selected items with the new index appended.
     */
    public int[] appendSelectedIndex(int[] selectedItems, int index) {
        // Duplicates are not checked: {3} with index 0 gives {3, 0}.
        int[] newSelectedItems = new int[selectedItems.length + 1];
        for (int i = 0; i < selectedItems.length; i++) {
            newSelectedItems[i] = selectedItems[i];
        }
        newSelectedItems[selectedItems.length] = index;
        return(newSelectedItems);
    }

    /**
     * Removes an index position from a list of already selected item
     * positions
     * @param selectedItems The list of already selected items
     * @param index The index position of the item to remove.
     * @return The complete list of selected items with the selected index removed.
     */
    public int[] removeSelectedIndex(int[] selectedItems, int index) {
        // count starts at -1 so the first kept entry goes to slot 0. Every entry equal to the index
        // is dropped. Removing 5 from {2, 5, 7} gives {2, 7}; if 5 is absent, all entries are kept.
        int count = -1;
        int kept = 0;
        for (int i = 0; i < selectedItems.length; i++) {
            if (selectedItems[i] != index) kept++;
        }
        int[] newDeselectedItems = new int[kept];

        for (int i = 0; i < selectedItems.length; i++) {
            if (selectedItems[i] != index) {
                count++;
                newDeselectedItems[count] = selectedItems[i];
            }
        }
        return(newDeselectedItems);
    }

    /**
     * Returns the number of thoughts in the list.
     * @return The thought count of the list.
     */
    public int getThoughtCount() {
        return(thoughts.size());
    }

}
