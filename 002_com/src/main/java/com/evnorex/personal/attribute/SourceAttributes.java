package com.evnorex.personal.attribute;

import com.evnorex.cache.PageEntry;
import com.evnorex.cache.TemplateValue;
import com.evnorex.common.text.SyncTarget;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.brainfile.PersonalFacade;
import unnamed.StringDecryptor;

/**
 * Page entry describing a node and its source name.
 */

public final class SourceAttributes implements PageEntry {

    private Node2 node;

    /**
     * the value's text.
     */
    private String value;

    /**
     * returns this page's description if any
     *
     * @return the description if defined
     */
    @Override
    public String getDescription() {
        return value;
    }

    /**
     * public constructor
     *
     * @param node the node's details
     */
    public SourceAttributes(SyncTarget context, Node2 node) {
        this.node = node;
        value = null;
        if (this.node != null) {
            PersonalFacade store = PersonalFacade.forTarget(context);
            value = store.getSourceName(this.node);
        }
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
     * public constructor
     *
     * @param node  the node's data
     * @param value the value's text.
     */
    public SourceAttributes(Node2 node, String value) {
        this.node = node;
        this.value = value;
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
     * returns the node's id as a string.
     *
     * @return the id string.
     */
    @Override
    public String getName() {
        return node != null ? node.toString() : null;
    }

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
     * looks for a nested template value by a given key.
     *
     * @param key the key
     * @return the template value if found or null.
     */
    @Override
    public TemplateValue getChild(String key) {
        return null;
    }

    /**
     * gets the value's object.
     *
     * @return the object as a string.
     */
    @Override
    public Object getObject() {
        return null;
    }

}
