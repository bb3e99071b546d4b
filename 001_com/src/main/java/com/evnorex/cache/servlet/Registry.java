/*
 * Maps keys to ServletSettings, with lookup, find, size and enumerations.
 */
package com.evnorex.cache.servlet;

import java.util.Enumeration;

public interface Registry {
    int size();

    ServletSettings lookup(String key);

    ServletSettings find(String test);

    Enumeration keys();

    Enumeration values();
}
