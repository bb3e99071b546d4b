package com.evnorex.bfc.brain;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * A thought property that keeps its attributes by name.
 */
public class PropertyMap implements ThoughtProperty {

    private Hashtable attributes = new Hashtable();

    public PropertyMap() {
    }

    public PropertyAttribute getAttribute(String name) {
        return (PropertyAttribute) attributes.get(name);
    }

    public void setAttribute(String name, PropertyAttribute attribute) {
        if (attribute == null) {
            attributes.remove(name);
        } else {
            attributes.put(name, attribute);
        }
    }

    public void put(String name, PropertyAttribute attribute) {
        setAttribute(name, attribute);
    }

    public Object getValue(String name) {
        PropertyAttribute attribute = getAttribute(name);
        return attribute == null ? null : attribute.getValue();
    }

    public Enumeration getNames() {
        return attributes.keys();
    }

    public int size() {
        return attributes.size();
    }
}
