package com.evnorex.personal.paging;

import com.evnorex.query.result.Request;

/**
 * The results panel that a page list (PagedListPanel) or a link list (LinkListPanel) sits in:
 * ResultsPanel, and SearchResultsPanel that shows the same results under its own method names.
 */
interface ResultsHost {

    void updateLayout(int index, int count);

    void fireSelectEvent(Request item, String text);

    void fireValueEvent(Request item, String text);

    void fireItemEvent(Request item, String text);

    void fireTextEvent(String text);

    void validate();

    void repaintPanel();

    int getRowCount();
}
