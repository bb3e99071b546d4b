package com.lorvoria.editlive.common;

/**
 * Receives the editor's events.
 */
public interface EventListener extends java.util.EventListener {

    void raiseEvent(TextEvent event);
}
