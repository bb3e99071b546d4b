package com.evnorex.layout;

import com.evnorex.client.ui.Cell;
import com.evnorex.common.node.Node2;

import java.util.ArrayList;
import java.util.Vector;

/**
 * The cells of a view in layout order. A cell is also found by the key of the thought it shows.
 */
public class ViewList extends Vector<Cell> {

    public ViewList() {
        super();
    }

    public Cell getAt(int index) {
        if (index < 0 || index >= size()) {
            return null;
        }
        return get(index);
    }

    public Node2 getKey(int index) {
        Cell cell = getAt(index);
        return cell == null ? null : cell.getItemKey();
    }

    public Node2 keyAt(int index) {
        return getKey(index);
    }

    public int indexOfKey(Node2 key) {
        for (int i = 0; i < size(); i++) {
            Node2 other = getKey(i);
            if (other != null && other.equals(key)) {
                return i;
            }
        }
        return -1;
    }

    /** A key is found at the index of the cell that shows it; a cell at its own index. */
    public synchronized int indexOf(Object o) {
        if (o instanceof Node2) {
            return indexOfKey((Node2) o);
        }
        return super.indexOf(o);
    }

    public Cell find(Node2 key) {
        int index = indexOfKey(key);
        return index == -1 ? null : get(index);
    }

    /** A key is held when a cell of this list shows it; a cell when it is in the list. */
    public synchronized boolean contains(Object o) {
        if (o instanceof Node2) {
            return indexOfKey((Node2) o) != -1;
        }
        return super.contains(o);
    }

    public void insert(int index, Cell cell) {
        insertElementAt(cell, index);
    }

    /** Removes the cell of the key; false when no cell shows it. */
    public boolean drop(Node2 key) {
        int index = indexOfKey(key);
        if (index == -1) {
            return false;
        }
        removeElementAt(index);
        return true;
    }

    /** Reloads each cell from its thought. */
    public void refresh() {
        for (int i = 0; i < size(); i++) {
            get(i).reinit();
        }
    }

    public void setCount(int count) {
        setSize(count);
    }

    /** The keys of the cells, in order. */
    public ArrayList<Node2> toList() {
        ArrayList<Node2> keys = new ArrayList<Node2>();
        for (int i = 0; i < size(); i++) {
            keys.add(getKey(i));
        }
        return keys;
    }

    public Vector getAll() {
        return new Vector(this);
    }
}
