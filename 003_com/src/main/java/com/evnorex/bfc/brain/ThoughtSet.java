package com.evnorex.bfc.brain;

import com.evnorex.bfc.id.ThoughtId;

import java.util.Hashtable;

/**
 * What a store opens: the id of the thought to start from, the set's name and location, and
 * properties such as an error the store met while opening.
 */
public class ThoughtSet {

    public ThoughtId id;

    public String name;

    public String location;

    public ThoughtId startThought;

    public ThoughtId activeThought;

    private Hashtable properties = new Hashtable();

    public ThoughtSet() {
    }

    public ThoughtId getId() {
        return id;
    }

    public ThoughtProperty getProperty(String key) {
        return (ThoughtProperty) properties.get(key);
    }

    public void put(String key, ThoughtProperty property) {
        if (property == null) {
            properties.remove(key);
        } else {
            properties.put(key, property);
        }
    }
}
