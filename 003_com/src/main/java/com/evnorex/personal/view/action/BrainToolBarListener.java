package com.evnorex.personal.view.action;

/**
 * Told by the brain toolbar when its brain buttons changed: one was added or removed, or its
 * brain was opened.
 */
public interface BrainToolBarListener {

    void brainButtonsChanged();
}
