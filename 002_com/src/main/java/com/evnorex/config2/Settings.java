/*
 * Named wrapper over a Hashtable of string parameters. put does nothing and get returns null when
 * the table is null, and get casts to String, so a value of another type throws
 * ClassCastException. The key constants and logger are set once when the class loads, and logAll
 * writes the name and a fixed series of entries at debug level.
 */
package com.evnorex.config2;

import java.util.Hashtable;

import unnamed.StringDecryptor;

public final class Settings {

    public final String getName() {
	return name;
    }

    /**
     * The table is kept by reference, so put writes into the caller's Hashtable.
     */
    public Settings(String sKey, Hashtable table) {
	name = null;
	params = null;
	name = sKey;
	params = table;
    }

    /**
     * Hashtable rejects null keys and values with NullPointerException.
     */
    public final void put(String key, String value) {
        if(params == null)
            return;
        else
            params.put(key, value);
    }

    public final String get(String key) {
        if(params != null)
            return (String)params.get(key);
        else
            return null;
    }

    /**
     * Not guarded by isDebugEnabled, so all sixteen lookups and string concatenations run even
     * when debug output is off; a null settings throws NullPointerException.
     */
    public static final void logAll(Settings settings) {
        log.debug(StringDecryptor.decrypt(""));
        log.debug(StringDecryptor.decrypt("") + settings.getName());
        log.debug(StringDecryptor.decrypt("") + settings.get(StringDecryptor.decrypt("")));
        log.debug(StringDecryptor.decrypt("") + settings.get(StringDecryptor.decrypt("")));
        log.debug(StringDecryptor.decrypt("") + settings.get(StringDecryptor.decrypt("")));
        log.debug(StringDecryptor.decrypt("") + settings.get(StringDecryptor.decrypt("")));
        log.debug(StringDecryptor.decrypt("") + settings.get(StringDecryptor.decrypt("")));
        log.debug(StringDecryptor.decrypt("") + settings.get(StringDecryptor.decrypt("")));
        log.debug(StringDecryptor.decrypt("") + settings.get(StringDecryptor.decrypt("")));
        log.debug(StringDecryptor.decrypt("") + settings.get(StringDecryptor.decrypt("")));
        log.debug(StringDecryptor.decrypt("") + settings.get(StringDecryptor.decrypt("")));
        log.debug(StringDecryptor.decrypt("") + settings.get(StringDecryptor.decrypt("")));
        log.debug(StringDecryptor.decrypt("") + settings.get(StringDecryptor.decrypt("")));
        log.debug(StringDecryptor.decrypt("") + settings.get(StringDecryptor.decrypt("")));
        log.debug(StringDecryptor.decrypt("") + settings.get(StringDecryptor.decrypt("")));
        log.debug(StringDecryptor.decrypt("") + settings.get(StringDecryptor.decrypt("")));
        log.debug(StringDecryptor.decrypt("") + settings.get(StringDecryptor.decrypt("")));
        log.debug(StringDecryptor.decrypt("") + settings.get(StringDecryptor.decrypt("")));
    }


    private String name;
    private Hashtable params;
    private static org.apache.log4j.Logger log;
    /**
     * Static initializers run in textual order, so this and KEY_SUFFIX are set before the static
     * block assigns the other keys and the logger.
     */
    public static final String KEY_PREFIX = StringDecryptor.decrypt("");
    public static final String KEY_SUFFIX = StringDecryptor.decrypt("");
    public static final String KEY_LOG_LEVEL;
    public static final String KEY_DRIVER;
    public static final String KEY_HOST;
    public static final String KEY_PORT;
    public static final String KEY_DATABASE;
    public static final String KEY_USER;
    public static final String KEY_PASSWORD;
    public static final String KEY_URL;
    public static final String KEY_TIMEOUT;
    public static final String KEY_POOL_SIZE;
    public static final String KEY_SCHEMA;
    public static final String KEY_MODE;
    public static final String KEY_RETRY;
    public static final String KEY_CHARSET;
    public static final String KEY_SSL;
    public static final String KEY_OPTIONS;

    static {
	// Assigns each key once; the logger is set last, after every key constant.
	KEY_LOG_LEVEL = StringDecryptor.decrypt("");
	KEY_DRIVER =  StringDecryptor.decrypt("");
	KEY_HOST =  StringDecryptor.decrypt("");
	KEY_PORT = StringDecryptor.decrypt("");
	KEY_DATABASE =  StringDecryptor.decrypt("");
	KEY_USER = StringDecryptor.decrypt("");
	KEY_PASSWORD = StringDecryptor.decrypt("");
	KEY_URL = StringDecryptor.decrypt("");
	KEY_TIMEOUT = StringDecryptor.decrypt("");
	KEY_POOL_SIZE =StringDecryptor.decrypt("");
	KEY_SCHEMA =StringDecryptor.decrypt("");
	KEY_MODE =StringDecryptor.decrypt("");
	KEY_RETRY =StringDecryptor.decrypt("");
	KEY_CHARSET =StringDecryptor.decrypt("");
	KEY_SSL =StringDecryptor.decrypt("");
	KEY_OPTIONS =StringDecryptor.decrypt("");
	log = org.apache.log4j.Logger.getLogger(Settings.class);
    }
}
