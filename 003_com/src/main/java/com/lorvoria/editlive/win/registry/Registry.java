package com.lorvoria.editlive.win.registry;

import com.lorvoria.editlive.java2.registry.AbstractRegistry;
import com.lorvoria.editlive.java2.registry.UnableToCreateRegistryException;
import com.lorvoria.editlive.java2.registry.UnableToReadRegistryException;
import com.lorvoria.editlive.java2.registry.UnableToWriteRegistryException;

import java.util.Iterator;
import java.util.Properties;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

/**
 * The editor's settings on Windows, kept in the user's preferences, which Java stores in the
 * Windows registry under the current user.
 */
public class Registry extends AbstractRegistry {

    private static final String NODE = "com/lorvoria/editlive";

    private Properties properties = null;

    public Registry() throws UnableToCreateRegistryException, UnableToReadRegistryException {
        Preferences node = Preferences.userRoot().node(NODE);
        Properties loaded = new Properties();
        try {
            String[] keys = node.keys();
            for (int i = 0; i < keys.length; i++) {
                String value = node.get(keys[i], null);
                if (value != null) {
                    loaded.setProperty(keys[i], value);
                }
            }
        } catch (BackingStoreException e) {
            throw new UnableToReadRegistryException(e.getMessage());
        } catch (SecurityException e) {
            throw new UnableToCreateRegistryException(e.getMessage());
        }
        properties = loaded;
    }

    public Properties loadRegistry() throws UnableToCreateRegistryException, UnableToReadRegistryException {
        if (properties == null) {
            throw new UnableToCreateRegistryException();
        }
        return properties;
    }

    public void storeRegistry() throws UnableToCreateRegistryException, UnableToWriteRegistryException {
        Preferences node = Preferences.userRoot().node(NODE);
        try {
            Properties current = loadRegistry();
            String[] keys = node.keys();
            for (int i = 0; i < keys.length; i++) {
                if (!current.containsKey(keys[i])) {
                    node.remove(keys[i]);
                }
            }
            for (Iterator it = current.stringPropertyNames().iterator(); it.hasNext();) {
                String key = (String) it.next();
                node.put(key, current.getProperty(key));
            }
            node.flush();
        } catch (UnableToReadRegistryException e) {
            throw new UnableToWriteRegistryException(e.getMessage());
        } catch (BackingStoreException e) {
            throw new UnableToWriteRegistryException(e.getMessage());
        }
    }
}
