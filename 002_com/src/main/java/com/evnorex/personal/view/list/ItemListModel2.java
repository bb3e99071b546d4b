package com.evnorex.personal.view.list;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.personal.brainfile.SearchResults;
import com.evnorex.personal.view.MainFrame;

import java.util.Vector;

import javax.swing.AbstractListModel;

/**
 * List model of the items of search results, one ListItem a row, optionally followed by a label row
 * that asks for more. Pages of results are appended with addResults.
 */
public class ItemListModel2 extends AbstractListModel {

    private final Vector<ListItem> rows = new Vector<ListItem>();

    /** Whether pages of results come before and after the first results given. */
    private final ThoughtListModel.PageInfo pageState;

    public ItemListModel2(MainFrame host, SearchResults results) {
        addResults(results);
        pageState = new ThoughtListModel.PageInfo(results != null && results.getOffset() > 0,
                results != null && results.isTruncated());
    }

    public ThoughtListModel.PageInfo getPageState() {
        return pageState;
    }

    public int getSize() {
        return rows.size();
    }

    public Object getElementAt(int row) {
        return rows.get(row);
    }

    /** Appends a row for each item of the results; notifyRowsAdded tells the list. */
    public void addResults(SearchResults results) {
        if (results == null) {
            return;
        }
        for (int i = 0; i < results.getCount(); i++) {
            if (results.getItem(i) != null) {
                rows.add(new ListItem(results.getItem(i), 0, rows.size()));
            }
        }
    }

    /** Tells the list that the rows from that one on were added. */
    public void notifyRowsAdded(int first) {
        if (first < rows.size()) {
            fireIntervalAdded(this, first, rows.size() - 1);
        }
    }

    /** Appends the label row that asks for the next results. */
    public void addMoreEntry(String label) {
        rows.add(new ListItem(label, rows.size()));
        fireIntervalAdded(this, rows.size() - 1, rows.size() - 1);
    }

    /** Removes the label rows, keeping the results. */
    public void clear() {
        for (int i = rows.size() - 1; i >= 0; i--) {
            if (rows.get(i).getNode() == null) {
                rows.remove(i);
                fireIntervalRemoved(this, i, i);
            }
        }
    }

    public void remove(int row) {
        if (row >= 0 && row < rows.size()) {
            rows.remove(row);
            fireIntervalRemoved(this, row, row);
        }
    }

    public Thought getThoughtAt(int row) {
        return rows.get(row).getThought();
    }

    /** Repaints the rows of the thought with that id. */
    public void update(Object id) {
        for (int i = 0; i < rows.size(); i++) {
            if (isThought(i, id)) {
                fireContentsChanged(this, i, i);
            }
        }
    }

    /** Removes the rows of the thought with that id. */
    public void removeNode(Object id) {
        for (int i = rows.size() - 1; i >= 0; i--) {
            if (isThought(i, id)) {
                remove(i);
            }
        }
    }

    private boolean isThought(int row, Object id) {
        Thought thought = getThoughtAt(row);
        return thought != null && id != null && id.equals(thought.getId());
    }
}
