package com.evnorex.bfc.control;

/**
 * Marks a listener that the program registers with a session itself (not one of the loaders);
 * the session keeps them in one list and hands each event to them.
 */
public interface InternalListener {
}
