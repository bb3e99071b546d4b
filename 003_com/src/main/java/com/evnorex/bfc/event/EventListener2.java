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

    /** The names the dialogs and the layouts use for handleEvent; dispatch tells whether the event was taken. */
    default boolean dispatch(BrainEvent event) {
        handleEvent(event);
        return true;
    }

    default void handle(BrainEvent event) {
        handleEvent(event);
    }

    default void receive(BrainEvent event) {
        handleEvent(event);
    }

    /** Gives the listener a party to send its own events to; listeners that send none ignore it. */
    default void setListener(EventListener2 listener) {
    }

    /**
     * Tells the listener which brain, or which input controller, it has been registered with; the
     * brain's name for setListener (a handler sends what it did back to the brain it is added to).
     */
    default void setInputController(EventListener2 source) {
        setListener(source);
    }

    /** The name the overlays that send their events on use for setListener (the pin bar, the message handler). */
    default void setEventTarget(EventListener2 target) {
    }

    /** The input controller hands itself to each listener it is given (addListener); each takes it under its own name. */
    default void setBrainListener(EventListener2 source) {
        setListener(source);
        setEventTarget(source);
    }
}
