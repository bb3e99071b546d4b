package com.evnorex.searchengine.properties;

import com.evnorex.config.Store;

/**
 * The search engine's settings: the store the indexes are configured from, read through a
 * PropertiesReader.
 */
public final class EngineProperties {

    private final Store store;
    private final PropertiesReader propertiesReader;

    public EngineProperties(Store store) {
        if (store == null) {
            throw new IllegalArgumentException("Invalid store");
        }
        this.store = store;
        this.propertiesReader = new PropertiesReader(store.getResolver());
    }

    public Store getStore() {
        return store;
    }

    public PropertiesReader getPropertiesReader() {
        return propertiesReader;
    }
}
