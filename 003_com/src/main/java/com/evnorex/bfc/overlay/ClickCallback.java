package com.evnorex.bfc.overlay;

/**
 * Told when the user clicks a message banner.
 */
public interface ClickCallback {

    void onClick();
}
