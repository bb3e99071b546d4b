package com.evnorex.personal.attribute;

import com.evnorex.cache.PageEntry;
import com.evnorex.cache.TemplateValue;
import com.evnorex.common.node.Node2;
import unnamed.StringDecryptor;

/**
 * Page entry describing a node and a given text.
 */
public final class NodeNameAttributes implements PageEntry{
    /**
     * the linked node.
     */
    private Node2 node;

    /**
     * the value's text.
     */
    private String value;

    /**
     * gets the page's uid for identification purposes.
     *
     * @return the page's uid.
     */
    @Override
    public String getPrefix() {
        return StringDecryptor.decrypt("");
    }

    /**
     * look for a nested template value by a given key.
     *
     * @param key the key
     * @return the template value if found or null.
     */
    @Override
    public TemplateValue getChild(String key) {
        return null;
    }

    /**
     * returns this page's description if any
     *
     * @return the description if defined
     */
    @Override
    public String getDescription() {
        return node != null ? value : null;
    }

    /**
     * public constructor
     *
     * @param node  the node's data
     * @param value the value's text.
     */
    public NodeNameAttributes(Node2 node, String value) {
        this.node = node;
        this.value = value;
    }

    /**
     * get defined tags by this page*
     *
     * @return the array of names.
     */
    @Override
    public String[] getNames() {
        return null;
    }

    /**
     * gets the value's object.
     *  @return the object as a string.
     */
    @Override
    public Object getObject() {
        return null;
    }

    /**
     * gets the associated page's type
     *
     * @return the page's type
     */
    @Override
    public String getPageName() {
        return StringDecryptor.decrypt("");
    }

    /**
     * returns this page's node id as a string.
     *
     * @return the id string.
     */
    @Override
    public String getName() {
        return node != null ? node.toString() : null;
    }

}
