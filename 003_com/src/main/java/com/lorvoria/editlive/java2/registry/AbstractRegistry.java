package com.lorvoria.editlive.java2.registry;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import java.util.Properties;

/**
 * The editor's settings store: named text properties that a platform's registry loads and stores.
 * A property read from a registry that cannot be loaded is absent; a change that cannot be stored
 * is logged and kept in memory only.
 */
public abstract class AbstractRegistry {

    private static final Log log = LogFactory.getLog(AbstractRegistry.class);

    /** @return the loaded properties; the same instance each time, so changes to it are what is stored */
    public abstract Properties loadRegistry() throws UnableToCreateRegistryException, UnableToReadRegistryException;

    public abstract void storeRegistry() throws UnableToCreateRegistryException, UnableToWriteRegistryException;

    /** @return the property's value, or null when it or the registry is missing */
    public String getProperty(String name) {
        try {
            return loadRegistry().getProperty(name);
        } catch (UnableToCreateRegistryException e) {
            return null;
        } catch (UnableToReadRegistryException e) {
            return null;
        }
    }

    public boolean contains(String name) {
        return getProperty(name) != null;
    }

    /** @return true when the property was stored */
    public boolean addProperty(String name, String value) {
        try {
            loadRegistry().setProperty(name, value);
            storeRegistry();
            return true;
        } catch (Exception e) {
            log.error("Unable to store the registry property " + name, e);
            return false;
        }
    }

    public void removeProperty(String name) {
        try {
            loadRegistry().remove(name);
            storeRegistry();
        } catch (Exception e) {
            log.error("Unable to remove the registry property " + name, e);
        }
    }
}
