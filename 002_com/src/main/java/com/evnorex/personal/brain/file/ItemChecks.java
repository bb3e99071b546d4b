package com.evnorex.personal.brain.file;

import com.evnorex.model.Item;

/**
 * Checks on items that a store loaded while it looked for a folder's entries.
 */
public final class ItemChecks {

    private ItemChecks() {
    }

    /**
     * Whether the item, loaded through its entries after its folder's own path found nothing,
     * means that what is shown is out of date: so whenever such an item was loaded.
     */
    public static boolean needsRefresh(Item item) {
        return item != null;
    }
}
