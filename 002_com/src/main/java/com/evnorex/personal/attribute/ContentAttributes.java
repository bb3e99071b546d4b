package com.evnorex.personal.attribute;

import com.evnorex.cache.PageEntry;
import com.evnorex.cache.TemplateValue;
import com.evnorex.common.node.Node2;
import com.evnorex.common.text.SyncTarget;
import com.evnorex.personal.brainfile.PersonalFacade;
import com.evnorex.personal.date.HtmlText;
import unnamed.StringDecryptor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Entry point for a page text content attributes.
 */

public final class ContentAttributes implements PageEntry {

    private int index;

    private Node2 node = null;

    static final Logger LOG = LoggerFactory.getLogger(ContentAttributes.class);
    /**
     * the value's text.
     */
    private String value;

    public static final String ATTRIBUTE_KEY = StringDecryptor.decrypt("");

    public static final String LOOKUP_KEY = StringDecryptor.decrypt("");

    /**
     * gets the value's object.
     *
     * @return the object as a string.
     */
    @Override
    public Object getObject() {
        return value;
    }

    /**
     * is our config entry empty?
     *
     * @return true, if we are empty.
     */
    public boolean isEmpty() {
        if (value == null || value.trim().length() == 0) {
            return true;
        }
        return false;
    }

    /**
     * Look for a nested template value by a given key.
     *
     * @param key the key
     * @return the template value if found or null.
     */
    @Override
    public TemplateValue getChild(String key) {
        if (key != null) {
            if (key.equals(StringDecryptor.decrypt("")) && node != null) {
                try {
                    return new TemplateValue(StringDecryptor.decrypt(""), node.toString());
                }
                catch (Exception ex) {
                    LOG.error(StringDecryptor.decrypt(""), ex);
                    return null;
                }
            }
            else if (key.equals(StringDecryptor.decrypt("")) && value != null) {
                try {
                    return new TemplateValue(StringDecryptor.decrypt(""), value);
                }
                catch (Exception ex) {
                    LOG.error(StringDecryptor.decrypt(""), ex);
                    return null;
                }
            }
        }
        return null;
    }

    /**
     * our description if defined at all.
     *
     * @return the description
     */
    @Override
    public String getDescription() {
        return null;
    }

    /**
     * public constructor
     *
     * @param node the node's details
     */
    public ContentAttributes(SyncTarget context, Node2 node, int i) {
        index = 0;
        value = null;
        if (node != null && i > 0) {
            PersonalFacade store = PersonalFacade.forTarget(context);
            this.node = node;
            index = i;
            try {
                value = HtmlText.htmlToText(store.getNodeText(this.node));
            }
            catch (Exception ex) {
                LOG.error(StringDecryptor.decrypt(""), ex);
            }
        }

    }

    /**
     * returns this page's index as a string.
     *
     * @return the index string.
     */
    @Override
    public String getName() {
        if (index > 0) {
            return Integer.toString(index);
        }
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
     * gets the page's uid for identification purposes.
     *
     * @return the page's uid.
     */
    @Override
    public String getPrefix() {
        return StringDecryptor.decrypt("");
    }

    /**
     * get defined tags by this page*
     *
     * @return the array of names.
     */
    @Override
    public String[] getNames() {
        String[] names;
        if (node != null && value != null) {
            names = new String[2];
            names[0] = StringDecryptor.decrypt("");
            names[1] = StringDecryptor.decrypt("");
        }
        else if (node != null) {
            names = new String[1];
            names[0] = StringDecryptor.decrypt("");
        }
        else if (value != null) {
            names = new String[1];
            names[0] = StringDecryptor.decrypt("");
        }
        else {
            names = null;
        }
        return names;
    }

}
