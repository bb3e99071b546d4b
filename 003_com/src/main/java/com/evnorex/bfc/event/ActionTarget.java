package com.evnorex.bfc.event;

/**
 * An outside party (applet, main window, click logger, drag and drop settings) that the brain panel's
 * dispatcher and the dialogs hand brain events to. Each implementer overrides the entry it needs.
 */
public interface ActionTarget {

    default void handle(BrainEvent2 event) {
    }

    /** The name the thought editor uses for handle. */
    default void dispatch(BrainEvent2 event) {
        handle(event);
    }
}
