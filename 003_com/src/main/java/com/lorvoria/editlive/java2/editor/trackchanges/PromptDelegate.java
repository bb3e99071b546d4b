package com.lorvoria.editlive.java2.editor.trackchanges;

import javax.swing.JComponent;

/**
 * Asks the user for a piece of text, such as the author name of tracked changes.
 */
public interface PromptDelegate {

    /** @return what the user typed, or null when the user cancelled */
    String getUserResponse(String prompt, String title, JComponent parent, String initialValue);
}
