package com.lorvoria.editlive.java2.editor;

import static org.junit.Assert.assertTrue;

import com.lorvoria.editlive.NoteEditorRule;
import org.junit.Rule;
import org.junit.Test;

/** Spaces typed into a thought's note in the notes editor, as the note is saved back. */
public class SavedSpacesTest {
    @Rule
    public NoteEditorRule note = new NoteEditorRule();

    @Test
    public void aSpaceTypedAtTheEndOfBoldTextBeforeASpaceIsKept() throws Exception {
        final HTMLPane pane = note.showNotes("<p>Leave <b>at</b> noon</p>");
        NoteEditorRule.onSwing(new NoteEditorRule.Job() { public void run() throws Exception {
            pane.setCaretPosition(note.offsetOf("at noon") + 2);
            pane.replaceSelection(" ");
        }});
        String saved = note.savedNote();
        assertTrue(saved, saved.contains("<p>Leave <b>at </b>&#160;noon</p>"));
    }
}
