package com.evnorex.bfc.event;

/**
 * Takes the brain events that the panel, the tools, the loaders and the overlays pass on to each other.
 */
public interface EventListener2 {

    void handleEvent(BrainEvent event);

    /** The name that the tools and loaders use for handleEvent. */
    default void onEvent(BrainEvent event) {
        handleEvent(event);
    }
}
