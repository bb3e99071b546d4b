package com.lorvoria.editlive.java2.editor.htmlreader.actions;

import static org.junit.Assert.assertTrue;

import com.lorvoria.editlive.NoteEditorRule;
import org.junit.Rule;
import org.junit.Test;

/** A bookmark in a thought's note, as the notes editor reads the note and saves it back. */
public class AActionTest {
    @Rule
    public NoteEditorRule note = new NoteEditorRule();

    @Test
    public void anEmptyBookmarkIsKept() throws Exception {
        note.showNotes("<p>Leave <a name=\"noon\"></a>at noon</p>");
        String saved = note.savedNote();
        assertTrue(saved, saved.contains("name=\"noon\""));
    }
}
