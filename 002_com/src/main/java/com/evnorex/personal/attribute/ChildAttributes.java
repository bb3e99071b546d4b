package com.evnorex.personal.attribute;

import com.evnorex.cache.PageEntry;
import com.evnorex.cache.TemplateValue;
import com.evnorex.common.text.SyncTarget;
import com.evnorex.common.node.Node2;
import com.evnorex.model.Item;
import com.evnorex.personal.brainfile.PersonalFacade;
import unnamed.StringDecryptor;

/**
 * Page entry describing a node's attached item and its label.
 */
public final class ChildAttributes implements PageEntry {

    /**
     * the attached item.
     */
    protected Item item
            = null;

    /**
     * the item's label
     */
    protected String label = null;

    /**
     * the value's description if any.
     *
     * @return the object as a string if available.
     */
    @Override
    public String getDescription() {
        return item != null ? label : null;
    }

    /**
     * returns the item's value as a string.
     *
     * @return the value string.
     */
    @Override
    public String getName() {
        return item != null ? item.getName() : null;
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
     * @param id the value's node's id
     */
    public ChildAttributes(SyncTarget context, Node2 id) {
        if (id != null) {
            PersonalFacade store = PersonalFacade.forTarget(context);
            item = store.getItem(id, false, false);
            label = store.getNodeLabel(id);
        }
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
     * gets the associated page's type
     *
     * @return the page's type
     */
    @Override
    public String getPageName() {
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

}
