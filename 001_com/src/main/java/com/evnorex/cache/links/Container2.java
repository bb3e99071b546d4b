package com.evnorex.cache.links;

/**
 * An element that holds named attributes: thoughts and their relations.
 */
public interface Container2 {

    Attribute getChild(String name);

    void putChild(String name, Attribute value);

    Attribute removeChild(String name);
}
