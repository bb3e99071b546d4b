package com.lorvoria.editlive.common;

/**
 * Passes the editor's events to its listeners.
 */
public interface EditorEventBroadcaster {

    void registerEditorListener(EventListener listener);

    void removeEditorListener(EventListener listener);

    void broadcastEditorEvent(TextEvent event);
}
