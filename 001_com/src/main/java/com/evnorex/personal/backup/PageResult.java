package com.evnorex.personal.backup;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.common.model.ItemStore;

import java.util.ArrayList;
import java.util.Date;
import java.util.Vector;

/**
 * One page of the thoughts whose names match a search text: the hits from the offset on, at most the
 * page size of them, optionally only those changed since a date.
 */
public final class PageResult {
    private final String text;
    private final String field;
    private final int mode;
    private final int maxResults;
    private final int offset;
    private final Date since;
    private final Vector<Thought> items = new Vector<Thought>();
    private boolean truncated;

    public PageResult(String text, String field, int mode, int maxResults, int offset, Date since) {
        this.text = text;
        this.field = field;
        this.mode = mode;
        this.maxResults = maxResults;
        this.offset = offset;
        this.since = since;
    }

    /** Fills the page from the store; a store of null leaves it empty. */
    public void load(ItemStore store) {
        items.clear();
        truncated = false;
        if (store == null || text == null) {
            return;
        }
        ArrayList<Thought> found = store.filterByName(text);
        if (found == null) {
            return;
        }
        int skipped = 0;
        for (Thought thought : found) {
            if (since != null) {
                Date changed = store.getLastModified(thought.getNode());
                if (changed != null && changed.before(since)) {
                    continue;
                }
            }
            if (skipped++ < offset) {
                continue;
            }
            if (maxResults > 0 && items.size() >= maxResults) {
                truncated = true;
                break;
            }
            items.add(thought);
        }
    }

    public int getCount() {
        return items.size();
    }

    public int count() {
        return items.size();
    }

    public Thought nodeAt(int index) {
        return index < 0 || index >= items.size() ? null : items.get(index);
    }

    public Thought getItem(int index) {
        return nodeAt(index);
    }

    public void addItem(Thought thought) {
        if (thought != null && !items.contains(thought)) {
            items.add(thought);
        }
    }

    public boolean isTruncated() {
        return truncated;
    }

    public String getText() {
        return text;
    }

    public String getField() {
        return field;
    }

    public int getMode() {
        return mode;
    }
}
