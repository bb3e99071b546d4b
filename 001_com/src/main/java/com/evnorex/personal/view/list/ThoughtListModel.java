package com.evnorex.personal.view.list;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.personal.model.phoenix.BrainDatabase;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.model.phoenix.ThoughtList;
import com.evnorex.store.phoenix.ThoughtIdConverter;

import java.util.Vector;

import javax.swing.AbstractListModel;

/**
 * List model of one page of thoughts: runs the query that a ThoughtList describes (its where
 * clause, extra tables, sort clause with its date, and paging values) in the open brain and holds
 * one row (a ListItem) per thought found, in the query's order.
 */
public class ThoughtListModel extends AbstractListModel {

    private final Vector rows = new Vector();
    private final PageInfo pageInfo;

    public ThoughtListModel(ThoughtList list) {
        boolean hasNext = false;
        int offset = 0;
        if (list != null) {
            offset = Math.max(0, list.getOffset());
            // the thought's creation date is selected, as the brain's thought select does, so that
            // a sort by it stays the thought's where the extra tables have one of their own
            StringBuffer sql = new StringBuffer("SELECT Thoughts.id, Thoughts.creationDateTime FROM Thoughts");
            if (list.getExtraTables() != null && list.getExtraTables().trim().length() > 0) {
                sql.append(list.getExtraTables());
            }
            Vector params = new Vector();
            String where = list.getFilter() == null ? "" : list.getFilter().trim();
            if (where.length() > 0) {
                sql.append(" WHERE ").append(where);
            }
            if (list.getOrderClause() != null && list.getOrderClause().trim().length() > 0) {
                sql.append(' ').append(list.getOrderClause());
                // the date is the start of the period that a sort by activity counts the
                // activations of: the sort clause takes it as its parameter
                if (list.getDate() != null && list.getOrderClause().indexOf('?') >= 0) {
                    params.add(new java.sql.Timestamp(list.getDate().getTime()));
                }
            }
            if (list.getLimit() > 0) {
                // one row more than the page shows tells whether a next page exists
                sql.append(" LIMIT ? OFFSET ?");
                params.add(new Integer(list.getLimit() + 1));
                params.add(new Integer(offset));
            }
            Vector found = BrainDatabase.queryRows(sql.toString(), params.toArray());
            PhoenixAPI api = PhoenixAPI.getInstance();
            for (int i = 0; i < found.size(); i++) {
                if (list.getLimit() > 0 && i == list.getLimit()) {
                    hasNext = true;
                    break;
                }
                Object id = ((Object[]) found.get(i))[0];
                Thought thought = id instanceof Number && api != null
                        ? api.getThought(ThoughtIdConverter.toThoughtId(((Number) id).intValue())) : null;
                if (thought != null) {
                    rows.add(new ListItem(thought, 0));
                }
            }
        }
        pageInfo = new PageInfo(offset > 0, hasNext);
    }

    public int getSize() {
        return rows.size();
    }

    public Object getElementAt(int index) {
        return index >= 0 && index < rows.size() ? rows.get(index) : null;
    }

    public Thought getThoughtAt(int index) {
        ListItem row = (ListItem) getElementAt(index);
        return row == null ? null : row.getThought();
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    /** Reads the thought's row again (after its name or state changed) and shows it anew. */
    public void refreshThought(ThoughtId id) {
        PhoenixAPI api = PhoenixAPI.getInstance();
        for (int i = 0; i < rows.size(); i++) {
            Thought thought = ((ListItem) rows.get(i)).getThought();
            if (thought != null && thought.getId() != null && thought.getId().equals(id)) {
                Thought fresh = api == null ? null : api.getThought(id);
                if (fresh != null) {
                    rows.set(i, new ListItem(fresh, 0));
                }
                fireContentsChanged(this, i, i);
            }
        }
    }

    /** Drops the rows; the list shows nothing until a new model is set. */
    public void dispose() {
        int size = rows.size();
        rows.clear();
        if (size > 0) {
            fireIntervalRemoved(this, 0, size - 1);
        }
    }

    /** Whether pages come before and after the one shown. */
    public static class PageInfo {

        private final boolean previous;
        private final boolean next;

        public PageInfo(boolean previous, boolean next) {
            this.previous = previous;
            this.next = next;
        }

        public boolean hasPreviousPage() {
            return previous;
        }

        public boolean hasNextPage() {
            return next;
        }
    }
}
