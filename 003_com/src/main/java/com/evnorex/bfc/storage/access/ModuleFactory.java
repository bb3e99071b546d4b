package com.evnorex.bfc.storage.access;

import java.util.Hashtable;

import com.evnorex.bfc.util.ReflectiveInstantiator;

/**
 * Makes a store module from its settings table: the entry CLASS names the class to create, and an
 * instance that takes a Hashtable is given the whole table.
 */
class ModuleFactory {

    public static final String CLASS_KEY = "CLASS";

    private Hashtable options;

    ModuleFactory(Hashtable options) {
        this.options = options;
    }

    /** A new module, or null when the settings name no class. */
    Object createModule() throws Exception {
        String className = (String) options.get(CLASS_KEY);
        if (className == null || className.length() == 0) {
            return null;
        }
        ReflectiveInstantiator creator = new ReflectiveInstantiator(className);
        try {
            creator.setConstructor(new Class[] { Hashtable.class });
        } catch (NoSuchMethodException e) {
            return creator.createDefaultInstance();
        }
        creator.createInstance(new Object[] { options });
        return creator.getInstance();
    }
}
