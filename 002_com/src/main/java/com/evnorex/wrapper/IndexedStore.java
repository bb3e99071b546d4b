/*
 * Wraps a config Group, casting the inherited backend to Group to list, find, test and count its
 * children and to read its name. getPage turns a child Leaf into a Locator2 through the leaf's
 * helper.
 */
package com.evnorex.wrapper;

import com.evnorex.config.Group;
import com.evnorex.config.Leaf;

import java.util.Enumeration;

public final class IndexedStore extends BaseStore {

    public Enumeration listPages() {
        Enumeration e = null;
        if (backend != null) {
            e = ((Group)backend).childValues();
        }
        return e;
    }

    public Locator2 getPage(String key) {
        Locator2 store = null;
        if (backend != null) {
            Leaf store2 = ((Group)backend).getChild(key);
            // A key with no child gives null here, so getPage returns null rather than failing.
            if (store2 != null) {
                store = store2.getHelper();
            }
        }
        return store;
    }

    public String getTitle() {
        return backend != null ? ((Group)backend).getName() : null;
    }

    public boolean isPresent(String key) {
        boolean b = false;
        if (backend != null) {
            b = ((Group)backend).hasChild(key);
        }
        return b;
    }

    public int getPageCount() {
        int i = 0;
        if (backend != null) {
            i = ((Group)backend).childCount();
        }
        return i;
    }

    public IndexedStore(Group backend) {
        super(backend);
    }

}
