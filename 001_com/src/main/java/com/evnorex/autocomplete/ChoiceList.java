package com.evnorex.autocomplete;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.common.net.EventSink;
import com.evnorex.common.net.ViewItem;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JList;
import javax.swing.ListSelectionModel;

import unnamed.StringDecryptor;

/**
 * This is a list of options.  Users should add items to the list, and
 * ChoiceList will display them all to the user.
 */
public final class ChoiceList extends JList implements MouseListener, MouseMotionListener,
        KeyListener {
    /**
     * All of the options in this list
     */
    private Vector items = null;

    /**
     * Command sent when an item is opened.
     */
    public static final short OPEN_COMMAND = 1265;
    /**
     * True if a double click opens the clicked item
     */
    private boolean multiSelect;
    /**
     * This is what handles the command
     */
    private EventSink commandHandler;
    /**
     * Command sent when the selection changes.
     */
    public static final short SELECT_COMMAND = 1263;
    /**
     * All text labels of items in this list
    */
    private Vector labels = null;

    private int mouseDownX;
    public static final short CANCEL_COMMAND = 1261;
    /**
     * Repeatedly used object for sending commands.
     */
    private ViewItem commandSender = null;

    public void mouseDragged(MouseEvent e) {
        System.out.println(StringDecryptor.decryptXorString("") + e);
    }

    /**
     * There is no need for this event
     */
    public void keyPressed(KeyEvent event) {}

    /**
     * This adds all items in the given Enumeration to our existing list.
     *
     * @param newItems  These items will be added to this list.
     */
    public void addItems(Enumeration newItems) {
        if (newItems != null) {
            while (newItems.hasMoreElements()) {
                addItem((Thought) newItems.nextElement());
            }
        }
    }


    public void removeAll() {
        super.removeAll();
        items.removeAllElements();
        labels.removeAllElements();
    }

    /**
     * This gets an item from this list.  Different item types are
     * allowable, but their contents should be individually checkable.
     *
     * @param index    This is our index.
     * @return         The item object from the specified position. Null is
     *                 returned if there is no item in the list at the given index.
     */
    public Object getItem(int index) {
        if (index < 0 || index >= items.size())
            return null;
        return items.get(index);
    }

    /**
     * This selects the indexed item.
     *
     * @param index    This is our index.
     */
    public void selectIndex(int index) {
        super.setSelectedIndex(index);
    }

    /**
     * Constructor.
     */
    public ChoiceList(EventSink eventHandler) {
        commandHandler = null;
        multiSelect = true;

        commandHandler = eventHandler;

        items = new Vector(30);
        labels = new Vector();

        commandSender = new ViewItem(this);

        addMouseListener(this);
        addMouseMotionListener(this);
        addKeyListener(this);
    }

    public void applySelectionMode(boolean allowMultiSelect) {
        if (allowMultiSelect) {
            super.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        } else {
            super.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        }
    }

    public void keyTyped(KeyEvent e) {}

    public void mouseExited(MouseEvent e) {}

    /**
     * This gets the number of labels in this list.
     *
     * @return the number of labels
     */
    public int getLabelCount() {
        return labels.size();
    }

    /** The number of items in this list. */
    public int getItemCount() {
        return items.size();
    }

    /**
     * This gets the double click status.
     *
     * @return     True if a double click opens the clicked item.
     */
    public boolean isMultiSelect() {
        return multiSelect;
    }

    public void mouseEntered(MouseEvent e) {}

    /**
     * This sets whether a double click opens the clicked item.
     *
     * @param flag If true, a double click sends the open command.  Otherwise,
     *             every click sends the select command.
     */
    public void setMultiSelect(boolean flag) {
        multiSelect = flag;
    }

    /**
     * Returns the selected items as Thought objects; selected text lines
     * (see addText) are left out.
     */
    public Object[] getSelectedItems() {
        int[] selectedIndices;
        Thought[] results;
        int i;
        int count = 0;

        selectedIndices = getSelectedIndices();
        results = new Thought[selectedIndices.length];
        i = 0;
        while (i < selectedIndices.length) {
            if (items.elementAt(selectedIndices[i]) instanceof Thought)
                results[count++] = (Thought) items.elementAt(selectedIndices[i]);
            i++;
        }
        return java.util.Arrays.copyOf(results, count);
    }

    /**
     * This adds the given item to our list, and updates our list elements
     * accordingly.
     *
     * @param newItem  The item to add; nothing happens if it is null.
     */
    public void addItem(Thought newItem) {
        if (newItem != null) {
            items.addElement(newItem);
            labels.addElement(newItem.getLabel());
        } else {
            return;
        }
        super.setListData(labels);
    }

    /**
     * This changes the renderer for this object.
     *
     * @param newRenderer This is the renderer to use in the list.
     */
    public void setRenderer(SearchOptions newRenderer) {
        setCellRenderer(newRenderer);
    }

    /**
     * Enter sends the open command, escape sends its own command and space
     * or the up and down keys send the select command.
     *
     * @param keyEvent Contains the key that was released.
     */
    public void keyReleased(KeyEvent keyEvent) {
        switch (keyEvent.getKeyCode()) {
            case KeyEvent.VK_ESCAPE:
                commandSender.setCommand((short) 363);
                commandHandler.handle2(commandSender);
                break;
            case KeyEvent.VK_ENTER:
                commandSender.setSubCode(OPEN_COMMAND);
                fireCommand();
                break;
            case KeyEvent.VK_SPACE:
            case KeyEvent.VK_UP:
            case KeyEvent.VK_DOWN:
                commandSender.setSubCode(SELECT_COMMAND);
                fireCommand();
            default:
                break;
        }
    }

    /**
     * This remembers where the mouse was pressed.
     */
    public void mousePressed(MouseEvent e) {
        mouseDownX = e.getPoint().x;
    }

    /**
     * Delegates to the superclass.
     */
    public void setBounds(int x, int y, int width, int height) {
        super.setBounds(x, y, width, height);
    }

    /**
     * Notifies the command handler that a command has occurred.
     */
    private void fireCommand() {
        commandSender.setCommand(CANCEL_COMMAND);
        commandHandler.handle2(commandSender);
    }

    public void mouseReleased(MouseEvent e) {}

    /**
     * This creates and adds the list item for the given text if it is not
     * null.
     *
     * @param newItem  If this is not null, we add it as a new list entry.
     */
    public void addText(String newItem) {
        if (newItem != null) {
            items.addElement(newItem);
            labels.addElement(newItem);
        } else {
            return;
        }
        super.setListData(labels);
    }

    /**
     * This handles a mouse click.  A double click sends the open command,
     * any other click sends the select command.
     *
     * @param e  The mouse event.
     */
    public void mouseClicked(MouseEvent e) {
        if (e.getClickCount() == 2 && multiSelect == true) {
            commandSender.setSubCode(OPEN_COMMAND);
        } else {
            commandSender.setSubCode(SELECT_COMMAND);
        }
        fireCommand();
    }

    public void mouseMoved(MouseEvent e) {}
}
