package com.evnorex.bfc.storage.access;

import java.util.Hashtable;

/**
 * Makes the user browser module of a store from the repository's UserBrowser settings.
 */
public class StoreRepositoryFactory extends ModuleFactory {

    public StoreRepositoryFactory(Hashtable options) {
        super(options);
    }

    /** A new user browser module, or null when the settings name no class. */
    public StoreRepository create() throws Exception {
        return (StoreRepository) createModule();
    }
}
