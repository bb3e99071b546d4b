/*
 * Keeps string settings in one static two-level map, group to item to value, so every caller and
 * every instance share the same entries. setValue creates a group's inner map on first use and
 * otherwise writes into the existing one; getValue reads back through both levels. An instance
 * serves only to print the shared map through toString, which main does after filling the store
 * and configuring log4j.
 */
package com.evnorex.access;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Logger;

import unnamed.StringDecryptor;

public final class ConfigStore
{
    /**
     * Outer keys are group names and each value is a HashMap from item name to value string; both
     * methods cast inner maps to HashMap, so no other map type may be stored here.
     */
    private static Map settings = new HashMap();
    private static Logger log = Logger.getLogger(ConfigStore.class);

    public static void setValue(String group, String item, String value)
    {
        if (settings.containsKey(group))
        {
            // The inner map is changed in place, so the following put only stores the same
            // reference again. A second value for the same group and item replaces the first:
            // setValue(g, i, "1") then setValue(g, i, "2") leaves "2".
            Map items = (HashMap) settings.get(group);
            items.put(item, value);
            settings.put(group, items);
        }
        else
        {
            Map items;
            (items = new HashMap()).put(item, value);
            settings.put(group, items);
        }
    }

    public static String getValue(String group, String item)
    {
        Map items;
        // Returns null when the group is unknown and also when the item is unknown or was stored
        // as null; a caller cannot tell these cases apart.
        if ((items = (HashMap) settings.get(group)) != null)
        {
            return (String) items.get(item);
        }
        return null;
    }

    /**
     * Prints the static map, so every instance gives the same text.
     */
    public String toString()
    {
        return settings.toString();
    }

    public static void main(String args[])
    {
        ConfigStore store = new ConfigStore();
        // log4j is configured before the first log call so the info lines below reach the console.
        BasicConfigurator.configure();
        // Fills the store with 25 group, item and value triples; any triple that repeats an
        // earlier group and item overwrites its value.
        setValue(StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        setValue(StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        setValue(StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        setValue(StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        setValue(StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        setValue(StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        setValue(StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        setValue(StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        setValue(StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        setValue(StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        setValue(StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        setValue(StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        setValue(StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        setValue(StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        setValue(StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        setValue(StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        setValue(StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        setValue(StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        setValue(StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        setValue(StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        setValue(StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        setValue(StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        setValue(StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        setValue(StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        setValue(StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        // Logs the whole map through toString, then one value read back with getValue.
        log.info(store);
        log.info((Object) getValue(StringDecryptor.decrypt(""),
                StringDecryptor.decrypt("")));
    }
}
