package com.lorvoria.editlive.java2.editor.trackers;

import com.lorvoria.editlive.java2.editor.HTMLPane;

import java.util.Collection;

/**
 * A formatting command whose on/off state follows the caret (bold, underline, a font colour):
 * it says which editor events bring its toolbar and menu state up to date.
 */
public interface Toggle {

    /** @return the editor events that show the state at the pane's caret */
    Collection getUpdateEvent(HTMLPane pane);

    /** Forgets the state worked out last, so the next update works it out again. */
    void invalidateState();
}
