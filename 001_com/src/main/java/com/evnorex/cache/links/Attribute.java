package com.evnorex.cache.links;

import java.util.Enumeration;

/**
 * A named attribute of a thought or relation: a set of values, each under its own key (TagMap).
 */
public interface Attribute {

    void mergeFrom(Attribute source);

    Attribute2 get(String key);

    void put(String key, Attribute2 value);

    Attribute2 remove(String key);

    Enumeration keys();
}
