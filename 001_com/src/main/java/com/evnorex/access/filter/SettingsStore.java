/*
 * Keeps one process-wide map from a group name to an inner map of string keys and values. All
 * instances share it because the map and the put and get methods are static. put creates the inner
 * map the first time a group is seen and adds to it afterwards. get reads back through the same
 * two levels. main configures log4j, stores a series of settings, then logs the whole store and
 * one lookup.
 */
package com.evnorex.access.filter;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Logger;

import unnamed.StringDecryptor;

/**
 * Static store of string settings, grouped by name.
 */
public final class SettingsStore
{


    /**
     * Key is the group name, value is a map of properties.
     */
    private static Map settings = new HashMap();

    private static Logger logger = Logger
            .getLogger(SettingsStore.class);

    /**
     * Holds no state of its own; toString on an instance prints the shared static map, as main
     * does.
     */
    public SettingsStore()
    {

    }

    /**
     * Delegates to HashMap.toString, so the output lists each group followed by its nested
     * key/value map.
     */
    @Override
    public String toString()
    {
        return settings.toString();
    }


    /**
     * A repeated key in the same group replaces the earlier value, because HashMap.put overwrites.
     * For example, put(g, k, a) then put(g, k, b) leaves get(g, k) returning b. A null group name
     * or key is accepted, since HashMap permits a null key.
     */
    public static void put(String productName, String key, String value)
    {

        if (settings.containsKey(productName))
        {
            // The cast holds because put is the only code that stores inner maps, and it always
            // stores HashMap instances. Putting the same map back under its group leaves the outer
            // map's contents unchanged.
            Map map = (HashMap) settings.get(productName);
            map.put(key, value);
            settings.put(productName, map);
        } else
        {
            Map map = new HashMap();
            map.put(key, value);
            settings.put(productName, map);
        }

    }

    /**
     * BasicConfigurator is configured before any logging, so the log calls below reach the
     * console. The ss instance is created first but reads the same static map, so it still shows
     * every entry added afterwards.
     */
    public static void main(String[] args)
    {
        SettingsStore ss = new SettingsStore();
        BasicConfigurator.configure();
        put(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""), StringDecryptor
                .decryptXorString(""));
        put(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""), StringDecryptor
                .decryptXorString(""));
        put(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""), StringDecryptor
                .decryptXorString(""));
        put(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""), StringDecryptor
                .decryptXorString(""));
        put(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""), StringDecryptor
                .decryptXorString(""));
        put(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""), StringDecryptor
                .decryptXorString(""));
        put(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""), StringDecryptor
                .decryptXorString(""));
        put(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""), StringDecryptor
                .decryptXorString(""));
        put(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""), StringDecryptor
                .decryptXorString(""));
        put(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""), StringDecryptor
                .decryptXorString(""));
        put(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""), StringDecryptor
                .decryptXorString(""));
        put(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""), StringDecryptor
                .decryptXorString(""));
        put(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""), StringDecryptor
                .decryptXorString(""));
        put(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""), StringDecryptor
                .decryptXorString(""));
        put(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""), StringDecryptor
                .decryptXorString(""));
        put(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""), StringDecryptor
                .decryptXorString(""));
        put(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""), StringDecryptor
                .decryptXorString(""));
        put(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""), StringDecryptor
                .decryptXorString(""));
        put(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""), StringDecryptor
                .decryptXorString(""));
        put(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""), StringDecryptor
                .decryptXorString(""));
        put(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""), StringDecryptor
                .decryptXorString(""));
        put(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""), StringDecryptor
                .decryptXorString(""));
        put(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""), StringDecryptor
                .decryptXorString(""));
        put(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""), StringDecryptor
                .decryptXorString(""));
        put(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""), StringDecryptor
                .decryptXorString(""));

        // Logging ss calls its toString, which prints all the groups stored above.
        logger.info(ss);
        logger.info((Object) get(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString("")));
    }

    /**
     * Returns null when the group is absent, when the key is absent from that group, or when the
     * stored value is itself null. A caller cannot tell these three cases apart.
     */
    public static String get(String productName, String key)
    {

        String val = null;

        Map map = (HashMap) settings.get(productName);
        if (map != null)
        {
            val = (String) map.get(key);
        }

        return val;

    }

}
