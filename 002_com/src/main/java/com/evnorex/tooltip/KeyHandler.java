package com.evnorex.tooltip;

import java.awt.event.KeyEvent;

/**
 * Implemented by components interested in receiving raw keyboard events.
 */
public interface KeyHandler {

    /**
     * Provided as a general purpose interface with canvas key input.
     *
     * @param e the key event
     * @return boolean true if the key was handled.
     */
    boolean handleKey(KeyEvent e);
}
