package com.lorvoria.editlive;

/**
 * A host program's filter of the HTML the user pastes, run before the editor inserts it.
 */
public interface PasteFilter {

    /** @return the HTML to insert in place of the pasted HTML */
    String filterIn(String html);
}
