package com.evnorex.autocomplete;

/**
 * Something whose activity can be turned on and off.
 */
public interface Switchable {
    /**
     * This turns the given object on or off.  
     *
     * @param flag   True if this object should be turned on, false if it should be off.
     */
    public void setActive(boolean flag);

    /**
     * Resets all internal settings.
     */
    public void reset();

    /**
     * Tells whether this object is ready.
     */
    public boolean isReady();
}
