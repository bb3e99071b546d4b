package com.evnorex.applet.navigation;

import com.evnorex.common.node.Node2;

/**
 * What the host page drives the viewer through: open a named page of the current key, open one
 * of the listed entries by its index, or open the context of a key.
 */
public interface NavigationTarget {
    void openByName(String name);

    void openByIndex(String index) throws IndexOutOfBoundsException, NumberFormatException;

    void exchange(Node2 key) throws Exception;
}
