/*
 * Decides per item whether it may enter a list; ItemList.addItem refuses any item for which
 * accepts returns false.
 */
package com.evnorex.tooltip;

import com.evnorex.model.Item;

public interface ItemFilter {
    public boolean accepts(Item item);
}
