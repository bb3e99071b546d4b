package com.evnorex.bfc.util;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Holds the application's SQL statements bundle (sql-mappings) for the stores to read their
 * statements from.
 */
public final class SqlBundleRegistry {

    private static ResourceBundle bundle;

    private SqlBundleRegistry() {
    }

    public static synchronized void register(ResourceBundle sqlBundle) {
        bundle = sqlBundle;
    }

    public static synchronized ResourceBundle getBundle() {
        return bundle;
    }

    /** The statement of that key, or null when no bundle is registered or the key is missing. */
    public static synchronized String getStatement(String key) {
        if (bundle == null) {
            return null;
        }
        try {
            return bundle.getString(key);
        } catch (MissingResourceException e) {
            return null;
        }
    }
}
