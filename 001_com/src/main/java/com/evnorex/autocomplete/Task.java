package com.evnorex.autocomplete;

/**
 * The work that a HintOverlay runs when its hint is clicked.
 */
public interface Task {

    void perform();
}
