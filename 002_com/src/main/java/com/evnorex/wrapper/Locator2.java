/*
 * Wraps a config Leaf; getUrl returns the leaf's name, or null without a backend.
 */
package com.evnorex.wrapper;

import com.evnorex.config.Leaf;

public final class Locator2 extends BaseStore {

    public Locator2(Leaf backend) {
        super(backend);
    }

    public String getUrl() {
        return backend != null ? ((Leaf)backend).getName() : null;
    }

}
