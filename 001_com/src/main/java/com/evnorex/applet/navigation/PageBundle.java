/*
 * Pairs a page Thought with a Vector of items, both fixed at construction, and prints both after
 * label strings in toString. getItems hands out the stored Vector itself, not a copy.
 */
package com.evnorex.applet.navigation;

import com.evnorex.bfc.brain.Thought;
import unnamed.StringDecryptor;

import java.util.Vector;

public final class PageBundle {
    private Thought page;
    private Vector items;

    public Vector getItems() {
        return items;
    }

    public Thought getPage() {
        return page;
    }

    public PageBundle(Thought page, Vector items) {
        this.page = page;
        this.items = items;
    }
    
    @Override
    public String toString() {
        StringBuilder sbuf = new StringBuilder();
        sbuf.append(StringDecryptor.decryptXorString("")).append(page);
        sbuf.append(StringDecryptor.decryptXorString("")).append(items);
        return sbuf.toString();
    }
    
}
