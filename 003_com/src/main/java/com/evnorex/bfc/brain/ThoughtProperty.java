package com.evnorex.bfc.brain;

/**
 * A named property of a thought or link: a set of attributes, each under its own name.
 */
public interface ThoughtProperty {

    PropertyAttribute getAttribute(String name);

    void setAttribute(String name, PropertyAttribute attribute);

    void put(String name, PropertyAttribute attribute);

    /** The value of the named attribute, or null where it has none. */
    Object getValue(String name);
}
