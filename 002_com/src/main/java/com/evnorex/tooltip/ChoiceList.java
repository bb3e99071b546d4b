package com.evnorex.tooltip;

import com.evnorex.event.EventSink;
import com.evnorex.event.ImageMessage;
import com.evnorex.model.Item;
import unnamed.StringDecryptor;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JList;
import javax.swing.ListSelectionModel;

public final class ChoiceList extends JList implements java.awt.event.MouseListener,
        java.awt.event.MouseMotionListener,
        KeyListener {

    private Vector items = null;
    public static final short EVENT_MOVE = 1263;
    public static final short EVENT_REFRESH = 1261;
    public static final short EVENT_CONFIRM = 1265;
    private EventSink host;
    private ImageMessage message;

    private Vector labels = null;
    private boolean doubleClick;


    /**
     * The number of labels shown in the list.
     */
    public int getCount() {
        return labels.size();
    }


    @Override
    public void removeAll() {
        super.removeAll();
        items.removeAllElements();
        labels.removeAllElements();
    }


    public void setRenderer(CellRenderer renderer) {
        setCellRenderer(renderer);
    }


    /**
     * Implementation of MouseListener.
     */
    @Override
    public void mouseExited(MouseEvent e) {
    }


    /**
     * Implementation of MouseMotionListener
     */
    @Override
    public void mouseMoved(MouseEvent e) {
    }

    /**
     * Implementation of the KeyListener interface.
     */
    @Override
    public void keyTyped(KeyEvent e) {

    }


    /**
     * Implementation of the KeyListener. The {@link #notifyHost}
     * method is called when a event involves a selection
     *
     * @param e The KeyEvent
     */
    @Override
    public void keyReleased(KeyEvent e) {

        switch (e.getKeyCode()) {

            case KeyEvent.VK_ESCAPE:
                message.setFlags((short) 363);
                host.handlePacket(message);
                break;

            case KeyEvent.VK_ENTER:
                message.setSecondaryMode(EVENT_CONFIRM);
                notifyHost();
                break;

            // on selection of a choice
            //
            case KeyEvent.VK_UP:
            case KeyEvent.VK_DOWN:
            case KeyEvent.VK_SPACE:
                message.setSecondaryMode(EVENT_MOVE);
                notifyHost();
        }

    }

    @Override
    public void mouseReleased(MouseEvent e) {
    }


    /**
     * Implementation of the KeyListener interface
     */
    @Override
    public void keyPressed(KeyEvent e) {
    }


    @Override
    public void setBounds(int x, int y, int w, int h) {
        super.setBounds(x, y, w, h);
    }


    public void addItem(Item item) {
        if (item == null)
            return;

        items.addElement(item);
        labels.addElement(item.getName());
        super.setListData(labels);
    }

    private int pressX;

    /**
     * Implementation of the MouseListener
     * @param e
     */
    @Override
    public void mousePressed(MouseEvent e) {
        pressX = e.getPoint().x;
    }

    public ChoiceList(EventSink host) {
        super();
        doubleClick = true;
        this.host = host;
        items = new Vector(30);
        labels = new Vector();
        message = new ImageMessage(this);
        addMouseListener(this);
        addMouseMotionListener(this);
        addKeyListener(this);
    }

    public void addItems(Enumeration values) {
        if (values == null)
            return;

        Item c = null;
        while (values.hasMoreElements()) {
            c = (Item) values.nextElement();
            addItem(c);
        }

    }


    public void addLabel(String label) {
        if (label == null)
            return;
        else {
            items.addElement(label);
            labels.addElement(label);
            super.setListData(labels);
        }
    }


    /**
     * Implementation of the MouseListener interface
     * @param e
     */
    @Override
    public void mouseClicked(MouseEvent e) {

        if (e.getClickCount() == 2 && doubleClick) {
            message.setSecondaryMode(EVENT_CONFIRM);
        } else {
            message.setSecondaryMode(EVENT_MOVE);
        }

        notifyHost();
    }

    private void notifyHost() {
        message.setFlags(EVENT_REFRESH);
        host.handlePacket(message);
    }


    /**
     * Retrieves the item at a specified index
     *
     * @param index Usually an index into the vector
     * @return The item if in the range of the vector or <code>null</code> otherwise
     */
    public Object getItem(int index) {
        if ((index < 0) || (index >= items.size()))
            return null;
        else
            return items.get(index);
    } // getItem(int)


    /**
     * Flags that the double click is on or off.
     * When on, a double click confirms the selection.
     *
     * @param value true to adhere to double click, false otherwise
     */
    public void setDoubleClick(boolean value) {
        doubleClick = value;
    } // setDoubleClick


    public Object[] getSelectedItems() {

        int[] indices = getSelectedIndices();

        Item[] selected = new Item[indices.length];

        int index = 0, item = 0, count = 0;

        while (index < indices.length) {

            item = indices[index];

            if (items.elementAt(item) instanceof Item)
                selected[count++] = (Item) items.elementAt(item);

            index++;
        }

        return java.util.Arrays.copyOf(selected, count);
    } // getSelectedItems


    public void setMultiSelect(boolean value) {

        if (value) {
            super.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        } else {
            super.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        }
    } // setMultiSelect


    /**
     * Implementation to satisfy MouseListener
     */
    @Override
    public void mouseEntered(MouseEvent e) {
    }


    public void selectIndex(int index) {
        super.setSelectedIndex(index);
    } // selectIndex


    /**
     * Determines whether this choice list is set to
     * double click mode
     * @return <code>true</code> if the list is in double click mode, false otherwise
     */
    public boolean isDoubleClick() {
        return doubleClick;
    } // isDoubleClick


    /**
     * Prints the drag event.
     */
    @Override
    public void mouseDragged(MouseEvent e) {
        System.out.println(StringDecryptor.decrypt("") + e);
    }


} // class ChoiceList
