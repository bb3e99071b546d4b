package com.evnorex.bfc.event;

/**
 * An outside party (applet, main window, click logger, drag and drop settings) that the brain panel's
 * dispatcher and the dialogs hand brain events to. Each implementer overrides the entry it needs.
 */
public interface ActionTarget {

    /** A mouse click on the map (53) goes on to onMouseEvent, where the click logger shows its pop-up menus. */
    default void handle(BrainEvent2 event) {
        if (event.getType() == 53) {
            onMouseEvent(event);
        }
    }

    default void onMouseEvent(BrainEvent2 event) {
    }

    /** The name the thought editor uses for handle. */
    default void dispatch(BrainEvent2 event) {
        handle(event);
    }
}
