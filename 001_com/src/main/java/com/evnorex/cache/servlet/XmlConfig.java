package com.evnorex.cache.servlet;

import com.evnorex.cache.store.xml.ConfigParser;
import com.evnorex.remote.ConfigProperties;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import org.xml.sax.SAXException;
import unnamed.StringDecryptor;

public final class XmlConfig {

    public static final String CONFIG_P = StringDecryptor.decryptXorString("");
    public static final String CONFIG_V = StringDecryptor.decryptXorString("");
    public static final String CONFIG_Y = StringDecryptor.decryptXorString("");
    public static final String CONFIG_X2 = StringDecryptor.decryptXorString("");
    public static final String CONFIG_N = StringDecryptor.decryptXorString("");
    public static final String CONFIG_T = StringDecryptor.decryptXorString("");
    public static final String CONFIG_W = StringDecryptor.decryptXorString("");
    public static final String CONFIG_S = StringDecryptor.decryptXorString("");
    public static final String CONFIG_O = StringDecryptor.decryptXorString("");
    public static final String CONFIG_E = StringDecryptor.decryptXorString("");
    public static final String CONFIG_H = StringDecryptor.decryptXorString("");
    public static final String CONFIG_D = StringDecryptor.decryptXorString("");
    public static final String CONFIG_L = StringDecryptor.decryptXorString("");
    public static final String CONFIG_UD = StringDecryptor.decryptXorString("");
    public static final String CONFIG_GG = StringDecryptor.decryptXorString("");
    public static final String CONFIG_I = StringDecryptor.decryptXorString("");
    public static final String CONFIG_LL = StringDecryptor.decryptXorString("");
    public static final String CONFIG_F = StringDecryptor.decryptXorString("");
    public static final String CONFIG_A = StringDecryptor.decryptXorString("");
    public static final String CONFIG_EE = StringDecryptor.decryptXorString("");
    public static final String CONFIG_M = StringDecryptor.decryptXorString("");
    public static final String CONFIG_B = StringDecryptor.decryptXorString("");
    public static final String CONFIG_K = StringDecryptor.decryptXorString("");
    public static final String CONFIG_F2 = StringDecryptor.decryptXorString("");
    public static final String CONFIG_C = StringDecryptor.decryptXorString("");
    public static final String CONFIG_J = StringDecryptor.decryptXorString("");
    public static final String CONFIG_G = StringDecryptor.decryptXorString("");
    public static final String CONFIG_HH = StringDecryptor.decryptXorString("");
    public static final String CONFIG_BB = StringDecryptor.decryptXorString("");
    public static final String CONFIG_KK = StringDecryptor.decryptXorString("");
    public static final String CONFIG_JJ = StringDecryptor.decryptXorString("");
    public static final String CONFIG_II = StringDecryptor.decryptXorString("");
    private Hashtable attributes;
    private Vector names;
    private Vector refs;
    private ConfigProperties rootNode;

    public XmlConfig(String urlPath) throws SAXException, IOException {
        attributes = new Hashtable();
        names = new Vector();
        refs = new Vector();
        rootNode = null;
        ConfigParser p = new ConfigParser(false);
        p.parseFile(urlPath);
        names = p.getPrimaryItems();
        refs = p.getSecondaryItems();
        attributes = p.getValues();
        rootNode = p.getSettings();
    }

    public String getAttribute(String name) {
        return (String) attributes.get(name);
    }

    public Vector getNames() {
        return names;
    }

    public Vector getRefs() {
        return refs;
    }

    public ConfigProperties getRoot() {
        return rootNode;
    }

}
