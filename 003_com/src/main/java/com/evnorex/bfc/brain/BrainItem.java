package com.evnorex.bfc.brain;

/**
 * What a store fills with properties read from its rows: a thought or a link.
 */
public interface BrainItem {

    void setProperty(String key, ThoughtProperty property);
}
