/*
 * Parses one XML document at construction through XmlParser2 and keeps four of its results: the
 * item list as pages, the entry list, a lookup table and a PropertyTable of settings. After that
 * it only serves reads: three getters and lookup, which fetches one string from the table by key.
 * A parse failure propagates from the constructor, so no half-built instance is returned.
 */
package com.evnorex.config3;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import org.xml.sax.SAXException;

import com.evnorex.config.xml.XmlParser2;
import com.evnorex.data.stream.PropertyTable;

import unnamed.StringDecryptor;

public final class ConfigDocument
{

    /**
     * Public key constants, set once when the class loads.
     */
    public static final String KEY_20 = StringDecryptor.decrypt("");
    public static final String KEY_24 = StringDecryptor.decrypt("");
    public static final String KEY_22 = StringDecryptor.decrypt("");
    public static final String KEY_12 = StringDecryptor.decrypt("");
    public static final String KEY_26 = StringDecryptor.decrypt("");
    public static final String KEY_30 = StringDecryptor.decrypt("");
    public static final String KEY_11 = StringDecryptor.decrypt("");
    public static final String KEY_5 = StringDecryptor.decrypt("");
    public static final String KEY_29 = StringDecryptor.decrypt("");
    public static final String KEY_1 = StringDecryptor.decrypt("");
    public static final String KEY_16 = StringDecryptor.decrypt("");
    public static final String KEY_2 = StringDecryptor.decrypt("");
    public static final String KEY_10 = StringDecryptor.decrypt("");
    public static final String KEY_23 = StringDecryptor.decrypt("");
    public static final String KEY_4 = StringDecryptor.decrypt("");
    public static final String KEY_19 = StringDecryptor.decrypt("");
    public static final String KEY_13 = StringDecryptor.decrypt("");
    public static final String KEY_9 = StringDecryptor.decrypt("");
    public static final String KEY_7 = StringDecryptor.decrypt("");
    public static final String KEY_21 = StringDecryptor.decrypt("");
    public static final String KEY_8 = StringDecryptor.decrypt("");
    public static final String KEY_18 = StringDecryptor.decrypt("");
    public static final String KEY_6 = StringDecryptor.decrypt("");
    public static final String KEY_15 = StringDecryptor.decrypt("");
    public static final String KEY_25 = StringDecryptor.decrypt("");
    public static final String KEY_17 = StringDecryptor.decrypt("");
    public static final String KEY_32 = StringDecryptor.decrypt("");
    public static final String KEY_14 = StringDecryptor.decrypt("");
    public static final String KEY_3 = StringDecryptor.decrypt("");
    public static final String KEY_27 = StringDecryptor.decrypt("");
    public static final String KEY_28 = StringDecryptor.decrypt("");
    public static final String KEY_31 = StringDecryptor.decrypt("");
    private Vector entries;
    private PropertyTable settings;
    private Vector pages;
    private Hashtable values;

    public PropertyTable getSettings()
    {
        return settings;
    }

    public Vector getEntries()
    {
        return entries;
    }

    public ConfigDocument(String s)
        throws SAXException, IOException
    {
        // These defaults are overwritten below; if parsing throws, the constructor fails, so they
        // are never seen.
        values = new Hashtable();
        pages = new Vector();
        entries = new Vector();
        settings = null;
        // false sets the parser's boolean option off for this document.
        XmlParser2 xmlparser2 = new XmlParser2(false);
        xmlparser2.parse(s);
        pages = xmlparser2.getItems();
        entries = xmlparser2.getEntries();
        values = xmlparser2.getTable();
        settings = xmlparser2.getTree();
    }

    public Vector getPages()
    {
        return pages;
    }

    public String lookup(String s)
    {
        // Returns null for an unknown key; a non-String value throws ClassCastException, and a
        // null key throws NullPointerException from Hashtable.
        return (String)values.get(s);
    }
}
