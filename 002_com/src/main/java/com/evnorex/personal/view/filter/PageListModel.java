/*
 * Builds a three-state list of pages for editing a SearchFilter, using pages from the store's
 * PersonalFacade. Each StateLabelPanel gets state 1 when the filter includes the page, 2 when it
 * excludes it, and 0 otherwise. Row 0 stands for the null page and is always present, so page rows
 * start at index 1.
 */
package com.evnorex.personal.view.filter;

import com.evnorex.common.text.SyncTarget;
import com.evnorex.personal.brainfile.PersonalFacade;
import com.evnorex.personal.view.entries.TabEntry;

import java.util.Vector;

import javax.swing.DefaultListModel;

final class PageListModel extends DefaultListModel
{
    public PageListModel(final SyncTarget store, final SearchFilter filter) {
        final Vector<TabEntry> pages = PersonalFacade.of(store).getPages();
        final Vector<TabEntry> included = filter.getIncludedPages();
        final Vector<TabEntry> excluded = filter.getExcludedPages();
        // Inclusion is tested before exclusion, so a null held in both lists shows as state 1;
        // page rows below follow the same order.
        if (included.contains(null)) {
            this.addElement(new StateLabelPanel(null, 1));
        }
        else if (excluded.contains(null)) {
            this.addElement(new StateLabelPanel(null, 2));
        }
        else {
            this.addElement(new StateLabelPanel(null, 0));
        }
        for (int i = 0; i < pages.size(); ++i) {
            final TabEntry page = pages.get(i);
            int status = 0;
            if (included.contains(page)) {
                status = 1;
            }
            else if (excluded.contains(page)) {
                status = 2;
            }
            this.addElement(new StateLabelPanel(page, status));
        }
    }
}
