package com.evnorex.core.model.graph.binding;

import com.evnorex.db.pool.Vertex;
import com.evnorex.c.d.d.binding.ColumnList;

import java.util.ArrayList;

public final class Task
{
    private Vertex  root;

    private ArrayList items;

    /** Returned when there are no columns. */
    public static final int NO_INDEX = -1;

    public void setRoot(Vertex root) {
        this.root = root;
    }

    /** Creates a task with the specified root.
     * @param root Root vertex.
     */
    public Task(Vertex root) {
        setRoot(root);
        items = new ArrayList();
    }

    /** Returns the text of an entry: the value at the index, the
     * column's name and the root's name.
     * @param t Column.
     * @param i Index of the value.
     */
    public String formatEntry(ColumnList t,
                              int i) {
        return new StringBuilder(String.valueOf(t.valueAt(i))).append(t.getName()).append(root.getName()).toString();
    }


    /** Returns true if the specified index is a valid column.
     *
     * @param i Column index, non-negative.
     */
    private boolean hasIndex(int i) {
        if (items != null && i < items.size()) {
            return true;
        }
        return false;
    }

    /** Returns the column referenced by the unique caption.
     *
     * @param caption Label.
     */
    public ColumnList findItem(String caption)
        {
            int i = 0;
            ColumnList item = null;

            while (i < items.size()) {
                item = getItem(i);
                if (item.getName().equals(caption)) {
                    return item;
                }
                ++i;
            }
            return null;
        }

    /** Returns the specified column.
     *
     * @param index Column index.
     */
    public ColumnList getItem(int index) {
        return (ColumnList) items.get(index);
    }

    /** Creates a task without a root.
     */
    public Task() {
        items = new ArrayList();
    }

    /** Converts all columns to strings and returns a single
     *  array with the strings. The strings are organized by columns,
     *  with leftmost column's first, and it follows order of the
     *  columns.
     */
    public String[] toStringArray() {
        int totalLen = totalLength();
        String[] arr = new String[Math.max(totalLen, 0)];
        String[] itemContainer = null;
        int oCounter = 0;
        int i = 0;

        for (i = 0; i < size(); ++i) {
            itemContainer = itemStrings(i);
            System.arraycopy(itemContainer, 0,
                             arr, oCounter,
                             itemContainer.length);
            oCounter += itemContainer.length;
        }
        return arr;
    }

    /** Returns the root vertex.
     */
    public Vertex getRoot() {
        return root;
    }

    /** Returns the sum of all columns' lengths, or NO_INDEX if there
     *  are no columns.
     */
    public int totalLength() {
        int i = 0;
        int len = 0;

        if (hasIndex(0) == false) {
            return NO_INDEX;
        }
        for (i = 0; i < items.size(); ++i) {
            len += getItem(i).size();
        }
        return len;
    }

    /** Appends an item to the table.
     *
     * @param item Column data.
     */
    public boolean add(ColumnList item) {
        return items.add(item);
    }

    /** Returns the entries of the specified column as strings.
     */
    public String[] itemStrings(int n) {
        int size = 0;
        String[] container = null;
        ColumnList col = getItem(n);

        size = col.size();
        container = new String[size];

        for (int i = 0; i < col.size(); ++i) {
            container[i] = formatEntry(col, i);
        }
        return container;
    }

    /** Returns the number of columns, or NO_INDEX if there are none.
     */
    public int size() {
        if (hasIndex(0) == false) {
            return NO_INDEX;
        }
        return items.size();
    }
}
