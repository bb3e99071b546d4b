/*
 * Orders tree nodes, or Items that wrap them, for sorting. Each comparison reads names, titles and
 * dates through a PersonalFacade built from the SyncTarget given at construction. compareRecords
 * applies the chosen primary key first and then fixed tie-breakers.
 */
package com.evnorex.personal.archive2;

import com.evnorex.common.text.SyncTarget;
import com.evnorex.common.util.NaturalOrderString;
import com.evnorex.common.node.Node2;
import com.evnorex.model.Item;
import com.evnorex.personal.brainfile.PersonalFacade;

import java.util.Comparator;
import java.util.Date;

@SuppressWarnings ("rawtypes")
public final class EntryComparator implements Comparator {
    // Any other sortMode value leaves the primary comparison at zero, so the order comes from the
    // tie-breakers alone.
    public final int
        SORT_MODIFIED = 1, SORT_ACCESSED = 2, SORT_CREATED = 3, SORT_NAME = 5;
    private int sortMode;
    private PersonalFacade dataSource;

    private int compareNames(Node2 first, Node2 second) {
        String name1 = dataSource.getNodeName(first);
        String name2 = dataSource.getNodeName(second);
        // Reference equality also covers both names being null. Equal names held in distinct
        // objects go on to the natural-order compare.
        if (name1 == name2) return 0;
        // A node without a name sorts after any named node.
        if (name1 == null && name2 != null) return 1;
        if (name1 != null && name2 == null) return -1;
        return NaturalOrderString.compareIgnoreCase(name1.toLowerCase(), name2.toLowerCase());
    }

    /**
     * Compares by the chosen sort key, then by title, name and creation date
     * to break ties.
     */
    public int compareRecords(Node2 n1, Node2 n2) {
        int result = 0;
        if (sortMode == SORT_NAME) {
            result = compareNames(n1, n2);
        } else if (sortMode == SORT_MODIFIED) {
            result = compareModifiedDates(n1, n2);
        } else if (sortMode == SORT_ACCESSED) {
            result = compareAccessedDates(n1, n2);
        } else if (sortMode == SORT_CREATED) {
            result = compareCreatedDates(n1, n2);
        }
        // For example, under SORT_MODIFIED two nodes with equal modified dates fall through to
        // titles, then names, then creation date.
        if (result != 0) return result;
        result = compareTitles(n1, n2);
        // Names are skipped here when they were already the primary key; creation dates are
        // skipped below for the same reason.
        if (result == 0 && sortMode != SORT_NAME) {
            result = compareNames(n1, n2);
        }
        if (result == 0 && sortMode != SORT_CREATED) {
            result = compareCreatedDates(n1, n2);
        }
        return result;
    }

    public EntryComparator(SyncTarget dataSource, int sortMode) {
        this.sortMode = sortMode;
        this.dataSource = PersonalFacade.of(dataSource);
    }

    private int compareCreatedDates(Node2 n1, Node2 n2) {
        Date createdDate1 = dataSource.getCreated(n1);
        Date createdDate2 = dataSource.getCreated(n2);
        // The arguments are reversed so the newer date sorts first. A null created date throws
        // NullPointerException.
        return createdDate2.compareTo(createdDate1);
    }

    private int compareTitles(Node2 n1, Node2 n2) {
        String title1 = dataSource.getTitle(n1);
        String title2 = dataSource.getTitle(n2);
        // Both titles must be non-null, and both are lower-cased before the comparison.
        return NaturalOrderString.compareIgnoreCase(title1.toLowerCase(), title2.toLowerCase());
    }

    @Override
    public int compare(Object obj1, Object obj2) {
        Node2 n1 = null, n2 = null;
        // Only obj1 is checked, so both arguments must be the same kind; a mix throws
        // ClassCastException.
        if (obj1 instanceof Item) {
            Item item1 = (Item) obj1;
            Item item2 = (Item) obj2;
            n1 = item1.getNode();
            n2 = item2.getNode();
        } else {
            n1 = (Node2) obj1;
            n2 = (Node2) obj2;
        }
        return compareRecords(n1, n2);
    }

    private int compareModifiedDates(Node2 n1, Node2 n2) {
        Date modifiedDate1 = dataSource.getModified(n1);
        Date modifiedDate2 = dataSource.getModified(n2);
        // Reversed like the creation dates, so the most recently modified node comes first.
        return modifiedDate2.compareTo(modifiedDate1);
    }

    private int compareAccessedDates(Node2 n1, Node2 n2) {
        Date accessedDate1 = dataSource.getAccessed(n1);
        Date accessedDate2 = dataSource.getAccessed(n2);
        // Reversed as well, so the most recently accessed node comes first.
        return accessedDate2.compareTo(accessedDate1);
    }
}
