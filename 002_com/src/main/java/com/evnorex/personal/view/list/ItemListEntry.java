package com.evnorex.personal.view.list;

import com.evnorex.model.Item;

/**
 * A list row that holds an item: the item and its depth in the list's outline.
 */
public class ItemListEntry extends ListItem {

    public ItemListEntry(Item item, int depth) {
        super(item, depth);
    }

    public Item getItem() {
        return (Item) getNode();
    }

    public int getDepth() {
        return getLevel();
    }
}
