package com.evnorex.bfc.util.adapter;

import java.lang.reflect.Modifier;

import javax.servlet.ServletConfig;

import com.evnorex.bfc.composite.StoreParameters;
import com.evnorex.bfc.util.AdapterSource;
import com.evnorex.bfc.util.ReflectiveInstantiator;

/**
 * Makes store adapters: as a pool's source, adapters of one class built from the servlet's
 * configuration; createAdapter makes the adapter of one configured store from its settings.
 */
public class StoreAdapterFactory implements AdapterSource {

    private ServletConfig config;
    private ReflectiveInstantiator creator;

    /**
     * Loads the adapter class, which must be a public class that can be instantiated.
     */
    public StoreAdapterFactory(ServletConfig config, String adapterClass)
        throws ClassNotFoundException, InstantiationException, IllegalAccessException {
        this.config = config;
        Class type = Class.forName(adapterClass);
        if (type.isInterface() || Modifier.isAbstract(type.getModifiers())) {
            throw new InstantiationException(adapterClass);
        }
        if (!Modifier.isPublic(type.getModifiers())) {
            throw new IllegalAccessException(adapterClass);
        }
        creator = new ReflectiveInstantiator(adapterClass);
    }

    /** A new adapter of the configured class, built with the servlet configuration. */
    public synchronized Object create() throws Exception {
        creator.setConstructor(new Class[] { ServletConfig.class });
        creator.createInstanceWith(config);
        return (StoreAdapter) creator.getInstance();
    }

    /**
     * A new adapter for the store, of the class its settings name, built with those settings.
     */
    public static StoreAdapter createAdapter(StoreParameters storeParameters) throws Exception {
        String className = storeParameters.getStoreAdapterClass();
        if (className == null) {
            throw new Exception("No store adapter class configured for store "
                + storeParameters.getStoreId());
        }
        ReflectiveInstantiator creator = new ReflectiveInstantiator(className);
        creator.setConstructor(new Class[] { StoreParameters.class });
        creator.createInstanceWith(storeParameters);
        return (StoreAdapter) creator.getInstance();
    }
}
