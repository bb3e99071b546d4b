package com.evnorex.core.ui.widgets;

/**
 * The action a widget of the board runs when it is clicked.
 */
public interface ActionCallback {

    void execute();
}
