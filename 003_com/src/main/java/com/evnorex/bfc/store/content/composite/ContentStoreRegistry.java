/*
 * Keeps content stores in a Hashtable keyed by the string form of each store's ID, and resolves a
 * composite thought ID to the store named by its "Store" part.
 */
package com.evnorex.bfc.store.content.composite;

import com.evnorex.bfc.id.CompositeId;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.bfc.store.content.ContentStore;

import java.util.Hashtable;

public class ContentStoreRegistry {
    private Hashtable stores = new Hashtable();

    public ContentStoreRegistry() {

    }

    public ContentStore getStoreFor(ThoughtId thoughtID) throws Exception{
        CompositeId idComp = null;

        // Only CompositeId values are accepted; any other ID fails with ClassCastException before
        // any lookup is made.
        if ( !(thoughtID instanceof CompositeId) ) {
            throw new ClassCastException(
                    "id = {" + thoughtID + "} is not an instanceof IDComposite");
        }

        idComp = (CompositeId)thoughtID;
        ThoughtId storeId = idComp.getPart("Store");
        // Returns null if no store is registered under the extracted store ID.
        ContentStore contentStore = findStore(storeId);
        return contentStore;
    }

    public void registerStore(ContentStore content) {
        // Registering a store whose ID string matches an earlier store replaces the earlier one.
        this.stores.put(
            content.getId().toString(),
            content);
    }

    public ContentStore findStore(ThoughtId storeID) {
        return (ContentStore) this.stores.get(
            storeID.toString());
    }

}
