package com.evnorex.bfc.content.composite;

import com.evnorex.bfc.id.CompositeId;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.bfc.store.content.ContentStore;

import java.util.Hashtable;

/**
 * This is a registry type class that lets you register content stores for later retrieval. It uses the 
 * content stores' ids as the key. 
 * 
 */
public class ContentStoreRegistry {
	
		//the container for all the stores contained in this registry
		private Hashtable    stores = new Hashtable();

		/**
		 * Gets the content store from the registry whose thought belongs to the content store
		 * contained in the given id.
		 * 
		 * @param thoughtID The thought's id whose content store we are looking for. 
		 * @return The content store for the given thoughtid.
		 */
		public ContentStore getContentStoreForThought(ThoughtId thoughtID) throws Exception {
			
			CompositeId idComp = null;
			
			//check to make sure it's the composite's thought id
			if (!(thoughtID instanceof CompositeId)) {
				// Plain ids carry no store part, so they are rejected before any lookup.
				throw new ClassCastException("id = {"+ thoughtID + "} is not an instanceof IDComposite");
			}
			
			//get the store part
			idComp = (CompositeId) thoughtID;
			// The "Store" part of the composite id names the owning store.
			ThoughtId storeId = idComp.getPart("Store");
			
			//now get the store with that id and return the store.
			ContentStore contentStore = getStore(storeId);
			
			// Null when no store is registered under that store part.
			return contentStore;
 		}
		
		/**
		 * Registers a store into the registry for later retrieval.
		 * 
		 * @param content The store to be registered.
		 */		
		public void registerStore(ContentStore content) {
			// Keyed by the id's string form, so registering a second store with the same id
			// replaces the first.
			stores.put(content.getId().toString(), content);
		}
		
		/**
		 * Gets a content store from the registry with the given id
		 * 
		 * @param storeID The id used to find the store. 
		 * @return The registered store, or null if none has that id.
		 */
		public ContentStore getStore(ThoughtId storeID) {
			// Any ThoughtId with the same string form finds the store. A null storeID throws.
			return (ContentStore) stores.get(storeID.toString());
		}
}
