package com.evnorex.cache.jdbc;

import com.evnorex.connection.QuotedValue;
import com.evnorex.connection.Vertex;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import unnamed.StringDecryptor;

/**
 * Named group of constraints, kept by constraint name.
 *
 */
public final class ElementGroup extends Vertex{

    /**
     * Adds a child under its own name
     * 
     * @param simple
     */
    public void addChild(Constraint simple) {
        children2.put(simple.getName(), simple);
    }

    /**
     * Creates an empty group with the given name
     * 
     * @param name
     */
    public ElementGroup(String name) {
        setName(name);
                        
        children2 = new Hashtable();
        
    }

    /**
     * Not supported; logs and returns null.
     */
    @Override
    public QuotedValue getPrimaryLabel() {
        log.info((Object) StringDecryptor.decrypt(""));
        log.info((Object) StringDecryptor.decrypt(""));
        return null;
    }

    
    /**
     * Not supported; logs and returns null.
     */
    @Override
    public QuotedValue getSecondaryLabel() {
        log.info((Object) StringDecryptor.decrypt(""));
        log.info((Object) StringDecryptor.decrypt(""));
        return null;
    }

    /**
     * Not supported; logs and returns null.
     */
    @Override
    public QuotedValue getTertiaryLabel() {
        log.info((Object) StringDecryptor.decrypt(""));
        log.info((Object) StringDecryptor.decrypt(""));
        return null;
    }

    /**
     * Not supported; logs and returns null.
     */
    @Override
    public Vector getLabels() {
        log.info((Object) StringDecryptor.decrypt(""));
        log.info((Object) StringDecryptor.decrypt(""));
        return null;
    }

    /**
     * Not supported; only logs.
     */
    @Override
    public void addLabel(QuotedValue label) {
        log.info((Object) StringDecryptor.decrypt(""));
        log.info((Object) StringDecryptor.decrypt(""));
    }

    public Constraint getChild(String title) {
        return (Constraint)children2.get(title);
    }

    public Enumeration getChildNames() {
        return children2.keys();
    }

    public Hashtable getChildrenByName() {
        return children2;
    }
    
    private Hashtable children2;

    public static final String NODE_KEY = StringDecryptor.decrypt("");
    public static final String ROOT_KEY = StringDecryptor.decrypt(""); 
    private static org.apache.log4j.Logger log = org.apache.log4j.Logger
            .getLogger(ElementGroup.class);

}
