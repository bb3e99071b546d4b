package com.evnorex.personal.support;

import com.evnorex.personal.view.MainFrame;

import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;

/**
 * Shows key strokes of the main window's actions as text (modifiers, then the key).
 */
public final class KeyStrokeFormatter {

    private final MainFrame mainFrame;

    public KeyStrokeFormatter(MainFrame mainFrame) {
        this.mainFrame = mainFrame;
    }

    /**
     * @return e.g. "Ctrl+Shift+F"; an empty string for no key stroke
     */
    public static String format(KeyStroke keyStroke) {
        if (keyStroke == null) {
            return "";
        }
        String modifiers = KeyEvent.getKeyModifiersText(keyStroke.getModifiers());
        String key = keyStroke.getKeyCode() != KeyEvent.VK_UNDEFINED
                ? KeyEvent.getKeyText(keyStroke.getKeyCode())
                : String.valueOf(keyStroke.getKeyChar());
        return modifiers.length() > 0 ? modifiers + "+" + key : key;
    }
}
