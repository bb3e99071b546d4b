package com.lorvoria.editlive.java2.editor.lists.model;

import java.util.Iterator;
import java.util.SortedSet;

/**
 * A SimilarListItemIterator retrieves items from an underlying
 * iterator in groups of consecutive items that are similar according
 * to the given criteria.
 * 
 * The items must be sorted in the order the items appear on the page.
 * Each call to getLastItemInGroup returns the last item of the current
 * group and moves on to the next group; getFirstItemInGroup returns the
 * first item of the current group.
 */
public class SimilarListItemIterator {
    public static final ListItemCriteria SAME_TYPE_AND_INDENT_LEVEL = new ListItemCriteria() {
        public boolean similar(ListItem item1, ListItem item2) {
            // Items are similar only if they have equal list attributes and the same indent level.
            return item1.isSameListType(item2) && item1.getIndentLevel() == item2.getIndentLevel();
        }        
    };
    
    private Iterator items;
    /** The first item of the current group */
    private ListItem currentItem;
    
    private ListItemCriteria criteria;
    
    public SimilarListItemIterator (SortedSet items, ListItemCriteria criteria) {
        this.items = items.iterator();

        if (this.items.hasNext()) {
            currentItem = ((ListItem) this.items.next());
        }
        
        this.criteria = criteria;
    }
    
    public ListItem getFirstItemInGroup() {
        return currentItem;
    }
    
    public ListItem getLastItemInGroup() {
        ListItem lastItem = currentItem;
        while (items.hasNext()) {
            ListItem item = ((ListItem) items.next());
            // Each item is compared with the first item of the group, not with the one before it.
            if (!criteria.similar(currentItem, item)) {
                // The first non-similar item is consumed here and becomes the start of the next
                // group.
                currentItem = item;
                return lastItem;    
            }
            lastItem = item;  

        }
        currentItem = null;
        // Returns null when called on an empty set. After the final group, getFirstItemInGroup
        // returns null.
        return lastItem;
    }
}
