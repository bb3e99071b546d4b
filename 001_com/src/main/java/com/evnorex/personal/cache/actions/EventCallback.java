/*
 * Declares one callback method, onResult, that receives an Item.
 */
package com.evnorex.personal.cache.actions;

import com.evnorex.personal.items.Item;

public interface EventCallback {
    void onResult(Item item);
}
