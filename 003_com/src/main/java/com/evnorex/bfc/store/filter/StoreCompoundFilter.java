package com.evnorex.bfc.store.filter;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.id.CompositeId;
import com.evnorex.bfc.id.ThoughtId;

/**
 * Keeps the thoughts of one store: a thought whose composite id names another store under
 * "Store" is filtered out. Ids that are not composite, or that carry no store part yet, pass.
 */
public class StoreCompoundFilter implements CompoundFilter {

    private String storeId;

    public StoreCompoundFilter(String storeId) {
        this.storeId = storeId;
    }

    public boolean accept(Thought thought, Object request) {
        if (thought == null) {
            return false;
        }
        ThoughtId id = thought.getId();
        if (storeId == null || !(id instanceof CompositeId)) {
            return true;
        }
        ThoughtId store = ((CompositeId) id).getPart("Store");
        return store == null || storeId.equals(store.toString());
    }
}
