package com.evnorex.bfc.brain;

/**
 * A thought or link whose properties are kept by name, read as well as set.
 */
public interface PropertyHolder extends BrainItem {

    ThoughtProperty getProperty(String key);
}
