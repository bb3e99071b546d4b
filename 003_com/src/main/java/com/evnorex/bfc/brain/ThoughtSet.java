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

    /** Where a set is written back; the stores are writers. */
    public interface Writer {
        void saveSet(ThoughtSet set) throws Exception;
    }

    /** The store the set was opened from, where save writes it back. */
    public Writer store;

    private Hashtable properties = new Hashtable();

    public ThoughtSet() {
    }

    public ThoughtId getId() {
        return id;
    }

    /** Writes the set's name and thoughts back to the store it was opened from. */
    public void save() {
        if (store == null) {
            return;
        }
        try {
            store.saveSet(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /** Whether the id is one of the thoughts the set holds (its start or active thought). */
    public boolean containsThought(ThoughtId thoughtId) {
        return thoughtId != null && (thoughtId.equals(startThought) || thoughtId.equals(activeThought));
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
